/*
 * Closed set of nine singleton kinds that extend SerialKind. Because the class is sealed, a when
 * over them can cover every case without an else branch.
 */
package unnamed

sealed class ScalarKind : SerialKind() {
    object DefaultKind : ScalarKind()
    object ListKind : ScalarKind()
    object MapKind : ScalarKind()
    object EnumKind : ScalarKind()
    object PolymorphicValueKind : ScalarKind()
    object StatusKind : ScalarKind()
    object ContextualKind : ScalarKind()
    object ExtendedKind : ScalarKind()
    object OtherKind : ScalarKind()
}
