/*
 * Lists the two goal types with codes 0 and 1, indexed by code in byCode, which returns null for
 * other codes.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum GoalType {
    GENERIC(0),
    MEASURED(1),;

    public static final HashMap<Integer, GoalType> byCode = new HashMap<>();

    public final int code;

    static {
        for (GoalType type : GoalType.values())
            byCode.put(type.code, type);
    }

    GoalType(int code) {
        this.code = code;
    }

}
