package com.facebook.stetho.common;

import java.util.ArrayList;

/**
 * An {@link Accumulator} implementation based on {@link ArrayList} that contains all
 * the store elements.
 *
 */
public final class ArrayListAccumulator<E>
    extends ArrayList<E>
    implements Accumulator<E> {

    @Override
    public void store(E value) {
        // Appends every value, so insertion order, duplicates and nulls are all kept.
        add(value);
    }
}
