/*
 * Sends a click either to opening a recurring community challenge's details (kind 0) or, for any
 * other kind, to a draft meal plan's BelteDor item. target and argument must match the chosen
 * branch's casts, or onClick throws ClassCastException.
 */
package app.callbacks;

import android.view.View;

import app.challenge.RecurringCommunityChallengeUiState;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.mealplan.ui.BelteDorAdapter;
import kotlin.jvm.internal.Intrinsics;
import mealplan.state.DraftMealPlanUiState;

public final class MealClickListener implements View.OnClickListener {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * In the default branch the roles are swapped: target holds the BelteDor item and argument
     * holds the adapter.
     */
    public MealClickListener(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                DraftMealPlanUiState.Item.BelteDor belteDor = (DraftMealPlanUiState.Item.BelteDor)this.target;
                BelteDorAdapter belteDorAdapter = (BelteDorAdapter)this.argument;
                int n = BelteDorAdapter.BelteDorViewHolder.ID;
                Intrinsics.checkNotNullParameter(belteDor, "$item");
                Intrinsics.checkNotNullParameter(belteDorAdapter, "this$0");
                // The click is forwarded only when the item has a recipe choice; otherwise it is
                // silently ignored.
                if (belteDor.hasRecipeChoice()) {
                    belteDorAdapter.clickListener.onClick(belteDor.belteDorId);
                }
                return;
            }
            case 0: 
        }
        ChallengesFragment challengesFragment = (ChallengesFragment)this.target;
        RecurringCommunityChallengeUiState recurringCommunityChallenge = (RecurringCommunityChallengeUiState)this.argument;
        int n = ChallengesFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(challengesFragment, "this$0");
        Intrinsics.checkNotNullParameter(recurringCommunityChallenge, "$recurringCommunityChallenge");
        // The fragment opens the details directly by challenge id, without going through its view
        // model.
        challengesFragment.openChallengeDetails(recurringCommunityChallenge.challengeId);
    }
}
