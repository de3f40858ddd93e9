/*
 * A single Function1 whose behaviour is chosen by kind: 0 forwards a FocusState to onFormIntent, 1
 * returns a new BackCallback, and any other value returns a new DisposeCallback, each callback
 * wrapping onFormIntent. Kinds other than 0 take a DisposableEffectScope as their argument.
 */
package app.ui.textfield;

import androidx.compose.ui.focus.FocusState;
import app.form.BackCallback;
import app.form.DisposeCallback;
import runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FormEffectFactory implements Function1 {
	public final int kind;
	public final Function1 onFormIntent;
	
	public FormEffectFactory(int kind, Function1 onFormIntent) {
		this.kind = kind;
		this.onFormIntent = onFormIntent;
	}
	
	@Override
	public Object invoke(Object p1) {
		Function1 onFormIntent;
		int kind = this.kind;
		onFormIntent = this.onFormIntent;
		switch (kind) {
			case 0:
				FocusState focusState = (FocusState) p1;
				Intrinsics.checkNotNullParameter(focusState, "focusState");
				// For kind 0, invoke forwards the focus state to onFormIntent and returns Unit.
				onFormIntent.invoke(focusState);
				return Unit.INSTANCE;
			case 1:
				DisposableEffectScope it = (DisposableEffectScope) p1;
				// onFormIntent is checked here but not in kind 0, where a null would fail only at
				// the invoke call.
				Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
				Intrinsics.checkNotNullParameter(it, "$this$DisposableEffect");
				// The callback object is the result of invoke; the scope argument is checked but
				// not handed to it.
				BackCallback effect = new BackCallback(onFormIntent);
				return effect;
			default:
				DisposableEffectScope it1 = (DisposableEffectScope) p1;
				Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
				Intrinsics.checkNotNullParameter(it1, "$this$DisposableEffect");
				DisposeCallback checked = new DisposeCallback(onFormIntent);
				return checked;
		}
	}
}
