package errors;

import app.shared.BaseActivity;
import app.util.event.EventObserver;

/**
 * The error events of a screen, chosen by kind: kind 6 hands the water-intake screen's error to
 * its activity's error handling.
 */
public final class ErrorCallback implements EventObserver.EventCallback<Throwable> {
    public final Object target;
    public final int kind;

    public ErrorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Throwable throwable) {
        switch (kind) {
            case 6:
                ((BaseActivity) target).handleError(throwable);
                return;
        }
    }
}
