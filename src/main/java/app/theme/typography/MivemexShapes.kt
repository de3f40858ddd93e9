package app.theme.typography

import androidx.compose.foundation.shape.CornerBasedShape

/**
 * Named corner shapes; as CornerBasedShape, each can be copied with other corners.
 */
data class MivemexShapes(
    val pill: CornerBasedShape,
    val rounded8: CornerBasedShape,
    val rounded10: CornerBasedShape,
    val rounded12: CornerBasedShape,
    val rounded16: CornerBasedShape,
    val rounded20: CornerBasedShape,
    val rounded24: CornerBasedShape,
)
