/*
 * A card button for water intake that shows an icon and a label, usually an amount with its unit.
 * XML attributes give the first label and icon. setAmount replaces the label with a container's
 * volume converted to the chosen unit, and the icon can be swapped later through either icon
 * setter.
 */
package co.torravel.mivemex.elrador.ui.widget

import app.databinding.ImageTextHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import co.torravel.mivemex.R.dimen
import co.torravel.mivemex.R.styleable
import co.torravel.mivemex.enums.LiquidContainerType
import co.torravel.mivemex.enums.UnitOfMeasurement
import com.google.android.material.card.MaterialCardView
import java.text.NumberFormat
import java.util.Locale

class WaterIntakeWidgetButtonView : MaterialCardView {
    /**
     * With attachToParent true, the icon and label layout becomes a child of this card on first
     * access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ImageTextHolder.inflate(LayoutInflater.from(context), this, true) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            styleable.WaterIntakeWidgetButtonView,
        ).apply {
            if (hasValue(1)) {
                getString(1)?.takeIf(String::isNotBlank)?.let(::setTitle)
            }
            if (hasValue(0)) {
                setIconDrawable(getDrawable(0))
            }
            // The TypedArray is recycled before the dimension lookups below, which read from
            // resources instead.
            recycle()
        }

        // Radius and elevation are set after the super constructor has applied the XML, so they
        // override any card radius or elevation given in the layout.
        radius = resources.getDimension(dimen.widget_radius)
        elevation = resources.getDimension(dimen.widget_elevation)
    }

    fun setAmount(container: LiquidContainerType, unitOfMeasurement: UnitOfMeasurement) {
        // The container volume is stored in milliliters and is converted into the target unit
        // before it is formatted.
        val converted = UnitOfMeasurement.MILLILITER.convertTo(container.volumeMl, unitOfMeasurement)
        // The integer format rounds away any fraction of the converted value, and the unit symbol
        // is then appended with no space between number and symbol.
        val numberFormatted = NumberFormat.getIntegerInstance(Locale.getDefault())
            .format(converted)
        val text = "$numberFormatted${unitOfMeasurement.symbol()}"
        setTitle(text)
    }

    fun setTitle(title: String) {
        binding.label.text = title
    }

    fun setIconDrawable(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
    }

    /**
     * Takes a drawable resource id instead of a Drawable and sets it directly on the same icon
     * view.
     */
    fun setIconRes(iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }
}
