package app.patientmenu;

import co.torravel.mivemex.patientmenu.ui.PatientMenuFragment;

/**
 * The fragment casts its generatedComponent() result to this type, so that object must implement it or onAttach
 * throws.
 */
public interface PatientMenuInjector {
   void inject(PatientMenuFragment fragment);
}
