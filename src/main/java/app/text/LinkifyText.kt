package app.text

import android.text.util.Linkify
import android.widget.TextView

/** Turns every web address, e-mail address and phone number of the text view's text into a link that opens. */
fun linkifyAllText(textView: TextView) {
    Linkify.addLinks(textView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
}
