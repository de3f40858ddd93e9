package mealplan.draft.observers;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import app.recommendation.RecommendationsUiState;
import app.shopping.adapter.GroupListAdapter;
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;
import co.torravel.mivemex.patientmenu.ui.PatientMenuAdapter;
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens; actionKind selects how the target is handled.
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * 0 means target is a DraftMealPlanFragment, 1 a PatientMenuUiState.Section.Entry, 2 a
     * RecommendationsUiState, and any other value a GroupListAdapter.GroupViewHolder. A mismatched
     * target fails the cast.
     */
    public final int actionKind;
    public final Object target;

    public ClickActionListener(Object target, int actionKind) {
        this.actionKind = actionKind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch(actionKind) {
            case 0: {
                DraftMealPlanFragment it = (DraftMealPlanFragment) target;
                int position = DraftMealPlanFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // The flag stops repeated taps from starting another search while one is running.
                // This listener only sets it and never clears it.
                if (!it.searchProfessionalsInProgress) {
                    it.searchProfessionalsInProgress = true;
                    DraftMealPlanViewModel mealPlanViewModel = it.getMealPlanViewModel();
                    // The search runs in the view model's scope, so it is cancelled when the view
                    // model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mealPlanViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchProfessionalCoroutine (mealPlanViewModel, null));
                }
                return;
            }
            case 1: {
                PatientMenuUiState.Section.Entry it = (PatientMenuUiState.Section.Entry) target;
                int position = PatientMenuAdapter.DefaultViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(it, "$entry");
                it.getAction().invoke();
                return;
            }
            case 2: {
                RecommendationsUiState uiState = (RecommendationsUiState) target;
                uiState.onSeeAllGoals.invoke();
                return;
            }
            default:
                GroupListAdapter.GroupViewHolder it = (GroupListAdapter.GroupViewHolder) target;
                int position = GroupListAdapter.GroupViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(it, "this$0");
                it.menu.show();
                return;
            }
    }
}
