package co.torravel.mivemex.workplace.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import q.h.c.q.b;

public class WorkplaceResponse extends BaseRestResponse {

  /**
   * Each field is filled from the JSON key in its annotation. A missing key leaves the field null,
   * because nothing else assigns it.
   */
  @b("name") private String mName;
  @b("color") private String mColor;
  @b("logo") private String mLogo;
  @b("address") private String mAddress;
  @b("city") private String mCity;
  @b("zip_code") private String mZipCode;
  /**
   * Boxed so an absent country stays null, like the nullable COUNTRY_ID column.
   */
  @b("country_id") private Long mCountryId;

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
