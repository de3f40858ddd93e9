/*
 * Filter predicate for the department search. It returns true when the item is the OTHER
 * department or when its cached display name contains the search text, ignoring case.
 */
package app.form;

import auth.ui.state.CompanyDepartment;
import auth.ui.state.SignUpPatientUiState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DepartmentSearchMatcher implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SignUpPatientUiState.CompanyUiState.CompanyDepartmentInfo companyDepartmentInfo = (SignUpPatientUiState.CompanyUiState.CompanyDepartmentInfo) obj;
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(companyDepartmentInfo, "item");
        Intrinsics.checkNotNullParameter(str, "search");
        // OTHER matches any query, so it always stays in the list. An empty search matches every
        // item, because every string contains the empty string.
        return Boolean.valueOf(companyDepartmentInfo.getDepartment() == CompanyDepartment.OTHER || StringsKt.contains(companyDepartmentInfo.getCachedDisplayName(), str, true));
    }
}
