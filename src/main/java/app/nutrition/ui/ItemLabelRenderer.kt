/*
 * Renders one measurement of a lazy list, chosen by index. It shows the measurement's resolved
 * label at full width. Tapping the label hands that measurement to itemContent through a
 * SelectItemClickAction.
 */
package app.nutrition.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.resolve
import app.galrotra.AddOrEditPrivaVexBelteDorUiState
import app.theme.AppTheme

internal class ItemLabelRenderer(
    val items: List<AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement>,
    val itemContent: (AddOrEditPrivaVexBelteDorUiState.AvailableMeasurement) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Indexing throws if index is out of range, so the list's item count has to come from this
        // same items list.
        val item = items[index]
        // Colors and typography are read from the theme's composition locals at the current
        // position in the tree.
        Text(
            text = item.uiText.resolve(),
            modifier = Modifier.fillMaxWidth().clickable(onClick = SelectItemClickAction(itemContent, item)),
            color = AppTheme.localColors.current.textPrimary,
            style = AppTheme.localTypography.current.regular.body,
        )
    }
}
