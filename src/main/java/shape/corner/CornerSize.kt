package shape.corner

import androidx.compose.ui.unit.Density

/**
 * A class used to represent a size for a single corner.
 */
interface CornerSize {

    /**
     * Converts this corner size to pixels for a shape of the given packed [shapeSize].
     */
    fun toPx(shapeSize: Long, density: Density): Float
}
