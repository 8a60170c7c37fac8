/*
 * A ComponentFactory4 implementation that declares no members of its own.
 */
package unnamed

class EmptyComponent : ComponentFactory4
