/*
 * Holds the arguments of a composable text-field call and replays that call each time it is
 * invoked as a Function2 with a Composer. The changed field picks the target, and both targets get
 * the same argument order. All fields are final and set once in the constructor, so repeated
 * invocations issue the same call, with only the composer differing.
 */
package app.ui.textfield;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DecoratedTextFieldLambda implements Function2 {
	
	//region properties
	
	/**
	* Lambda kind
	* <ol>
	*     <li>0: [textWithPlaceholder]</li>
	*     <li>any other value: LabeledText implementation</li>
	* </ol>
	* */
	public final int changed;
	
	public final Modifier modifier;
	
	public final String label;
	
	public final long textSize;
	
	public final String supportingText;
	
	public final Function2 innerTextField;
	
	public final int minWidth;
	
	public final int maxWidth;
	
	//endregion
	
	//region widgetStuff
	
	public DecoratedTextFieldLambda(Modifier modifier, String inputText, long textSize, String label,
	Function2 innerTextField, int minWidth, int maxWidth, int option) {
		// The parameters land in fields with other names: the parameter inputText is stored as
		// label, the parameter label is stored as supportingText, and option becomes changed.
		this.changed = option;
		this.modifier = modifier;
		this.label = inputText;
		this.textSize = textSize;
		this.supportingText = label;
		this.innerTextField = innerTextField;
		this.minWidth = minWidth;
		this.maxWidth = maxWidth;
	}
	
	@Override
	public Object invoke(Object p1, Object p2) {
		Function2 innerTextField;
		String label;
		Composer composer = (Composer) p1;
		int num = (int) p2;
		int flags;
		int flags1;
		int option = this.changed;
		int minWidth = this.minWidth;
		innerTextField = this.innerTextField;
		label = this.label;
		switch (option) {
			case 0:
				// Both branches require label and innerTextField to be non-null and throw from
				// Intrinsics otherwise; modifier and supportingText are passed on unchecked.
				Intrinsics.checkNotNullParameter(label, "$inputText");
				Intrinsics.checkNotNullParameter(innerTextField, "$innerTextField");
				// The callee gets minWidth with bit 0 set, passed through updateChangedFlags, as
				// its first int argument and maxWidth as its second; the default branch builds the
				// same pair under swapped local names.
				flags = RecomposeScopeImplKt.updateChangedFlags((int) minWidth | 0x1);
				flags1 = maxWidth;
				TextFieldsKt.textWithPlaceholder(
					modifier,
					label,
					textSize,
					supportingText,
					innerTextField,
					composer,
					flags,
					flags1
				);
				return Unit.INSTANCE;
			default:
				Intrinsics.checkNotNullParameter(label, "$inputText");
				Intrinsics.checkNotNullParameter(innerTextField, "$innerTextField");
				flags1 = RecomposeScopeImplKt.updateChangedFlags((int) minWidth | 0x1);
				flags = maxWidth;
						TextFieldKt.LabeledText(
							modifier,
							label,
							textSize,
							supportingText,
							innerTextField,
							composer,
							flags1,
							flags
						);
				return Unit.INSTANCE;
		}
	}
	
	//endregion
}
