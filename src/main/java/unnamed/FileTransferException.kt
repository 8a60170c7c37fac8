/*
 * IOException whose message is the file, then " -> " and the second file if given, then ": " and
 * the reason if given.
 */
package unnamed

import java.io.File
import java.io.IOException

open class FileTransferException(
    file: File,
    fileToCreateFromOld: File?,
    s: String?,
) : IOException(
    buildString {
        append(file.toString())
        if (fileToCreateFromOld != null) append(" -> $fileToCreateFromOld")
        if (s != null) append(": $s")
    }
)
