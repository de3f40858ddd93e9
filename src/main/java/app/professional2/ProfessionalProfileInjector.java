package app.professional2;

import co.torravel.mivemex.professional.view.ProfessionalProfileFragment;

/**
 * The object returned by generatedComponent() is cast to this interface so the fragment can inject itself.
 */
public interface ProfessionalProfileInjector {
    void injectProfessionalProfile(ProfessionalProfileFragment professionalProfileFragment);
}
