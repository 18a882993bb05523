// Stand-in for the module-service annotation of this name (no registry serves it): it marks a class as the
// implementation of a module interface; the service maps that list those classes are in the app's code.
package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
