/*
 * Reads the measurement type id from a push notification payload through Gson; if the key is
 * absent the id stays 0.
 */
package co.torravel.mivemex.measurement.network;

import com.google.gson.annotations.SerializedName;

public class WeightMeasurementLikePushNotificationPayload {
  @SerializedName("measurement_type_id")
  private int mMeasurementTypeId;

  public int getMeasurementTypeId() {
    return mMeasurementTypeId;
  }
}
