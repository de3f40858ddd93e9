/*
 * Routes unrelated UI and library callbacks through one object that holds a target and a kind,
 * both fixed at construction. Each interface method casts the target to the single type it expects
 * and acts on it, so a handler must be invoked only through the interface matching its target; any
 * other type throws ClassCastException at the cast. Only onEvent and onActivityResult branch on
 * kind; every other method ignores it. Calls need no order and share no state beyond the two final
 * fields.
 */
package app.functions;

import androidx.activity.result.ActivityResultCallback;

import analytics.events.ClickOpenOnboardingEvent;
import analytics.events2.AnalyticsTracker;

import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.challenge.ChallengeDetailsUiState;
import app.challenge.viewmodel.ChallengeRankingViewModel;
import app.di.NewMeasurementDirections;
import app.lambdas.LocalDateUtils;
import app.measurement.view.DateSelectionListener;
import app.measurement.view.DismissHandler;
import app.ui2.BaseFragment;
import app.util.event.EventObserver;

import callbacks.Callbacks;
import callbacks.ValueSupplier;

import co.torravel.mivemex.R;
import co.torravel.mivemex.b2b.challenge.ui.ChallengeDetailsFragment;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.ProfessionalDashboardPage;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.mivemex.shoppinglist.ui.ShoppingListActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.H_2;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.datepicker.s_2;

import core.AppComponent;

import kotlinx.coroutines.flow.MutableStateFlow;

import intents.IntentExtras;

import interop.ComponentSink;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import mealplan.adapter.MealPlanAdapter;

import navactions.NavigationAction;

import navhelpers.NavigationHelper;

import navigation.ext.NavigationExtensionsKt;

import navutil.ComposeNodeUtils;

import photo.BasePhotoPicker;
import photo.FragmentPhotoPicker;

import reportfiles.ReportCleaner;
import reportfiles.ReportFile;

import ui.event.UiEvent;
import ui.navigation.AppBarSettings;

/*
 * The callbacks that R8 had merged into ActionHandlers beside the water-intake screen's result of
 * the record screen (ActivityResultCallback, kind 9), moved here unchanged: nothing in the build
 * creates ActionHandlers for them (their screens are out of the build); each goes back, with its
 * interface, when its builder joins. Not in the build.
 */
final class ActionHandlersMergedCopies implements AccountMessageHandler, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, MaterialDialog.SingleButtonCallback, EventObserver.EventCallback, MealPlanAdapter.Item, ActivityResultCallback, AppBarSettings.FallbackListener, Callbacks.ValueConsumer, Continuation {
    /**
     * Selects the branch in onEvent and onActivityResult only; the other callbacks read target
     * alone.
     */
    public final int kind;
    /**
     * The screen, component or helper that the callback acts on, cast afresh in each method.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order, so callers must
     * pass (target, kind).
     */
    ActionHandlersMergedCopies(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Answers whatever the shopping list's fallback returns for the target activity.
     */
    @Override
    public final boolean onNavigateUp() {
        return ShoppingListActivity.onNavigateUpFallback((ShoppingListActivity) this.target);
    }

    @Override
    public final void onEvent(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 4 and 6 have their own branches; every other kind falls to the water-intake date
        // picker, so a kind is never rejected here.
        switch (kind) {
            case 4:
                ProfessionalDashboardActivity professionalDashboardActivity = (ProfessionalDashboardActivity) target;
                Boolean bool = (Boolean) obj;
                int stability = ProfessionalDashboardActivity.STABILITY;
                professionalDashboardActivity.getClass();
                // A false event leaves the pager where it is; only true moves it.
                if (bool.booleanValue()) {
                    ViewPager2 viewPager2 = professionalDashboardActivity.viewPager;
                    SparseArray<ProfessionalDashboardPage> pages = ProfessionalDashboardPage.PAGES;
                    // Moves to the page at index 1 of the pager.
                    viewPager2.setCurrentItem(1);
                    return;
                }
                return;
            case 6:
                Fragment measurementTypeDetailsFragment = (MeasurementTypeDetailsFragment) target;
                MeasurementType measurementType = (MeasurementType) obj;
                Map<Integer, TemporalScope> map = MeasurementTypeDetailsFragment.indexToScope;
                Intrinsics.checkNotNullParameter(measurementTypeDetailsFragment, "this$0");
                androidx.navigation.e_2 navController = ComposeNodeUtils.findNavController(measurementTypeDetailsFragment);
                String title = measurementTypeDetailsFragment.getString(measurementType.getStringResId());
                // Builds the destination from the type's code and its localized title, then hands
                // both to popBackStackTo on this fragment's nav controller.
                NavigationExtensionsKt.popBackStackTo(navController, new NewMeasurementDirections(measurementType.code, title));
                return;
            default:
                RecordWaterIntakeActivity recordWaterIntakeActivity = (RecordWaterIntakeActivity) target;
                Long selection = (Long) obj;
                // A second event while the flag is set opens no second picker; the flag is only
                // set below, after show.
                if (recordWaterIntakeActivity.pendingFlag) {
                    return;
                }
                CalendarConstraints.b_2 constraintsBuilder = new CalendarConstraints.b_2();
                long timeInMillis = H_2.h().getTimeInMillis();
                // DateValidatorPointBackward accepts only dates on or before the instant taken on
                // the line above, so the picker blocks later days.
                constraintsBuilder.e = new DateValidatorPointBackward(timeInMillis);
                s_2.d_2 pickerBuilder = new s_2.d_2<>(new SingleDateSelector());
                pickerBuilder.b = constraintsBuilder.a();
                // Preselects the incoming selection in milliseconds, which may be null.
                pickerBuilder.d = selection;
                s_2 picker = pickerBuilder.a();
                picker.m.add(new DateSelectionListener(recordWaterIntakeActivity, 1));
                picker.p.add(new DismissHandler(recordWaterIntakeActivity, 1));
                picker.show(recordWaterIntakeActivity.getSupportFragmentManager(), "date_picker");
                // Set after show, so a failure in building or showing the picker leaves the flag
                // clear.
                recordWaterIntakeActivity.pendingFlag = true;
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Only kind 7 takes the photo branch; the water-intake screen's result (kind 9) went
            // back to ActionHandlers.
            case 7:
                BasePhotoPicker fragmentPhotoPicker = (FragmentPhotoPicker) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(fragmentPhotoPicker, "this$0");
                Intrinsics.checkNotNullParameter(list, "uris");
                fragmentPhotoPicker.onPhotosSelected(list);
                return;
        }
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Finishes the conversation screen whichever dialog button was pressed; the dialog itself
        // is not read.
        PatientConversationActivity patientConversationActivity = (PatientConversationActivity) this.target;
        String str = PatientConversationActivity.lastConversationId;
        Intrinsics.checkNotNullParameter(patientConversationActivity, "this$0");
        Intrinsics.checkNotNullParameter(materialDialog, "<unused var>");
        patientConversationActivity.finish();
    }

    @Override
    public final void accept(ValueSupplier valueSupplier) {
        // The supplier's value must be a ComponentSink; the app component in target is registered
        // with it.
        AppComponent component = (AppComponent) this.target;
        ((ComponentSink) valueSupplier.get()).register(component);
    }

    @Override
    public final void onRefresh() {
        ChallengeDetailsFragment challengeDetailsFragment = (ChallengeDetailsFragment) this.target;
        int defaultValue = ChallengeDetailsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(challengeDetailsFragment, "this$0");
        ChallengeRankingViewModel viewModel = challengeDetailsFragment.getViewModel();
        // Compare-and-set loop: it reads the state, builds a copy and retries if another writer
        // changed the flow in between, so no concurrent update is lost.
        do {
            MutableStateFlow mutableStateFlow = viewModel.rankingState;
            Object value = mutableStateFlow.getValue();
            ChallengeDetailsUiState challengeDetailsUiState = (ChallengeDetailsUiState) value;
            UiEvent.EMPTY_FACTORY.getClass();
            // In copy$default the mask 3 keeps the first two fields at their current values, so
            // only the third field changes, to an empty UiEvent.
            if (mutableStateFlow.compareAndSet(value, ChallengeDetailsUiState.copy$default(challengeDetailsUiState, false, null, UiEvent.Factory.empty(), 3))) {
                return;
            }
        } while (true);
    }

    /**
     * Piecewise curve with its break at threshold times linearScale. Example: threshold 0.01 and
     * linearScale 4 give break 0.04; with gamma 2 and zero powerOffset, offset and unit scale, x
     * 0.25 yields sqrt(0.25) = 0.5, while x 0.02 with zero linearOffset yields 0.02 / 4 = 0.005.
     */
    @Override
    public final double transform(double x) {
        TransferCurveParams params = (TransferCurveParams) this.target;
        double scale = params.scale;
        double threshold = params.threshold;
        double linearScale = params.linearScale;
        double breakPoint = threshold * linearScale;
        double offset = params.offset;
        double gamma = params.gamma;
        // At exactly the break point the power branch is taken, not the linear one.
        return x >= breakPoint ? (Math.pow(x - params.powerOffset, 1.0d / gamma) - offset) / scale : (x - params.linearOffset) / linearScale;
    }

    /**
     * Returns true only for the two handled items; any other id returns false so the toolbar can
     * pass the click on.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BaseFragment challengesFragment = (ChallengesFragment) this.target;
        int defaultPage = ChallengesFragment.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(challengesFragment, "this$0");
        int itemId = menuItem.getItemId();
        if (itemId == 2131363102) {
            NavigationExtensionsKt.popBackStackTo(ComposeNodeUtils.findNavController(challengesFragment), new NavigationAction(R.id.challengeOnboardingFragment));
            // The mask 6 makes the two null arguments take their defaults, so only the analytics
            // instance and the event are supplied.
            AnalyticsTracker.AnalyticsTrackerDefaults.trackWithDefaults(challengesFragment.getAnalytics(), ClickOpenOnboardingEvent.INSTANCE, null, null, 6);
            return true;
        }
        if (itemId != R.id.share_invite_wellhub) {
            return false;
        }
        // The destination is given only as a numeric id and opened through the fragment's nav
        // controller.
        NavigationHelper.navigateTo(2131361915, ComposeNodeUtils.findNavController(challengesFragment));
        return true;
    }

    /**
     * A successful task gives TRUE whether or not the file was deleted; a failed task gives FALSE
     * and its exception is read but not thrown.
     */
    @Override
    public final Object then(Task task) {
        ReportCleaner reportCleaner = (ReportCleaner) this.target;
        reportCleaner.getClass();
        // getResult is read only here, after success, because the task has no result otherwise.
        if (task.isSuccessful()) {
            ReportFile reportFile = (ReportFile) task.getResult();
            reportFile.getClass();
            File file = reportFile.getFile();
            if (file.delete()) {
                file.getPath();
            } else {
                file.getPath();
            }
            return Boolean.TRUE;
        }
        task.getException();
        return Boolean.FALSE;
    }
}
