package app.attachment.download;

import android.graphics.BitmapFactory;

import co.torravel.mivemex.conversation.ConversationDao;
import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao;

import okhttp3.ResponseBody;

import app.conversation2.ConversationRepository;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;



import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * taskType picks both the work and the expected type of source. A mismatched source fails with
 * ClassCastException in call. (The Firebase Remote Config file read that R8 had merged in stands in
 * BackgroundTaskLibraryCopies.)
 */
public final class BackgroundTask implements Callable {

    public final int taskType;

    public final Object source;

    public BackgroundTask(Object source, int taskType) {
        this.taskType = taskType;
        this.source = source;
    }

    @Override
    public final Object call() throws IOException {
        // The task type decides what kind of object the source is.
        switch (this.taskType) {
            case 0:
                ResponseBody response = (ResponseBody) this.source;
                Intrinsics.checkNotNullParameter(response, "$response");
                // BitmapFactory returns null rather than throwing when the stream cannot be
                // decoded.
                return BitmapFactory.decodeStream(response.source().inputStream());

            default:
                WaterIntakeLogDao waterIntakeLogDao = (WaterIntakeLogDao) this.source;
                Query collector;
                // The query is built while holding the DAO's monitor. The rows are fetched after
                // the monitor is released.
                synchronized (waterIntakeLogDao) {
                    QueryBuilder queryBuilder2 = QueryBuilder.internalCreate(waterIntakeLogDao);
                    // Descending by Date, excluding rows flagged as deleted.
                    queryBuilder2.orderDesc(WaterIntakeLogDao.Properties.Date);
                    queryBuilder2.where(WaterIntakeLogDao.Properties.IsDeleted.eq(Boolean.FALSE));
                    collector = queryBuilder2.build();
                }
                return collector.list();

        }
    }
}
