package unnamed;

/**
 * An easing name; the known names are listed in {@link #EASING_NAMES}, the default is "identity".
 */
public class EasingName {
    public static final String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    public final String name;

    public EasingName() {
        this.name = "identity";
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
