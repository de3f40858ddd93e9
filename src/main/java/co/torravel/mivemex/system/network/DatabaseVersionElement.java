package co.torravel.mivemex.system.network;

import aq.b_2;

public class DatabaseVersionElement {
  @b_2("physical_activity")
  private int mPhysicalActivity;

  /**
   * Returns mPhysicalActivity, the only version value this element holds.
   */
  public int getVersion() {
    return mPhysicalActivity;
  }
}
