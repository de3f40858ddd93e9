package co.torravel.mivemex.session.ui.event

import android.os.Parcelable
import json.JsonField
import kotlinx.parcelize.Parcelize
import app.navigation.events2.NavigationEvent

/**
 * Args defaults to null, so this event can be sent with neither a LogIn nor a WithMessage payload.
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
       * Each field's key comes from its JsonField name, not the property name.
       */
      @Parcelize
      data class CompanyDepartmentEvent(
        @JsonField("company_name_event")
        val companyName: String?,
        @JsonField("department_code_event")
        val departmentCode: String?,
        @JsonField("department_other_event")
        val departmentOther: String?,
        @JsonField("referral_code")
        val referralCode: String?,
        @JsonField("referral_code_patient_id")
        val referralPatientId: Long?
      ) : Parcelable
    }

    data class WithMessage(val message: String) : Args()
  }
}
