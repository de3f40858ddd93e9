/*
 * Carries the "weekdays" integer list of a REST attributes object, filled by Gson and returned as
 * parsed.
 */
package co.torravel.mivemex.mealplanversion.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MealPlanVersionAttributes extends RestAttributes {

  @SerializedName("weekdays")
  private List<Integer> mWeekdays;

  public List<Integer> getWeekdays() {
    return mWeekdays;
  }
}
