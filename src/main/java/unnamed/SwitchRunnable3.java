/*
 * Runs one of two actions on a stored target, chosen by kind.
 */
package unnamed;

public final class SwitchRunnable3 implements Runnable {

    public final Object target;
    public final int kind;

    public SwitchRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 calls setExpanded(true) on a SearchBarController; any other kind casts target to
        // v and passes it to v.b, so a mismatched target throws ClassCastException.
        switch (kind) {
            case 0:
                SearchBarController searchBarController = (SearchBarController) target;
                searchBarController.setExpanded(true);
                break;
            default:
                com.ironsource.sdk.controller.v.b((com.ironsource.sdk.controller.v) target);
                break;
        }
    }
}
