/*
 * Holds one measurement's attribute set, which Gson maps to and from snake_case JSON keys.
 * MeasurementService sends it as the request body for create and update, and returns it inside
 * each RestElement it reads. Fields stay null until a constructor sets them or JSON fills them, so
 * a getter returns null for any value that was never set.
 */
package co.torravel.mivemex.measurement.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class MeasurementAttributes extends RestAttributes {
  @SerializedName("value")
  private Float mValue;
  @SerializedName("appointment_id")
  private Integer mAppointmentId;
  @SerializedName("date")
  private String mDate;
  @SerializedName("measurement_type_id")
  private Integer mMeasurementTypeId;
  @SerializedName("is_goal")
  private Boolean mIsGoal;
  @SerializedName("created_by_id")
  private Integer mCreatedById;
  @SerializedName("liked_at")
  private String mLikedAt;

  public MeasurementAttributes() {

  }

  /**
   * Sets every field except mLikedAt, which is filled only when JSON is read into the object.
   */
  public MeasurementAttributes(final Float value, final Integer appointmentId, final String date,
      final Integer measurementTypeId,
      final Boolean isGoal, final Integer createdById) {
    mValue = value;
    mAppointmentId = appointmentId;
    mDate = date;
    mMeasurementTypeId = measurementTypeId;
    mIsGoal = isGoal;
    mCreatedById = createdById;
  }

  /**
   * Sets only value, type and date, and leaves the appointment, goal, creator and like fields
   * null.
   */
  public MeasurementAttributes(final Float value, final Integer measurementTypeId,
      final String date) {
    mValue = value;
    mMeasurementTypeId = measurementTypeId;
    mDate = date;
  }

  public Integer getAppointmentId() {
    return mAppointmentId;
  }

  public Integer getCreatedById() {
    return mCreatedById;
  }

  public String getDate() {
    return mDate;
  }

  public Boolean getIsGoal() {
    return mIsGoal;
  }

  public String getLikedAt() {
    return mLikedAt;
  }

  public Integer getMeasurementTypeId() {
    return mMeasurementTypeId;
  }

  public Float getValue() {
    return mValue;
  }
}
