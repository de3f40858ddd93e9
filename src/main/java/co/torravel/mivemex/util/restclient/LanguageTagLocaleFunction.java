/*
 * Turns an index into a pair of twice that index and the Locale parsed from tags[index];
 * QualityValueFormatter uses the doubled value as its quality step, so index 1 gives step 2 and
 * that tag's quality starts at 0.8.
 */
package co.torravel.mivemex.util.restclient;

import java.util.Locale;
import java.util.function.IntFunction;

import androidx.core.util.Pair;

public final class LanguageTagLocaleFunction
        implements IntFunction<Pair<Integer, Locale>> {
    public final String[] tags;

    public LanguageTagLocaleFunction(final String[] tags) {
        super();
        this.tags = tags;
    }

    @Override
    public final Pair<Integer, Locale> apply(final int i) {
        final Locale locale = new Locale.Builder().setLanguageTag(tags[i]).build();
        return new Pair<>(i * 2, locale);
    }
}
