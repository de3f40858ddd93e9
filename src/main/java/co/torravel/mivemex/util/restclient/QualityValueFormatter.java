/*
 * Formats one (step, locale) pair as Accept-Language text for a locale's full tag and bare
 * language, with quality 1 - 0.1 × step for the tag. The tag text and the language quality are
 * handed to NamedStringFormatter.format to build the result.
 */
package co.torravel.mivemex.util.restclient;

import java.util.Locale;
import java.util.function.Function;

import androidx.core.util.Pair;

import textutil.NamedStringFormatter;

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
        final float tagQuality = 1.0f - multiplier * 0.1F;
        final float languageQuality = tagQuality - 0.1F;
        final Locale locale = localePair.second;
        final String languageTag = locale.toLanguageTag();
        final String language = locale.getLanguage();

        final String tagQualityFormat;
        // Whole numbers print without decimals and others with one, so step 0 gives "1" and step 2
        // gives "0.8"; one decimal also hides float error, since 0.8f is not exact.
        if (tagQuality % 1 == 0) {
            tagQualityFormat = "%.0f";
        } else {
            tagQualityFormat = "%.1f";
        }
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale.
        final String tagQualityText = String.format(Locale.ROOT, tagQualityFormat, tagQuality);

        String languageQualityFormat;
        if (languageQuality % 1 == 0) {
            languageQualityFormat = "%.0f";
        } else {
            languageQualityFormat = "%.1f";
        }
        final String languageQualityText = String.format(Locale.ROOT, languageQualityFormat, languageQuality);

        return NamedStringFormatter.format(new StringBuilder().append(languageTag).append(";q=").append(tagQualityText).append(",").append(language), ";q=",
                languageQualityText);
    }
}
