/*
 * Serves one instance to several registration points, with owner holding the screen or service
 * that does the work. Observed events go through onEvent, a boolean result goes through c to the
 * tracker's exact alarm handling, and toolbar clicks go through onMenuItemClick to the challenges
 * screen. No state is kept between calls. Each call reads the fixed owner and the incoming value,
 * then acts on the owner.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import app.challenge.viewmodel.ChallengesViewModel;
import app.challenge.viewmodel.ClearLocalDataCoroutine;
import app.databinding.SearchFormBinding;
import app.scheduling.SyncSchedulerImpl;
import app.tracking.TrackerService;
import app.util.ViewUtils;
import app.util.event.EventObserver;

import co.torravel.mivemex.R;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.enums.ProfessionalDashboardPage;
import co.torravel.mivemex.measurement.view.MeasurementTypesFragment;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;
import co.torravel.mivemex.shoppinglist.ui.EditShoppingListItemFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * onEvent switches on kind, while c, d and onMenuItemClick ignore kind. Each of those casts
 * owner to one fixed type, so the owner must match the interface this instance is registered
 * under. The consent dialog's per-answer call lies in app.consent3.ConsentAnswerCall.
 *
 * The callbacks that R8 had merged into MultiCallback beside the professional conversation's leave
 * dialog (its positive button), moved here unchanged: nothing in the build creates MultiCallback for
 * them (the dashboard, measurement, physical activity, shopping list, tracker and challenge screens
 * are out of the build); each goes back, with its interface, when its builder joins. Not in the build.
 */
final class MultiCallbackMergedCopies implements Toolbar.OnMenuItemClickListener, EventObserver.EventCallback, androidx.activity.result.ActivityResultCallback {

    /**
     * Read only by onEvent, where it picks the owner's type.
     */
    public final int kind;
    public final Object owner;

    MultiCallbackMergedCopies(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        int kind = this.kind;
        Object owner = this.owner;
        // Only kinds 2, 3 and 5 are matched. Any other kind is treated as the shopping list
        // editor's keyboard signal.
        switch (kind) {
            case 2: {
                ProfessionalDashboardActivity activity = (ProfessionalDashboardActivity) owner;
                Boolean show = (Boolean) obj;
                int i = ProfessionalDashboardActivity.stable;
                activity.getClass();

                // Only true moves the pager, always to position 2. false leaves the current page
                // as it is.
                if (show) {
                    ViewPager2 viewPager = activity.viewPager;
                    SparseArray<ProfessionalDashboardPage> pages = ProfessionalDashboardPage.pagesByPosition;
                    viewPager.setCurrentItem(2);
                }
                return;
            }
            case 3: {
                MeasurementTypesFragment fragment = (MeasurementTypesFragment) owner;
                Throwable error = (Throwable) obj;
                int stable = MeasurementTypesFragment.stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment decides how the error is shown. This branch only forwards it.
                fragment.emitError(error);
                return;
            }
            case 5:
                ((PhysicalActivitiesActivity) owner).handleError((Throwable) obj);
                return;
            default: {
                EditShoppingListItemFragment fragment = (EditShoppingListItemFragment) owner;
                // Unboxed, so the observed value must be a non-null Boolean.
                boolean show = (Boolean) obj;
                int zero = EditShoppingListItemFragment.zero;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (show) {
                    SearchFormBinding binding = fragment.binding;
                    // Throws if the fragment's view binding is already gone, for example when the
                    // event arrives after the view was destroyed.
                    Intrinsics.checkNotNull(binding);
                    ViewUtils.showKeyboard(binding.thirdInput);
                }
                return;
            }
        }
    }

    @Override
    public final void c(Object obj) {
        TrackerService tracker = (TrackerService) owner;
        boolean granted = (Boolean) obj;

        Intrinsics.checkNotNullParameter(tracker, "this$0");
        // A false result, or exact alarms already being allowed, makes the whole callback do
        // nothing.
        if (granted && !tracker.canScheduleExactAlarms()) {
            Boolean defaultValue = Boolean.FALSE;
            // A missing key reads as false, so a first run takes the emit-and-schedule path.
            if (tracker.preferences.storage.getBoolean("key_request_schedule_exact_alarm", defaultValue)) {
                tracker.getContext().startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
            } else {
                // API level 31 is where Android added the exact alarm permission. Below it, only
                // scheduling runs.
                if (!tracker.canScheduleExactAlarms() && Build.VERSION.SDK_INT >= 31) {
                    tracker.emit(TrackerService.AlarmAction.OPEN_SETTINGS_ALARM);
                }
                ((SyncSchedulerImpl) tracker.scheduler).getAlarmScheduler().schedule();
            }
        }
    }

    /**
     * Returns true only for the clear-local-data item, marking that click as consumed. Every other
     * item returns false, so other listeners can still handle it.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ChallengesFragment fragment = (ChallengesFragment) owner;
        int i = ChallengesFragment.stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        boolean hasInvoked = false;

        if (item.getItemId() == R.id.menu_clear_local_ticket_challenges_data) {
            ChallengesViewModel viewModel = fragment.getViewModel();
            // The clearing runs in the view model's scope, so it continues if the fragment's view
            // goes away and is cancelled only with the view model.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearLocalDataCoroutine(viewModel, null));
            hasInvoked = true;
        }
        return hasInvoked;
    }
}
