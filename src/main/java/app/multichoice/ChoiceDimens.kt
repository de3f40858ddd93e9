/*
 * Holds fixed choice dimensions; minSize reuses minHeight, so both are 52 dp.
 */
package app.multichoice

import androidx.compose.ui.unit.dp

internal object ChoiceDimens {

    val borderWidth = 2.dp
    val minHeight = 52.dp
    val minSize = minHeight

}
