package co.torravel.mivemex.physicalactivitylog.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.shared.core.util.sync.BaseNetworkChangeReceiver;

/**
 * Queues a log sync whenever connectivity changes.
 */
public class PhysicalActivityLogSyncNetworkChangeReceiver extends BaseNetworkChangeReceiver {
    @Override
    public void onNetworkChanged(Context context) {
        Intent intent = new Intent(context, PhysicalActivityLogUpdateService.class);
        // Marks the run as triggered by a connectivity change, so only pending uploads are synced
        intent.putExtra("physical_activity_log_update_service.extra_boolean", true);
        // Uses the same job id, 22252, as PhysicalActivityLogUpdateService.start, because
        // JobIntentService requires one id per service class.
        JobIntentService.enqueueWork(context, PhysicalActivityLogUpdateService.class, 22252, intent);
    }
}
