/*
 * Declares no members of its own, so it requires exactly what BaseView requires.
 */
package unnamed;

public interface PresenterContract extends BaseView {
}
