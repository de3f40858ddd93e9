package app.di.scoped;

/**
 * Adds no methods; ScopedProvider.of accepts this type for wrapping.
 */
public interface Provider<T> extends Vh.a_2<T> {
}
