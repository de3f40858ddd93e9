/*
 * Defers one of two small jobs to a Callable: reading the creation time of the last message in the
 * first conversation of a list, or sending a local broadcast from a sync worker's application
 * context.
 */
package privavex.mapping;

import kotlin.collections.CollectionsKt;

import co.torravel.mivemex.privavex.worker.SyncPrivaVexWorker;

import conversation.PatientConversationWithProfessional;

import app.database.DateTimeUtils;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import app.shared.BaseRecord;

import app.systemevents.BroadcastHelper;

/**
 * Kind 0 expects a List; any other kind expects a SyncPrivaVexWorker. A value of the wrong type
 * fails with ClassCastException.
 */
public final class PrivaVexTask implements Callable {
    public final int kind;
    public final Object value;

    /**
     * Arguments arrive as value then kind, the reverse of the field order.
     */
    public PrivaVexTask(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object call() {
        Date date;
        switch (this.kind) {
            case 0:
                // Only the first element is read, and an empty list returns null.
                List list = (List) this.value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$result");
                // A null from CollectionsKt.firstOrNull, a missing lastMessage or a missing createdAt all give null
                // rather than an exception.
                PatientConversationWithProfessional patientConversationWithProfessional = (PatientConversationWithProfessional) CollectionsKt.firstOrNull(list);
                if (patientConversationWithProfessional == null) {
                    return null;
                }
                BaseRecord baseRecord = patientConversationWithProfessional.getLastMessage();
                if (baseRecord != null && (date = baseRecord.createdAt) != null) {
                    // The message's Date is converted by DateTimeUtils.fromDate before it is
                    // returned.
                    return DateTimeUtils.fromDate(date);
                }
                return null;
            default:
                SyncPrivaVexWorker syncPrivaVexWorker = (SyncPrivaVexWorker) this.value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(syncPrivaVexWorker, "this$0");
                // Any kind other than 0 lands here, and the call returns Unit once the broadcast
                // has been sent.
                BroadcastHelper.sendLocalBroadcast(syncPrivaVexWorker.getApplicationContext(), 1, "service.update.food.diary.meal");
                return Unit.INSTANCE;
        }
    }
}
