/*
 * Classifies incoming messages by integer code. The static block fills three code sets once:
 * feature toggles, appointment or meal-plan events, and status updates. fromCode maps a code to
 * its constant and falls back to UNKNOWN for any code that no constant holds.
 */
package co.torravel.mivemex.enums;

import android.util.SparseArray;

import java.util.Optional;

import java.util.HashSet;

public enum MessageType {
    UNKNOWN(-1),
    
    MEAL_PLAN_UPDATED(0),
    MEAL_PLAN_RECOMMENDATIONS_GROUP_UPDATED(1),

    APPOINTMENT_CREATED(2),
    APPOINTMENT_ANTICIPATED(3),
    APPOINTMENT_POSTPONED(4),
    APPOINTMENT_DELETED(5),

    CONVERSATIONS_ENABLED(6),
    CONVERSATIONS_DISABLED(7),
    MANUAL(8),
    WEIGHT_REGISTRATION_ENABLED(9),
    WEIGHT_REGISTRATION_DISABLED(10),

    MOBILE_ACCESS_DISABLED(11),

    APPOINTMENT_SCHEDULING_CANCELED(12),
    APPOINTMENT_NOTIFICATIONS_UPDATED(13),
    CHANGE_APPOINTMENT_STATUS_ENABLED(14),
    CHANGE_APPOINTMENT_STATUS_DISABLED(15),
    APPOINTMENT_STATUS_UPDATED(16),
    APPOINTMENT_SCHEDULING_UNCANCELED(17),

    FOOD_DIARY_ENABLED(18),
    FOOD_DIARY_DISABLED(19),

    PAYMENT_REQUEST_STATUS_UPDATE(20),

    MEAL_ANALYSIS_ENABLED(21),
    MEAL_ANALYSIS_DISABLED(22),
    
    QUESTIONARY_SENT(23),
    QUESTIONARY_ANSWERED(24),
    
    LIKE(25);

    /**
     * SparseArray.get returns null for a missing key, and fromCode turns that null into UNKNOWN.
     */
    public static final SparseArray<MessageType> byCode = new SparseArray<>();
    public static final HashSet featureToggleCodes = new HashSet();
    public static final HashSet appointmentEventCodes = new HashSet();
    public static final HashSet statusUpdateCodes = new HashSet();

    static {
        MessageType[] allTypes = values();

        for(MessageType type : allTypes) {
            MessageType el = type;
            byCode.put(el.code, el);
        }

        // These are literal ints, not constant codes. They equal the codes of the ENABLED/DISABLED
        // pairs and MOBILE_ACCESS_DISABLED, so they must be edited by hand if any of those codes
        // change.
        featureToggleCodes.add(7);
        featureToggleCodes.add(6);
        featureToggleCodes.add(10);
        featureToggleCodes.add(9);
        featureToggleCodes.add(11);
        featureToggleCodes.add(14);
        featureToggleCodes.add(15);
        featureToggleCodes.add(18);
        featureToggleCodes.add(19);
        featureToggleCodes.add(21);
        featureToggleCodes.add(22);

        // Because this set is built from constants, it follows any change to a constant's code. It
        // ends up holding codes 0-5, 12 and 17.
        MessageType[] eventCodes = new MessageType[]
        {
            MEAL_PLAN_UPDATED,
            MEAL_PLAN_RECOMMENDATIONS_GROUP_UPDATED,

            APPOINTMENT_CREATED,
            APPOINTMENT_ANTICIPATED,
            APPOINTMENT_POSTPONED,
            APPOINTMENT_DELETED,

            APPOINTMENT_SCHEDULING_CANCELED,
            APPOINTMENT_SCHEDULING_UNCANCELED
        };

        for(MessageType e : eventCodes) {
            appointmentEventCodes.add(e.code);
        }

        // Gives codes 13, 16, 20 and 25.
        MessageType[] statusCodes = new MessageType[]
        {
            APPOINTMENT_NOTIFICATIONS_UPDATED,
            APPOINTMENT_STATUS_UPDATED,
            PAYMENT_REQUEST_STATUS_UPDATE,

            LIKE
        };;

        for(MessageType s : statusCodes) {
            statusUpdateCodes.add(s.code);
        }
    }

    private MessageType(int code) {
        this.code = code;
    }

    /**
     * The code must be non-null because it is unboxed before the lookup. For example, fromCode(25)
     * gives LIKE and fromCode(99) gives UNKNOWN.
     */
    public static MessageType fromCode(Integer code) {
        return (MessageType)Optional.ofNullable((MessageType)byCode.get(code.intValue())).orElse(UNKNOWN);
    }

    public final int code;
}
