/*
 * Declares a single-method factory turning a ComponentContext into a Component.
 */
package unnamed;

public interface ComponentFactory5 {

    /**
     * Create component.
     */
    Component create(ComponentContext c);
}
