/*
 * When connectivity changes, as reported by BaseNetworkChangeReceiver, queues
 * MeasurementSyncService so measurements recorded offline get pushed.
 */
package co.torravel.mivemex.measurement.service;

import android.content.Context;

import core.common.base.infrastructure.service.BaseNetworkChangeReceiver;

import helper.service.work.util.ServiceUtils;

public class MeasurementNetworkChangeReceiver extends BaseNetworkChangeReceiver {

  @Override
  public void startSync(final Context context) {
    ServiceUtils.enqueue(
        context,
        MeasurementSyncService.class,
        context,
        MeasurementSyncService.class,
        22234
    );
  }
}
