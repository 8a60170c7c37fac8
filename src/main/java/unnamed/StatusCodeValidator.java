/*
 * Shared validator that accepts only the codes 0 to 3 inclusive; any other integer, negatives
 * included, is rejected.
 */
package unnamed;

public final class StatusCodeValidator implements IntValidator {

    public static final StatusCodeValidator INSTANCE = new StatusCodeValidator();

    @Override
    public final boolean isValidCode(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
