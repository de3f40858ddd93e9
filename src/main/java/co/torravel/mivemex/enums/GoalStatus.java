/*
 * Lists goal states with codes 0 to 3 and builds byCode from every constant when the enum loads,
 * so lookups of any other code return null.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum GoalStatus {
    IN_PROGRESS(0),
    ACHIEVED(1),
    FAILED(2),
    CANCELED(3),;

    public static final HashMap<Integer, GoalStatus> byCode = new HashMap<>();

    public final int code;

    static {
        for (GoalStatus status : GoalStatus.values())
            byCode.put(status.code, status);
    }

    GoalStatus(int code) {
        this.code = code;
    }

}
