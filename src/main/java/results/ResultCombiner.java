package results;

import rx.functions.Func2;

/**
 * Reduces the consent dialog's per-answer results to one: true only when every answer was sent.
 */
public final class ResultCombiner implements Func2<Boolean, Boolean, Boolean> {

    @Override
    public final Boolean call(Boolean sentSoFar, Boolean sent) {
        return sentSoFar && sent;
    }
}
