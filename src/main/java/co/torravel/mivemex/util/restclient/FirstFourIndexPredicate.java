package co.torravel.mivemex.util.restclient;

import java.util.function.IntPredicate;

// Keeps only the first four language tags.
public final class FirstFourIndexPredicate
        implements IntPredicate {
    public FirstFourIndexPredicate() {
    }

    @Override
    public final boolean test(final int i) {
        return i < 4;
    }
}
