/*
 * Acts as an image transcoder that copies a GIF resource's raw decoder data into a byte-array
 * resource, and as a disk store that keeps nothing. Its companion closes resources: with a pending
 * throwable it delegates and records close failures as suppressed, otherwise it picks the closing
 * step by runtime type.
 */
package unnamed

import android.content.res.TypedArray
import java.io.File
import java.nio.Buffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

class ResourceCloser : ImageTranscoder, DiskStore {

    override fun transcode(resource: CachedResource, options: TranscodeOptions): CachedResource? {
        val buffer = (resource.get() as GifImage).state.frameLoader.decoder.rawData.asReadOnlyBuffer()
        val slice = if (!buffer.isReadOnly && buffer.hasArray()) {
            ByteBufferSupport.ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        // Reuse the backing array only when the buffer covers all of it.
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            bytes = buffer.array()
        } else {
            val readOnly = buffer.asReadOnlyBuffer()
            // The copy is sized by the limit and read from position 0, so it holds bytes 0 until
            // limit whatever the source position was.
            bytes = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(bytes)
        }
        return ByteArrayResource(bytes)
    }

    /**
     * put discards the writer and get always returns null, so nothing is cached on disk.
     */
    override fun put(key: CacheKey, writer: CacheWriter) {}

    override fun get(key: CacheKey): File? = null

    companion object {
        /**
         * Closes [resource]. When [e] is set, a failure while closing is added to it as suppressed.
         */
        @JvmStatic
        @Suppress("Detekt")
        fun closeQuietly(resource: CloseableResource?, e: Throwable?) {
            if (resource != null) {
                // With a pending throwable, a close failure is attached to it rather than thrown,
                // so the original error stays primary.
                if (e != null) {
                    try {
                        CloseSupport.close(resource)
                    } catch (e1: Throwable) {
                        ThrowableUtils.addSuppressedSafely(e, e1)
                    }
                    return
                }
                when (resource) {
                    is AutoCloseable -> resource.close()
                    is ExecutorService -> {
                        // The common pool is never shut down.
                        if (resource !== ForkJoinPool.commonPool()) {
                            var terminated = resource.isTerminated
                            if (!terminated) {
                                resource.shutdown()
                                var interrupted = false
                                while (!terminated) {
                                    try {
                                        // Waits in one-day steps until termination; the first
                                        // interrupt triggers shutdownNow and later ones are
                                        // ignored until the loop ends.
                                        terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (e1: InterruptedException) {
                                        if (!interrupted) {
                                            resource.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                // The interrupt status is restored after waiting, since catching
                                // InterruptedException cleared it.
                                if (interrupted) Thread.currentThread().interrupt()
                            }
                        }
                    }
                    is TypedArray -> resource.recycle()
                    else -> CloseErrors.unsupported()
                }
            }
        }
    }
}
