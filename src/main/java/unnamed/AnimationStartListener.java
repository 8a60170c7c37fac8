/*
 * Flags the owner's search bar as animating as soon as the animator it listens to starts; this
 * listener never clears the flag itself.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final SearchBarController owner;

    public AnimationStartListener(SearchBarController searchBarController) {
        super();
        this.owner = searchBarController;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.searchBar.setAnimating(true);
    }
}
