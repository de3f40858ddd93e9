/*
 * Preference screen for the notification switch of the professional preferences. onCreate gets the
 * activity-scoped view model, wraps the private shared preferences in a PreferencesStore, inflates
 * the XML preferences and sets up the switch: enabled only when the host reports the
 * alarm-notification permission as granted, checked and summarised from the stored boolean, and
 * given a click listener that receives the store and a consumer over the view model. The host must
 * be a ProfessionalPreferencesActivity or the casts fail.
 */
package app.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.lifecycle.ViewModelProvider;

import app.dashboard.observe.ForwardingConsumer;
import app.preference.nav.ProfessionalPreferencesViewModel;
import app.preferencelistener.SwitchPreferenceClickListener;

import co.torravel.mivemex.R;
import co.torravel.mivemex.preference.ProfessionalPreferencesActivity;

import com.jenzz.materialpreference.SwitchPreference;

public final class NotificationPreferencesFragment extends PreferenceFragment {
    public SwitchPreference notificationPreference;
    public PreferencesStore preferences;
    public ProfessionalPreferencesViewModel viewModel;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to the host activity, so every fragment asking the same activity for this class
        // gets the same instance.
        this.viewModel = (ProfessionalPreferencesViewModel) new ViewModelProvider((ProfessionalPreferencesActivity) getActivity()).get(ProfessionalPreferencesViewModel.class);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("mivemex.shared_preferences", 0);
        this.preferences = new PreferencesStore(sharedPreferences);
        addPreferencesFromResource(R.xml.professional_preferences);
        this.notificationPreference = (SwitchPreference) findPreference("notification_preference_notifications_enabled");
        this.notificationPreference.setEnabled(((ProfessionalPreferencesActivity) getActivity()).getScheduleAlarmNotificationPermissionObserverDelegate().isPermissionGranted());
        SwitchPreference switchPreference = this.notificationPreference;
        // The store reads the key plus "_value"; with nothing stored, the default TRUE turns the
        // switch on and picks the on summary.
        switchPreference.setSummary(this.preferences.getBoolean(switchPreference.getKey(), Boolean.TRUE).booleanValue() ? R.string.preference_notifications_enabled_summary_on : R.string.preference_notifications_enabled_summary_off);
        this.notificationPreference.setChecked(this.preferences.getBoolean(switchPreference.getKey(), Boolean.TRUE));
        Preference preference = this.notificationPreference;
        getActivity();
        preference.setOnPreferenceClickListener(new SwitchPreferenceClickListener(this.preferences, new ForwardingConsumer(this.viewModel, 1)));
    }

    public NotificationPreferencesFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    public NotificationPreferencesFragment(int i) {
    }
}
