/*
 * Rebuilds the list of components from a registrar, keeping their order.
 */
package menu;

import com.google.firebase.components.ComponentRegistrar;

import components.ComponentInfo;

import java.util.ArrayList;
import java.util.List;

public final class ComponentCollector {
    // Wraps each named component so that its creation is traced under that name
    public final List<ComponentInfo<?>> collectComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentInfo<?> componentInfo : componentRegistrar.getComponents()) {
            String str = componentInfo.name;
            // A component with a null name is added as it is.
            if (str != null) {
                // Every field is copied except the sixth argument, which becomes a BoundAction
                // holding the name and the original component.
                componentInfo = new ComponentInfo<>(str, componentInfo.interfaces, componentInfo.dependencies, componentInfo.instantiation, componentInfo.type, new BoundAction(str, componentInfo), componentInfo.events);
            }
            arrayList.add(componentInfo);
        }
        return arrayList;
    }
}
