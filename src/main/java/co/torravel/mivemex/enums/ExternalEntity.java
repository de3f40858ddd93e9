/*
 * Lists external entities, each with a numeric code equal to its position from 0 to 22, and maps
 * codes back to constants through byCode.
 */
package co.torravel.mivemex.enums;

import java.util.HashMap;

public enum ExternalEntity {
    FITNESS_HUT(0),
    ARKOPHARMA(1),
    PRONOKAL(2),
    ELITE_FITNESS(3),
    BODYVOLUTION(4),
    GYM_ATRIUM(5),
    BLIVE_FITNESS(6),
    SEVEN_FITNESS_CLUB(7),
    SPACE_ACTIVE(8),
    IKARIAN(9),
    PROTEIN(10),
    APPLICATE(11),
    GYM_BODY_AND_LIFE(12),
    GYMPASS(13),
    DEEL(14),
    VALE_SAUDE(15),
    TALKSPACE(16),
    MIVEMEX_TRIAL(17),
    DELTA_AIR_LINES(18),
    AON(19),
    EDENRED(20),
    OYSTER(21),
    THRIVEPASS(22);

    public static final HashMap<Integer, ExternalEntity> byCode = new HashMap<>();

    public final int code;

    static {
        for (ExternalEntity entity : ExternalEntity.values()) {
            byCode.put(entity.code, entity);
        }
    }

    ExternalEntity(int code) {
        this.code = code;
    }

    /**
     * Returns null both for a null code and for a code with no constant, such as 23.
     */
    public static ExternalEntity fromCode(Integer code) {
        return code == null ? null : byCode.get(code);
    }

}
