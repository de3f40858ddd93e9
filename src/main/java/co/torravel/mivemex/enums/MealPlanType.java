/*
 * Lists the previous and prescribed meal plan types with codes 0 and 1, mapped back from code to
 * constant through byCode.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum MealPlanType {
    PREVIOUS(0),
    PRESCRIBED(1),;

    public static final HashMap<Integer, MealPlanType> byCode = new HashMap<>();

    public final int code;

    static {
        for (MealPlanType planType : MealPlanType.values()) {
            byCode.put(planType.code, planType);
        }
    }

    MealPlanType(int code) {
        this.code = code;
    }

}
