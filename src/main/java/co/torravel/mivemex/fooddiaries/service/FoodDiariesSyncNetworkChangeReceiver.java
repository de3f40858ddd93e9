/*
 * Queues a forced food diary sync each time the base receiver calls onNetworkAvailable.
 */
package co.torravel.mivemex.fooddiaries.service;

import android.content.Context;

import app.core.shared.common.service.BaseNetworkChangeReceiver;

public class FoodDiariesSyncNetworkChangeReceiver extends BaseNetworkChangeReceiver {
    @Override
    public void onNetworkAvailable(Context context) {
        FoodDiariesUpdateService.enqueueUpdate(context, true);
    }
}
