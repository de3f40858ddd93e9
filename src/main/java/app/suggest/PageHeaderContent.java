/*
 * Carries every argument of one PageHeader call so the call can be replayed later with a fresh
 * Composer, in the shape Compose uses for restart lambdas. invoke checks the title and the
 * up-navigation callback for null, derives the flags, calls PageHeaderKt.PageHeader and returns
 * Unit. The flags come from the stored $$changed, not from the integer passed to invoke.
 */
package app.suggest;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.state2.FloatStateHolder;

public final class PageHeaderContent implements kotlin.jvm.functions.Function2 {
   public final float $pageTitleSize;
   public final String $pageTitle;
   public final kotlin.jvm.functions.Function0 $onNavigationUp;
   public final androidx.compose.ui.Modifier $modifier;
   public final kotlin.jvm.functions.Function0 $navigationItem;
   public final FloatStateHolder $topNavState;
   public final int $$changed;
   public final int $$default;

   public PageHeaderContent(float pageTitleSize, String pageTitle, kotlin.jvm.functions.Function0 onNavigationUp, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 navigationItem, FloatStateHolder topNavState, int changed, int defaults) {
      this.$pageTitleSize = pageTitleSize;
      this.$pageTitle = pageTitle;
      this.$onNavigationUp = onNavigationUp;
      this.$modifier = modifier;
      this.$navigationItem = navigationItem;
      this.$topNavState = topNavState;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Integer)changedArg).intValue();
      String pageTitle = this.$pageTitle;
      // Only the title and the up-navigation callback go through kotlin.jvm.internal.Intrinsics.checkNotNullParameter. Modifier, navigation
      // item and top navigation state are passed on without it.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageTitle, "$pageTitle");
      kotlin.jvm.functions.Function0 onNavigationUp = this.$onNavigationUp;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNavigationUp, "$onNavigationUp");
      // The low bit is set on the stored flags before RecomposeScopeImplKt.updateChangedFlags
      // adjusts them; for example, $$changed 6 becomes 7 first. $$default goes on unchanged.
      int changedFlags = this.$$changed | 1;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
      // Arguments go in PageHeader's parameter order, title size first, with the Composer and both
      // flag words last.
      PageHeaderKt.PageHeader(this.$pageTitleSize, pageTitle, onNavigationUp, this.$modifier, this.$navigationItem, this.$topNavState, composer, updatedFlags, this.$$default);
      return kotlin.Unit.INSTANCE;
   }
}
