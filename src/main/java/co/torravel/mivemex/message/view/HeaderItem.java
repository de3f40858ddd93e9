/*
 * Header row of the message list; its text becomes the header title.
 */
package co.torravel.mivemex.message.view;

public final class HeaderItem implements MessageItem {

    /** A. Dependencies. */

    public final String text;

    /** D. Methods. */

    public HeaderItem(String text) {
        this.text = text;
    }
}
