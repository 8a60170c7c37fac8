/*
 * Returns true only when the owner's value is non-null and matches PatternHolder.PATTERN; a null
 * value gives false without consulting the pattern.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NonBlankTokenCheck implements Function0 {
    public final PatternHolder owner;

    public NonBlankTokenCheck(PatternHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        String value = owner.value;
        return value != null && PatternHolder.PATTERN.matches(value);
    }
}
