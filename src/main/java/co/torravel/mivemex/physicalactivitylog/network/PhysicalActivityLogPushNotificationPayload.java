package co.torravel.mivemex.physicalactivitylog.network;

import aq.b_2;

/**
 * Payload of a physical activity log push notification; only the date is read from it.
 */
public class PhysicalActivityLogPushNotificationPayload {

  /**
   * The value stays the raw string from the payload, with no parsing here.
   */
  @b_2("date")
  private String mDate;

  public String getDate() {
    return mDate;
  }
}
