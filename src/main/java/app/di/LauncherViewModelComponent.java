package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import account.SessionAuthenticator;
import analytics2.DeviceUuidProvider;
import android.content.Context;
import android.net.ConnectivityManager;
import app.di2.ServiceProviderImpl;
import app.patient2.PatientRepositoryImpl;
import co.torravel.mivemex.account.data.network.AuthService;
import co.torravel.mivemex.util.utility.network.NetworkStatusManagerImpl;
import com.google.android.gms.auth.api.identity.Identity;
import patient.sync.PatientFlagUseCase;
import patient.sync.PatientFlowProvider;
import patient.sync.PatientIdsFlagUseCase;
import retrofit2.Retrofit;
import signup2.SignInViewModel;
import app.inappupdate.CanNotifyAboutNewAppUpdateUseCase;
import app.inappupdate.CanRequestNewAppUpdateUseCase;
import app.inappupdate.SetNewVersionCodeUseCase;
import app.inappupdate2.InAppUpdateViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View-model component of the launcher's screens, built like AppComponent2 (one provider per view
 * model, keyed by the view model's class name). It stands in for AppComponent2 until the view
 * models of every part are in the build.
 */
public final class LauncherViewModelComponent implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    public final AppComponent parent;

    /** The handle this component was created with; every view model built here that takes one gets it. */
    public final SavedStateHandle owner;

    public LauncherViewModelComponent(AppComponent parent, SavedStateHandle owner) {
        this.parent = parent;
        this.owner = owner;
    }

    /** The class names of the view models that getHiltViewModelMap builds. */
    public static Map<String, Boolean> keys() {
        Map<String, Boolean> keys = new LinkedHashMap<>();
        keys.put("app.inappupdate2.InAppUpdateViewModel", Boolean.TRUE);
        keys.put("signup2.SignInViewModel", Boolean.TRUE);
        return keys;
    }

    /** The three in-app update use cases each get their own ServiceProviderImpl and preference store. */
    public InAppUpdateViewModel inAppUpdateViewModel() {
        return new InAppUpdateViewModel(
                new CanNotifyAboutNewAppUpdateUseCase(new ServiceProviderImpl(), parent.createPreferenceStore()),
                AppComponent.provideAppUpdater(parent),
                new SetNewVersionCodeUseCase(new ServiceProviderImpl(), parent.createPreferenceStore()),
                new CanRequestNewAppUpdateUseCase(new ServiceProviderImpl(), parent.createPreferenceStore()));
    }

    /** The sign-in screen's view model: signs in against the server and saves the account (the launch arguments in owner). */
    public SignInViewModel signInViewModel() {
        Context context = parent.applicationContext();
        Retrofit retrofit = parent.retrofitProvider.get();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        return new SignInViewModel(
                new SessionAuthenticator(retrofit.create(AuthService.class), retrofit, new ServiceProviderImpl()),
                Identity.getSignInClient(context),
                parent.accountManagerProvider.get(),
                new NetworkStatusManagerImpl((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                        parent.applicationScope),
                owner,
                parent.analyticsManager.get(),
                new PatientFlagUseCase(patients),
                new PatientIdsFlagUseCase(new PatientFlowProvider(patients)),
                parent.accountSync(),
                new DeviceUuidProvider(parent.createPreferenceStore()));
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> providers = new LinkedHashMap<>();
        providers.put("app.inappupdate2.InAppUpdateViewModel", this::inAppUpdateViewModel);
        providers.put("signup2.SignInViewModel", this::signInViewModel);
        return dagger.internal.LazyClassKeyMap.of(providers);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
