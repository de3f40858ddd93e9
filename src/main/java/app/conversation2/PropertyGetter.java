/*
 * Reads one property per kind: a conversation's first message, a measurement's type, whether an
 * account tier is TRIAL_PRE or SUBSCRIBED, an AppointmentPatient built from an appointment, or a
 * shopping-list item's parentId, which kind 4 and any higher kind return.
 */
package app.conversation2;

import co.torravel.mivemex.patient.domain.AccountTier;
import app.data.model2.ShoppingListItem;
import appointment.Appointment;
import appointment.AppointmentPatient;
import conversation.ConversationEntity;
import java.util.function.Function;
import measurement.Measurement;

public final class PropertyGetter implements Function {
    public final int kind;

    public PropertyGetter(int kindOrdinal) {
        this.kind = kindOrdinal;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: return ((ConversationEntity) value).getFirstMessage();
            case 1: return ((Measurement) value).type;
            case 2: {
                AccountTier tier = (AccountTier) value;
                // The result is boxed to a Boolean; for example, TRIAL_PRE gives true and a null
                // tier gives false.
                return tier == AccountTier.TRIAL_PRE || tier == AccountTier.SUBSCRIBED;
            }
            case 3: return new AppointmentPatient((Appointment) value);
            default: return ((ShoppingListItem) value).parentId;
        }
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
