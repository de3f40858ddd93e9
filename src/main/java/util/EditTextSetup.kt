package util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Readies a screen's only text field for typing: focused, with the keyboard shown. */
fun EditText.setup() {
    requestFocus()
    post {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
