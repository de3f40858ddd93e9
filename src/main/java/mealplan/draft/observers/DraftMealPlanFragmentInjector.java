package mealplan.draft.observers;

import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;

/**
 * Injects dependencies into a {@link DraftMealPlanFragment}.
 */
public interface DraftMealPlanFragmentInjector {

    /**
     * GeneratedMealPlanFragment.onAttach calls this at most once per fragment, guarded by its
     * injected flag.
     */
    void injectDraftMealPlanFragment(DraftMealPlanFragment draftMealPlanFragment);
}
