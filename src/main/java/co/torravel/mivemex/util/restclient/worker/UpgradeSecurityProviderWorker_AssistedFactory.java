/*
 * Fixes WorkerProvider to UpgradeSecurityProviderWorker and declares no methods of its own.
 */
package co.torravel.mivemex.util.restclient.worker;

import app.work.factory.WorkerProvider;

public interface UpgradeSecurityProviderWorker_AssistedFactory extends WorkerProvider<UpgradeSecurityProviderWorker> {}
