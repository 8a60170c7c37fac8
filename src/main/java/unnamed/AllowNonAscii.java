/*
 * Marks a parameter, readable at runtime through reflection, whose allowUnsafeNonAsciiValues flag
 * stays false unless set.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({
        ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface AllowNonAscii {
    boolean allowUnsafeNonAsciiValues() default false;
}
