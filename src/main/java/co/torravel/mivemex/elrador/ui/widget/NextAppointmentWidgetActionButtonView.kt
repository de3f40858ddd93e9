/*
 * A card-style action button for the next-appointment widget that shows a label beside an icon, or
 * a progress indicator in place of the icon while loading. XML attributes give its first look.
 * setAction then restyles it from a StatusStyle and makes it visible. reset returns it to a
 * hidden, enabled, idle state with no click listener.
 */
package co.torravel.mivemex.elrador.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import co.torravel.mivemex.R.styleable
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import patient.dashboard.widget.StatusStyle
import app.databinding.ProgressImageBinding

class NextAppointmentWidgetActionButtonView : MaterialCardView {
    /**
     * Inflated on first access, which the constructor triggers through its setters when any
     * attribute is present; NONE skips the locking that a synchronized lazy would add.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ProgressImageBinding.inflate(LayoutInflater.from(context), this) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(
            attrs,
            styleable.NextAppointmentWidgetActionButtonView,
        ).apply {
            // Each attribute is applied only when it is present in XML, so absent ones keep the
            // layout's defaults; a blank title string is ignored.
            if (hasValue(3)) {
                getString(3)?.takeIf(String::isNotBlank)?.let(::setTitle)
            }
            if (hasValue(0)) {
                setIconBackgroundColor(
                    getColor(0, 0),
                )
            }
            if (hasValue(1)) {
                setIconDrawable(getDrawable(1))
            }
            if (hasValue(2)) {
                setIconTintColor(
                    getColor(2, 0),
                )
            }
            // The TypedArray must be recycled after reading, and by this point every value it held
            // has already been passed into the views.
            recycle()
        }
    }

    fun setTitle(title: String) {
        binding.label.text = title
    }

    private fun setIconBackgroundColor(@ColorInt color: Int) {
        binding.image.setBackgroundColor(color)
    }

    private fun setIconDrawable(drawable: Drawable?) {
        binding.image.setImageDrawable(drawable)
    }

    private fun setIconTintColor(@ColorInt color: Int) {
        binding.image.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun reset() {
        // INVISIBLE rather than GONE keeps the button's space in the surrounding layout while it
        // is hidden.
        visibility = View.INVISIBLE
        // This goes through the setEnabled override below, so alpha returns to 1.
        isEnabled = true
        setOnClickListener(null)
        setLoading(false)
    }

    fun setAction(status: StatusStyle) {
        setTitle(context.getString(status.labelResId))
        // Colors are resolved through MaterialColors with 0 (fully transparent) as the fallback.
        // The icon background takes status.textColorResId and the tint takes status.colorResId.
        setIconBackgroundColor(MaterialColors.getColor(context, status.textColorResId, 0))
        setIconDrawable(AppCompatResources.getDrawable(context, status.iconResId))
        setIconTintColor(MaterialColors.getColor(context, status.colorResId, 0))
        visibility = View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled button is drawn at half opacity, and re-enabling it restores full opacity.
        alpha = if (enabled) 1f else 0.5f
    }

    fun setLoading(loading: Boolean) {
        // The progress indicator and the icon swap places; GONE lets the progress take the icon's
        // slot instead of leaving a gap.
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.image.visibility = if (loading) View.GONE else View.VISIBLE
    }
}
