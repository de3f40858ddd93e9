/*
 * A card showing an activity count as a large locale-formatted number, with a pluralized title and
 * an icon. The plurals resource id is kept in quantityResId so each setCount call can pick the
 * title's plural form again for the new count.
 */
package co.torravel.mivemex.elrador.ui.widget

import app.databinding.ImageTitleSubtitleHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.PluralsRes
import co.torravel.mivemex.R.styleable
import com.google.android.material.card.MaterialCardView
import java.text.NumberFormat
import java.util.Locale

class PhysicalActivityStatsWidgetView : MaterialCardView {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ImageTitleSubtitleHolder.inflate(LayoutInflater.from(context), this) }

    /**
     * Zero means no plurals title was configured; setCount then leaves the title untouched and
     * only updates the number.
     */
    @PluralsRes
    private var quantityResId = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            styleable.PhysicalActivityStatsWidgetView,
        ).apply {
            if (hasValue(1)) {
                // The title is first rendered for quantity 0; if a count attribute is present, the
                // count read next renders it again with the real count.
                getResourceId(1, 0).takeIf { it != 0 }?.let { setTitle(it, 0) }
            }
            if (hasValue(2)) {
                getInt(2, 0).let(::setCount)
            }
            if (hasValue(0)) {
                setIconDrawable(getDrawable(0))
            }
        }.recycle()
    }

    /**
     * Shows the pluralized title for the given quantity
     */
    private fun setTitle(@PluralsRes resId: Int, quantity: Int) {
        quantityResId = resId
        binding.title.text = resources.getQuantityString(quantityResId, quantity)
    }

    fun setCount(count: Int) {
        if (quantityResId != 0) setTitle(quantityResId, count)
        // For example, count 1200 shows the subtitle "1,200" in an English locale and uses the
        // title's plural form for 1200.
        binding.subtitle.text = NumberFormat.getIntegerInstance(Locale.getDefault()).format(count)
    }

    private fun setIconDrawable(icon: Drawable?) {
        binding.image.setImageDrawable(icon)
    }
}
