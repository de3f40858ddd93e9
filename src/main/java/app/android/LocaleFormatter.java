/*
 * Locale helpers: a German-language check, round-up integer formatting and gendered ordinal
 * strings looked up by resource name.
 */
package app.android;

import android.content.Context;
import android.content.res.Resources;

import co.torravel.mivemex.enums.Gender;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

public final class LocaleFormatter {

    public static boolean isGermanLocale() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.GERMAN.getLanguage());
    }

    public static String formatRoundedUp(Double number) {
        DecimalFormat format = new DecimalFormat("#");
        // UP rounds away from zero with no fraction digits, so 2.1 gives "3" and -2.1 gives "-3".
        format.setRoundingMode(RoundingMode.UP);
        return format.format(number);
    }

    public static String getOrdinalNumber(Context context, int value, Gender gender) {
        String prefix;
        String key;

        if(gender.equals(Gender.FEMALE)) {
            prefix = "ordinal_number_female_";
        } else {
            prefix = "ordinal_number_male_";
        }

        // Values up to 10 get their own resource, e.g. ordinal_number_female_3; larger ones share
        // the _default string, which receives the value as its format argument.
        key = value <= 10 ? prefix + value : prefix + "default";

        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(key, "string", packageName);

        return context.getResources().getString(resId, value);
    }
}
