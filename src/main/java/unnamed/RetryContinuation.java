/*
 * Suspension frame for BatchUploader.sendBatch that keeps list, label and the last result. When
 * resumed, it stores the incoming value, sets the top bit of label and calls sendBatch again with
 * a null argument and itself.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetryContinuation extends ContinuationImpl {
    public ArrayList list;
    public Object result;
    public int label;
    public final BatchUploader uploader;

    public RetryContinuation(BatchUploader batchUploader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.uploader = batchUploader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.uploader.sendBatch(null, this);
    }
}
