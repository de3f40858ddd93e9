/*
 * Lists follow-up activity types with codes. UNKNOWN uses -1, and no lookup map exists.
 */
package co.torravel.mivemex.enums;

public enum FollowUpActivityType {
    UNKNOWN(-1),
    FOOD_DIARY_MEAL(1),
    PHYSICAL_ACTIVITY(2),
    MEASUREMENT(3);

    public final int code;

    FollowUpActivityType(int code) {
        this.code = code;
    }

}
