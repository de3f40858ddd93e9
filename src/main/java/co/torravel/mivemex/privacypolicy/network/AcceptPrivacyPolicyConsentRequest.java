package co.torravel.mivemex.privacypolicy.network;

import aq.b_2;

/**
 * Body for accepting the privacy policy; it carries only a fixed operating system id.
 */
public class AcceptPrivacyPolicyConsentRequest {

  /**
   * Final and initialised inline, so every request sends 0.
   */
  @b_2("operative_system_id")
  private final int mOperativeSystemId = 0;
}
