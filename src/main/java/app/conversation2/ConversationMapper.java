/*
 * An RxJava mapping function whose behaviour depends on kind. Kind 1 turns a REST response's data
 * list into a new list through ConversionFunction kind 0. Any other kind moves a Measurement's
 * date to the start of a period chosen by the TemporalScope held in self. The receiver is read
 * only in the default branch, and it must be a TemporalScope there.
 */
package app.conversation2;

import app.database.DateTimeUtils;
import app.database2.MivemexDatabase;
import app.message.model.Message;
import app.mivemex.jobs.ConversionFunction;
import app.mivemex.jobs.GoalSource;
import co.torravel.mivemex.enums.ConversationType;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.util.restclient.response.RestResponse;
import conversation.ConversationEntity;
import conversation.ConversationItem;
import conversation.PatientConversationItem;
import conversation.SimpleConversationItem;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.stream.Collectors;
import java.util.List;
import measurement.Measurement;
import profile.UserSummary;

public final class ConversationMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final Object self;

    public ConversationMapper(Object receiver, int kindOrdinal) {
        this.kind = kindOrdinal;
        this.self = receiver;
    }

    @Override
    public Object apply(Object argument) {
        switch (kind) {
            case 1: {
                RestResponse response = (RestResponse) argument;
                return (List) ((List) response.getData()).stream().map(new ConversionFunction(0))
                        .collect(Collectors.toList());
            }
            default: {
                TemporalScope scope = (TemporalScope) self;
                Measurement measurement = (Measurement) argument;
                LocalDateTime time = DateTimeUtils.toLocalDateTime(measurement.date);
                // Scope ordinals 0 and 1 cut the time to midnight of the same day, ordinal 2 moves
                // it to midnight of the first of the month, and any other ordinal leaves it
                // unchanged; for example, the 17th at 14:30 becomes the 17th at 00:00 or the 1st
                // at 00:00.
                int ordinal = scope.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2) {
                        time = time.with(TemporalAdjusters.firstDayOfMonth()).truncatedTo(ChronoUnit.DAYS);
                    }
                } else {
                    time = time.truncatedTo(ChronoUnit.DAYS);
                }
                // The new date is set on the object returned by clone, not on the incoming
                // measurement.
                Measurement copy = (Measurement) measurement.clone();
                copy.date = DateTimeUtils.fromLocalDateTime(time);
                return copy;
            }
        }
    }
}
