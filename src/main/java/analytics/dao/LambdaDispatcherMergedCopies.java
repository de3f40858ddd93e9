/*
 * Dispatches a single-argument callback to one of several bodies, chosen by an id fixed at
 * construction and run against a captured object. The bodies forward activity events, update a
 * calendar date, render HTML into a text view, set up chart units, submit a page of data, show
 * field errors, start profile-picture tasks, save or validate preference settings, compare
 * appointments by id, toggle a save button's loading state and configure a WebView. invoke casts
 * captured and its argument as the chosen case requires, so both must be of those types when it
 * runs. Most bodies return UnitResult.INSTANCE. Id 12 returns a Boolean instead.
 */
package analytics.dao;

import adapters.MeasurementTypesAdapter;

import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.N_2;
import androidx.lifecycle.ViewModelKt;

import app.database.dao.ConversationRepository;
import app.database.dao.PhysicalActivityGoalDaoImpl;
import app.database.dao.RecipeDaoImpl;
import app.databinding.EditShoppingListItemBinding;
import app.databinding.MeasurementTypeDetailsBinding;
import app.databinding.NewMeasurementBinding;
import app.databinding.NewShoppingListItemBinding;
import androidx.paging.PagingDataAdapter;
import app.paging.PageData;

import appointment.Appointment;

import calendar.CalendarDate;
import charts.UnitMarkerView;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.LiquidContainerType;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.enums.WaterIntakeNotificationsStatus;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.mivemex.measurement.view.MeasurementTypesFragment;
import co.torravel.mivemex.measurement.view.NewMeasurementFragment;
import co.torravel.mivemex.patient.view.PatientProfileFragment;
import co.torravel.mivemex.preference.ui.exceptions.InvalidWaterIntakeNotificationsRangeException;
import co.torravel.mivemex.preference.ui.exceptions.WaterIntakeNotificationsRangeTooSmallException;
import co.torravel.mivemex.shoppinglist.ui.EditShoppingListItemFragment;
import co.torravel.mivemex.shoppinglist.ui.NewShoppingListItemFragment;
import co.torravel.mivemex.util.activity.InAppBrowserActivity;

import collections.ListExtensions;

import com.github.mikephil.charting.charts.LineChart;

import consumable.OneTimeEvent;
import coroutines.CoroutineLaunchers;

import entities.BaseEntity;
import events.ActivityAction;
import events.ActivityEvent;
import app.data.api.ExternalEntityDaoImpl;

import flow.AtomicState;
import functions.SingleArgFunction;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import lang.UnitResult;
import menus.MenuOwner;
import notifications.NotificationsComponent;
import options.EnergyDisplayOption;

import patientprofile.HandleCapturedPictureTask;
import patientprofile.HandleRemovedPictureTask;
import patient.profile.PatientProfileViewModel;
import patientprofile.UploadPickedPictureTask;

import preferences.LiquidContainerErrorHandler;
import app.consent4.GalbeTorViewModel;
import preferences.SaveDailySummaryTask;
import preferences.SaveEnergyDisplayTask;
import preferences.SaveEnergyUnitTask;
import preferences.SaveGlobalNotificationsTask;
import preferences.SaveHeightUnitTask;
import preferences.SaveLengthUnitTask;
import preferences.SaveLiquidContainerTask;
import preferences.SaveLiquidUnitTask;
import preferences.SaveMealRemindersTask;
import preferences.SaveMeasurementRemindersTask;
import preferences.SaveWaterIntakeNotificationsRangeTask;
import preferences.SaveWaterIntakeNotificationsTask;
import preferences.SaveWeightUnitTask;
import app.consent.model.PreferenceState;

import profilepicture.PictureCancelled;
import profilepicture.PictureCaptured;
import profilepicture.PictureEvent;
import profilepicture.PictureRemoved;
import profilepicture.PicturesPicked;

import scope.ViewModelCoroutineScope;
import state.MutableUiStateData;
import text.HtmlApi24;
import textutil.SpanFormatter;
import tracking.TrackedEvent;
import widgets.HtmlTextView;

/**
 * Single-argument callback shared by several screens; {@link #id} selects which body runs
 * against the captured object.
 *
 * The branches that R8 had merged into LambdaDispatcher besides kind 13 (the appointments page's load-state listener), moved here unchanged: no class in the build creates them (kind 5's only builder, datepicker/ui/PickerKt.kt, and the screens of the others are out of the build); each goes back into LambdaDispatcher when its builder joins it. Not in the build.
 */
final class LambdaDispatcherMergedCopies implements SingleArgFunction {
    /**
     * Chooses the body in invoke. Any id without its own case runs the default in-app browser
     * setup.
     */
    public final int id;
    /**
     * The object the chosen body acts on. Each case casts it to a different type.
     */
    public final Object captured;

    /**
     * Only stores the two values. Type mismatches surface as ClassCastException inside invoke.
     */
    LambdaDispatcherMergedCopies(Object captured, int id) {
        this.id = id;
        this.captured = captured;
    }

    /**
     * The argument's meaning depends on id. It may be an event, a date, a view, a unit, page data,
     * a flag, a picture event, a setting or an appointment.
     */
    @Override
    public final Object invoke(Object o) {
        switch (this.id) {
            // Ids 0 to 4 each pass the argument straight to one method of the captured object and
            // return UnitResult.
            case 0:
                ((ChallengeOnboardingViewModel) captured).postEvent((ActivityEvent) o);
                return UnitResult.INSTANCE;
            case 1:
                ((ConversationRepository) captured).saveLastReadFor((ActivityAction) o);
                return UnitResult.INSTANCE;
            case 2:
                ((PhysicalActivityGoalDaoImpl) captured).loadChoices((ActivityEvent) o);
                return UnitResult.INSTANCE;
            case 3:
                ((RecipeDaoImpl) captured).loadPreparationSteps((ActivityEvent) o);
                return UnitResult.INSTANCE;
            case 4:
                ((ExternalEntityDaoImpl) captured).loadSignUpActions((ActivityEvent) o);
                return UnitResult.INSTANCE;
            case 5:
                {
                    // Replaces the state's current value with the chosen date. Observers of
                    // current then see the new date.
                    MutableUiStateData stateData = (MutableUiStateData) captured;
                    CalendarDate date = (CalendarDate) o;
                    stateData.current.setValue(date);
                    return UnitResult.INSTANCE;
                }
            case 6:
                {
                    String html = (String) captured;
                    TextView view = (HtmlTextView) o;
                    Spanned spanned;
                    // API 24 and above parse through HtmlApi24 with flag 0. Older releases use the
                    // one-argument Html.fromHtml, because the two-argument form is not available
                    // there.
                    if (Build.VERSION.SDK_INT >= 24) {
                        spanned = HtmlApi24.fromHtml(html, 0);
                    } else {
                        spanned = Html.fromHtml(html);
                    }
                    // The parsed spans go through SpanFormatter with the view before being set, so
                    // the text shown is the formatter's output and not the raw Spanned.
                    view.setText(SpanFormatter.format(view, spanned));
                    return UnitResult.INSTANCE;
                }
            case 7:
                {
                    // Points the measurement chart's marker and right axis at the newly selected
                    // unit.
                    MeasurementTypeDetailsFragment fragment = (MeasurementTypeDetailsFragment) captured;
                    UnitOfMeasurement measurement = (UnitOfMeasurement) o;
                    MeasurementTypeDetailsBinding binding = fragment.binding;
                    LineChart chart = binding.chart;
                    UnitMarkerView marker = (UnitMarkerView) chart.getMarker();
                    // One N_2 instance built from the unit goes to both the marker and the right
                    // axis, so the two always use the same unit. The marker also gets the unit's
                    // label text.
                    N_2 formatter = new N_2(measurement);
                    marker.setUnit(measurement.unitLabel());
                    marker.setValueFormatter(formatter);
                    chart.getAxisRight().g = formatter;
                    return UnitResult.INSTANCE;
                }
            case 8:
                {
                    MeasurementTypesFragment fragment = (MeasurementTypesFragment) captured;
                    PageData pageData = (PageData) o;
                    // The adapter comes from the fragment's lazy delegate. The page data is
                    // submitted against the view's lifecycle, not the fragment's own.
                    MeasurementTypesAdapter adapter = (MeasurementTypesAdapter) fragment.adapterDelegate.getValue();
                    Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                    adapter.submit(lifecycle, pageData);
                    return UnitResult.INSTANCE;
                }
            case 9:
                {
                    NewMeasurementFragment fragment = (NewMeasurementFragment) captured;
                    Boolean valid = (Boolean) o;
                    // true clears the value field's error. false shows the empty-value error
                    // message on the field.
                    if (valid) {
                        NewMeasurementBinding binding = fragment.binding;
                        binding.valueLayout.setError(null);
                    } else {
                        NewMeasurementBinding binding = fragment.binding;
                        String string = fragment.getString(R.string.activity_record_weight_error_empty_value);
                        binding.valueLayout.setError(string);
                    }
                    return UnitResult.INSTANCE;
                }
            case 10:
                {
                    // Sends a profile picture event to the view model as the matching task.
                    PatientProfileFragment fragment = (PatientProfileFragment) captured;
                    PictureEvent event = (PictureEvent) o;
                    PatientProfileViewModel viewModel = fragment.getViewModel();
                    if (event instanceof PictureCaptured) {
                        viewModel.launch(new HandleCapturedPictureTask(viewModel, event, null));
                    } else if (event instanceof PicturesPicked) {
                        // Only the first picked URI is uploaded. An empty list starts no task.
                        Uri uri = ListExtensions.firstOrNull(((PicturesPicked) event).uris);
                        if (uri != null) {
                            viewModel.launch(new UploadPickedPictureTask(viewModel, uri, null));
                        }
                    } else if (event instanceof PictureRemoved) {
                        viewModel.launch(new HandleRemovedPictureTask(viewModel, event, null));
                    } else if (!(event instanceof PictureCancelled)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return UnitResult.INSTANCE;
                }
            case 11:
                {
                    // Routes a changed preference setting to the save task for its type. Only
                    // global notifications and the water-intake range do more than launch a task.
                    GalbeTorViewModel viewModel = (GalbeTorViewModel) captured;
                    PreferenceState.Setting setting = (PreferenceState.Setting) o;
                    if (setting instanceof PreferenceState.Setting.DailySummary) {
                        PreferenceState.Setting.DailySummary dailySummary = (PreferenceState.Setting.DailySummary) setting;
                        ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        boolean enabled = dailySummary.enabled;
                        CoroutineLaunchers.launch(scope, null, null, new SaveDailySummaryTask(viewModel, enabled, null), 3);
                    } else if (setting instanceof PreferenceState.Setting.LiquidContainer) {
                        PreferenceState.Setting.LiquidContainer liquidContainer = (PreferenceState.Setting.LiquidContainer) setting;
                        // Only the liquid-container save gets an error handler and the launch
                        // argument 2. Every other save passes null and 3.
                        LiquidContainerErrorHandler errorHandler = new LiquidContainerErrorHandler(viewModel);
                        ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        LiquidContainerType type = liquidContainer.type;
                        CoroutineLaunchers.launch(scope, errorHandler, null, new SaveLiquidContainerTask(viewModel, type, null), 2);
                    } else if (setting instanceof PreferenceState.Setting.EnergyDisplay) {
                        PreferenceState.Setting.EnergyDisplay energyDisplay = (PreferenceState.Setting.EnergyDisplay) setting;
                        ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        EnergyDisplayOption option = energyDisplay.option;
                        CoroutineLaunchers.launch(scope, null, null, new SaveEnergyDisplayTask(viewModel, option, null), 3);
                    } else if (setting instanceof PreferenceState.Setting.EnergyUnit) {
                        PreferenceState.Setting.EnergyUnit energyUnit = (PreferenceState.Setting.EnergyUnit) setting;
                        ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        UnitOfMeasurement unit = energyUnit.unit;
                        CoroutineLaunchers.launch(scope, null, null, new SaveEnergyUnitTask(viewModel, unit, null), 3);
                    } else if (setting instanceof PreferenceState.Setting.HeightUnit) {
                        PreferenceState.Setting.HeightUnit heightUnit = (PreferenceState.Setting.HeightUnit) setting;
                        ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        UnitOfMeasurement unit = heightUnit.unit;
                        CoroutineLaunchers.launch(scope, null, null, new SaveHeightUnitTask(viewModel, unit, null), 3);
                    } else {
                        // The global notifications check is done here, and the shared uiState is
                        // read once, before the remaining branches.
                        boolean globalNotifications = setting instanceof PreferenceState.Setting.GlobalNotifications;
                        AtomicState uiState = viewModel.uiState;
                        if (globalNotifications) {
                            PreferenceState.Setting.GlobalNotifications notifications = (PreferenceState.Setting.GlobalNotifications) setting;
                            ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            boolean enabled = notifications.enabled;
                            CoroutineLaunchers.launch(scope, null, null, new SaveGlobalNotificationsTask(viewModel, enabled, null), 3);
                            // Retry until the state update is applied without a concurrent change.
                            Object value;
                            // The new GlobalNotifications value is copied into the UI state right
                            // away, without waiting for the launched save. Retrying the
                            // compare-and-set keeps a concurrent state change from being
                            // overwritten.
                            while (!uiState.compareAndSet(value = uiState.getValue(),
                                    PreferenceState.copy((PreferenceState) value, null, false, null, null, null, false, false,
                                    new PreferenceState.Setting.GlobalNotifications(enabled), null, null, null, null, null, null, null, null, null, null,
                                    null, null, 2096895))) {}
                            // Logs either the enable or the disable event, choosing the event name
                            // and the tracked type from the same flag.
                            viewModel.logEvent(enabled ? "global_enable_notifications" : "global_disable_notifications", null,
                                    enabled ? TrackedEvent.Type.GLOBAL_ENABLE_NOTIFICATIONS
                                    : TrackedEvent.Type.GLOBAL_DISABLE_NOTIFICATIONS);
                            ((NotificationsComponent) viewModel.notifications).scheduler().reschedule();
                        } else if (setting instanceof PreferenceState.Setting.LiquidUnit) {
                            PreferenceState.Setting.LiquidUnit liquidUnit = (PreferenceState.Setting.LiquidUnit) setting;
                            ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            UnitOfMeasurement unit = liquidUnit.unit;
                            CoroutineLaunchers.launch(scope, null, null, new SaveLiquidUnitTask(viewModel, unit, null), 3);
                        } else if (setting instanceof PreferenceState.Setting.MealReminders) {
                            PreferenceState.Setting.MealReminders mealReminders = (PreferenceState.Setting.MealReminders) setting;
                            ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            boolean enabled = mealReminders.enabled;
                            CoroutineLaunchers.launch(scope, null, null, new SaveMealRemindersTask(viewModel, enabled, null), 3);
                        } else if (setting instanceof PreferenceState.Setting.MeasurementReminders) {
                            PreferenceState.Setting.MeasurementReminders measurementReminders = (PreferenceState.Setting.MeasurementReminders) setting;
                            ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            boolean enabled = measurementReminders.enabled;
                            CoroutineLaunchers.launch(scope, null, null, new SaveMeasurementRemindersTask(viewModel, enabled, null), 3);
                        } else if (setting instanceof PreferenceState.Setting.LengthUnit) {
                            PreferenceState.Setting.LengthUnit lengthUnit = (PreferenceState.Setting.LengthUnit) setting;
                            ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            UnitOfMeasurement unit = lengthUnit.unit;
                            CoroutineLaunchers.launch(scope, null, null, new SaveLengthUnitTask(viewModel, unit, null), 3);
                        } else if (setting instanceof PreferenceState.Setting.WaterIntakeNotifications) {
                            PreferenceState.Setting.WaterIntakeNotifications waterIntake = (PreferenceState.Setting.WaterIntakeNotifications) setting;
                            ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            WaterIntakeNotificationsStatus status = waterIntake.status;
                            CoroutineLaunchers.launch(scope, null, null, new SaveWaterIntakeNotificationsTask(viewModel, status, null), 3);
                        } else if (setting instanceof PreferenceState.Setting.WaterIntakeNotificationsRange) {
                            PreferenceState.Setting.WaterIntakeNotificationsRange range = (PreferenceState.Setting.WaterIntakeNotificationsRange) setting;
                            LocalTime start = range.start;
                            LocalTime end = range.end;
                            // A start after the end is rejected, for example 22:00 to 07:00. No
                            // save is launched. The state instead gets a one-off
                            // InvalidWaterIntakeNotificationsRangeException event.
                            if (start.isAfter(end)) {
                                Object current;
                                PreferenceState state;
                                InvalidWaterIntakeNotificationsRangeException e;
                                do {
                                    Object value;
                                    current = value = uiState.getValue();
                                    state = (PreferenceState) value;
                                    // The exception carries the allowed bounds, 00:00 and 23:59.
                                    LocalTime time = LocalTime.of(0, 0);
                                    LocalTime time1 = LocalTime.of(23, 59);
                                    e = new InvalidWaterIntakeNotificationsRangeException(time, time1);
                                } while (!uiState.compareAndSet(current,
                                        PreferenceState.copy(state, new OneTimeEvent<>(e), false, null, null, null, false, false, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, 2097149)));
                            } else if (ChronoUnit.HOURS.between(start, end) < 2L) {
                                Object current;
                                PreferenceState state;
                                WaterIntakeNotificationsRangeTooSmallException e;
                                do {
                                    Object value;
                                    current = value = uiState.getValue();
                                    state = (PreferenceState) value;
                                    // A new exception is built on each retry, so the event that
                                    // lands in the state always comes from the attempt that
                                    // succeeded.
                                    e = new WaterIntakeNotificationsRangeTooSmallException();
                                } while (!uiState.compareAndSet(current,
                                        PreferenceState.copy(state, new OneTimeEvent<>(e), false, null, null, null, false, false, null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, 2097149)));
                            } else {
                                // Only a range that passes both checks is saved. The save carries
                                // the start, the end and the enabled flag together.
                                ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                                boolean enabled = range.enabled;
                                CoroutineLaunchers.launch(scope, null, null, new SaveWaterIntakeNotificationsRangeTask(viewModel, start, end, enabled, null), 3);
                            }
                        } else {
                            // WeightUnit is the last type handled. Any other Setting subtype
                            // throws NoWhenBranchMatchedException.
                            if (!(setting instanceof PreferenceState.Setting.WeightUnit)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            PreferenceState.Setting.WeightUnit weightUnit = (PreferenceState.Setting.WeightUnit) setting;
                            ViewModelCoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            UnitOfMeasurement unit = weightUnit.unit;
                            CoroutineLaunchers.launch(scope, null, null, new SaveWeightUnitTask(viewModel, unit, null), 3);
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            case 12:
                {
                    // Equality test on appointment ids. Objects.equals makes two null ids count as
                    // equal and a null against a non-null id count as unequal.
                    BaseEntity appointment = (Appointment) captured;
                    BaseEntity oldValue = (Appointment) o;
                    return Objects.equals(oldValue.id, appointment.id);
                }
            case 14:
                {
                    // An invalid name shows the can't-be-empty error. A valid name clears the
                    // error with null.
                    EditShoppingListItemFragment fragment = (EditShoppingListItemFragment) captured;
                    boolean valid = (Boolean) o;
                    EditShoppingListItemBinding binding = fragment.binding;
                    String error = !valid ? fragment.getString(R.string.fragment_shopping_list_item_field_cant_be_empty) : null;
                    binding.nameLayout.setError(error);
                    return UnitResult.INSTANCE;
                }
            case 15:
                {
                    // Toggles the new item's save button between its loading and idle states. The
                    // toolbar menu is taken away while saving and put back afterwards.
                    NewShoppingListItemFragment fragment = (NewShoppingListItemFragment) captured;
                    boolean saving = (Boolean) o;
                    // The fragment's menu provider is removed only when the host activity is a
                    // MenuOwner. A non-owner host leaves menuOwner null and the call is skipped.
                    MenuOwner menuOwner = fragment.getActivity() instanceof MenuOwner ? (MenuOwner) fragment.getActivity() : null;
                    if (!(menuOwner instanceof MenuOwner)) {
                        menuOwner = null;
                    }
                    if (menuOwner != null) {
                        menuOwner.removeMenuProvider(fragment);
                    }
                    // While saving, the menu stays removed and the save button shows its loading
                    // state.
                    if (saving) {
                        NewShoppingListItemBinding binding = fragment.binding;
                        binding.saveButton.showLoading();
                    } else {
                        FragmentActivity activity = fragment.getActivity();
                        FragmentActivity menuActivity = null;
                        if (activity instanceof MenuOwner) {
                            menuActivity = activity;
                        }
                        if (menuActivity != null) {
                            // When saving ends, the provider is added back, tied to the view
                            // lifecycle at RESUMED. Because every call removes it first, repeated
                            // calls with false do not add it twice.
                            menuActivity.addMenuProvider(fragment, fragment.getViewLifecycleOwner(),
                                    Lifecycle.State.RESUMED);
                        }
                        NewShoppingListItemBinding binding = fragment.binding;
                        binding.saveButton.hideLoading();
                    }
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    // The fallback body for every unmatched id: it sets up the in-app browser's
                    // WebView.
                    InAppBrowserActivity activity = (InAppBrowserActivity) captured;
                    WebView view = (WebView) o;
                    WebSettings settings = view.getSettings();
                    // Builds a name/version (package; build:N Android SDK:level) prefix and
                    // appends the platform's default WebView user agent for this activity. The SDK
                    // level is read when the string is built.
                    String userAgent = String.format(Locale.ROOT, "%s/%s (%s; build:%d Android SDK:%d) %s",
                            Arrays.copyOf(new Object[]{"mealtracker", "2024.11.6", "com.example.mealtracker",
                            Integer.valueOf(2313), Integer.valueOf(Build.VERSION.SDK_INT),
                            WebSettings.getDefaultUserAgent(activity)}, 6));
                    // JavaScript and DOM storage are turned on before the custom user agent is
                    // applied.
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    settings.setUserAgentString(userAgent);
                    return UnitResult.INSTANCE;
                }
        }
    }
}
