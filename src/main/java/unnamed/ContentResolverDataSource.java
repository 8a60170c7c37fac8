/*
 * Acts as a settings source backed by a ContentResolver: load returns a FunctionHolder wrapping a
 * ResolverLoadBlock tied to this instance, and reportError turns an exception into an ErrorReport
 * carrying a fixed error type and an SDK-dependent code. The source always reports itself
 * available under id 17.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Build;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentResolverDataSource implements ErrorReporter2 {
    @NotNull
    public final ContentResolver resolver;

    public ContentResolverDataSource(@NotNull ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    @Nullable
    public final FunctionHolder load(@Nullable SettingsRequest settingsRequest) {
        return new FunctionHolder(new ResolverLoadBlock(this, null));
    }

    @Override
    @Nullable
    public final ErrorReport reportError(@NotNull Exception exception) {
        int i = Build.VERSION.SDK_INT > 34 ? 59 : 58;
        ErrorEventBuilder builder = ErrorEvent.newBuilder();
        // copyOnWrite precedes each setter so the builder's instance is a private copy before it
        // is changed.
        builder.copyOnWrite();
        ((ErrorEvent) builder.instance).setErrorType(16);
        builder.copyOnWrite();
        ((ErrorEvent) builder.instance).setErrorCode(i);
        ErrorEvent event = (ErrorEvent) builder.build();
        return ErrorReports.from(this, event);
    }

    @Override
    public final int sourceId() {
        return 17;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
