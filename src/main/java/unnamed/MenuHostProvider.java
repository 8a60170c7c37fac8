/*
 * Interface with paired methods that add and remove a menu provider object.
 */
package unnamed;

public interface MenuHostProvider {

    void addMenuProvider(in4 observer);

    void removeMenuProvider(in4 observer);
}
