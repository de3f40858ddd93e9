/*
 * Holds one workplace read from JSON by Gson. Each field is filled from the key named in its
 * SerializedName annotation and exposed through a read-only getter, and the seven fields match the
 * columns that WorkplaceDao stores besides id.
 */
package co.torravel.mivemex.workplace.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class WorkplaceResponse extends BaseRestResponse {

  @SerializedName("name") private String mName;
  @SerializedName("color") private String mColor;
  @SerializedName("logo") private String mLogo;
  @SerializedName("address") private String mAddress;
  @SerializedName("city") private String mCity;
  /**
   * JSON uses snake_case keys here, such as zip_code and country_id, which map to the camel-case
   * fields.
   */
  @SerializedName("zip_code") private String mZipCode;
  /**
   * The Long wrapper lets a missing or null country_id stay null instead of becoming 0.
   */
  @SerializedName("country_id") private Long mCountryId;

  public String getName() {
    return mName;
  }

  public String getColor() {
    return mColor;
  }

  public String getLogo() {
    return mLogo;
  }

  public String getAddress() {
    return mAddress;
  }

  public String getCity() {
    return mCity;
  }

  public String getZipCode() {
    return mZipCode;
  }

  public Long getCountryId() {
    return mCountryId;
  }
}
