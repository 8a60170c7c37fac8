/*
 * A Firebase component factory that produces the user-agent publisher by handing the component
 * container to DefaultUserAgentPublisher.a.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class UserAgentComponentFactory implements ComponentFactory {
    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        return DefaultUserAgentPublisher.a(container);
    }
}
