/*
 * Lists liquid container sizes, each with a lookup code and a volume in millilitres. GLASS holds
 * 200, MEDIUM_BOTTLE 330 and LARGE_BOTTLE 500, while UNKNOWN uses -1 for both values.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum LiquidContainerType {
    UNKNOWN(-1, -1),
    GLASS(0, 200),
    MEDIUM_BOTTLE(1, 330),
    LARGE_BOTTLE(2, 500);

    public static final HashMap<Integer, LiquidContainerType> byCode = new HashMap<>();

    public final int code;
    public final float volumeMl;

    static {
        for (LiquidContainerType type : LiquidContainerType.values()) {
            byCode.put(type.code, type);
        }
    }

    LiquidContainerType(int code, float volumeMl) {
        this.code = code;
        this.volumeMl = volumeMl;
    }
}
