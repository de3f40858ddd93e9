/*
 * Turns a no-argument click into exactly one call of the stored callback, passing a fixed value
 * picked by kind, and then returns Unit. Kinds 0 to 3, 6 and 7 send singleton event objects. Kind
 * 4 sends a button type and kind 5 a container type. Any other kind value falls through to the
 * default branch. The callback is set once at construction and never replaced, so each instance
 * sends the same value on every click.
 */
package app.ui.callbacks;

import kotlin.Unit;

import settings.SettingsEvent;

import analytics.events.ButtonEvents.ButtonType;

import app.events3.AuthEvent;
import app.events3.OnOtherLogin;
import app.login.LoginEvent;
import app.meal.intent.PrivaVexEvent;
import app.meal.intent.FoodEvent;
import app.meal.intent.MealEditEvent;

import co.torravel.mivemex.enums.LiquidContainerType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ClickIntentInvoker implements Function0 {
    /**
     * Selects the branch in invoke. Values outside 0 to 7, such as 8 or -1, reach the default
     * branch and send OnOtherLogin.
     */
    public final int kind;
    public final Function1 callback;

    public ClickIntentInvoker(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 onIntent = this.callback;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(LoginEvent.Submit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Function1 onIntent2 = this.callback;
                Intrinsics.checkNotNullParameter(onIntent2, "$onIntent");
                onIntent2.invoke(FoodEvent.SaveFood.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                Function1 onIntent3 = this.callback;
                Intrinsics.checkNotNullParameter(onIntent3, "$onIntent");
                onIntent3.invoke(PrivaVexEvent.PullToRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                Function1 onIntent4 = this.callback;
                Intrinsics.checkNotNullParameter(onIntent4, "$onIntent");
                onIntent4.invoke(MealEditEvent.Save.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 passes an enum constant rather than an event object, and it skips the
                // checkNotNullParameter step that the other branches run first.
                this.callback.invoke(ButtonType.FLOATING_BUTTON);
                return Unit.INSTANCE;
            case 5:
                Function1 onLiquidContainerTypeSelected = this.callback;
                Intrinsics.checkNotNullParameter(onLiquidContainerTypeSelected, "$onLiquidContainerTypeSelected");
                // The container type is fixed at MEDIUM_BOTTLE, so every click through kind 5
                // selects the same size.
                onLiquidContainerTypeSelected.invoke(LiquidContainerType.MEDIUM_BOTTLE);
                return Unit.INSTANCE;
            case 6:
                Function1 onIntent5 = this.callback;
                Intrinsics.checkNotNullParameter(onIntent5, "$onIntent");
                onIntent5.invoke(SettingsEvent.Confirm.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                Function1 onIntent6 = this.callback;
                Intrinsics.checkNotNullParameter(onIntent6, "$onIntent");
                onIntent6.invoke(AuthEvent.OnTermsAndConditions.INSTANCE);
                return Unit.INSTANCE;
            default:
                Function1 onIntent7 = this.callback;
                Intrinsics.checkNotNullParameter(onIntent7, "$onIntent");
                onIntent7.invoke(OnOtherLogin.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
