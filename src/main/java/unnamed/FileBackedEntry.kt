/*
 * A FileTransferException subclass that passes the source file, target file and optional reason to
 * its parent.
 */
package unnamed

import java.io.File

class FileBackedEntry(
    source: File,
    target: File,
    reason: String?
) : FileTransferException(source, target, reason)
