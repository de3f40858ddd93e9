/*
 * Gson response whose version number is read from the physical_activity JSON field.
 */
package co.torravel.mivemex.system.network;

import com.google.gson.annotations.SerializedName;

public class DatabaseVersionElement {
  @SerializedName("physical_activity")
  private int mPhysicalActivity;

  public int getVersion() {
    return mPhysicalActivity;
  }
}
