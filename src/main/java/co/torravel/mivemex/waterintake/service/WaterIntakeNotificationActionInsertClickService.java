/*
 * Handles a notification action that logs one container of water. It builds an entry sized by the
 * user's current container and stamped with the current time, passes it to the repository insert
 * for the current user, and re-arms the daily alarm.
 */
package co.torravel.mivemex.waterintake.service;

import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import core.app.modules.hydration.WaterIntakeEntry;
import core.app.modules.hydration.repository.WaterIntakeRepository;
import core.app.modules.liquids.tracking.LiquidContainerTracker;
import core.app.modules.settings.AppSettings;
import core.app.modules.waterintake.actions.InsertClickErrorConsumer;
import core.app.modules.waterintake.actions.InsertClickSuccessConsumer;

import org.joda.time.DateTime;

public class WaterIntakeNotificationActionInsertClickService extends JobIntentService {
    public static final int DEFAULT_INT = 0;
    public Handler handler;

    public  WaterIntakeRepository waterIntakeRepository;


    @Override
    public void onCreate() {
        q.h.a.d.d.l.s.a_2.s0(this);
        super.onCreate();
        // The no-argument Handler is bound to the Looper of the thread running onCreate.
        handler = new Handler();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        LiquidContainerTracker tracker = LiquidContainerTracker.from(this);

        // Capacity comes from the tracker's current container type, so one tap logs one full
        // container of whatever size is selected.
        WaterIntakeEntry insert = new WaterIntakeEntry(tracker.containerType.getCapacity(), (new DateTime()).toDate());

        waterIntakeRepository.insert(AppSettings.get(this).userId, insert)
                .q(f0.p.a_2.a())
                .o(
                        new InsertClickSuccessConsumer(this),
                        InsertClickErrorConsumer.INSTANCE
                );

        DailyWaterIntakeAlarm.scheduleAlarm(this);
    }
}
