/*
 * Creates a new UpgradeSecurityProviderWorker on every createWorker call, passing the given
 * application context and worker parameters straight to its constructor.
 */
package co.torravel.mivemex.util.restclient.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class UpgradeSecurityProviderWorker_AssistedFactory_Impl implements UpgradeSecurityProviderWorker_AssistedFactory {
  @Override
  public UpgradeSecurityProviderWorker createWorker(Context appContext, WorkerParameters workerParams) {
    return new UpgradeSecurityProviderWorker(appContext, workerParams);
  }
}
