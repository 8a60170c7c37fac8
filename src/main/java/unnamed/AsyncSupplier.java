/*
 * Declares a supplier whose call starts work and returns a ListenableFuture for its result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncSupplier<V> {
    ListenableFuture<V> call() throws Exception;
}
