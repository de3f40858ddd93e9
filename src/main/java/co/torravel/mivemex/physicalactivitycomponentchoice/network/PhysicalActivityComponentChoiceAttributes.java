package co.torravel.mivemex.physicalactivitycomponentchoice.network;

import aq.b_2;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

public class PhysicalActivityComponentChoiceAttributes extends RestAttributes {

  /**
   * The field is named mChoice but its annotation value is "to_string". Renaming the field does
   * not change that string.
   */
  @b_2("to_string") private String mChoice;
  @b_2("duration") private Integer mDuration;
  @b_2("times_a_week") private Integer mTimesAWeek;
  @b_2("category_code") private String mCategoryCode;
  /**
   * mCode has no matching column in PhysicalActivityComponentChoiceDao, which has CATEGORY_CODE
   * but no CODE column.
   */
  @b_2("code") private String mCode;

  public String getChoice() {
    return mChoice;
  }

  public Integer getDuration() {
    return mDuration;
  }

  public Integer getTimesAWeek() {
    return mTimesAWeek;
  }

  public String getCategoryCode() {
    return mCategoryCode;
  }

  public String getCode() {
    return mCode;
  }
}
