package app.html;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * The tag handler of the consent text before Android 7 (ConsentFragment): the consent texts use
 * only the tags that Html reads itself, so other tags are left out of the text, as Html does.
 * With the app's minimum SDK of 24 no supported device takes this path.
 */
public final class HtmlTagHandler implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
