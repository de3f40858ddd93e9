/*
 * Maps a ComponentRegistrar to the list of Component objects it yields.
 */
package app.firebase.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarSource {
   List<Component<?>> getComponents(ComponentRegistrar registrar);
}
