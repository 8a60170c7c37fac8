/*
 * A Firebase component factory that builds its component by handing the component container to
 * TransportRegistrar.b.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportRegistrarFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer componentContainer) {
    return TransportRegistrar.b(componentContainer);
  }
}
