package app.consent3;

import androidx.collection.ArrayMap;

public final class ConsentPagerState {
    public final Host host;
    /**
     * Stays -1 until the first step is added; after that it indexes the keys of fragments.
     */
    public int currentIndex = -1;
    // Steps keyed by fragment tag, in the order they were added.
    public final ArrayMap<String, ConsentFragmentProvider> fragments = new ArrayMap<>();

    public ConsentPagerState(Host host) {
        this.host = host;
    }

    public interface Host {
    }
}
