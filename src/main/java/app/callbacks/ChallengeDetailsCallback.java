/*
 * Callback contract that hands a ChallengeDetailsFragment instance to its implementer.
 */
package app.callbacks;

import co.torravel.mivemex.b2b.challenge.ui.ChallengeDetailsFragment;

public interface ChallengeDetailsCallback {
    void onChallengeDetails(ChallengeDetailsFragment newInstance);
}
