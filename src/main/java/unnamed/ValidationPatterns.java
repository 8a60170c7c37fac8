/*
 * Name pattern that must match the whole string: 1 to 100 ASCII letters, digits, slashes or
 * underscores, so "a/b_1" passes while "" and "a-b" fail.
 */
package unnamed;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class ValidationPatterns {

    @NotNull
    public static final Regex VALID_NAME = new Regex("^[a-zA-Z0-9/_]{1,100}$");
}
