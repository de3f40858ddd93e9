/*
 * Runs one of ten small click or callback bodies, chosen by $r8$classId, each working on the two
 * objects captured at construction. Which body runs decides how those objects are cast. Most
 * bodies forward an event to an onIntent callback or to a view model, and return Unit. Case 3
 * returns whatever the record loader's load function returns, and case 5 returns the cached result
 * for a search query. invoke reads $displayDrawer$delegate as obj and $item$inlined as obj2, so
 * the field names match only case 0's captured values.
 */
package app.actionmenu;

import account.AccountUiState;

import analytics.events.ClickGoToLandingPage;
import analytics.events2.AnalyticsTracker;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.galrotra.SearchFoodResultUiState;
import app.meal.intent.FoodSearchEvent;
import app.measurement2.WaterLogViewModel;
import app.sydafen.SydaFenManagerImpl;
import app.seldarel.SydaFenQuery;
import app.webview.WebViewState;

import appointmentactions.PrimaryActionClicked;
import appointmentactions.SecondaryActionClicked;
import ellerix.ActionUiState;

import co.torravel.mivemex.common.ui.text.StringUiText;
import co.torravel.mivemex.common.ui.text.UiText;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.util.activity.InAppBrowserActivity;

import conversation.ConversationItem;
import conversation.viewmodel.CreateGroupConversation;
import conversation.viewmodel.ProfessionalConversationsViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import loading.LoadState;

import onboarding.OnboardingIntent;

import records.RecordLoader;

import signup.SignUpCareErrorUiState;
import signup2.AccountViewModel;

import ui.event.UiEvent;

public final class ClickActionHandler implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int $r8$classId;
    public final Object $displayDrawer$delegate;
    public final Object $item$inlined;

    /**
     * The first object goes into $item$inlined and is read back as obj2, and the second goes into
     * $displayDrawer$delegate and is read as obj. Callers must pass them in the order each case
     * casts them: for case 0 that is the MutableState first and the ActionItem second.
     */
    public ClickActionHandler(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.$item$inlined = obj;
        this.$displayDrawer$delegate = obj2;
    }

    @Override
    public final Object invoke() {
        Object obj = this.$displayDrawer$delegate;
        Object obj2 = this.$item$inlined;
        switch (this.$r8$classId) {
            case 0: {
                MutableState displayDrawer = (MutableState) obj2;
                ActionItem item = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(item, "$item");
                // The drawer flag is cleared before the item's own handler runs, so that handler
                // sees the drawer already closed.
                displayDrawer.setValue(Boolean.FALSE);
                item.onClick.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ProfessionalConversationsViewModel viewModel = (ProfessionalConversationsViewModel) obj2;
                ConversationItem conversation = (ConversationItem) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(conversation, "$professionalConversation");
                // The CreateGroupConversation block runs in the view model's scope, so it is
                // cancelled together with the view model; the null is its not-yet-supplied
                // continuation.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateGroupConversation(viewModel, conversation, null));
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 onIntent = (Function1) obj2;
                SearchFoodResultUiState item = (SearchFoodResultUiState) obj;
                Intrinsics.checkNotNullParameter(item, "$item");
                // Only the food inside the clicked result is forwarded, wrapped in a FoodClicked
                // event.
                onIntent.invoke(new FoodSearchEvent.FoodClicked(item.food));
                return Unit.INSTANCE;
            }
            case 3: {
                WaterLogViewModel viewModel = (WaterLogViewModel) obj2;
                MeasurementType type = (MeasurementType) obj;
                RecordLoader loader = viewModel.recordLoader;
                // The loader is shared with the view model, so the new measurement type must be
                // stored before load is invoked for the load to use it.
                loader.measurementType = type;
                return loader.load.invoke();
            }
            case 4: {
                Function1 onIntent = (Function1) obj2;
                SignUpCareErrorUiState.ErrorContent.ButtonUiState button = (SignUpCareErrorUiState.ErrorContent.ButtonUiState) obj;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(button, "$it");
                onIntent.invoke(button.intent);
                return Unit.INSTANCE;
            }
            case 5: {
                SydaFenManagerImpl manager = (SydaFenManagerImpl) obj2;
                SydaFenQuery query = (SydaFenQuery) obj;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(query, "$searchQuery");
                // The cache key is only query.hashCode(), so two different queries with equal hash
                // codes resolve to the same stored entry.
                return manager.resultStore.forKey(query.hashCode());
            }
            case 6: {
                ActionUiState uiState = (ActionUiState) obj2;
                Function1 onIntent = (Function1) obj;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                ActionUiState.ProgressState none = ActionUiState.ProgressState.NONE;
                // Clicks are ignored while an action is already in progress.
                if (uiState.progress == none) {
                    ActionUiState.Action action = uiState.action;
                    if (action instanceof ActionUiState.Action.Primary) {
                        onIntent.invoke(PrimaryActionClicked.INSTANCE);
                    } else {
                        // Any Primary instance sends the primary event; only the Secondary
                        // singleton sends the secondary one, and any other value throws
                        // NoWhenBranchMatchedException.
                        if (!Intrinsics.areEqual(action, ActionUiState.Action.Secondary.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        onIntent.invoke(SecondaryActionClicked.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                AccountViewModel viewModel = (AccountViewModel) obj;
                MutableState openBrowserInProgress = (MutableState) obj2;
                Intrinsics.checkNotNullParameter(openBrowserInProgress, "$openBrowserInProgress$delegate");
                // The in-progress flag is raised before tracking and the state update.
                openBrowserInProgress.setValue(Boolean.TRUE);
                ClickGoToLandingPage event = ClickGoToLandingPage.INSTANCE;
                // The trailing 6 is the Kotlin default-argument mask with bits 2 and 4 set, so the
                // two null arguments take their declared defaults.
                AnalyticsTracker.DefaultImpls.track(viewModel.analyticsTracker, event, null, null, 6);
                R.j1_2 uiState = viewModel.uiState;
                AccountUiState current = (AccountUiState) uiState.getValue();
                StringUiText message = AccountUiState.messageText;
                UiEvent<UiText> messageEvent = new UiEvent<>(message);
                // The state is replaced by a new AccountUiState that wraps the static messageText
                // in a one-shot UiEvent.
                uiState.setValue(new AccountUiState(messageEvent));
                return Unit.INSTANCE;
            }
            case 8: {
                Integer step = (Integer) obj2;
                Function1 onIntent = (Function1) obj;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                // A null step turns the click into a no-op; any non-null step sends NextClicked.
                if (step != null) {
                    onIntent.invoke(OnboardingIntent.NextClicked.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                WebViewState state = (WebViewState) obj2;
                Activity activity = (InAppBrowserActivity) obj;
                Intrinsics.checkNotNullParameter(state, "$state");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // -1 is Activity.RESULT_OK and is set only when loading has Finished with an empty
                // error list. Otherwise the activity finishes without setting a result, which
                // Android reports to the caller as RESULT_CANCELED.
                if (((LoadState) state.loadingState.getValue()) instanceof LoadState.Finished && state.errors.isEmpty()) {
                    activity.setResult(-1, new Intent());
                }
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes the id at 7 and stores the view model where case 7 reads it as obj, and the
     * MutableState where it reads obj2.
     */
    public ClickActionHandler(AccountViewModel viewModel, MutableState openBrowserInProgress) {
        this.$r8$classId = 7;
        this.$displayDrawer$delegate = viewModel;
        this.$item$inlined = openBrowserInProgress;
    }
}
