package co.torravel.mivemex.appointment.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import appointment.domain.SyncAppointmentsUseCase;

import javax.inject.Provider;

/**
 * Builds SyncAppointmentsWorker for the app's worker factory, with a use case taken from the
 * provider each time the work runs.
 */
public final class SyncAppointmentsWorker_AssistedFactory_Impl implements WorkerAssistedFactory<SyncAppointmentsWorker> {
  private final Provider<SyncAppointmentsUseCase> syncAppointmentsUseCaseProvider;

  public SyncAppointmentsWorker_AssistedFactory_Impl(Provider<SyncAppointmentsUseCase> syncAppointmentsUseCaseProvider) {
    this.syncAppointmentsUseCaseProvider = syncAppointmentsUseCaseProvider;
  }

  @Override
  public SyncAppointmentsWorker create(Context appContext, WorkerParameters workerParams) {
    return new SyncAppointmentsWorker(appContext, workerParams, syncAppointmentsUseCaseProvider.get());
  }
}
