package unnamed

import unnamed.ProgressModel.ChunkInfo
import unnamed.ProgressModel.ChunkInfo.FlagsInfo
import unnamed.ProgressModel.SourceInfo
import unnamed.ProgressModel.Status.ProgressInfo

/**
 * Every getter may return null, so callers must handle a source with no data.
 */
abstract interface ProgressSource {
    abstract fun getProgress(): ProgressInfo?

    abstract fun getChunk(purchaseVariant: PurchaseVariant): ChunkInfo?

    abstract fun getSource(purchaseVariant: PurchaseVariant): SourceInfo?

    abstract fun getFlags(): FlagsInfo?
}
