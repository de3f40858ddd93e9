/*
 * Injects four kinds of Android service by hand, one component per service instance. Each inject
 * method reads the application context and shared objects from the AppComponent in
 * singletonComponent, then writes the dependencies straight into the service's fields. Builder
 * keeps the AppComponent and takes the service instance, and build() creates the component, so
 * service() must be called before build(). Network clients come from two sources: ServiceGenerator
 * for the two update services, and the Retrofit provider for the authenticator.
 */
package app.di;

import android.app.Service;
import android.content.Context;

import account.MivemexAccountAuthenticator;
import account.MivemexAccountManager;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.account.data.network.AuthService;
import co.torravel.mivemex.account.service.AccountAuthenticatorService;
import co.torravel.mivemex.conversation.service.ConversationService;
import co.torravel.mivemex.message.service.MessageUpdateService;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.patient.service.PatientUpdateService;
import co.torravel.mivemex.util.restclient.ServiceGenerator;

import dagger.hilt.android.components.ServiceComponent;

/**
 * Service component of the services in the build, on Hilt's service component base
 * ServiceInjectionBase: the message service's, the account authenticator service's, the patient
 * update service's and the Firebase messaging service's injection.
 */
public final class MessageServiceComponent extends ServiceInjectionBase implements ServiceComponent {

    /**
     * This is the source of the application context and of every provider and factory call in the
     * inject methods, and it is fixed for the component's life.
     */
    public final AppComponent singletonComponent;
    public final Service service;

    public MessageServiceComponent(AppComponent singletonComponent, Service service) {
        this.singletonComponent = singletonComponent;
        this.service = service;
    }

    @Override
    public void inject(MessageUpdateService messageUpdateService) {
        // The cast to Application on the next line throws ClassCastException if this context is of
        // another class, and the same holds in every inject method.
        final Context context = singletonComponent.applicationContext();
        messageUpdateService.tracker = MivemexAccountManager.Factory.getInstance((Application) context);
        // ServiceGenerator.createService returns an untyped client, hence the cast to the
        // interface asked for.
        messageUpdateService.conversationService =
                (ConversationService) ServiceGenerator.createService(context, ConversationService.class);
    }

    /** The patient refresh that the professional's conversation screen queues (Retrofit 1 client). */
    @Override
    public void inject(PatientUpdateService patientUpdateService) {
        final Context context = singletonComponent.applicationContext();
        patientUpdateService.tracker = MivemexAccountManager.Factory.getInstance((Application) context);
        patientUpdateService.patientService =
                (PatientService) ServiceGenerator.createService(context, PatientService.class);
    }

    /** The push service: the handler of each message type that it dispatches to. */
    @Override
    public void inject(co.torravel.mivemex.firebase.service.FirebaseCloudMessagingService service) {
        // The whole message-handling graph is built on every call. The locals made here are
        // created once and passed to several use cases below, so those handlers share one account
        // manager, patient repository, WorkManager, current patient id lookup and recipient check.
        final Application application = (Application) singletonComponent.applicationContext();
        final MivemexAccountManager accountManager = singletonComponent.accountManagerProvider.get();
        // The cast throws ClassCastException if the provider yields any other type.
        final app.patient2.PatientRepositoryImpl patients =
                (app.patient2.PatientRepositoryImpl) singletonComponent.patientDataSourceProvider.get();
        // WorkManager.getInstance throws IllegalStateException if WorkManager has not been
        // initialized for the application.
        final androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(application);
        final account.domain.GetCurrentPatientId currentPatientId =
                new account.domain.GetCurrentPatientId(accountManager, new app.di2.ServiceProviderImpl());
        final app.firebase.domain.HasValidFcmRecipientUseCase validRecipient =
                new app.firebase.domain.HasValidFcmRecipientUseCase(accountManager, new app.di2.ServiceProviderImpl());
        service.workerBuilderManager = singletonComponent.syncScheduler();
        // FirebaseUseCases receives, in order, the account manager, then the mailbox handler. That
        // handler is itself built from the user id lookup and the permission, data and
        // conversation handlers. The campaign, generic-message, patient sync, challenge and
        // expired-account handlers follow.
        service.handleRemoteMessageDataUseCase = new app.firebase.domain.FirebaseUseCases(
                accountManager,
                new co.torravel.mivemex.firebase.domain.HandleMailBoxerMessageUseCase(
                        new account.domain.GetCurrentUserId(accountManager, new app.di2.ServiceProviderImpl()),
                        new app.firebase.domain.HandleMessageTypePermissionUseCase(patients, accountManager, application),
                        new app.firebase.domain.HandleMessageTypeWithDataUseCase(workManager, singletonComponent.syncScheduler(),
                                new app.tasks2.AppointmentNotificationSettingRepository(application.getSession()), application,
                                singletonComponent.appointmentManagerProvider.get(), new session.SessionRepository(application.getSession())),
                        new app.firebase.domain.HandleMessageTypeConversationUseCase(singletonComponent.conversationRepositoryProvider.get(),
                                accountManager, singletonComponent.syncScheduler(),
                                new app.publicactivity.PublicActivityStore(application.getSession()), application)),
                new app.firebase.domain.HandleCampaignUseCase(accountManager, singletonComponent.syncScheduler(), workManager),
                new co.torravel.mivemex.firebase.domain.HandleGenericMessageUseCase(currentPatientId, application,
                        singletonComponent.canCreateNotificationsUseCase(), singletonComponent.provideNotificationManagerCompat()),
                new app.firebase.domain.PatientFcmSyncUseCase(validRecipient, new app.di2.ServiceProviderImpl(), patients,
                        new app.scheduling.SyncSchedulerImpl(workManager)),
                new app.firebase.domain.ChallengeHandlerDeps(validRecipient, new app.di2.ServiceProviderImpl(),
                        singletonComponent.createPreferenceStore(), application),
                new app.firebase.domain.HandleExpiredAccountConfirmationUseCase(currentPatientId, application,
                        singletonComponent.canCreateNotificationsUseCase(), singletonComponent.provideNotificationManagerCompat()));
    }

    @Override
    public void injectAccountAuthenticatorService(AccountAuthenticatorService accountAuthenticatorService) {
        final Context context = singletonComponent.applicationContext();
        // Unlike the two update services, the authenticator's AuthService comes from the Retrofit
        // instance of retrofitProvider rather than from ServiceGenerator.
        accountAuthenticatorService.accountAuthenticator = new MivemexAccountAuthenticator(context,
                MivemexAccountManager.Factory.getInstance((Application) context),
                singletonComponent.retrofitProvider.get().create(AuthService.class));
    }

    /** Builds one component for each service that Hilt's service component manager injects. */
    public static final class Builder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public final AppComponent singletonComponent;
        public Service service;

        public Builder(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public Builder service(Service service) {
            // A null service is rejected here at once, because checkNotNull throws
            // NullPointerException.
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // This throws IllegalStateException if service() was never called. Each build()
            // returns a new component for the service most recently set.
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            return new MessageServiceComponent(singletonComponent, service);
        }
    }
}
