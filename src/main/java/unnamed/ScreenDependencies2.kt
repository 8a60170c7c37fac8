/*
 * Bundles a Repository and a SessionRegistry so both travel as one value.
 */
package unnamed

class ScreenDependencies2(
    val repository: Repository,
    val navigator: SessionRegistry
)
