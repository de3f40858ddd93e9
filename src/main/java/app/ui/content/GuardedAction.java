/*
 * Invokes the stored action only when flag is true, and returns Unit either way.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class GuardedAction implements Function0 {
    public final int mode;
    public final boolean flag;
    public final Function0 action;


    public GuardedAction(boolean flag, Function0 action, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        // For every mode value, a false flag makes the call a no-op and a true flag runs action
        // exactly once.
        switch (mode) {
            case 0:
                if (flag) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (flag) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
