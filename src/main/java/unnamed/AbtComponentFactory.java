/*
 * Component factory that passes the container to AbtRegistrar.a and returns that result unchanged;
 * it keeps no state of its own.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {
    /**
     * a default constructor
     */
    public AbtComponentFactory() {
        super();
    }

    @Override
    public Object create(final ComponentContainer componentContainer) {
        return AbtRegistrar.a(componentContainer);
    }

}
