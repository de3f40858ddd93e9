/*
 * One restart lambda shared by six composables. The kind field picks which one invoke calls, and
 * first and second hold that composable's two kind-specific arguments. The modifier and the
 * changed and defaults masks are common to all of them. Each branch casts first and second back to
 * the types its composable takes. It null-checks the arguments that branch requires, then calls
 * the composable with the stored changed mask (lowest bit set), passed through updateChangedFlags.
 * The Integer passed to invoke is ignored.
 */
package app.actionmenu;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.galrotra.UpdatePrivaVexMealUiState;

import app.nutrition.ui.PrivaVexMealScreenKt;

import app.form.Screens;

import app.compose.content.TagSectionKt;

import app.filter.sheet.SearchFilterComposables;

import app.compose.items.PreferenceComposables;

import app.profile.ProfileUiState.ProfileData.ProfileDataItem.Editable2;

import ui.state.UiState.AppointmentsUiState.ProfessionalsRecommendations.RecommendationTag;

import ui.state2.FloatStateHolder;

import androidx.compose.ui.text.TextStyle;

import lazy.LazyListState;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class ContentLambda2 implements Function2 {
    /**
     * Untyped slots whose meaning depends on kind. A mismatch between kind and the stored types
     * fails only when invoke casts them.
     */
    public final Object first;
    public final Object second;
    /**
     * Selects the composable: 0 is SlideNavBar, 1 MealPhotoSection, 2 TagChip, 3 FilterSection, 4
     * PatientAvatarBar, and any other value is TopNavBar.
     */
    public final int kind;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;


    /**
     * Fixes kind 1: the meal photo goes in first and the update callback in second.
     */
    public ContentLambda2(UpdatePrivaVexMealUiState.MealPhoto mealPhoto, Modifier modifier, Function1 function1, int changed, int defaults) {
        this.kind = 1;
        this.first = mealPhoto;
        this.modifier = modifier;
        this.second = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The general constructor. The caller supplies kind and must store first and second in the
     * order the matching branch casts them, for example title then content for kind 0.
     */
    public ContentLambda2(int changed, int defaults, int kind, Modifier modifier, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 2: the recommendation tag goes in first and the text style in second.
     */
    public ContentLambda2(RecommendationTag tag, TextStyle textStyle, Modifier modifier, int changed, int defaults) {
        this.kind = 2;
        this.first = tag;
        this.second = textStyle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        int defaults = this.defaults;
        Composer typedComposer = (Composer) composer;
        ((Integer) num).intValue();
        // Every branch returns Unit, as a Function2 invoked for a recomposition must return
        // something.
        switch (kind) {
            case 0:
                String title = (String) first;
                Function3 content = (Function3) second;
                Intrinsics.checkNotNullParameter(title, "$title");
                // SlideNavBar takes its masks and composer before the modifier, title and content,
                // unlike the other branches.
                SlideNavBarKt.SlideNavBar(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, typedComposer, modifier, title, content);
                return Unit.INSTANCE;
            case 1:
                UpdatePrivaVexMealUiState.MealPhoto mealPhoto = (UpdatePrivaVexMealUiState.MealPhoto) first;
                Function1 onUpdateMeal = (Function1) second;
                Intrinsics.checkNotNullParameter(mealPhoto, "$mealPhoto");
                PrivaVexMealScreenKt.MealPhotoSection(mealPhoto, modifier, onUpdateMeal, typedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 2:
                RecommendationTag tag = (RecommendationTag) first;
                TextStyle textStyle = (TextStyle) second;
                Intrinsics.checkNotNullParameter(tag, "$tag");
                Intrinsics.checkNotNullParameter(textStyle, "$textStyle");
                TagSectionKt.TagChip(tag, textStyle, modifier, typedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            // The lazy list state is passed on without a null check; only the content callback is
            // checked.
            case 3:
                LazyListState lazyListState = (LazyListState) first;
                Function1 content2 = (Function1) second;
                Intrinsics.checkNotNullParameter(content2, "$content");
                SearchFilterComposables.FilterSection(modifier, lazyListState, content2, typedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 4:
                Editable2 editable = (Editable2) first;
                Function1 onIntent = (Function1) second;
                Intrinsics.checkNotNullParameter(editable, "$editable");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                PreferenceComposables.PatientAvatarBar(modifier, editable, onIntent, typedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            // Reached for kind 5 and for any kind outside 0 to 4, so an unexpected kind ends up
            // here and its casts to Function1 and FloatStateHolder fail.
            default:
                Function1 onFormIntent = (Function1) first;
                FloatStateHolder topNavState = (FloatStateHolder) second;
                Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                Intrinsics.checkNotNullParameter(topNavState, "$topNavState");
                Screens.TopNavBar(modifier, onFormIntent, topNavState, typedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
