/*
 * Single-method contract that asynchronously produces a string token for a RequestModel, returned
 * as a Task.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import org.jetbrains.annotations.NotNull;

public interface TokenFetcher {
    @NotNull
    Task<String> fetch(@NonNull RequestModel requestModel);
}
