/*
 * Implements the FileSystem metadata and move operations over java.nio.file, translating NIO
 * results and exceptions into FsPath and FileMetadata terms.
 */
package unnamed

import java.io.FileNotFoundException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Paths
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

/** A [FileSystem] that uses [java.nio.file]. */
class NioSystemFileSystem : FileSystem() {
  override fun readMetadata(path: FsPath): FileMetadata? {
    val nioPath = Paths.get(path.location.value())
    val attributes = try {
      // NOFOLLOW_LINKS describes a symlink itself rather than its target, and any
      // FileSystemException, such as a missing file, yields null metadata.
      Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
    } catch (e: FileSystemException) {
      return null
    }

    // The link target is read only for symlinks and is converted back to an FsPath through its
    // string form.
    val symlinkTarget = if (attributes.isSymbolicLink) Files.readSymbolicLink(nioPath) else null

    // Each zero timestamp becomes null through nullableMillis.
    return FileMetadata(
        isRegularFile = attributes.isRegularFile,
        isDirectory = attributes.isDirectory,
        symlinkTarget = symlinkTarget?.let { FsPath.parse(it.toString()) },
        size = attributes.size(),
        createdAtMillis = attributes.creationTime()?.nullableMillis(),
        lastModifiedAtMillis = attributes.lastModifiedTime()?.nullableMillis(),
        lastAccessedAtMillis = attributes.lastAccessTime()?.nullableMillis(),
    )
  }

  override fun move(source: FsPath, target: FsPath) {
    val sourceNio = Paths.get(source.location.value())
    val targetNio = Paths.get(target.location.value())
    try {
      // The move is atomic and replaces an existing target. A missing source surfaces as
      // FileNotFoundException, and an UnsupportedOperationException becomes an I/O error via
      // ReflectionUtils.
      Files.move(sourceNio, targetNio, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
    } catch (e: NoSuchFileException) {
      throw FileNotFoundException(e.message)
    } catch (e: UnsupportedOperationException) {
      ReflectionUtils.throwIoException("atomic move not supported")
    }
  }

  override fun toString() = "NioSystemFileSystem"

  /** A zero timestamp means the file system doesn't record it. */
  private fun FileTime.nullableMillis() = toMillis().takeIf { it != 0L }
}
