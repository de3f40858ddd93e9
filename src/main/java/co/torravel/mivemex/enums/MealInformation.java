/*
 * Lists the four nutrition measures (energy, protein, carbohydrate and fat) with codes 0 to 3 and
 * indexes them by code in byCode.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum MealInformation {
    ENERGY(0),
    PROTEIN(1),
    CARBOHYDRATE(2),
    FAT(3);

    public static final HashMap<Integer, MealInformation> byCode = new HashMap<>();

    public final int code;

    static {
        for (MealInformation information : MealInformation.values())
            byCode.put(information.code, information);
    }

    MealInformation(int code) {
        this.code = code;
    }

}
