/*
 * Bundles seven single-argument UI callbacks in one class, with id selecting the body and first
 * and second holding its two captured values. Ids 0 to 5 cover an expand-button state update and
 * folding review events into a ProfessionalReviewState. They also fill a lazy list of options,
 * show a message on a schedule fragment, store a measured button height and submit a sign-in. Any
 * other id adds a header and a sign-up tabs item to a lazy column. Most branches write to Compose
 * MutableState objects captured in first or second; every branch that finishes returns Unit.
 */
package app.ui.content;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import G.Y_2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.events3.AuthEvent.OnSubmitEmailAndPassword;

import app.form.SignUpComposableLambdas;
import app.form.SignUpTabsContent;

import app.multichoice.ConfigLambda;

import app.cynodex.compose.DelayedStateUpdateCoroutine;

import app.sydafen.ui.LocationFilter.LocationIndexAccessor;
import app.sydafen.ui.LocationFilter.LocationItemMapper;
import app.sydafen.ui.LocationFilter.SpecialtyRow;

import app.ui.support.UiSupportUtils;

import app.ui2.BaseFragment;

import co.torravel.mivemex.common.ui.text.UiText;
import co.torravel.mivemex.scheduleappointment.ui.ScheduleAppointmentFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import review.event.OnCommentChange;
import review.event.OnEmojiReviewSelection;
import review.event.OnNumberReviewSelection;
import review.event.OnPrivacyPolicy;
import review.event.OnSubmitAnonymouslyChange;
import review.event.OnSubmitReview;
import review.event.ReviewEvent;

import reviewstate.ProfessionalReviewState;

public final class ScreenLambdaHandler implements kotlin.jvm.functions.Function1 {

    // Selects which lambda body runs
    public final int id;

    /**
     * Captured value whose type depends on id, such as a MutableState, an option list, a
     * ScheduleAppointmentFragment or a FocusManager; a wrong type throws ClassCastException in g.
     */
    public final Object first;

    /**
     * Second captured value, cast per id to a MutableState, CoroutineScope, Context, density,
     * MutableIntState or a Function1 intent callback.
     */
    public final Object second;

    /**
     * Takes id first; the constructor at the end of the class takes the same values with id last.
     */
    public ScreenLambdaHandler(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        return g(obj);
    }

    public final Object g(Object obj) {
        int id = this.id;
        // These stay null unless the event finds an existing question or question step, and then
        // null is what goes into that slot of the copy.
        ProfessionalReviewState.TitledQuestion updatedTitledQuestion = null;
        ProfessionalReviewState.QuestionStep updatedQuestionStep = null;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0: {
                MutableState showExpandDescriptionButton = (MutableState) first;
                MutableState activateAnimations = (MutableState) second;
                Boolean expandable = (Boolean) obj;
                // A null Boolean throws NullPointerException here, before either state is written.
                expandable.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showExpandDescriptionButton, "$showExpandDescriptionButton$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activateAnimations, "$activateAnimations$delegate");
                showExpandDescriptionButton.setValue(expandable);
                // Animations are switched on by the first call and this branch never sets them
                // back to false.
                activateAnimations.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) second;
                MutableState uiState = (MutableState) first;
                ReviewEvent reviewEvent = (ReviewEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "$coroutineScope");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reviewEvent, "it");
                // Each ReviewEvent subtype replaces one slot of the state. OnPrivacyPolicy changes
                // nothing, and any other subtype throws NoWhenBranchMatchedException.
                if (reviewEvent instanceof OnNumberReviewSelection) {
                    ProfessionalReviewState teldeTecState = (ProfessionalReviewState) uiState.getValue();
                    ProfessionalReviewState.TitledQuestion titledQuestion = ((ProfessionalReviewState) uiState.getValue()).titledQuestion;
                    if (titledQuestion != null) {
                        ProfessionalReviewState.TitledQuestion titledQuestion2 = ((ProfessionalReviewState) uiState.getValue()).titledQuestion;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(titledQuestion2);
                        Integer rating = ((OnNumberReviewSelection) reviewEvent).rating;
                        updatedTitledQuestion = ProfessionalReviewState.TitledQuestion.copy(titledQuestion, ((ProfessionalReviewState.Question) null).withRating(titledQuestion2.question, rating));
                    }
                    // The mask 509 is binary 111111101, so only bit 1 is clear, matching
                    // updatedTitledQuestion in the second slot. The other branches clear bit 2
                    // (507), 3 (503), 4 (495) and 5 (479) for their own slot.
                    uiState.setValue(ProfessionalReviewState.copy(teldeTecState, null, updatedTitledQuestion, null, null, false, false, null, null, null, 509));
                } else if (reviewEvent instanceof OnEmojiReviewSelection) {
                    ProfessionalReviewState teldeTecState2 = (ProfessionalReviewState) uiState.getValue();
                    ProfessionalReviewState.QuestionStep questionStep = ((ProfessionalReviewState) uiState.getValue()).questionStep;
                    // With no question step present, nothing is rebuilt and updatedQuestionStep
                    // stays null for the copy below.
                    if (questionStep != null) {
                        ProfessionalReviewState.QuestionStep questionStep2 = ((ProfessionalReviewState) uiState.getValue()).questionStep;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(questionStep2);
                        // Rebuilds the steps in order. Only a step whose id equals the event's
                        // questionId is replaced by a new RatingStep carrying the rating. For ids
                        // 1, 2 and 3 with questionId 2, only the second entry changes and the size
                        // stays three.
                        Iterable<ProfessionalReviewState.QuestionStep.RatingStep> ratingSteps = (Iterable) questionStep2.ratingSteps;
                        ArrayList arrayList = new ArrayList<>(Xh.o_2.J(ratingSteps));
                        for (ProfessionalReviewState.QuestionStep.RatingStep ratingStep : ratingSteps) {
                            int stepId = ratingStep.id;
                            OnEmojiReviewSelection selection = (OnEmojiReviewSelection) reviewEvent;
                            // Duplicate step ids would each receive the rating, since every step
                            // is compared, not just the first match.
                            if (stepId == selection.questionId) {
                                Integer rating = selection.rating;
                                ProfessionalReviewState.Question question = ((ProfessionalReviewState.Question) null).withRating(ratingStep.question, rating);
                                ratingStep = new ProfessionalReviewState.QuestionStep.RatingStep(ratingStep.id, question);
                            }
                            arrayList.add(ratingStep);
                        }
                        updatedQuestionStep = ProfessionalReviewState.QuestionStep.copy(questionStep, arrayList);
                    }
                    uiState.setValue(ProfessionalReviewState.copy(teldeTecState2, null, null, updatedQuestionStep, null, false, false, null, null, null, 507));
                } else if (reviewEvent instanceof OnCommentChange) {
                    ProfessionalReviewState teldeTecState3 = (ProfessionalReviewState) uiState.getValue();
                    ProfessionalReviewState.CommentStep commentStep = ((ProfessionalReviewState) uiState.getValue()).commentStep;
                    OnCommentChange onCommentChange = (OnCommentChange) reviewEvent;
                    // A null commentStep throws here. Otherwise its old content is not read,
                    // because a new CommentStep is built from the event's TextFieldValue.
                    commentStep.getClass();
                    androidx.compose.ui.text.input.TextFieldValue commentTextFieldValue = onCommentChange.textFieldValue;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentTextFieldValue, "commentTextFieldValue");
                    uiState.setValue(ProfessionalReviewState.copy(teldeTecState3, null, null, null, new ProfessionalReviewState.CommentStep(commentTextFieldValue), false, false, null, null, null, 503));
                } else if (reviewEvent instanceof OnSubmitAnonymouslyChange) {
                    // Copies the event's anonymously flag into the fifth slot, so the mask 495
                    // clears bit 4.
                    uiState.setValue(ProfessionalReviewState.copy((ProfessionalReviewState) uiState.getValue(), null, null, null, null, ((OnSubmitAnonymouslyChange) reviewEvent).anonymously, false, null, null, null, 495));
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(reviewEvent, OnSubmitReview.INSTANCE)) {
                    // The state is marked with true in the sixth slot first, then
                    // DelayedStateUpdateCoroutine is launched in the captured scope with uiState.
                    // g returns without waiting for it.
                    uiState.setValue(ProfessionalReviewState.copy((ProfessionalReviewState) uiState.getValue(), null, null, null, null, false, true, null, null, null, 479));
                    kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedStateUpdateCoroutine(uiState, null));
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(reviewEvent, OnPrivacyPolicy.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                List options = (List) first;
                b0.q_2 selectedIds = (b0.q_2) second;
                androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(options, "$options");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$FilterDialogScaffold");
                // Adds options.size() entries through lazyListScope.a, giving it the option list
                // wrapped in LocationItemMapper and LocationIndexAccessor, plus a composable that
                // renders SpecialtyRow with selectedIds.
                ConfigLambda configLambda = new ConfigLambda(15);
                int size = options.size();
                LocationItemMapper locationItemMapper = new LocationItemMapper(options, configLambda);
                LocationIndexAccessor locationIndexAccessor = new LocationIndexAccessor(options);
                SpecialtyRow specialtyRow = new SpecialtyRow(options, selectedIds);
                Object lambdaField = Z.b_2.a;
                // The integer is the composable lambda's fixed key and true marks it as tracked
                // for recomposition.
                lazyListScope.a(size, locationItemMapper, locationIndexAccessor, new ComposableLambdaImpl(-632812321, true, specialtyRow));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // first must be a ScheduleAppointmentFragment at runtime; any other BaseFragment
                // fails the cast.
                BaseFragment fragment = (ScheduleAppointmentFragment) first;
                Context context = (Context) second;
                UiText uiText = (UiText) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiText, "it");
                // The UiText is turned into displayable text with the captured Context, then
                // passed to the fragment's showMessage.
                fragment.showMessage(UiSupportUtils.resolveUiText(context, uiText));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                W0.c_2 density = (W0.c_2) second;
                MutableState floatingActionButtonHeight = (MutableState) first;
                z0.s_2 coordinates = (z0.s_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(density, "$localDensity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floatingActionButtonHeight, "$floatingActionButtonHeight$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                // The lower 32 bits of the packed size hold the height
                float height = density.s0((int) (coordinates.a() & 0xffffffffL));
                // The height is replaced on every call, so the state holds the latest measurement
                // only.
                floatingActionButtonHeight.setValue(new W0.f_2(height));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) first;
                kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) second;
                Y_2 scope = (Y_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$SignInContent");
                // Focus is cleared without forcing before OnSubmitEmailAndPassword is sent through
                // onIntent; the scope argument is only null-checked.
                focusManager.clearFocus(false);
                onIntent.invoke(OnSubmitEmailAndPassword.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            // Every id above 5 lands here. The listHeader item is added first, then a single item
            // whose content is SignUpTabsContent over listOptions and the selected position.
            default: {
                List listOptions = (List) first;
                MutableIntState selectedPosition = (MutableIntState) second;
                androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listOptions, "$listOptions");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedPosition, "$selectedPosition$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                lazyListScope.b(null, null, SignUpComposableLambdas.listHeader);
                SignUpTabsContent tabsContent = new SignUpTabsContent(listOptions, selectedPosition);
                Object lambdaField = Z.b_2.a;
                lazyListScope.b(null, null, new ComposableLambdaImpl(-77245371, true, tabsContent));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The argument order differs from the other constructor: second comes first and id comes last,
     * and first must be an MutableState.
     */
    public ScreenLambdaHandler(Object second, MutableState first, int id) {
        // Sets the same three fields as the id-first constructor, so g behaves the same whichever
        // constructor built the object.
        this.id = id;
        this.second = second;
        this.first = first;
    }
}
