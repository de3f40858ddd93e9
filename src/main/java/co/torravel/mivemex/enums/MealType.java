/*
 * Lists the meal slots of the day, each with a numeric code, a string resource for its label and
 * an API name, and looks them up by code. It also picks a Gender for each meal based on the
 * device's default language. getDefaultGender reads the default locale on every call, so its
 * answer follows locale changes at run time.
 */
package co.torravel.mivemex.enums;

import androidx.annotation.StringRes;

import co.torravel.mivemex.R;

import java.util.HashMap;
import java.util.Locale;

public enum MealType {
    BREAKFAST(0, R.string.enum_meal_type_breakfast, "breakfast"),
    BREAKFAST_2(1, R.string.enum_meal_type_breakfast_2, "breakfast_2"),
    BRUNCH(2, R.string.enum_meal_type_brunch, "brunch"),
    MORNING_SNACK(3, R.string.enum_meal_type_morning_snack, "morning_snack"),
    MORNING_SNACK_2(4, R.string.enum_meal_type_morning_snack_2, "morning_snack_2"),
    LUNCH(5, R.string.enum_meal_type_lunch, "lunch"),
    AFTERNOON_SNACK(6, R.string.enum_meal_type_afternoon_snack, "afternoon_snack"),
    AFTERNOON_SNACK_2(7, R.string.enum_meal_type_afternoon_snack_2, "afternoon_snack_2"),
    PRE_WORKOUT_SNACK(8, R.string.enum_meal_type_pre_workout_snack, "pre_workout_snack"),
    POST_WORKOUT_SNACK(9, R.string.enum_meal_type_post_workout_snack, "post_workout_snack"),
    AFTER_WORK_SNACK(10, R.string.enum_meal_type_after_work_snack, "after_work_snack"),
    DINNER(11, R.string.enum_meal_type_dinner, "dinner"),
    SUPPER(12, R.string.enum_meal_type_supper, "supper");

    /**
     * Filled with all thirteen constants, codes 0 to 12, when the enum loads.
     */
    public static final HashMap<Integer, MealType> byCode = new HashMap<>();

    public final int code;
    @StringRes
    public final int stringResId;
    public final String apiName;

    static {
        for (MealType mealType : MealType.values()) {
            byCode.put(mealType.code, mealType);
        }
    }

    MealType(int code, @StringRes int stringResId, String apiName) {
        this.code = code;
        this.stringResId = stringResId;
        this.apiName = apiName;
    }

    /**
     * Returns null for a null code and for any code outside 0 to 12.
     */
    public static MealType fromCode(Integer code) {
        return code == null ? null : byCode.get(code);
    }

    public Gender getDefaultGender() {
        // getLanguage returns only the language part of the locale, so fr-FR and fr-CA both match
        // the fr case.
        String language = Locale.getDefault().getLanguage();
        Gender gender;
        // French marks six snack and supper slots FEMALE, Italian marks breakfasts, afternoon
        // snacks and dinner FEMALE, Portuguese marks only SUPPER, and Spanish marks all meals
        // except the breakfasts and brunch. German and every other language always give MALE. For
        // example, LUNCH yields MALE under fr but FEMALE under es.
        switch (language) {
            case "fr":
                switch (this) {
                    case MORNING_SNACK:
                    case MORNING_SNACK_2:
                    case PRE_WORKOUT_SNACK:
                    case POST_WORKOUT_SNACK:
                    case AFTER_WORK_SNACK:
                    case SUPPER:
                        gender = Gender.FEMALE;
                        break;
                    default:
                        gender = Gender.MALE;
                        break;
                }
                break;
            case "it":
                switch (this) {
                    case BREAKFAST:
                    case BREAKFAST_2:
                    case AFTERNOON_SNACK:
                    case AFTERNOON_SNACK_2:
                    case DINNER:
                        gender = Gender.FEMALE;
                        break;
                    default:
                        gender = Gender.MALE;
                        break;
                }
                break;
            case "pt":
                // For example, under pt, SUPPER yields FEMALE and DINNER yields MALE.
                gender = this == SUPPER ? Gender.FEMALE : Gender.MALE;
                break;
            case "de":
                gender = Gender.MALE;
                break;
            case "es":
                switch (this) {
                    case BREAKFAST:
                    case BREAKFAST_2:
                    case BRUNCH:
                        gender = Gender.MALE;
                        break;
                    default:
                        gender = Gender.FEMALE;
                        break;
                }
                break;
            // Languages without a case of their own, such as en, give MALE for every meal.
            default:
                gender = Gender.MALE;
                break;
        }
        return gender;
    }
}
