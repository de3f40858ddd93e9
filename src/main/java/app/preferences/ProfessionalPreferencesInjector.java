/*
 * Component contract for member injection into a ProfessionalPreferencesActivity, called by
 * InjectionContextListener.
 */
package app.preferences;

import co.torravel.mivemex.preference.ProfessionalPreferencesActivity;

public interface ProfessionalPreferencesInjector {
    void inject(ProfessionalPreferencesActivity professionalPreferencesActivity);
}
