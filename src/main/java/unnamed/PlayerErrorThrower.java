/*
 * Always throws the player library's exception built from msg, unwrapped, even though the method
 * declares no checked exceptions.
 */
package unnamed;

public final class PlayerErrorThrower {

    public static void throwPlayerError(String msg) {
        try {
            throw new com.fyber.inneractive.sdk.player.exoplayer2.r(msg);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
