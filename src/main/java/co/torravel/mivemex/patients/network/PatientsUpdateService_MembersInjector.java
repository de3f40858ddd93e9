/*
 * Fills a PatientsUpdateService instance's dependencies from four javax.inject Providers.
 * injectMembers calls get on each provider once per call and assigns the results to the service's
 * fields. It writes those fields directly, so they cannot be private. The static inject methods
 * each set a single field and work without an injector instance.
 */
package co.torravel.mivemex.patients.network;

import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.tag.network.TagService;
import co.torravel.mivemex.workplace.network.WorkplaceService;

import app.shared.core.account.manager.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientsUpdateService_MembersInjector
    implements MembersInjector<PatientsUpdateService> {
  /**
   * Supplies mAccountManager. PatientsUpdateService does not declare that field, so it comes from
   * BaseSyncService, and no static helper exists for it here.
   */
  private final Provider<AccountManager> mAccountManagerProvider;

  private final Provider<PatientService> mPatientServiceProvider;

  private final Provider<WorkplaceService> mWorkplaceServiceProvider;

  private final Provider<TagService> mTagServiceProvider;

  public PatientsUpdateService_MembersInjector(
      Provider<AccountManager> mAccountManagerProvider,
      Provider<PatientService> mPatientServiceProvider,
      Provider<WorkplaceService> mWorkplaceServiceProvider, Provider<TagService> mTagServiceProvider) {
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mPatientServiceProvider = mPatientServiceProvider;
    this.mWorkplaceServiceProvider = mWorkplaceServiceProvider;
    this.mTagServiceProvider = mTagServiceProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor, so callers must pass the providers
   * in this order.
   */
  public static MembersInjector<PatientsUpdateService> create(
      Provider<AccountManager> mAccountManagerProvider,
      Provider<PatientService> mPatientServiceProvider,
      Provider<WorkplaceService> mWorkplaceServiceProvider, Provider<TagService> mTagServiceProvider) {
    return new PatientsUpdateService_MembersInjector(
        mAccountManagerProvider,
        mPatientServiceProvider,
        mWorkplaceServiceProvider,
        mTagServiceProvider);
  }

  public static void injectMPatientService(PatientsUpdateService instance,
      PatientService mPatientService) {
    instance.mPatientService = mPatientService;
  }

  public static void injectMTagService(PatientsUpdateService instance, TagService mTagService) {
    instance.mTagService = mTagService;
  }

  public static void injectMWorkplaceService(PatientsUpdateService instance,
      WorkplaceService mWorkplaceService) {
    instance.mWorkplaceService = mWorkplaceService;
  }

  @Override
  public void injectMembers(PatientsUpdateService instance) {
    // No assignment reads another field, so the order of these four lines does not matter.
    instance.mAccountManager = mAccountManagerProvider.get();
    injectMPatientService(instance, mPatientServiceProvider.get());
    injectMWorkplaceService(instance, mWorkplaceServiceProvider.get());
    injectMTagService(instance, mTagServiceProvider.get());
  }
}
