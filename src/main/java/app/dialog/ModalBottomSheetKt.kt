/*
 * Wraps the Material3 bottom sheet in the app's styling: the theme's 20 corner shape rounded only
 * at the top, a white container, no drag handle and system bar padding. Caller content goes into a
 * Column aligned to the top-start. Below API 33 (TIRAMISU), that Column also gets the theme's
 * layoutS bottom padding.
 */
package app.dialog

import androidx.compose.foundation.layout.systemBarsPadding
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit
) {
    // Copies the theme's rounded20 shape with zero bottom corners, so only the top edge of the
    // sheet is rounded.
    val shape = with(AppTheme.themeLocal02.current) {
        rounded20.copy(
            bottomEnd = ZeroCornerSize,
            bottomStart = ZeroCornerSize
        )
    }
    val containerColor = Color.White

    // systemBarsPadding is chained after the caller's modifier, and dragHandle = null means no
    // handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.systemBarsPadding(),
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        dragHandle = null,
    ) {
        // This padding is applied to the inner Column, not to the sheet, so it insets the content
        // inside the white container.
        val windowInsets = Modifier.padding(
            bottom = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                AppTheme.themeLocal04.current.layoutS //bottom WindowInsets 처리
            } else 0.dp
        )
        Column(
            modifier = windowInsets,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content,
        )
    }
}
