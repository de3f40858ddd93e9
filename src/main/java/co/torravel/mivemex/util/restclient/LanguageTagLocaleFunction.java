package co.torravel.mivemex.util.restclient;

import java.util.Locale;
import java.util.function.IntFunction;

import pair.ValuePair;

public final class LanguageTagLocaleFunction
        implements IntFunction<ValuePair<Integer, Locale>> {
    public final String[] tags;

    public LanguageTagLocaleFunction(final String[] tags) {
        super();
        this.tags = tags;
    }

    @Override
    public final ValuePair<Integer, Locale> apply(final int i) {
        // A malformed tag throws IllformedLocaleException.
        final Locale locale = new Locale.Builder().setLanguageTag(tags[i]).build();
        return new ValuePair<>(i * 2, locale);
    }
}
