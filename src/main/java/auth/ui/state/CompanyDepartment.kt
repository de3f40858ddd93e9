/*
 * Lists the company departments offered in sign-up, each with a numeric code and a name resource.
 * The codes run from 1 to 22 in declaration order, so each entry's code equals its ordinal plus
 * one.
 */
package auth.ui.state

import co.torravel.mivemex.R

/**
 * The company departments a patient picks from in sign-up; code is the department id that the
 * saved sign-up state carries (Department.FromList.id), nameResId the name the sign-up shows. OTHER is
 * the free-text choice.
 */
enum class CompanyDepartment(val code: Int, val nameResId: Int) {
    /**
     * The code is a field of its own rather than the ordinal, so inserting or reordering entries
     * leaves each department's code unchanged; only the code ties an entry to saved state.
     */
    DEPARTMENT_1(1, R.string.patient_sign_up_company_department_1),
    DEPARTMENT_2(2, R.string.patient_sign_up_company_department_2),
    DEPARTMENT_3(3, R.string.patient_sign_up_company_department_3),
    DEPARTMENT_4(4, R.string.patient_sign_up_company_department_4),
    DEPARTMENT_5(5, R.string.patient_sign_up_company_department_5),
    DEPARTMENT_6(6, R.string.patient_sign_up_company_department_6),
    DEPARTMENT_7(7, R.string.patient_sign_up_company_department_7),
    DEPARTMENT_8(8, R.string.patient_sign_up_company_department_8),
    DEPARTMENT_9(9, R.string.patient_sign_up_company_department_9),
    DEPARTMENT_10(10, R.string.patient_sign_up_company_department_10),
    DEPARTMENT_11(11, R.string.patient_sign_up_company_department_11),
    DEPARTMENT_12(12, R.string.patient_sign_up_company_department_12),
    DEPARTMENT_13(13, R.string.patient_sign_up_company_department_13),
    DEPARTMENT_14(14, R.string.patient_sign_up_company_department_14),
    DEPARTMENT_15(15, R.string.patient_sign_up_company_department_15),
    DEPARTMENT_16(16, R.string.patient_sign_up_company_department_16),
    DEPARTMENT_17(17, R.string.patient_sign_up_company_department_17),
    DEPARTMENT_18(18, R.string.patient_sign_up_company_department_18),
    DEPARTMENT_19(19, R.string.patient_sign_up_company_department_19),
    DEPARTMENT_20(20, R.string.patient_sign_up_company_department_20),
    DEPARTMENT_21(21, R.string.patient_sign_up_company_department_21),
    /**
     * OTHER holds 22, one past the last numbered department; every code in the list is distinct,
     * and a new entry has to keep it that way.
     */
    OTHER(22, R.string.patient_sign_up_company_department_other)
}
