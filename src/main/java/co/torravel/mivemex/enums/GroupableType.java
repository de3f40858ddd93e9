/*
 * Lists the two groupable types, tag and workplace, and indexes them by code in a SparseArray that
 * returns null for unknown codes.
 */
package co.torravel.mivemex.enums;

import android.util.SparseArray;

public enum GroupableType {
    TAG(0),
    WORKPLACE(1),;

    public static final SparseArray<GroupableType> byCode = new SparseArray<>();

    public final int code;

    static {
        for (GroupableType type : values()) {
            byCode.put(type.code, type);
        }
    }

    GroupableType(int code) {
        this.code = code;
    }

}
