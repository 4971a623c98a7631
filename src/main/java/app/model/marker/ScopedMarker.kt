/*
 * Declares ScopedMarker, a Marker subtype with a nested ScopedChild Marker interface; neither adds
 * members.
 */
package app.model.marker

public interface ScopedMarker : Marker {
    public interface ScopedChild : Marker
}
