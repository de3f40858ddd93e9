/*
 * Lists conversation types with numeric codes and indexes them by code in a SparseArray that
 * returns null for unknown codes.
 */
package co.torravel.mivemex.enums;

import android.util.SparseArray;

public enum ConversationType {
    INDIVIDUAL(0),
    GROUP(1),
    INDIVIDUAL_OF_GROUP(2),;

    public static final SparseArray<ConversationType> byCode = new SparseArray<>();

    public final int code;

    static {
        for (ConversationType type : values())
            byCode.put(type.code, type);
    }

    ConversationType(int code) {
        this.code = code;
    }

}
