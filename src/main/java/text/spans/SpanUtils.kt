/*
 * Builds and restyles Spannable text for Views: it appends bullet items, fills numbered argument
 * annotations, and rewrites a resource's colour, bold and bullet spans into theme colours, a
 * medium font and a custom bullet. createBulletSpan picks the bullet implementation by API level,
 * and applyFontSpan attaches a loaded font; the restyling path uses both.
 */
package text.spans

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import app.compat.BulletSpanCompat
import app.extensions.resolveColor
import co.torravel.mivemex.common.ui.R
import androidx.core.content.res.ResourcesCompat

fun appendBullet(spannable: SpannableStringBuilder, string: String, resources: Resources, @ColorInt color: Int) {
    with(spannable) {
        // The bullet covers exactly the appended string, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended later out of it.
        append(
            string,
            createBulletSpan(
                resources = resources,
                color = color,
                radius = resources.getDimensionPixelOffset(R.dimen.bullet_point_radius),
            ),
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun replaceArgs(spannable: SpannableStringBuilder, vararg args: Any) {
    // Spans are listed once up front, but each start and end is read just before its replacement,
    // so offsets shifted by earlier replacements stay correct.
    spannable.getSpans(0, spannable.length, Annotation::class.java).forEach {
        if (it.key == "arg") {
            // The annotation value is an index into args, e.g. an arg annotation with value 0 over
            // "name" with args ("World") turns "Hello name" into "Hello World"; a non-numeric
            // value or an out-of-range index throws.
            spannable.replace(
                spannable.getSpanStart(it),
                spannable.getSpanEnd(it),
                args[it.value.toInt()].toString()
            )
        }
    }
}

fun CharSequence.applyStyles(view: View): SpannableString {
    return if (this is Spanned) {
        // The copy keeps the source's text and spans, so offsets read from this apply to it
        // directly.
        SpannableString(this).also { spannableString ->
            getSpans(0, spannableString.length, Any::class.java).forEach { span ->
                val start = getSpanStart(span)
                val end = getSpanEnd(span)
                when (span) {
                    is Annotation -> when {
                        // Names map to theme attributes resolved against the view; unlisted names
                        // add nothing.
                        span.key == "colorAttr" -> when (span.value) {
                            "coral_500" -> R.attr.coral_500
                            "blue_500" -> R.attr.blue_500
                            "green_500" -> R.attr.green_500
                            else -> null
                        }?.let { color ->
                            spannableString.setSpan(
                                ForegroundColorSpan(view.resolveColor(color)),
                                start,
                                end,
                                SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    is StyleSpan -> {
                        // Plain BOLD is replaced by a medium font span over the same range; other
                        // StyleSpans stay as copied.
                        if (span.style == Typeface.BOLD) {
                            spannableString.removeSpan(span)
                            spannableString.applyFontSpan(
                                context = view.context,
                                fontRes = R.font.geomanist_medium,
                                start = start,
                                end = end,
                            )
                        }
                    }
                    is BulletSpan -> {
                        // The platform bullet becomes a spacing_xs indent plus a gray_700 bullet
                        // from createBulletSpan; leading margins of both spans add up, so text
                        // starts after spacing_xs plus the bullet's own margin.
                        spannableString.removeSpan(span)
                        spannableString.setSpan(
                            LeadingMarginSpan.Standard(view.resources.getDimensionPixelOffset(R.dimen.spacing_xs)),
                            start,
                            end,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            createBulletSpan(
                                resources = view.resources,
                                color = view.resolveColor(R.attr.gray_700),
                                radius = view.resources.getDimensionPixelOffset(R.dimen.bullet_point_radius),
                            ),
                            start,
                            end,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    } else {
        // Text without spans is copied as is.
        SpannableString(this)
    }
}

fun createBulletSpan(resources: Resources, color: Int, radius: Int): LeadingMarginSpan {
    // Both branches use spacing_xs as the gap between bullet and text; only API 28 and later go
    // through BulletSpanCompat.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        BulletSpanCompat.create(
            resources.getDimensionPixelOffset(R.dimen.spacing_xs),
            color,
            radius
        )
    } else {
        BulletLeadingMargin(
            radius = radius,
            gapWidth = resources.getDimensionPixelOffset(R.dimen.spacing_xs),
            color = color,
        )
    }
}

fun SpannableString.applyFontSpan(context: Context, @FontRes fontRes: Int, start: Int, end: Int) {
    // If the font loads as null, no span is set and the range keeps its current look.
    ResourcesCompat.getFont(context, fontRes)?.let { typeface ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Creating a TypefaceSpan from a Typeface requires API 28. Older versions use
            // LegacyTypefaceSpan.
            setSpan(
                TypefaceSpans.createTypefaceSpan(typeface),
                start,
                end,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            setSpan(LegacyTypefaceSpan(typeface), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
