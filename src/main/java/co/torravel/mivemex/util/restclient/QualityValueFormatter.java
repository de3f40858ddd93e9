package co.torravel.mivemex.util.restclient;

import java.util.Locale;
import java.util.function.Function;

import androidx.core.util.Pair;

import textutil.NamedStringFormatter;

/**
 * Turns an index and locale pair into weighted Accept-Language entries for the full tag and its
 * language.
 */
public final class QualityValueFormatter
        implements Function<Pair<Integer, Locale>, String> {
    public final LegacyAcceptLanguageInterceptor interceptor;

    public QualityValueFormatter(final LegacyAcceptLanguageInterceptor interceptor) {
        super();
        this.interceptor = interceptor;
    }

    @Override
    public final String apply(final Pair<Integer, Locale> localePair) {
        final int multiplier = localePair.first;
        // The full tag gets the higher quality value, its bare language 0.1 less.
        final float f1 = 1.0f - multiplier * 0.1F;
        final float f2 = f1 - 0.1F;
        final Locale locale = localePair.second;
        final String lang = locale.toLanguageTag();
        final String lang2 = locale.getLanguage();

        final String f1Format;
        // Only a whole value, in practice 1.0, drops its decimals and prints as "1".
        if (f1 % 1 == 0) {
            f1Format = "%.0f";
        } else {
            f1Format = "%.1f";
        }
        // Locale.ROOT keeps the decimal point a "." even when the device locale uses a comma.
        final String f1Str = String.format(Locale.ROOT, f1Format, f1);

        String f2Format;
        if (f2 % 1 == 0) {
            f2Format = "%.0f";
        } else {
            f2Format = "%.1f";
        }
        final String f2Str = String.format(Locale.ROOT, f2Format, f2);

        return NamedStringFormatter.format(new StringBuilder().append(lang).append(";q=").append(f1Str).append(",").append(lang2), ";q=",
                f2Str);
    }
}
