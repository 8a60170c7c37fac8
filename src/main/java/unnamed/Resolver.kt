/*
 * Maps a type descriptor to a course descriptor, or null when none.
 */
package unnamed

interface Resolver {
    fun resolve(typeDescriptor: TypeDescriptor): CourseDescriptor?
}
