/*
 * Each time the base receiver reports the network available, this starts
 * WaterIntakeLogUpdateService.
 */
package co.torravel.mivemex.waterintakelog.service;

import android.content.Context;

import app.shared.common.base.sync.BaseNetworkChangeReceiver;

public class WaterIntakeLogNetworkChangeReceiver extends BaseNetworkChangeReceiver {

  @Override
  public void onNetworkAvailable(final Context context) {
    WaterIntakeLogUpdateService.start(context);
  }
}
