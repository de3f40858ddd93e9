/*
 * OkHttp interceptor that sets Accept-Language from the user's preferred locales, at most four,
 * each written as its full tag and its bare language with falling quality values.
 */
package co.torravel.mivemex.util.restclient;

import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.io.IOException;
import java.util.Locale;

public class LegacyAcceptLanguageInterceptor implements Interceptor {

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request currentRequest = chain.request();
        final Request.Builder builder = currentRequest.newBuilder();
        // Reads the shared instance; the value itself is not used.
        final LocaleListCompat sharedLocales = LocaleListCompat.getEmptyLocaleList();
        // From API 24 the whole preferred-locale list is used; older devices contribute only the
        // default locale.
        final LocaleListCompat userLocales = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? LocaleListCompat.wrap(LocaleList.getDefault())
                : LocaleListCompat.create(Locale.getDefault());
        final String[] tags = userLocales.toLanguageTags().split(",");
        // Only indices 0 to 3 survive, so the lowest quality sent is 0.3, for the fourth tag's
        // bare language; a fifth tag would get 0.2 and 0.1, a sixth 0 and -0.1.
        final String replacement = IntStream.range(0, tags.length).filter(new FirstFourIndexPredicate())
                .mapToObj(new LanguageTagLocaleFunction(tags)).map(new QualityValueFormatter(this))
                .collect(Collectors.joining(","));
        // header() replaces any Accept-Language already on the request.
        return chain.proceed(builder.header("Accept-Language", replacement).build());
    }
}
