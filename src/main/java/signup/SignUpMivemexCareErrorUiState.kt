/*
 * Describes what the screen shows when a care sign-up fails. Each fixed error case carries a
 * title, an optional message and one or two buttons. Each button pairs a label with a navigation
 * destination. The ui state pairs the chosen case with a one-shot event for an external effect.
 */
package signup

import androidx.annotation.StringRes
import app.navigation.events.ExternalEffect
import app.ui.event.ConsumableEvent
import co.torravel.mivemex.R
import login.event.NavigationDestination

data class SignUpMivemexCareErrorUiState(
  val signUpMivemexCareErrorContent: ErrorContent,
  val processNavigationEvent: ConsumableEvent<ExternalEffect>,
) {
  /**
   * The class is sealed, so a when over the cases can be exhaustive. A null messageRes means there
   * is no message text, and a null secondaryButton means only one button is shown.
   */
  sealed class ErrorContent(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int? = null,
    val primaryButton: ButtonUiState,
    val secondaryButton: ButtonUiState? = null,
  ) {
    data class ButtonUiState(
      @StringRes val labelRes: Int,
      val intent: NavigationDestination,
    )

    data object CompanyNotActive :
      ErrorContent(
        R.string.sign_up_mivemex_care_error_company_not_active_title,
        R.string.sign_up_mivemex_care_error_company_not_active_messsage,
        primaryButton = ButtonUiState(
          R.string.sign_up_mivemex_care_error_company_not_active_primary_cta,
          NavigationDestination.ContactUs,
        ),
      )

    /**
     * Reuses the not-active message and primary button, so it differs from CompanyNotActive only
     * in its title.
     */
    data object EmailInvalidForCompany : ErrorContent(
      R.string.sign_up_mivemex_care_error_email_invalid_for_company_title,
      R.string.sign_up_mivemex_care_error_company_not_active_messsage,
      primaryButton = ButtonUiState(
        R.string.sign_up_mivemex_care_error_company_not_active_primary_cta,
        NavigationDestination.ContactUs,
      ),
    )

    /**
     * Has no message; the primary button leads to sign-in and the secondary one to
     * forgot-password.
     */
    data object EmailAlreadyInUse : ErrorContent(
      R.string.sign_up_mivemex_care_error_email_already_in_use_title,
      primaryButton = ButtonUiState(
        R.string.sign_up_mivemex_care_error_email_already_in_use_primary_cta,
        NavigationDestination.SignIn,
      ),
      secondaryButton = ButtonUiState(
        R.string.sign_up_mivemex_care_error_email_already_in_use_secondary_cta,
        NavigationDestination.ForgotMyPassword,
      ),
    )
  }
}
