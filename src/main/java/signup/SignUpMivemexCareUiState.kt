/*
 * Holds the state of the care sign-up form: the email field, the companies to pick from and the
 * chosen company code. It also carries flags for starting, loading and submitting, plus one-shot
 * navigation and toast events.
 */
package signup

import app.navigation.events.NavigationEvent
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import auth.ui.state.ReferralFieldState
import co.torravel.mivemex.common.ui.text.UiText

data class SignUpMivemexCareUiState(
  val isStarting: Boolean,
  val emailState: ReferralFieldState.EmailStateCredentials,
  val mivemexCareCompanies: List<CompanyUiState>,
  val selectedMivemexCareCompanyCode: String?,
  val isLoading: Boolean,
  val processNavigationEvent: ConsumableEvent<NavigationEvent>,
  val processToastEvent: ConsumableEvent<UiText>,
  val isSubmitting: Boolean = false,
) {
  data class CompanyUiState(
    val code: String,
    val name: String,
  )

  /**
   * Starting state: isStarting is true and there are no companies or selection. Both events are
   * already consumed, so nothing fires before the first update, and isSubmitting keeps its false
   * default.
   */
  constructor() : this(
    isStarting = true,
    emailState = ReferralFieldState.EmailStateCredentials(),
    mivemexCareCompanies = emptyList(),
    selectedMivemexCareCompanyCode = null,
    isLoading = false,
    processNavigationEvent = ConsumedEvent(),
    processToastEvent = ConsumedEvent(),
  )
}
