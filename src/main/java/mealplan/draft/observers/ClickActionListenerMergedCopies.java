package mealplan.draft.observers;

import android.view.View;

import app.recommendation.RecommendationsUiState;
import app.shopping.adapter.GroupListAdapter;
import co.torravel.mivemex.patientmenu.ui.PatientMenuAdapter;
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * The branches that R8 had merged into ClickActionListener beside the draft meal plan's (kind 0), moved here unchanged:
 * nothing in the build creates ClickActionListener for the patient menu's entries, the recommendations or the shopping
 * lists' groups. Not in the build.
 */
final class ClickActionListenerMergedCopies implements View.OnClickListener {

    public final int actionKind;
    public final Object target;

    ClickActionListenerMergedCopies(Object target, int actionKind) {
        this.actionKind = actionKind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch(actionKind) {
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
