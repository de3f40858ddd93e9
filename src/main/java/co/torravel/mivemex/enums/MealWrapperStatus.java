/*
 * Lists the five meal wrapper states with codes 0 to 4 and indexes them by code in a SparseArray,
 * so an unknown code reads back as null.
 */
package co.torravel.mivemex.enums;

import android.util.SparseArray;

public enum MealWrapperStatus {
    FOLLOWS_MEAL_PLAN(0),
    MADE_CHANGES_TO_PLAN(1),
    SKIPPED_MEAL(2),
    NOT_VALIDATED(3),
    NO_PLAN_AVAILABLE(4),;

    public static final SparseArray<MealWrapperStatus> byCode = new SparseArray<>();

    public final int code;

    static {
        for (MealWrapperStatus status : MealWrapperStatus.values()) {
            byCode.put(status.code, status);
        }
    }

    MealWrapperStatus(int code) {
        this.code = code;
    }

}
