/*
 * Each callback casts the shared target to the type it needs and makes one call on it. Only
 * dispatch and onMenuItemClick read kind, to choose a branch. dispatch can open the preferences
 * screen, go from measurement type details to the measurements list, or show a time picker at the
 * given time. onMenuItemClick can show a conversation category dialog or navigate from the widgets
 * dashboard. Every other callback ignores kind and forwards one call to its target. An instance
 * holds no state besides its two final fields.
 */
package app.functions;

import activityresult.ActivityResultCallback;
import app.consent.ui3.MultiActionClickListener;
import consent.ConsentRepository;
import core.ConversationRepository;
import app.conversation.injection.DialogClickListener;
import dialogs.ThemedDialogBuilder;
import events.EventQueue;
import eventsources.DeferredEventSource;
import eventsources.EventSource;
import lists.ListUtils;
import app.measurement.view.ActionMeasurementTypeDetailsToMeasurements;
import app.message.model.Message;
import app.message.service.ConversationSyncTask;
import app.message.service.MessageDeleteTask;
import navext.FragmentExtensions;
import navsafe.SafeNavigator;
import app.util.event.EventObserver;
import photo.BasePhotoPicker;
import photo.FragmentPhotoPicker;
import pickers.TimePickerCancelListener;
import privacy.ConsentManager;
import routing.NavigationHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationsFragment;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.enums.ConversationCategory;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UserType;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment;
import co.torravel.mivemex.preference.ProfessionalPreferencesActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.time.LocalTime;

import java.util.ArrayList;
import java.util.Map;

/**
 * One object stands in for many callback interfaces. Each instance keeps a target and a kind, and
 * every callback casts the target to the type it expects. A target that does not match the
 * callback that gets invoked throws ClassCastException.
 *
 * The callbacks that R8 had merged into DispatchListener beside the professional conversation's
 * message options (its list callback), moved here unchanged: nothing in the build creates
 * DispatchListener for them (their screens are out of the build); each goes back, with its
 * interface, when its builder joins. Not in the build.
 */
final class DispatchListenerMergedCopies implements TransferFunction, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, EventObserver.EventCallback, ActivityResultCallback, ConsentManager.ConsentCallback, EventSource, OnSuccessListener {
    // Selects which of the captured behaviours the shared callbacks run.
    public final int kind;
    /**
     * This is the receiver of every callback. Its runtime type must match the method invoked and,
     * for dispatch and onMenuItemClick, the branch that kind selects.
     */
    public final Object target;

    /**
     * Both fields are final, so an instance stays bound to one target and one branch.
     */
    DispatchListenerMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object release() {
        ((ConsentRepository) target).store.reset();
        return null;
    }

    @Override
    public final void dispatch(Object value) {
        // Kinds 4 and 5 have their own branches. Every other value of kind, negative ones
        // included, falls through to the water-intake time picker.
        switch (kind) {
            case 4: {
                Context context = (ProfessionalDashboardActivity) target;
                Boolean open = (Boolean) value;
                int stability = ProfessionalDashboardActivity.STABILITY;
                // Unboxing a null value throws NullPointerException. False does nothing.
                if (open) {
                    context.startActivity(new Intent(context, ProfessionalPreferencesActivity.class));
                }
                return;
            }
            case 5: {
                MeasurementTypeDetailsFragment fragment = (MeasurementTypeDetailsFragment) target;
                MeasurementType type = (MeasurementType) value;
                Map<Integer, TemporalScope> scopes = MeasurementTypeDetailsFragment.SCOPES_BY_POSITION;
                NavController navController = FragmentExtensions.findNavController(fragment);
                // The title comes from the type currently selected in the view model, not from the
                // type passed in. The passed type supplies only the code.
                MeasurementType selected = fragment.getViewModel().selectedType.getValue();
                String title;
                // If nothing is selected or the string is null, the title falls back to an empty
                // string, so the navigation action always gets a non-null title.
                if (selected == null || (title = fragment.getString(selected.getLabelRes())) == null) {
                    title = "";
                }
                SafeNavigator.navigate(navController, new ActionMeasurementTypeDetailsToMeasurements(type.code, title));
                return;
            }
            default: {
                RecordWaterIntakeActivity activity = (RecordWaterIntakeActivity) target;
                LocalTime time = (LocalTime) value;
                int stability = RecordWaterIntakeActivity.STABILITY;
                // The picker follows the device's 12/24-hour setting, passed to the builder as 1
                // for 24-hour and 0 for 12-hour.
                int is24HourFormat = DateFormat.is24HourFormat(activity) ? 1 : 0;
                // Nothing happens while the flag is set. This branch sets it right after show, so
                // a second dispatch does not stack another picker on top of the first.
                if (!activity.isTimePickerShown) {
                    MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
                    builder.c(is24HourFormat);
                    // The hour and minute come from the value: for 14:05 the picker opens at hour
                    // 14, minute 5.
                    builder.a(time.getHour());
                    builder.b(time.getMinute());
                    MaterialTimePicker picker = new MaterialTimePicker();
                    // The arguments carry the builder's time model and zero for the title, both
                    // button texts and the theme override.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("TIME_PICKER_TIME_MODEL", builder.a);
                    bundle.putInt("TIME_PICKER_TITLE_RES", 0);
                    bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                    bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                    bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                    picker.setArguments(bundle);
                    // The positive listener gets both the activity and the picker, while the
                    // cancel listener gets only the activity. Both are registered before show, so
                    // neither misses an early event.
                    MultiActionClickListener positiveListener = new MultiActionClickListener(2, activity, picker);
                    picker.m.add(positiveListener);
                    TimePickerCancelListener cancelListener = new TimePickerCancelListener(activity);
                    picker.p.add(cancelListener);
                    picker.show(activity.getSupportFragmentManager(), "time_picker");
                    activity.isTimePickerShown = true;
                }
                return;
            }
        }
    }

    @Override
    public final void onUrisPicked(Object result) {
        BasePhotoPicker picker = (FragmentPhotoPicker) target;
        Uri uri = (Uri) result;
        // A picked uri becomes a one-element list, and a null uri becomes a null list rather than
        // an empty one.
        picker.onPhotosSelected(uri != null ? ListUtils.listOf(uri) : null);
    }

    @Override
    public final void handle(ConversationRepository it) {
        EventQueue queue = (EventQueue) target;
        // Holding the queue's lock makes the source check, the pending add and the handle call one
        // step for any other code that locks the same queue.
        synchronized (queue) {
            // Handlers registered before the real source exists are kept for later.
            if (queue.source instanceof DeferredEventSource) {
                queue.pendingHandlers.add(it);
            }
            // The current source gets the handler in both cases. With a deferred source, the
            // handler is both recorded in pendingHandlers and passed to that source.
            queue.source.handle(it);
        }
    }

    @Override
    public final void onRefresh() {
        // This callback ignores kind. The target must be a PatientConversationActivity, and the
        // only effect is its refresh.
        PatientConversationActivity activity = (PatientConversationActivity) target;
        String tag = PatientConversationActivity.TAG;
        activity.refresh();
    }

    // Power segment at or above the threshold, linear segment below it.
    @Override
    public final double applyCurve(double x) {
        TransferCurve curve = (TransferCurve) target;
        double scale = curve.scale;
        // For example, with threshold 0.5, an x of 0.2 gives 0.2 × linearSlope, while an x of 0.5
        // takes the power branch: (scale × 0.5 + offset) raised to gamma.
        return x >= curve.threshold ? Math.pow(scale * x + curve.offset, curve.gamma) : x * curve.linearSlope;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = false;
        // Kind 3 handles the conversations menu. Any other kind handles the widgets dashboard
        // menu.
        switch (kind) {
            case 3: {
                Fragment fragment = (PatientConversationsFragment) target;
                int stability = PatientConversationsFragment.STABILITY;
                // Only this one item id is handled. Any other item returns false, which tells the
                // toolbar the click was not consumed.
                if (menuItem.getItemId() == 2131363096) {
                    ArrayList<ConversationCategory> categories = ConversationCategory.all();
                    ArrayList<ConversationCategory> selectable = new ArrayList<>();
                    for (ConversationCategory category : categories) {
                        // Null entries and FOOD_DIARY are dropped, so the dialog lists every other
                        // category in the order that all() returns them.
                        if (category == null || category == ConversationCategory.FOOD_DIARY) {
                            category = null;
                        }
                        if (category != null) {
                            selectable.add(category);
                        }
                    }
                    AlertDialog.Builder builder = new ThemedDialogBuilder(0, fragment.requireContext());
                    AlertController.AlertParams params = builder.P;
                    params.k = true;
                    int size = selectable.size();
                    String[] titles = new String[size];
                    // Titles are filled in the same order as selectable, so position i in the
                    // dialog and position i in selectable name the same category.
                    for (int i = 0; i < size; i++) {
                        titles[i] = fragment.getString(selectable.get(i).titleRes);
                    }
                    CharSequence[] items = (CharSequence[]) titles;
                    // The click listener gets the filtered list, not the full one, so it resolves
                    // positions against the same list the titles came from.
                    DialogClickListener clickListener = new DialogClickListener(fragment, selectable, 0);
                    params.mItems = items;
                    params.p = clickListener;
                    builder.b();
                    handled = true;
                }
                return handled;
            }
            default: {
                PatientDashboardWidgetsFragment fragment = (PatientDashboardWidgetsFragment) target;
                int stability = PatientDashboardWidgetsFragment.STABILITY;
                // Only this item id navigates. Other items leave handled false.
                if (menuItem.getItemId() == 2131363095) {
                    NavigationHelper.navigate(2131361862, FragmentExtensions.findNavController(fragment));
                    handled = true;
                }
                return handled;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value is cast to Boolean and passed, together with the target, to a static
        // RemoteConfigManager method. A value of another type throws ClassCastException.
        RemoteConfigManager.b((RemoteConfigManager) target, (Boolean) obj);
    }
}
