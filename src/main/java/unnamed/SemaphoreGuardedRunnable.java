/*
 * Runnable that reports the owning drawable's current composition progress to its animation
 * listener while holding the drawable's semaphore.
 */
package unnamed;

import java.util.concurrent.Semaphore;

public final class SemaphoreGuardedRunnable
    implements Runnable
{

    public final void run()
    {
        LottieDrawable lottiedrawable = owner;
        Semaphore semaphore = lottiedrawable.semaphore;
        AnimationListener animationlistener = lottiedrawable.animationListener;
        // With no listener there is nothing to report, so the semaphore is never taken.
        if(animationlistener == null)
            return;
        boolean acquired = false;
        try
        {
            semaphore.acquire();
            // Set only after acquire returns, so the finally block releases a permit only when one
            // was taken.
            acquired = true;
            animationlistener.onProgress(lottiedrawable.composition.currentValue());
            return;
        }
        catch(InterruptedException interruptedexception)
        {
            // If interrupted while waiting, the progress report is skipped.
            return;
        }
        finally
        {
            if(acquired)
                semaphore.release();
        }
    }

    public final LottieDrawable owner;

    public SemaphoreGuardedRunnable(LottieDrawable lottiedrawable)
    {
        owner = lottiedrawable;
    }
}
