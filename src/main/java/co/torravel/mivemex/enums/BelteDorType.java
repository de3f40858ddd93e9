package co.torravel.mivemex.enums;

import java.util.HashMap;
import java.util.Map;

public enum BelteDorType {

    UNKNOWN(-1),
    SOUP(0),
    DISH(1),

    OTHERS(2),
    // KEYWORDS - id :
    //      STARTER - server 0
    //      FIRST_DISH - server 2
    //      SECOND_DISH - server 3
    //      SIDE_DISH - server 5
    //      DESSERT - server 6
    //      BEVERAGE - server 7
    STARTER(3),
    FIRST_DISH(4),
    SECOND_DISH(5),
    SIDE_DISH(6),
    DESSERT(7),
    BEVERAGE(8);

    public final int code;

    BelteDorType(int code) {
        this.code = code;
    }

    public static final Map<Integer, BelteDorType> byCode;
    /**
     * Maps the local code to the id the server uses, and the two numberings differ. For example,
     * DISH is local 1 but server 4, and STARTER is local 3 but server 0. UNKNOWN is sent as 999.
     */
    public static final Map<Integer, Integer> serverIds;

    static {
        byCode = new HashMap<>();
        serverIds = new HashMap<>();
        // byCode picks up new constants from values(), but serverIds needs a manual put for each
        // one.
        for (BelteDorType t : BelteDorType.values()) {
            byCode.put(t.code, t);
        }
        serverIds.put(SOUP.code, 1);
        serverIds.put(DISH.code, 4);
        serverIds.put(OTHERS.code, 8);

        serverIds.put(STARTER.code, 0);
        serverIds.put(FIRST_DISH.code, 2);
        serverIds.put(SECOND_DISH.code, 3);
        serverIds.put(SIDE_DISH.code, 5);
        serverIds.put(DESSERT.code, 6);
        serverIds.put(BEVERAGE.code, 7);
        serverIds.put(UNKNOWN.code, 999);
    }

    /**
     * The type stored under a local code; null for null, UNKNOWN for a code no type has.
     */
    public static BelteDorType fromId(Integer id) {
        return id == null ? null : byCode.get(byCode.containsKey(id) ? id : UNKNOWN.code);
    }

    /**
     * The type the server sends as serverValue; null for null, UNKNOWN for a value no type has.
     */
    public static BelteDorType fromValue(Integer serverValue) {
        if (serverValue == null) {
            return null;
        }
        for (Map.Entry<Integer, Integer> entry : serverIds.entrySet()) {
            if (entry.getValue().equals(serverValue)) {
                return byCode.get(entry.getKey());
            }
        }
        return UNKNOWN;
    }

    /**
     * Course order within a meal: the server's numbering, which runs from starter to beverage.
     */
    public int getSortOrder() {
        return serverIds.get(code);
    }
}
