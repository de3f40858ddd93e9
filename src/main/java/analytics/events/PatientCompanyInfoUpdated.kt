/*
 * A patient_company_info_updated event that always sends mandatory_job_info as false, plus name
 * and department_code even when they are null. The referral entries are added only when non-null.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

data class PatientCompanyInfoUpdated(
	val companyName: String?,
	val departmentCode: String?,
	val departmentOther: String?,
	val referralCode: String?,
	val referralPatientId: Long?,
) : NotificationEvent("patient_company_info_updated"), PropertiesProvider {
	override val properties: Set<EventProperty<Any?>>
		get() {
			return buildSet {
				this.add(EventProperty("mandatory_job_info", false))
				this.add(EventProperty("name", companyName))
				this.add(EventProperty("department_code", departmentCode))
				if (referralCode != null) {
					this.add(EventProperty("referral_code", referralCode))
				}
				if (referralPatientId != null) {
					this.add(EventProperty("referral_code_patient_id", referralPatientId))
				}

				// With departmentCode "other" and departmentOther "x", department_other is added
				// with the value "x". With any other code, departmentOther is left out even when
				// it is set.
				if (departmentCode == "other") {
					this.add(EventProperty("department_other", departmentOther))
				}
			}
		}
}
