/*
 * No-argument click handler that sends one fixed singleton event through the captured callback and
 * returns Unit. flags chooses the event: 0 is login submit, 1 the screen's primary action, 2
 * expertises next, 3 selection next, and any other value the continue event. The captured callback
 * is the only state, and each invocation sends exactly one event.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import login.event.LoginEvent;

import app.events3.ContinueEvent;
import app.events3.ExpertisesEvent;
import app.events3.SelectionEvent;
import app.intents.ScreenIntent;

public final class IntentClickAction implements Function0 {
    // Selects which intent is sent on click.
    public final int flags;
    public final Function1 data;

    public IntentClickAction(final int flags, final Function1 data) {
        this.flags = flags;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.flags) {
            case 0: {
                final Function1 function1 = (Function1)this.data;
                // Cases 0 and 1 name the callback onIntent in the null-check message, while cases
                // 2 and above name it onFormIntent. A null callback throws before any event is
                // sent.
                Intrinsics.checkNotNullParameter((Object)function1, "$onIntent");
                // The event is a shared singleton, so repeated clicks send the same instance each
                // time.
                function1.invoke((Object)LoginEvent.OnSubmit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                final Function1 function2 = (Function1)this.data;
                Intrinsics.checkNotNullParameter((Object)function2, "$onIntent");
                function2.invoke((Object)ScreenIntent.PrimaryAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                final Function1 function3 = (Function1)this.data;
                Intrinsics.checkNotNullParameter((Object)function3, "$onFormIntent");
                // The form-step events in cases 2 to 4 go to the same kind of form callback, so
                // one handler must accept all three event types if it is reused across steps.
                function3.invoke((Object)ExpertisesEvent.ExpertisesNext.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                final Function1 function4 = (Function1)this.data;
                Intrinsics.checkNotNullParameter((Object)function4, "$onFormIntent");
                function4.invoke((Object)SelectionEvent.OnNextPressed.INSTANCE);
                return Unit.INSTANCE;
            }
            // Reached by 4 and by any value outside 0 to 3, such as -1.
            default: {
                final Function1 function5 = (Function1)this.data;
                Intrinsics.checkNotNullParameter((Object)function5, "$onFormIntent");
                function5.invoke((Object)ContinueEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
