package app.di;

import app.conversation.injection.ActivityInjectionTarget;

import app.dashboard.observe.DashboardInjectTarget;
import app.dashboard.observe.ProfessionalDashboardActivityInjector;

import app.measurement.view.MeasurementsActivityInjector;

import app.mivemex.injection.ConversationActivityInjector;

import app.patient.PatientBaseInjector;

import app.preferences.ProfessionalPreferencesInjector;

import app.recommendation.RecommendationsActivityInjector;

import app.shopping.directions.ShoppingListActivityInjector;

import co.torravel.mivemex.message.view.PreviewImageListener;

import patient.profile.PatientActivityInjector;

import physicalactivity.observer.PhysicalActivityInjector;
import physicalactivity.observer.RecordActivityInjector;
import physicalactivity.observer.SearchActivityInjector;

import signin.SignInActivityInjector;

import ui.waterintake.DisableNotificationsInjector;
import ui.waterintake.WaterIntakeInjector;

import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivityInjector;

import settings.SettingsActivityInjector;

/**
 * Gathers every activity injector into one abstract type so that one component can satisfy all of
 * them. A component of this type can be cast to any interface listed here, as
 * ActivityContextListener does with MivemexActivityInjector. Casting to an interface not listed
 * throws ClassCastException.
 */
public abstract class BaseActivityInjection implements
        MainActivityInjector, MivemexActivityInjector,
        ConversationActivityInjector,
        ActivityInjectionTarget,
        DashboardInjectTarget, ProfessionalDashboardActivityInjector, MeasurementsActivityInjector,
        PreviewImageListener, PatientActivityInjector, PhysicalActivityInjector, RecordActivityInjector,
        SearchActivityInjector, ProfessionalPreferencesInjector, RecommendationsActivityInjector,
        SignInActivityInjector, ShoppingListActivityInjector, PatientBaseInjector,
        DisableNotificationsInjector, WaterIntakeInjector, RecordWaterIntakeActivityInjector, SettingsActivityInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, ih.d_2,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
