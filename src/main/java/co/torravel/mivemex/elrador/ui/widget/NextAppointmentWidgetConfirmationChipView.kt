/*
 * A chip that shows an appointment's confirmation state as a label with a tinted icon. XML
 * attributes set its first title, icon and colors. setState later replaces all four from an
 * AppointmentConfirmationStatus and makes the chip visible.
 */
package co.torravel.mivemex.elrador.ui.widget

import patient.dashboard.widget.AppointmentConfirmationStatus
import app.databinding.ChipBinding
import app.extensions.resolveColor
import androidx.appcompat.content.res.AppCompatResources
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import co.torravel.mivemex.R.styleable

class NextAppointmentWidgetConfirmationChipView : FrameLayout {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // With attachToParent true, the chip layout becomes a child of this FrameLayout on first
        // access, which happens inside the constructor if any setter runs.
        ChipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            styleable.NextAppointmentWidgetConfirmationChipView,
        ).apply {
            // A missing or blank title attribute leaves the chip's existing text as it is.
            if (hasValue(2)) {
                getString(2)?.takeIf(String::isNotBlank)?.let(::setTitle)
            }
            if (hasValue(0)) {
                setIconDrawable(getDrawable(0))
            }
            if (hasValue(1)) {
                // A color of 0 is treated as unset, so an explicit transparent color in XML is
                // ignored and the chip keeps its own icon tint.
                getColor(1, 0).takeIf { it != 0 }?.let(::setIconColor)
            }
            if (hasValue(3)) {
                // The same zero check applies to the text color, so a transparent text color from
                // XML is also skipped.
                getColor(3, 0).takeIf { it != 0 }?.let(::setTextColor)
            }
        }.recycle()
    }

    private fun setTitle(title: String) {
        binding.chip.text = title
    }

    private fun setIconDrawable(icon: Drawable?) {
        binding.chip.chipIcon = icon
    }

    private fun setIconColor(@ColorInt color: Int) {
        binding.chip.chipIconTint = ColorStateList.valueOf(color)
    }

    private fun setTextColor(@ColorInt color: Int) {
        binding.chip.setTextColor(color)
    }

    fun setState(state: AppointmentConfirmationStatus) {
        setTitle(context.getString(state.labelResId))
        // The label and the icon get separate colors from the status, so text and icon can be
        // tinted differently.
        setTextColor(resolveColor(state.labelColorResId))
        setIconDrawable(AppCompatResources.getDrawable(context, state.iconResId))
        setIconColor(resolveColor(state.colorResId))
        visibility = View.VISIBLE
    }
}
