package app.rx;

import androidx.core.util.Pair;

/**
 * Zips two results into a pair, first with first: the measurement chart pairs the stored and the
 * fetched measurement of a type this way (ChangeHandler reads the pair).
 */
public final class PairZipper implements io.reactivex.rxjava3.functions.BiFunction {
    @Override
    public final Object apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
