/*
 * Contract the generated component is cast to for injecting a ConversationsFragment.
 */
package patient.profile;

public interface ConversationsFragmentInjector {
    void inject(ConversationsFragment fragment);
}
