/*
 * A single Function1 whose kind, fixed at construction, picks one of twelve branches each time
 * invoke runs. The owner is the object the branch acts on, and the argument is cast to the type
 * that branch expects, so an owner or argument of the wrong type throws ClassCastException when
 * invoked. Most branches return Unit; kind 8 returns a Boolean and kind 10 returns the date
 * mapper's result. Branches reach fragments, view models, DAOs, Compose state and an RxJava
 * emitter only through that owner, and keep no state between calls.
 */
package app.callbacks;

import G.Y_2;

import androidx.compose.runtime.MutableIntState;

import androidx.lifecycle.ViewModelKt;

import app.consent.model.GalbeTorUiState;
import conversation.viewmodel.LoadStatesUpdate;
import conversation.viewmodel.PatientConversationsViewModel;
import conversation.viewmodel.ProfessionalConversationsViewModel;
import app.database.dao.BelteDorDao_Impl;
import app.database.dao.SyvaZaDao_Impl;
import app.database.dao.TicketChallengeDao_Impl;
import app.form.FormState;
import app.form.ui.FormScreenKt;
import app.lordarex.ConsentTypeInfo;
import app.mivemex.injection.ProfessionalConversationsFragment;
import co.torravel.mivemex.recommendation.ui.viewmodel.RecommendationsViewModel;

import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationsFragment;

import analytics.events.VisitScreenChallengesDashboard;
import analytics.events2.AnalyticsTracker;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchFunction implements Function1 {

    public final int kind;
    public final Object owner;

    /**
     * The argument order (owner, kind) differs from DualKindClickListener's (kind, owner, ...), so
     * take care when swapping one for the other.
     */
    public DispatchFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean matches = true;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ChallengesFragment fragment = (ChallengesFragment) owner;
                Boolean visible = (Boolean) obj;
                // The result is discarded, but unboxing still throws NullPointerException if the
                // callback receives null.
                visible.booleanValue();
                int i = ChallengesFragment.stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(fragment.getAnalytics(), VisitScreenChallengesDashboard.INSTANCE, null, null, 6);
                return Unit.INSTANCE;
            }
            // Kinds 1 to 3 have the same shape: the argument is cast to r.q_2 and passed to one
            // method of the owning DAO.
            case 1:
                ((BelteDorDao_Impl) owner).at_paginate((r.q_2) obj);
                return Unit.INSTANCE;
            case 2:
                ((SyvaZaDao_Impl) owner).loadTags((r.q_2) obj);
                return Unit.INSTANCE;
            case 3:
                ((TicketChallengeDao_Impl) owner).loadGoalTypes((r.q_2) obj);
                return Unit.INSTANCE;
            case 4: {
                FormState state = (FormState) owner;
                Y_2 keyboardActionScope = (Y_2) obj;
                float padding = FormScreenKt.contentPadding;
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
                // Every keyboard action reaching this branch calls onKeyboardAction with the fixed
                // value 1, whatever the scope argument holds.
                state.onKeyboardAction(1);
                return Unit.INSTANCE;
            }
            case 5: {
                ProfessionalConversationsFragment fragment = (ProfessionalConversationsFragment) owner;
                Boolean showArchived = (Boolean) obj;
                // Unboxing here runs before any null check, so a null argument throws at this
                // line; both the filter state and the plain field receive the same value.
                boolean showArchivedValue = showArchived;
                int i = ProfessionalConversationsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfessionalConversationsViewModel professionalConversationsViewModel = fragment.getViewModel();
                professionalConversationsViewModel.archivedFilter.setValue(showArchived);
                professionalConversationsViewModel.showArchived = showArchivedValue;
                return Unit.INSTANCE;
            }
            case 6: {
                PatientConversationsFragment fragment = (PatientConversationsFragment) owner;
                androidx.paging.CombinedLoadStates loadStates = (androidx.paging.CombinedLoadStates) obj;
                int i = PatientConversationsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(loadStates, "it");
                PatientConversationsViewModel viewModel = fragment.getViewModel();
                int count = fragment.adapter.e();
                // The update runs in a coroutine on the view model's scope, so invoke returns
                // before it runs; the count is read from the adapter beforehand and passed in
                // together with the load states.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadStatesUpdate(viewModel, loadStates, count, null));
                return Unit.INSTANCE;
            }
            case 7: {
                io.reactivex.rxjava3.core.CompletableEmitter emitter = (io.reactivex.rxjava3.core.CompletableEmitter) owner;
                // The argument is only cast, never read, so every call acts on the emitter alone.
                Void ignored = (Void) obj;
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                ((io.reactivex.rxjava3.core.CompletableEmitter) emitter).b();
                return Unit.INSTANCE;
            }
            case 8: {
                GalbeTorUiState galbeTorUiState = (GalbeTorUiState) owner;
                ConsentTypeInfo consentType = (ConsentTypeInfo) obj;
                Intrinsics.checkNotNullParameter(galbeTorUiState, "$galbeTorUiState");
                Intrinsics.checkNotNullParameter(consentType, "it");
                // The comparison is by reference, not equals: it yields true only when the
                // argument is the same object as selectedValue.
                return consentType != galbeTorUiState.sollaLin.selectedValue ? false : matches;
            }
            case 9: {
                MutableIntState footerHeightState = (MutableIntState) owner;
                z0.s_2 size = (z0.s_2) obj;
                Intrinsics.checkNotNullParameter(footerHeightState, "$footerHeight$delegate");
                Intrinsics.checkNotNullParameter(size, "it");
                // lower 32 bits of the packed size
                footerHeightState.setIntValue((int) (size.a() & 0xFFFFFFFFL));
                return Unit.INSTANCE;
            }
            case 10: {
                RecommendationsViewModel viewModel = (RecommendationsViewModel) owner;
                LocalDate date = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(date, "it");
                // The mapped value becomes the function's result, so callers of this kind receive
                // data instead of Unit.
                return viewModel.dateMapper.map(date);
            }
            // Any kind outside 0 to 10 arrives here, so an unexpected kind fails with
            // ClassCastException unless the owner happens to be an m0.c_2.
            default: {
                m0.c_2 layer = (m0.c_2) owner;
                Intrinsics.checkNotNullParameter((m0.h) obj, "$this$record");
                layer.m1();
                return Unit.INSTANCE;
            }
        }
    }
}
