/*
 * Holds the providers for a storage-backed event service and, when closed, closes the event store
 * that the client provider supplies.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ServiceComponent implements Closeable {
    public StorageModule storage;

    public ComponentProvider clock;

    public ComponentProvider<EventStore> client;

    public BackendConfig config;

    public ComponentProvider<WrDrawer> logger;

    public ComponentProvider<String> endpoint;

    public ComponentProvider<Executor> executor;

    /**
     * The client's store is cast to SqlEventStore, so a client that supplies any other EventStore
     * makes close throw ClassCastException.
     */
    @Override
    public final void close() throws IOException {
        ((SqlEventStore) client.get()).close();
    }
}
