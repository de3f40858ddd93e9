/*
 * Adapts single-argument form callbacks, with id choosing the body and callback receiving the
 * result. Id 0 turns a Boolean into an expand action and sends it as a
 * CalendarAction.OnExpandableCardClick. Id 1 forwards a height input event unchanged. Any other id
 * wraps callback in a FormClearCallback and returns that object instead of Unit, for use as a
 * DisposableEffect result.
 */
package app.ui.content;

import R.Q_2;

import analytics.events.ExpandEvent;

import app.events3.MeasurementEvent;

import app.form.FormCallbacks.FormClearCallback;

import schedule.action.CalendarAction;

public final class FormIntentHandler implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body runs
    public final int id;

    /**
     * Called directly for ids 0 and 1; for any other id it is only stored inside the returned
     * FormClearCallback.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public FormIntentHandler(int id, kotlin.jvm.functions.Function1 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        return g(obj);
    }

    public final Object g(Object obj) {
        int id = this.id;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (id) {
            case 0: {
                // true maps to SEE_MORE and false to SEE_LESS; a non-Boolean argument throws
                // ClassCastException and a null one throws on unboxing.
                ExpandEvent.Action action = !((Boolean) obj).booleanValue() ? ExpandEvent.Action.SEE_LESS : ExpandEvent.Action.SEE_MORE;
                callback.invoke(new CalendarAction.OnExpandableCardClick(action));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                MeasurementEvent.HeightInputEvent heightEvent = (MeasurementEvent.HeightInputEvent) obj;
                // Id 0 calls callback without this null check, while id 1 and the default branch
                // make it first.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onFormIntent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heightEvent, "it");
                callback.invoke(heightEvent);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Q_2 scope = (Q_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onFormIntent");
                // The scope is only checked for null and not used otherwise.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                // This is the only branch whose result is not Unit, so the caller receives this
                // object.
                return new FormClearCallback(callback);
            }
        }
    }
}
