/*
 * Describes a sign-in navigation event that may carry arguments: login credentials with company
 * and department details, or a message. Args is sealed, so a when over it covers LogIn and
 * WithMessage only.
 */
package co.torravel.mivemex.session.ui.event

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.navigation.events2.NavigationEvent

/**
 * args defaults to null, so the event can be sent with no arguments.
 */
data class NavigationSignIn(
  val args: Args? = null
) : NavigationEvent {

  sealed class Args {

    data class LogIn(
      val email: String,
      val password: String,
      val companyAndDepartmentEvent: CompanyDepartmentEvent
    ) : Args() {

      /**
       * Each field's key comes from its SerializedName name, not the property name.
       */
      @Parcelize
      data class CompanyDepartmentEvent(
        @SerializedName("company_name_event")
        val companyName: String?,
        @SerializedName("department_code_event")
        val departmentCode: String?,
        @SerializedName("department_other_event")
        val departmentOther: String?,
        @SerializedName("referral_code")
        val referralCode: String?,
        @SerializedName("referral_code_patient_id")
        val referralPatientId: Long?
      ) : Parcelable
    }

    data class WithMessage(val message: String) : Args()
  }
}
