package co.torravel.mivemex.mealplans.network;

import dateparsing.DateTimeParsing;

import java.util.Date;

import wg.b_2;

public class LatestUpdatedAtResponse {

  @b_2("updated_at")
  private String mUpdatedAt;

  public String getUpdatedAt() {
    return mUpdatedAt;
  }

  /**
   * Returns null when the server sent no updated_at; otherwise parses it as an offset date-time.
   */
  public Date getUpdatedAtAsDate() {
    Date result = null;
    if (mUpdatedAt != null) {
      result = DateTimeParsing.toDate(DateTimeParsing.parseOffsetDateTime(mUpdatedAt));
    }
    return result;
  }
}
