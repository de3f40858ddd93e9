package co.torravel.mivemex.measurement.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import usecase.SyncMeasurementsUseCase;

import javax.inject.Provider;

/**
 * Builds SyncMeasurementsWorker for the app's worker factory, with a use case taken from the
 * provider each time the work runs.
 */
public final class SyncMeasurementsWorker_AssistedFactory_Impl implements WorkerAssistedFactory<SyncMeasurementsWorker> {
  private final Provider<SyncMeasurementsUseCase> syncMeasurementsUseCaseProvider;

  public SyncMeasurementsWorker_AssistedFactory_Impl(Provider<SyncMeasurementsUseCase> syncMeasurementsUseCaseProvider) {
    this.syncMeasurementsUseCaseProvider = syncMeasurementsUseCaseProvider;
  }

  @Override
  public SyncMeasurementsWorker create(Context appContext, WorkerParameters workerParams) {
    return new SyncMeasurementsWorker(appContext, workerParams, syncMeasurementsUseCaseProvider.get());
  }
}
