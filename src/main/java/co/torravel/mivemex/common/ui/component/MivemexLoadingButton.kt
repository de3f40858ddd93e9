/*
 * Material button that swaps its label and icon for a spinning circular indicator while processing
 * is true, then restores them when it turns false. The text, icon and icon gravity are captured
 * once at construction. Later changes to them are overwritten when processing ends. Each change of
 * the flag also rebuilds the drawable state, so selectors can react to the custom processing
 * state.
 */
package co.torravel.mivemex.common.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import co.torravel.mivemex.common.ui.R
import com.google.android.material.button.MaterialButton

class MivemexLoadingButton(context: Context, attr: AttributeSet?) :
    MaterialButton(context, attr, 0) {

    private val progressDrawable =
        CircularProgressDrawable(this.context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
        }

    /**
     * Captured after the superclass constructor has applied the XML attributes, and restored when
     * processing turns off.
     */
    private val originalText = text
    private val originalIcon: Drawable? = icon
    private val originalIconGravity = iconGravity

    var processing: Boolean = false
        set(value) {
            // A repeated value returns early, so the spinner is not restarted and the state is not
            // rebuilt.
            if (field == value) return
            field = value
            if (value) {
                text = ""
                icon = progressDrawable
                iconGravity = ICON_GRAVITY_TEXT_START
                // The spinner takes the button's default icon tint color.
                progressDrawable.setColorSchemeColors(
                    *intArrayOf(
                        iconTint
                            .defaultColor
                    )
                )
                progressDrawable.start()
            } else {
                text = originalText
                icon = originalIcon
                iconGravity = originalIconGravity
                progressDrawable.stop()
            }
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (processing) {
            // Reserves one extra slot so the processing state can be merged into the array the
            // superclass returns.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            View.mergeDrawableStates(drawableState, PROCESSING_STATE_SET)
            drawableState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    companion object {
        // @attr/nlb_state_processing
        private val PROCESSING_STATE_SET = intArrayOf(R.attr.nlb_state_processing)
    }
}
