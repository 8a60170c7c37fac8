/*
 * Handles a seek controller's progress updates. Below 1 it moves the group's play time to its
 * total duration, runs the reset runnable and clears running animators; at 1 or more it notifies
 * the group's listeners of END.
 */
package unnamed;

public final class TransitionUpdateListener implements ProgressAnimation.UpdateListener {
    public final TransitionNode.SeekController owner;
    public TransitionUpdateListener(TransitionNode.SeekController controller) {
        this.owner = controller;
    }

    @Override
    public final void onUpdate(float f) {
        TransitionNode.SeekController controller = owner;
        TransitionGroup transition = controller.group;
        TransitionEvent listener = TransitionNode.Notifications.END;

        if (f < 1.0f) {
            long fillRunningDelayedAnim = transition.totalDuration;
            TransitionNode first = transition.getChild(0);
            // The first child's cloneParent is saved before being cleared so that this parent can
            // still receive the END notification after the reset.
            TransitionNode parentTransition = first.cloneParent;
            first.cloneParent = null;
            transition.setCurrentPlayTime(-1L, controller.currentPlayTime);
            transition.setCurrentPlayTime(fillRunningDelayedAnim, -1L);
            // currentPlayTime is updated only after both setCurrentPlayTime calls, so the first
            // one still receives the previous play time.
            controller.currentPlayTime = fillRunningDelayedAnim;
            FragmentTransitionRunnable runnable = controller.resetRunnable;
            if (runnable != null) {
                runnable.run();
            }
            transition.runningAnimators.clear();
            if (parentTransition != null) {
                parentTransition.notifyListeners(parentTransition, listener, true);
                return;
            }
            return;
        }
        transition.notifyListeners(transition, listener, false);
    }
}
