/*
 * Contract that the fragment's component must implement so it can inject a PatientsFragment's
 * fields.
 */
package app.fragment.hilt;

public interface FragmentInjector {
    void injectPatientsFragment(PatientsFragment fragment);
}
