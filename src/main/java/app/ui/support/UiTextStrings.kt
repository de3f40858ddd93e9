package app.ui.support

import android.content.Context
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.common.ui.text.ArgStringUiText
import co.torravel.mivemex.common.ui.text.PluralResourceString
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.common.ui.text.UiText

/** The text in the app's language; the arguments of a formatted text are texts themselves. */
fun asString(context: Context, text: UiText): String = when (text) {
    is ResourceString -> context.getString(text.stringId)
    is StringUiText -> text.stringText
    is ArgResourceString -> context.getString(text.stringId, *text.args.map { asString(context, it) }.toTypedArray())
    is ArgStringUiText -> String.format(text.format, *text.args.map { asString(context, it) }.toTypedArray())
    is PluralResourceString -> context.resources.getQuantityString(text.pluralId, text.quantity, text.quantity)
}
