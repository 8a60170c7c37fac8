/*
 * Callback for one zip extra field: given a tag and a data size, it reads modification, access and
 * creation times from source into the three ValueRef holders when the tag is 0x0001. A second
 * 0x0001 entry or a size other than 24 goes to ReflectionUtils.throwIoException with a bad-zip
 * message before anything is read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NtfsTimestampParser implements Function2 {
    public final ValueRef modTime;
    public final ByteSource source;
    public final ValueRef accessTime;
    public final ValueRef createTime;

    public NtfsTimestampParser(ByteSource source, ValueRef modTime, ValueRef accessTime, ValueRef createTime) {
        this.modTime = modTime;
        this.source = source;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    @Override
    public final Object invoke(Object tagValue, Object attrSize) {
        int tag = (Integer) tagValue;
        long size = (Long) attrSize;

        if (tag == 0x0001) { // NTFS extra attribute tag 0x0001: three little-endian longs
            // A non-null modTime means an earlier 0x0001 entry already filled the holders, so this
            // one counts as repeated.
            if (modTime.value != null) {
                ReflectionUtils.throwIoException("bad zip: NTFS extra attribute tag 0x0001 repeated");
                return null;
            }
            // 24 bytes is exactly three 8-byte longs.
            if (size != 24) {
                ReflectionUtils.throwIoException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                return null;
            }
            ByteSource source = this.source;
            // The order is fixed: modification, then access, then creation time.
            modTime.value = source.readLongLe();
            accessTime.value = source.readLongLe();
            createTime.value = source.readLongLe();
        }

        // Any other tag is left unread here and still returns Unit.
        return Unit.INSTANCE;
    }
}
