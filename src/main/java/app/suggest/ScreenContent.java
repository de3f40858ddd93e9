/*
 * One Compose content lambda class serves two composables, picked by kind. Kind 0 calls
 * TopNavScaffoldKt.TopNavScaffold, and every other kind calls
 * SignUpPatientScreenKt.SignUpPatientScreen. The four Object fields are reused with different
 * types per kind, so their names fit only the second case. Each call replays the stored arguments
 * with the Composer given to invoke and returns Unit.
 */
package app.suggest;

import B.E_2;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.navigation.NavActionHandler;
import signup2.SignUpPatientViewModel;

import signup.navigation.SignUpPatientScreenKt;

import ui.state2.FloatStateHolder;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
   public final Object $signUpPatientViewModel;
   public final androidx.compose.ui.Modifier $modifier;
   public final Object $toolbarTitle;
   public final Object $scaffoldState;
   public final Object $navigation;
   public final int kind;
   public final int $$changed;
   public final int $$default;

   /**
    * kind picks the branch. The casts run only in invoke, so objects of the wrong type for that
    * kind fail there with ClassCastException, not at construction.
    */
   public ScreenContent(Object signUpPatientViewModel, androidx.compose.ui.Modifier modifier, Object toolbarTitle, Object scaffoldState, Object navigation, int changed, int defaults, int kind) {
      this.kind = kind;
      this.$signUpPatientViewModel = signUpPatientViewModel;
      this.$modifier = modifier;
      this.$toolbarTitle = toolbarTitle;
      this.$scaffoldState = scaffoldState;
      this.$navigation = navigation;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            // Kind 0 gives the fields other roles: the view-model field holds the floating action
            // button, the toolbar-title field the state, the scaffold-state field the top
            // navigation state, and the navigation field the content.
            kotlin.jvm.functions.Function2 floatingActionButton = (kotlin.jvm.functions.Function2)this.$signUpPatientViewModel;
            E_2 state = (E_2)this.$toolbarTitle;
            FloatStateHolder topNavState = (FloatStateHolder)this.$scaffoldState;
            kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1)this.$navigation;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
            ((Integer)changedArg).getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatingActionButton, "$floatingActionButton");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topNavState, "$topNavState");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$content");
            // Both branches set the low bit of the stored $$changed before
            // RecomposeScopeImplKt.updateChangedFlags and pass $$default unchanged. The integer
            // given to invoke does not feed into the flags.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            TopNavScaffoldKt.TopNavScaffold(floatingActionButton, this.$modifier, state, topNavState, content, composer, updatedFlags, this.$$default);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            // Every kind other than 0 lands here, where each field holds the type its name says.
            SignUpPatientViewModel viewModel = (SignUpPatientViewModel)this.$signUpPatientViewModel;
            SnackbarHostState toolbarTitle = (SnackbarHostState)this.$toolbarTitle;
            CoroutineScope scaffoldState = (CoroutineScope)this.$scaffoldState;
            NavActionHandler navigation = (NavActionHandler)this.$navigation;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Only the view model goes through kotlin.jvm.internal.Intrinsics.checkNotNullParameter. Toolbar title, scaffold state and
            // navigation are passed on without it.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$signUpPatientViewModel");
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            // Arguments follow SignUpPatientScreen's parameter order, with the Composer and both
            // flag words last.
            SignUpPatientScreenKt.SignUpPatientScreen(viewModel, this.$modifier, toolbarTitle, scaffoldState, navigation, composer, updatedFlags, this.$$default);
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
