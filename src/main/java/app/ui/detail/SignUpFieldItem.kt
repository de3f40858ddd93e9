package app.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/*
* Top dropdown item
* */
internal fun signUpFieldItem(
    label: String?,
    expandedState: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {

    val isCompanyListExpanded = expandedState.value

    val onExpandedChange = remember { { expanded: Boolean -> expandedState.value = expanded } }

    SignUpTextField(
        label = label,
        onClick = onExpandedChange,
        isExpanded = isCompanyListExpanded
    )
}
