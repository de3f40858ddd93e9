/*
 * Routes one click-listener class to one of three handlers, chosen by kind. Kind 0 selects a
 * weekday on the challenges screen's star graph, kind 1 opens a meal entry, and any other kind
 * opens a recipe. target and argument must have the types the chosen branch casts them to, or
 * onClick throws ClassCastException. The clicked view itself is never read.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.challenge.viewmodel.ChallengesSetStarGraphWeekDaySelectedAction;
import app.challenge.viewmodel.ChallengesViewModel;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import app.consent.ui3.EntryAdapter;
import ui.state.UiState;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;
import recipe.adapter.RecipeInfoAdapter;
import recipe.state.RecipeUiState;

public final class DayClickListener implements View.OnClickListener {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * Parameter order is kind, then target, then argument, so callers pass the receiver before the
     * value it acts on.
     */
    public DayClickListener(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0's case is empty and leaves the switch, so it runs the challenges code after it.
        // Default catches every kind other than 0 and 1; for example, kind 7 opens a recipe.
        switch (this.kind) {
            default: {
                RecipeInfoAdapter recipeInfoAdapter = (RecipeInfoAdapter)this.target;
                RecipeUiState.Recipe recipe = (RecipeUiState.Recipe)this.argument;
                int n = RecipeInfoAdapter.RecipeInfoViewHolder.DEFAULT_TYPE;
                // Both checks fail on null before the listener is reached.
                Intrinsics.checkNotNullParameter(recipeInfoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(recipe, "$uiState");
                // Only the recipe id is forwarded, and the adapter's listener decides what happens
                // next.
                recipeInfoAdapter.listener.onClick(recipe.recipeId);
                return;
            }
            case 1: {
                EntryAdapter entryAdapter = (EntryAdapter)this.target;
                UiState.PrivaVexUiState.PrivaVexMealUiState privaVexMealUiState = (UiState.PrivaVexUiState.PrivaVexMealUiState)this.argument;
                int n = EntryAdapter.EntryViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(entryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(privaVexMealUiState, "$privaVexMealUiState");
                long l = privaVexMealUiState.mealId;
                LocalDateTime dateTime = privaVexMealUiState.dateTime;
                // Both the meal id and its date-time go to the adapter's listener.
                entryAdapter.listener.onMealClick(l, dateTime);
                return;
            }
            case 0: 
        }
        ChallengesFragment challengesFragment = (ChallengesFragment)this.target;
        DayOfWeek dayOfWeek = (DayOfWeek)this.argument;
        int n = ChallengesFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(challengesFragment, "this$0");
        Intrinsics.checkNotNullParameter(dayOfWeek, "$dayOfWeek");
        ChallengesViewModel challengesViewModel = challengesFragment.getViewModel();
        // The selection runs as a coroutine in the view model's scope, so onClick returns before
        // it is applied, and the work is cancelled if the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(challengesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChallengesSetStarGraphWeekDaySelectedAction(challengesViewModel, dayOfWeek, null));
    }
}
