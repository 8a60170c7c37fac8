/*
 * A Firebase component factory that builds its component by passing the container to
 * ExecutorsRegistrar.g and returning the result.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorsComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return ExecutorsRegistrar.g(componentContainer);
    }
}
