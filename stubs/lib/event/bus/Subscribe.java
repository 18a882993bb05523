// Stand-in for the event-bus library the app imports under the renamed package lib.event.bus (no registry serves it
// under this name): marks a subscriber method and the thread it is called on.
package lib.event.bus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
