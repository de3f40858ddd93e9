/*
 * Lists appointment states with numeric codes and fills byCode from every constant when the enum
 * loads, so a stored code maps back to its constant.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum AppointmentStatus {
    SCHEDULED(0),
    COMPLETED(1),
    DELETED(2),
    STARTED(3);

    public static final HashMap<Integer, AppointmentStatus> byCode = new HashMap<>();

    public final int code;

    static {
        for (AppointmentStatus status : AppointmentStatus.values()) {
            byCode.put(status.code, status);
        }
    }

    AppointmentStatus(int code) {
        this.code = code;
    }

}
