/*
 * Lists genders with numeric codes and looks them up by code. Each gender maps to two drawable
 * resources: an illustration from the app's resources and a professional placeholder from the
 * common UI module's resources.
 */
package co.torravel.mivemex.enums;

import androidx.annotation.DrawableRes;

import java.util.HashMap;
import co.torravel.mivemex.R;

public enum Gender {
    MALE(0),
    FEMALE(1),
    OTHER(2),;

    public static final HashMap<Integer, Gender> byCode = new HashMap<>();

    public final int code;

    static {
        for (Gender gender : Gender.values()) {
            byCode.put(gender.code, gender);
        }
    }

    Gender(int code) {
        this.code = code;
    }

    /**
     * Returns null for a null code and for any code other than 0, 1 or 2.
     */
    public static Gender fromCode(Integer code) {
        return code == null ? null : byCode.get(code);
    }

    @DrawableRes
    public int getIconResId() {
        switch (this) {
            case MALE:
                return R.drawable.illustration_placeholder_men_1;
            case FEMALE:
                return R.drawable.illustration_placeholder_woman_1;
            case OTHER:
                return R.drawable.illustration_placeholder_other_3;
            default:
                // Reached only if a constant is added without a case here, so every new gender
                // needs its own drawable in both switches.
                throw new IncompatibleClassChangeError();
        }
    }

    @DrawableRes
    public int getPlaceholderResId() {
        switch (this) {
            case MALE:
                return co.torravel.mivemex.common.ui.R.drawable.placeholder_professional_male;
            case FEMALE:
                return co.torravel.mivemex.common.ui.R.drawable.placeholder_professional_female;
            case OTHER:
                return co.torravel.mivemex.common.ui.R.drawable.placeholder_professional_other;
            default:
                throw new IncompatibleClassChangeError();
        }
    }
}
