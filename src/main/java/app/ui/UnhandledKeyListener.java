/*
 * Forwards unhandled key events from a view to a stored handler, ignoring both view and event; the
 * handler's boolean reports whether the event was consumed.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {

    public final EventSource.KeyHandler keyHandler;

    public UnhandledKeyListener(EventSource.KeyHandler keyHandler) {
        this.keyHandler = keyHandler;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        return keyHandler.handle();
    }
}
