/*
 * Performs database writes as RxJava mapping steps chosen by kind. Kind 0 marks one conversation
 * read and updates it. Kind 1 stores a list of meal-plan items inside one SQLite transaction. Any
 * other kind syncs a REST response's data element through WaterIntakeLogSyncer. Each branch casts
 * self to its own receiver type.
 */
package app.conversation2;

import android.database.sqlite.SQLiteDatabase;
import app.database2.MivemexDatabase;
import app.mealplan.MealPlanStoreConsumer;
import app.mealplan.MealPlanSyncContext;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;
import conversation.ConversationEntity;
import java.util.ArrayList;
import java.util.List;
import waterintake.WaterIntakeLogSyncer;

public final class TransactionMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final Object self;

    public TransactionMapper(Object receiver, int kindOrdinal) {
        this.kind = kindOrdinal;
        this.self = receiver;
    }

    @Override
    public Object apply(Object argument) {
        switch (kind) {
            case 0: {
                ConversationRepository repository = (ConversationRepository) self;
                ConversationEntity conversation = (ConversationEntity) argument;
                // The flag is set before the DAO write, so the row is written with read true.
                conversation.read = true;
                repository.database.conversationDao.updateInTx(new ConversationEntity[]{conversation});
                return conversation;
            }
            case 1: {
                MealPlanSyncContext context = (MealPlanSyncContext) self;
                List list = (List) argument;
                MivemexDatabase session = context.cache;
                ArrayList result = new ArrayList<>();
                SQLiteDatabase db = context.database;
                // The transaction is committed only if every element is stored without throwing;
                // if any MealPlanStoreConsumer call throws, endTransaction rolls back all the
                // writes and the exception propagates.
                db.beginTransaction();
                try {
                    list.forEach(new MealPlanStoreConsumer(context, result));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    // clear runs in finally after endTransaction, whether the writes committed or
                    // were rolled back.
                    session.clear();
                }
                return result;
            }
            // Any kind other than 0 and 1 lands here and needs a WaterIntakeLogSyncer as receiver.
            default: {
                RestResponse response = (RestResponse) argument;
                return ((WaterIntakeLogSyncer) self).sync((RestElement) response.getData());
            }
        }
    }
}
