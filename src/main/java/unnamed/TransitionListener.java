/*
 * Relays animator start and end events to every callback registered on the AnimationHost, passing
 * the host rather than the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class TransitionListener extends AnimatorListenerAdapter
{

    public final AnimationHost host;

    public TransitionListener(AnimationHost animationhost)
    {
        host = animationhost;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        AnimationHost animationhost = host;
        // Iterates a snapshot copy, so a callback that adds or removes listeners during the loop
        // cannot disturb it.
        ArrayList list = new ArrayList<>(animationhost.listeners);
        int j = list.size();
        for (int i = 0; i < j; i++)
        {
            ((AnimationCallback)list.get(i)).onEnd(animationhost);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        AnimationHost animationhost = host;
        ArrayList list = new ArrayList<>(animationhost.listeners);
        int j = list.size();
        for (int i = 0; i < j; i++)
        {
            ((AnimationCallback)list.get(i)).onStart(animationhost);
        }
    }
}
