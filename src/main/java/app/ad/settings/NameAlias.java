/*
 * Runtime-retained annotation attaching one string to a field or method, readable through
 * reflection.
 */
package app.ad.settings;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NameAlias {
    String value();
}
