/*
 * Runtime-visible annotation naming a class, with nullSafe defaulting to true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAnnotation {
    boolean nullSafe() default true;
    Class value();
}
