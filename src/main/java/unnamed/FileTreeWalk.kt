package unnamed

import java.io.File
import kotlin.io.FileWalkDirection

/**
 * A sequence which traverses the directory denoted by [root], or returns [root] itself when it is a file.
 * [File]s are iterated in depth-first order.
 *
 * Before a directory is walked into,
 * [onEnter] function is called for this directory,
 * and after returning the last file in a directory,
 * [onLeave] function is called for this directory.
 * Directories for which [onEnter] function returned false are not walked into.
 *
 * Errors are delegated to [onFail] function. And after such fail,
 * directory is not walked into, but the traversal is continuing.
 */
class FileTreeWalk(
    private val root: java.io.File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val onEnter: ((java.io.File) -> Boolean)?,
    private val onLeave: ((java.io.File) -> Unit)?,
    private val onFail: ((java.io.File, java.io.IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<java.io.File> {

    /** [File]s are iterated in depth-first order */
    override fun iterator(): Iterator<java.io.File> = FileTreeWalkIterator()

    /** State of the traversal */
    abstract class FileTreeWalkState(val root: java.io.File) {
        /** Call of this function proceeds to a next [File] of walk*/
        abstract fun nextFile(): java.io.File?
    }

    /** State for walking a directory */
    abstract class DirectoryState(root: java.io.File) : FileTreeWalkState(root)

    /** Depth-first iterator */
    inner class FileTreeWalkIterator : AbstractIterator<java.io.File>() {

        /** Stack to store the traversal state */
        private val stack = java.util.ArrayDeque<FileTreeWalkState>()

        /**
         * A root that is neither a directory nor a file, such as a missing path, gives an empty
         * sequence.
         */
        init {
            when {
                root.isDirectory -> stack.push(createState(root))
                root.isFile -> stack.push(SingleFileState(root))
                else -> done()
            }
        }

        override fun computeNext() {
            // Iterative depth-first search
            var nextFile: java.io.File?
            while (true) {
                // The top state is the deepest directory being walked; an empty stack ends the
                // walk.
                val topState = stack.peek()
                if (topState == null) {
                    nextFile = null
                    break
                }
                nextFile = topState.nextFile()
                // An exhausted state is dropped and the walk resumes in its parent directory.
                if (nextFile == null) {
                    stack.pop()
                    continue
                }
                // A directory is returned without entering when it is its state's own root or the
                // stack already holds maxDepth states. With maxDepth 1, subdirectories of root are
                // returned but never entered.
                if (nextFile == topState.root || !nextFile.isDirectory || stack.size >= maxDepth) {
                    break
                }
                // The new state returns the directory itself first when top-down, last when
                // bottom-up.
                stack.push(createState(nextFile))
            }
            if (nextFile != null) setNext(nextFile) else done()
        }

        /** Specifies what done by [DirectoryState.nextFile] depending on [FileWalkDirection] */
        fun createState(rootDir: java.io.File): DirectoryState {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> {
                    TopDownDirectoryState(rootDir)
                }

                FileWalkDirection.BOTTOM_UP -> {
                    BottomUpDirectoryState(rootDir)
                }
            }
        }

        /**
         * Post-order: returns every entry, then the directory itself, then calls onLeave on the
         * following call.
         */
        inner class BottomUpDirectoryState(rootDir: java.io.File) : DirectoryState(rootDir) {

            /** List of files of the directory, being iterated now */
            private var fileList: Array<java.io.File>? = null
            /** Index of the next file of the directory */
            private var fileIndex = 0
            private var rootVisited = false
            private var failed = false

            override fun nextFile(): java.io.File? {
                if (!failed && fileList == null) {
                    // When onEnter returns false, neither the directory nor its contents are
                    // returned, and onLeave is not called.
                    if (onEnter?.let { it(root) } != false) {
                        // First visit -> store list of files
                        fileList = root.listFiles()
                        // listFiles returns null on an I/O error; after onFail the directory is
                        // still returned, only without children.
                        if (fileList == null) {
                            onFail?.let { it(root, AccessDeniedException(root, reason = "Cannot list files in a directory")) }
                            failed = true
                        }
                    } else {
                        return null
                    }
                }
                // Visit each file
                if (fileList?.let { fileIndex < it.size } == true) {
                    return fileList!![fileIndex++]
                } else if (!rootVisited) {
                    // Return directory after visiting all its files
                    rootVisited = true
                    return root
                } else {
                    onLeave?.let { it(root) }
                    return null
                }
            }
        }

        /**
         * Returns its file exactly once, then null.
         */
        inner class SingleFileState(rootFile: java.io.File) : FileTreeWalkState(rootFile) {
            private var visited = false

            override fun nextFile(): java.io.File? {
                if (visited) return null
                else {
                    visited = true
                    return root
                }
            }

        }

        /** File state for walking the directory in depth-first pre-order */
        inner class TopDownDirectoryState(rootDir: java.io.File) : DirectoryState(rootDir) {
            /** Is directory visited */
            private var visited = false
            /** List of files of the directory, being iterated now */
            private var fileList: Array<java.io.File>? = null
            /** Index of the next file of the directory */
            private var fileIndex = 0

            override fun nextFile(): java.io.File? {
                // When onEnter returns false, the directory and its contents are skipped and
                // onLeave is not called.
                if (!visited) {
                    // First pre-order visit
                    return if (onEnter?.let { it(root) } != false) {
                        visited = true
                        root
                    } else {
                        null
                    }
                } else if (fileList == null || fileIndex < fileList!!.size) {
                    // Iterative search into the directory
                    if (fileList == null) {
                        // Listing waits until the directory itself has been returned.
                        fileList = root.listFiles()
                        if (fileList == null) {
                            onFail?.let { it(root, AccessDeniedException(root, reason = "Cannot list files in a directory")) }
                        }
                        // A failed listing and an empty directory both end here, with onLeave
                        // still called.
                        if (fileList.isNullOrEmpty()) {
                            onLeave?.let { it(root) }
                            return null
                        }
                    }
                    return fileList!![fileIndex++]
                } else {
                    // No more files
                    onLeave?.let { it(root) }
                    return null
                }
            }
        }
    }
}
