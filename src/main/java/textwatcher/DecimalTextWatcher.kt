package textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps at most [decimals] digits after the decimal separator ('.' or ',') of [editText]'s text:
 * further digits typed there are dropped.
 */
class DecimalTextWatcher(private val editText: EditText, private val decimals: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val separator = s.indexOfFirst { it == '.' || it == ',' }
        if (separator >= 0 && s.length - separator - 1 > decimals) {
            s.delete(separator + 1 + decimals, s.length)
            editText.setSelection(s.length)
        }
    }
}
