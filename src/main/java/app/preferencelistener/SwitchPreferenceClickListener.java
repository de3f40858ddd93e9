package app.preferencelistener;

import android.preference.Preference;
import android.preference.TwoStatePreference;

import app.preferences.PreferencesStore;

import java.util.function.Consumer;

/**
 * Tap listener of a switch preference whose state the app keeps itself: the switch has already
 * turned when it runs, so its new state is stored under the preference's key and handed on.
 */
public final class SwitchPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final PreferencesStore preferences;
    public final Consumer<Boolean> onChanged;

    public SwitchPreferenceClickListener(PreferencesStore preferences, Consumer<Boolean> onChanged) {
        this.preferences = preferences;
        this.onChanged = onChanged;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Boolean checked = ((TwoStatePreference) preference).isChecked();
        PreferencesStore.Editor editor = preferences.edit();
        editor.putBoolean(preference.getKey(), checked);
        editor.apply();
        onChanged.accept(checked);
        return true;
    }
}
