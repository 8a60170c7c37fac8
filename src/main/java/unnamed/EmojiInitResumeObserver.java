/*
 * Keeps only the lifecycle host it is given, not the initializer passed in. Its resume handler can
 * then post the delayed EmojiCompatInitializer task on a main-looper handler and unregister itself
 * from that same host.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitResumeObserver
    implements LifecycleCallbacks
{

    public final LifecycleHost registry;

    public EmojiInitResumeObserver(EmojiCompatInitializer emojicompatinitializer, LifecycleHost lifecyclehost)
    {
        registry = lifecyclehost;
    }

    // Starts emoji loading shortly after the first resume, then stops observing.
    @Override
    public final void onResume(@NonNull LifecycleSource lifecyclesource)
    {
        HandlerFactory.create(Looper.getMainLooper()).postDelayed(new EmojiCompatInitializer.c(), 500L);
        registry.removeObserver(this);
    }
}
