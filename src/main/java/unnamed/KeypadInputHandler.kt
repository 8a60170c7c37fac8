package unnamed

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

interface KeypadInputHandler : ob5 {

    /**
     * Continuation-passing form: the result may be a suspension marker, with completion delivered
     * through continuation.
     */
    @Nullable
    public fun applyEnabled(enabled: Boolean, @NotNull continuation: s71): Any?
}
