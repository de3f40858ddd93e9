/*
 * Models a department picked from the list or typed as Other text, where departmentInfo is always
 * CompanyDepartment.OTHER.
 */
package auth.ui.state

import androidx.compose.ui.text.input.TextFieldValue

sealed class DepartmentInfoState(open val departmentInfo: CompanyDepartment) {

    data class FromList(
        override val departmentInfo: CompanyDepartment
    ) : DepartmentInfoState(departmentInfo)

    data class Other(
        val textFieldValue: TextFieldValue = TextFieldValue("")
    ) : DepartmentInfoState(CompanyDepartment.OTHER)
}
