/*
 * Runs one of several deferred jobs chosen by kind: the last-message time of the first
 * conversation item in a list, every row loaded through the MisaVex repository's DAO, a
 * water-intake update broadcast, or today's latest water-intake log. value must be of the type the
 * chosen branch casts to; kinds 2, 3, 4 and any other unlisted kind reach the default branch and
 * need a WaterIntakeLogDao.
 */
package privavex.mapping;

import kotlin.collections.CollectionsKt;

import app.account.UserAccount;

import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.exceptions.PatientNotFoundException;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao;

import conversation.ConversationItem;

import app.database.DateTimeUtils;

import misavex.mapping.MisaVexRepository;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



import prefs.UnitOfMeasurementManagerImpl;

import app.shared.BaseRecord;

import app.systemevents.BroadcastHelper;

import waterintake.WaterIntakeLogObservable;

import app.waterintake3.WaterIntakeLogEntity;

public final class WaterIntakeTask implements Callable {
    public final int kind;
    public final Object value;

    /**
     * The constructor takes value before kind, the reverse of the field order.
     */
    public WaterIntakeTask(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object call() {
        Date date;
        switch (this.kind) {
            case 0:
                List list = (List) this.value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$result");
                // Null handling matches PrivaVexTask kind 0: no element, no lastMessage or no
                // createdAt gives null.
                ConversationItem conversationItem = (ConversationItem) CollectionsKt.firstOrNull(list);
                if (conversationItem == null) {
                    return null;
                }
                BaseRecord baseRecord = conversationItem.getLastMessage();
                if (baseRecord != null && (date = baseRecord.createdAt) != null) {
                    return DateTimeUtils.fromDate(date);
                }
                return null;
            case 1:
                // Returns whatever loadAll() gives through the repository's client field, with no
                // filtering here.
                return ((MisaVexRepository) this.value).client.misaVexDao.loadAll();
            case 5:
                WaterIntakeLogObservable waterIntakeLogObservable = (WaterIntakeLogObservable) this.value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(waterIntakeLogObservable, "this$0");
                // Kind 5 returns Unit after the broadcast, which goes out through the observable's
                // stored context.
                BroadcastHelper.sendLocalBroadcast(waterIntakeLogObservable.context, 1, "water_intake_log.update");
                return Unit.INSTANCE;
            default:
                // Latest non-deleted log of today
                WaterIntakeLogDao waterIntakeLogDao = (WaterIntakeLogDao) this.value;
                waterIntakeLogDao.getClass();
                // LocalDate.now() reads the system clock in the default time zone, so today's
                // bounds follow the device's clock and zone.
                LocalDate localDate = LocalDate.now();
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(waterIntakeLogDao);
                org.greenrobot.greendao.query.WhereCondition notDeleted = WaterIntakeLogDao.Properties.IsDeleted.eq(Boolean.FALSE);
                org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
                queryBuilder.where(notDeleted, moreConditions);
                org.greenrobot.greendao.Property dateProperty = WaterIntakeLogDao.Properties.Date;
                // Both bounds are inclusive: the window runs from midnight at the start of today
                // up to LocalTime.MAX, 23:59:59.999999999, on the same day, each converted by
                // DateTimeUtils.toDate.
                queryBuilder.where(dateProperty.ge(DateTimeUtils.toDate(localDate.atStartOfDay())));
                queryBuilder.where(dateProperty.le(DateTimeUtils.toDate(localDate.atTime(LocalTime.MAX))));
                // Rows are ordered by Date descending and limited to one before unique() is called.
                // The result is cast to a single WaterIntakeLogEntity.
                queryBuilder.orderDesc(dateProperty);
                queryBuilder.limit(1);
                // greenDAO's unique() returns null when no row matches and throws when several do;
                // limit(1) rules out the second case, so a day with no logs gives null.
                return (WaterIntakeLogEntity) queryBuilder.unique();
        }
    }
}
