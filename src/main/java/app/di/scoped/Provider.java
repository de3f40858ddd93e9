/*
 * Subtype of javax.inject.Provider that adds no methods; ScopedProvider.of takes this type as its
 * argument.
 */
package app.di.scoped;

public interface Provider<T> extends javax.inject.Provider<T> {
}
