/*
 * The component is cast to this to inject ChallengeDetailsFragment's fields.
 */
package co.torravel.mivemex.b2b.challenge.ui;

public interface ChallengeDetailsFragmentInjector {
    void inject(ChallengeDetailsFragment challengeDetailsFragment);
}
