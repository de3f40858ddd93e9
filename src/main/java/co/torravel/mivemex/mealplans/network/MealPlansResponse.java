package co.torravel.mivemex.mealplans.network;

import co.torravel.mivemex.mealplan.network.MealPlanResponse;

import java.util.List;

import wg.b_2;

public class MealPlansResponse {

  @b_2("meal_plans")
  private List<MealPlanResponse> mMealPlans;

  @b_2("meta")
  private Meta mMeta;

  public List<MealPlanResponse> getMealPlans() {
    return mMealPlans;
  }

  /**
   * Expects the response to include meta; if it is absent, mMeta stays null and this call throws.
   */
  public boolean hasUnsavedHistory() {
    return mMeta.hasUnsavedHistory();
  }

  public static class Meta {

    @b_2("has_unsaved_history")
    private boolean mHasUnsavedHistory;

    public boolean hasUnsavedHistory() {
      return mHasUnsavedHistory;
    }

    private Meta() {}
  }
}
