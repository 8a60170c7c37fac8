/*
 * Holds a mutable set of tags in insertion order, exposed as a Java field.
 */
package unnamed

class TagHolder {
  @JvmField
  val tags: LinkedHashSet<String> = LinkedHashSet<String>()
}
