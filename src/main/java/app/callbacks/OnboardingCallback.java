/*
 * Callback contract that hands a ChallengeOnboardingFragment instance to its implementer.
 */
package app.callbacks;

import co.torravel.mivemex.b2b.challenge.ui.ChallengeOnboardingFragment;

public interface OnboardingCallback {
    void onOnboardingShown(ChallengeOnboardingFragment newInstance);
}
