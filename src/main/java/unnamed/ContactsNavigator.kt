/*
 * Declares two abstract resolutions, each returning a MemberScope.
 */
package unnamed

abstract class ContactsNavigator : CourseDescriptor {

    abstract fun resolveRoute(substitution: TypeSubstitution, uri: TypeRefiner): MemberScope
    abstract fun resolveUri(uri: TypeRefiner): MemberScope
}
