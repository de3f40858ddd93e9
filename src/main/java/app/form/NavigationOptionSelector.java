/*
 * Click handler for the sign-up option at a given position. It looks up the SignUpOptionType at
 * index, reports the matching SignUpOption through onOptionSelected, then navigates to that
 * option's sign-up destination.
 */
package app.form;

import app.navigation.NavActionHandler;
import auth.ui.state.SignUpOption;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import signup.navigation.SignInGraph;

public final class NavigationOptionSelector implements Function0 {
    /**
     * This is a position in SignUpOptionType.getEntries(). An index outside that list throws from
     * get before any callback runs.
     */
    public final int index;
    public final Function1 onOptionSelected;
    public final NavActionHandler navigation;

    public NavigationOptionSelector(int i, Function1 function1, NavActionHandler navActionHandler) {
        this.index = i;
        this.onOptionSelected = function1;
        this.navigation = navActionHandler;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.onOptionSelected;
        Intrinsics.checkNotNullParameter(function1, "$onOptionSelected");
        NavActionHandler navActionHandler = this.navigation;
        Intrinsics.checkNotNullParameter(navActionHandler, "$navigation");
        // Enum entries are in declaration order, so the ordinal equals index. For example, index 2
        // reports PARTNER and navigates to ActionSignUpPartners.
        switch (((SignUpOptionType) SignUpOptionType.getEntries().get(this.index)).ordinal()) {
            case 0:
                // In every branch the selection callback runs before navigate, so a callback that
                // throws prevents the navigation.
                function1.invoke(SignUpOption.CARE);
                navActionHandler.navigate(SignInGraph.ActionSignUpMivemexCare.INSTANCE);
                break;
            case 1:
                function1.invoke(SignUpOption.MIVEMEX_CARE_INVITE_CODE);
                navActionHandler.navigate(SignInGraph.ActionSignUpWithCode.INSTANCE);
                break;
            case 2:
                function1.invoke(SignUpOption.PARTNER);
                navActionHandler.navigate(SignInGraph.ActionSignUpPartners.INSTANCE);
                break;
            case 3:
                function1.invoke(SignUpOption.DIETITIAN);
                navActionHandler.navigate(SignInGraph.ActionSignUpPractitioner.INSTANCE);
                break;
            case 4:
                function1.invoke(SignUpOption.NONE);
                navActionHandler.navigate(SignInGraph.ActionSignUpNone.INSTANCE);
                break;
            default:
                // Reached only when the enum has an entry beyond ordinal 4 that no case handles.
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
