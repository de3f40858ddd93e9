/*
 * Picks one field or derived key from a value according to kind: a conversation id, a Long as
 * text, a measurement's category, an appointment's begin date, a map entry's LocalDate key, or a
 * water-intake log's formatted date. Kind 5 and any higher kind use the water-intake branch.
 */
package app.conversation2;

import app.lambdas.LocalDateUtils;
import app.waterintake3.WaterIntakeLogEntity;
import appointment.Appointment;
import conversation.ConversationEntity;
import java.time.LocalDate;
import java.util.Map;
import java.util.function.Function;
import measurement.MeasurementSummary;

public final class FieldExtractor implements Function {
    public final int kind;

    public FieldExtractor(int kindOrdinal) {
        this.kind = kindOrdinal;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: return ((ConversationEntity) value).conversationId;
            case 1: return ((Long) value).toString();
            case 2: return ((MeasurementSummary) value).type.category;
            case 3: return ((Appointment) value).beginDate;
            // Kind 4 expects a Map.Entry whose key is a LocalDate, and any other key type fails
            // the cast.
            case 4: return (LocalDate) ((Map.Entry) value).getKey();
            default: return LocalDateUtils.formatDate(((WaterIntakeLogEntity) value).date);
        }
    }

    /**
     * andThen and compose delegate to the interface default implementations.
     */
    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
