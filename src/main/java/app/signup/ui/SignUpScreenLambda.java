/*
 * Packs four unrelated callbacks behind one Function1, choosing between them by kind and reading
 * up to three captured objects. Kinds 0 and 1 ignore the argument, register a listener or
 * observer, and return an object built from the same registration target and listener. Kind 2 and
 * every other kind use the argument as a builder, add navigation or list content to it, and return
 * Unit.
 */
package app.signup.ui;

import layout.InsetModifiers;
import layout.Padding;

import lazy.ListScope;

import runtime.ComposeState;
import androidx.compose.runtime.MutableState;

import permission.ObserverRemover;
import permission.PermissionStateObserver;

import kotlin.Unit;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;

import app.form.ExpertiseItemContent;
import app.form.ExpertiseItemKey;
import app.form.ExpertiseItemType;
import app.form.FormComposables;

import app.multichoice.SemanticsSwitchLambda;

import app.preference.nav.NavGraphLambda;

import app.ui.support.UiSupportUtils;

import auth.ui.state.ExpertiseInputState;
import auth.ui.state.SignUpPatientUiState;

import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;

import androidx.navigation.NavGraphBuilder;
import navigation.compose.NavGraphBuilderKt;

import signup.navigation.SignUpPatientGraphRoute;

import signup2.SignUpPatientViewModel;

import ui.state2.FloatStateHolder;

public final
class SignUpScreenLambda implements Function1
{
	public final
	int kind;

	public final
	Object first;

	public final
	Object second;

	public final
	Object third;

	public SignUpScreenLambda(int kind, Object a, Object b, Object c)
	{
		this.kind = kind;
		this.first = a;
		this.second = b;
		this.third = c;
	}

	@Override
	public final
	Object invoke(Object a)
	{
		switch (kind)
		{
			// Registers a KeyboardLayoutListener, then returns a ViewTreeObserverRemover holding
			// this exact observer and listener instance.
			case 0 ->
				{
					var observer = (ViewTreeObserver) this.first;
					var view = (View) this.second;

					var state = (MutableState) this.third;

					var l = new KeyboardLayoutListener(view, state);
					observer.addOnGlobalLayoutListener(l);

					return 
						new ViewTreeObserverRemover(observer, l);
				}

			// Builds a PermissionStateObserver from the event and state, passes it to the
			// lifecycle's a method, and returns an ObserverRemover over the same lifecycle and
			// observer.
			case 1 ->
				{
					var lifecycle = (Lifecycle) this.first;
					var event = (Lifecycle.a_2) this.second;
					var observeState = (ComposeState) this.third;
					var observ = new PermissionStateObserver(event, observeState);
			
					lifecycle.a(observ);
					return new ObserverRemover(lifecycle, observ);
				}

			// The argument must be a NavGraphBuilder; the padded modifier, view model and state
			// holder go into a NavGraphLambda of kind 1, which NavGraphBuilderKt.b receives along
			// with the welcome and sign-up graph routes.
			case 2 ->
				{
					var paddedValues = (Padding) this.first;
					var vModel = (SignUpPatientViewModel) this.second;
					var navState = (FloatStateHolder) this.third;
					var navBuilder = (NavGraphBuilder) a;

					Modifier fillModifier = f_2.e(g_2.c, paddedValues);

					Modifier modifier = UiSupportUtils.withSemanticsClip(InsetModifiers.consumePadding(fillModifier, paddedValues));

					var mod = new NavGraphLambda(1, modifier, vModel, navState);
					NavGraphBuilderKt.b(navBuilder,
						SignUpPatientGraphRoute.WelcomeRoute.ROUTE.route,
						SignUpPatientGraphRoute.ROUTE.route, null,
						mod, 252);

					return Unit.INSTANCE;
				}

			// Handles kind 3 and any other value; the argument must be a ListScope.
			default -> {
				var s = (SignUpPatientUiState.MainConcernUiState) this.first;
				var l = (ExpertiseInputState) this.second;
				var callback = (Function1) this.third;
				var body = (ListScope) a;

				body.item(null, null, FormComposables.headerContent);
				body.item(null, null, FormComposables.introContent);

				// The cast requires the main-concern state to be MainConcernSuccess, otherwise it
				// throws ClassCastException.
				var sType = ((SignUpPatientUiState.MainConcernUiState.MainConcernSuccess) s).expertises;

				// After the header and intro items, one item is added per expertise, with keys,
				// content types and content all built from that same list.
				var caseLambda = new SemanticsSwitchLambda(13);
				var items = sType.size();
				var itemKey = new ExpertiseItemKey(sType, caseLambda);
				var itemContentType = new ExpertiseItemType(sType);

				var itemContent = new ExpertiseItemContent(sType, l, callback);

				var factory = ComposableLambdaFactory.INSTANCE;
				body.items(items, itemKey, itemContentType, new ComposableLambda(-632812321, itemContent, true));

				return Unit.INSTANCE;
			}
		}
	}
}
