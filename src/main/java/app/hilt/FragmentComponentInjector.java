/*
 * Declares the injection entry point that the fragment component provides for
 * ProfessionalCynoDexFragment.
 */
package app.hilt;

import co.torravel.mivemex.cynodex.ui.ProfessionalCynoDexFragment;

public interface FragmentComponentInjector {

    void inject(ProfessionalCynoDexFragment fragment);
}
