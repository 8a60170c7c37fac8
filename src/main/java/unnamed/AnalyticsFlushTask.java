/*
 * Finishes an upload round for the client. It drops the uploaded rows from the shared event store,
 * clears the client's uploading flag, and then does one of two things. If the store still holds
 * more than the upload threshold, it queues another upload on the worker. Otherwise it resets
 * backoff and batch size to their defaults. Each table removal holds the store's monitor, so it
 * cannot interleave with other code that synchronizes on the same store.
 */
package unnamed;

public final class AnalyticsFlushTask
    implements Runnable
{

    public final AnalyticsClient client;
    public final long eventsCount;
    public final long identifysCount;

    public AnalyticsFlushTask(AnalyticsClient analyticsclient, long l, long l1)
    {
        client = analyticsclient;
        eventsCount = l;
        identifysCount = l1;
    }

    @Override
    public final void run()
    {
        long l = eventsCount;
        // A negative count skips that table, so a caller can flush only events or only identifys.
        if (l >= 0L)
        {
            EventStore store = client.store;
            synchronized (store)
            {
                store.removeUpTo(l, "events");
            }
        }
        l = identifysCount;
        if (l >= 0L)
        {
            EventStore store = client.store;
            synchronized (store)
            {
                store.removeUpTo(l, "identifys");
            }
        }
        client.uploading.set(false);
        if (client.store.totalCount() > client.uploadThreshold)
        {
            BackgroundWorker worker = client.worker;
            Runnable runnable = new Runnable() {

                @Override
                public final void run()
                {
                    AnalyticsClient analyticsclient = client;
                    analyticsclient.upload(analyticsclient.backoff);
                }
            };
            worker.awaitReady();
            worker.handler.post(runnable);
            return;
        } else
        {
            client.backoff = false;
            client.batchSize = client.maxBatchSize;
            return;
        }
    }
}
