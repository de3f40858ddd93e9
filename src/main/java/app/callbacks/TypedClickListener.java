package app.callbacks;

import android.view.View;
import app.challenge.EventCommunityChallengeUiState;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The challenges screen's event-card join (kind 1) stays here; the other kinds that R8 had merged into this class are in TypedClickListenerMergedCopies.
 *
 * One click handler shared by several screens. kind picks the branch and fixes the runtime types
 * that owner and data must have. Each branch casts them unchecked, so a mismatched pair throws
 * ClassCastException on click.
 */
public final class TypedClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object data;

    public TypedClickListener(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        Object data = this.data;
        switch (kind) {
            case 1: {
                ChallengesFragment fragment = (ChallengesFragment) owner;
                EventCommunityChallengeUiState uiState = (EventCommunityChallengeUiState) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                // Only the challengeId leaves this listener; the rest of uiState is not read.
                fragment.getViewModel().joinCommunityChallenge(uiState.getChallengeId());
                return;
            }
        }
    }
}
