/*
 * Uploads stored records in batches: each record's payload is decoded with Encodings.standard,
 * parsed as a RecordPayload and added to one BatchRequest as a primary or secondary entry. The
 * request is then sent through transport.runTagged, and the callback receives the records that
 * were included. The first instance created starts a timer, shared by all instances, that runs
 * BatchFlushTask every 30 seconds. sendInChunks splits a list into requests of at most 20 records
 * each.
 */
package unnamed

import java.util.Timer

class BatchUploader(
    val transport: TrafficTaggedRunner,
    val store: RecordStore,
    val callback: BatchCallback
) {
    companion object {
        /**
         * Shared by all instances and set only by the first constructor, so BatchFlushTask holds
         * the first uploader created.
         */
        var timer: Timer? = null

        // Sends the records in chunks of 20, one request per chunk.
        @JvmStatic
        suspend fun sendInChunks(uploader: BatchUploader, records: List<Record>) {
            records.chunked(20).forEach { uploader.sendBatch(it) }
        }
    }

    init {
        if (timer == null) {
            timer = Timer().apply {
                // The first run comes after 30,000 ms, then every 30,000 ms.
                schedule(BatchFlushTask(this@BatchUploader), 30_000L, 30_000L)
            }
        }
    }

    suspend fun sendBatch(records: List<Record>) {
        val builder = BatchRequest.newBuilder()
        val batch = ArrayList<Record>()
        for (record in records) {
            // Records whose payload cannot be decoded or parsed are skipped.
            val payload = try {
                RecordPayload.parseFrom(Encodings.standard.decode(record.payload))
            } catch (e: Exception) {
                continue
            }
            when (payload.payloadCase) {
                RecordPayload.PayloadCase.PRIMARY -> builder.addPrimary(payload.primary)
                RecordPayload.PayloadCase.SECONDARY -> builder.addSecondary(payload.secondary)
                RecordPayload.PayloadCase.PAYLOAD_NOT_SET -> {}
            }
            // A record with PAYLOAD_NOT_SET still lands in batch and reaches the callback,
            // although it adds nothing to the request.
            batch.add(record)
        }
        // If nothing was added, no request is sent and no callback runs; for example, five records
        // that all fail to decode produce no call.
        if (builder.primaryCount + builder.secondaryCount == 0) return

        try {
            val success = transport.runTagged(builder.build())
            // A false result calls neither callback; only an exception thrown by runTagged leads
            // to onFailure.
            if (success) callback.onSuccess(batch)
        } catch (e: Exception) {
            callback.onFailure(batch)
        }
    }
}
