/*
 * Generic interface with no members; implementing it adds only a type.
 */
package app.event;

public interface Marker<T> {
}
