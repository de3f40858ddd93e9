/*
 * Holds the server's "updated_at" string as Gson fills it and returns it either raw or as a Date
 * parsed from an offset date-time.
 */
package co.torravel.mivemex.mealplans.network;

import app.database.DateTimeUtils;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class LatestUpdatedAtResponse {

  @SerializedName("updated_at")
  private String mUpdatedAt;

  public String getUpdatedAt() {
    return mUpdatedAt;
  }

  public Date getUpdatedAtAsDate() {
    Date result = null;
    if (mUpdatedAt != null) {
      // Going through toInstant keeps the absolute moment; the string's offset is not kept in the
      // Date.
      result = Date.from(DateTimeUtils.parseOffsetDateTime(mUpdatedAt).toInstant());
    }
    return result;
  }
}
