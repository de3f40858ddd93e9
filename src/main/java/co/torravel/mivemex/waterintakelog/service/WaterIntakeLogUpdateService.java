/*
 * Syncs water intake logs through logRepository and turns the outcome into a broadcast status, and
 * a successful update reschedules the daily alarm. updateDatabase does nothing here. start hands
 * this class and the value 22248 to a_2.t.
 */
package co.torravel.mivemex.waterintakelog.service;

import android.content.Context;

import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.waterintake.service.DailyWaterIntakeAlarm;

import java.util.Optional;

import app.shared.common.base.broadcast.BroadcastHelper;
import app.shared.common.base.sync.BaseSyncService;
import app.shared.common.log.data.WaterIntakeLogRepository;
import app.shared.common.log.mapper.SyncResultMapper;

/**
 * Wraps network request rules for water intake logs
 */
public class WaterIntakeLogUpdateService extends BaseSyncService {

  public static final int initialStatus = 0;
  public WaterIntakeLogRepository logRepository;
  public PatientService patientService;

  public static void start(final Context context) {
    final int initialStatus = 22248;
    q.b.b.a.a_2.t(context, WaterIntakeLogUpdateService.class, context, WaterIntakeLogUpdateService.class, initialStatus);
  }

  @Override
  public int fetchData() {
    final f0.b logs = logRepository.syncLogs(this.getPatientId()).q(f0.p.a_2.a());
    // The result is treated as an Optional: a present value is mapped to a status by
    // SyncResultMapper, and an empty one becomes FAILURE.
    return (Integer) ((Optional) new f0.m.b<>(logs).a())
        .map(SyncResultMapper.INSTANCE)
        .orElse(BroadcastHelper.FAILURE);
  }

  @Override
  public void onUpdateSuccess() {
    super.onUpdateSuccess();
    DailyWaterIntakeAlarm.scheduleAlarm(this);
  }

  @Override
  public String getServiceId() {
    return "service.water_intake_log.update";
  }

  @Override
  public void updateDatabase() {
  }
}
