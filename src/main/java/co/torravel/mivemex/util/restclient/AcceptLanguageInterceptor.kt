package co.torravel.mivemex.util.restclient

import androidx.core.os.LocaleListCompat
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Sets Accept-Language from the device locale list: at most four locales, each as its full tag
 * and its bare language, with falling q-values.
 */
class AcceptLanguageInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val tags = LocaleListCompat.getDefault().toLanguageTags().split(",")
        val acceptLanguage = tags.take(4).withIndex().joinToString(",") { (index, languageTag) ->
            val locale = Locale.Builder().setLanguageTag(languageTag).build()
            val quality = 1.0f - index * 2 * 0.1f
            String.format("%s;q=%s,%s;q=%s", languageTag, formatQuality(quality), locale.language, formatQuality(quality - 0.1f))
        }
        return chain.proceed(chain.request().newBuilder().header("Accept-Language", acceptLanguage).build())
    }

    companion object {
        /** A whole value prints without decimals ("1"), any other with one ("0.8"). */
        @JvmStatic
        fun formatQuality(quality: Float): String =
            String.format(Locale.ROOT, if (quality % 1 == 0f) "%.0f" else "%.1f", quality)
    }
}
