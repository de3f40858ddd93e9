package app.form

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import app.theme.typography.MivemexDimensions
import app.ui.support.animateScrollByOffset

// Scrolls the list by the field offset plus a medium spacing margin.
suspend fun scrollToField(listState: LazyListState, fieldOffset: Int, uiDensity: Density, dimens: MivemexDimensions) {
	// Margin is converted to pixels first; e.g. 16dp at density 2 plus offset 100 gives 132.
	val scrollDistance = with(uiDensity) { dimens.spacingM.toPx() } + fieldOffset
	listState.animateScrollByOffset(scrollDistance)
}
