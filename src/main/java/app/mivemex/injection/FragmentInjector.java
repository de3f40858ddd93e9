/*
 * Injects dependencies into a ProfessionalConversationsFragment; InjectedFragment's onAttach calls
 * it once.
 */
package app.mivemex.injection;

public interface FragmentInjector {
    void injectFragment(ProfessionalConversationsFragment fragment);
}
