/*
 * Supplier that compiles the owner's pattern into a new Regex on each invoke, or returns null when
 * the owner has no pattern.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class PatternSupplier implements Function0 {
    public final PatternHolder owner;

    public PatternSupplier(PatternHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        String pattern = owner.pattern;
        return pattern != null ? new Regex(pattern) : null;
    }
}
