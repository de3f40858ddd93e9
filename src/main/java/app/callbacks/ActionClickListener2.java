package app.callbacks;

import android.view.View;
import app.challenge.EventCommunityChallengeUiState;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The challenges screen's event card's details (kind 0) stays here; the other kinds that R8 had merged into this class are in ActionClickListener2MergedCopies.
 *
 * One click listener shared by several screens. kind picks the branch and fixes the runtime types
 * of target and extra, or the casts throw.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionClickListener2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ChallengesFragment challengesFragment = (ChallengesFragment) target;
                EventCommunityChallengeUiState eventCommunityChallengeUiState = (EventCommunityChallengeUiState) extra;
                Intrinsics.checkNotNullParameter(challengesFragment, "this$0");
                Intrinsics.checkNotNullParameter(eventCommunityChallengeUiState, "$uiState");
                challengesFragment.openChallengeDetails(eventCommunityChallengeUiState.getChallengeId());
                return;
            }
        }
    }
}
