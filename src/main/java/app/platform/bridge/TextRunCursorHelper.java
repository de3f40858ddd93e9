/*
 * Finds the cursor position before offset i2 in left-to-right text from 0 to i.
 */
package app.platform.bridge;

import android.text.TextPaint;

public final class TextRunCursorHelper {
    public static int findTextRunCursor(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 2);
    }
}
