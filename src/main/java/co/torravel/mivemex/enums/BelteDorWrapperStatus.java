/*
 * Lists three BelteDorWrapperStatus values with numeric codes and indexes them in an Android
 * SparseArray, whose get returns null for a code with no constant.
 */
package co.torravel.mivemex.enums;

import android.util.SparseArray;

public enum BelteDorWrapperStatus {
    FOLLOWED_PLAN(0),
    DELETED(1),
    CHANGED(2);

    public static final SparseArray<BelteDorWrapperStatus> byCode = new SparseArray<>();

    public final int code;

    static {
        for (BelteDorWrapperStatus status : BelteDorWrapperStatus.values()) {
            byCode.put(status.code, status);
        }
    }

    BelteDorWrapperStatus(int code) {
        this.code = code;
    }

}
