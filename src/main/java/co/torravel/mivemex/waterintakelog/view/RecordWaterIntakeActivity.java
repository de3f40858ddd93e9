/*
 * Creates or edits one water intake record. onCreate binds the view model and its state, then
 * either loads an existing log by id or sets the state's date and time from a timestamp extra. The
 * date and time inputs and the container buttons all go through view-model events observed here:
 * pickers write back into state.dateTime, and container amounts are appended to the quantity input
 * as "a+b" and submitted after a short delay. The save menu item builds a new entity or updates
 * the loaded one, converting the quantity to millilitres. The result returns through logAddedEvent
 * or logEditedEvent to onLogSaved, which finishes the screen. The tickets receiver is registered
 * only between onResume and onPause.
 */
package co.torravel.mivemex.waterintakelog.view;

import app.database.DateTimeUtils;

import app.util.event.Event;
import app.util.event.EventObserver;

import app.systemevents.BroadcastHelper;

import app.waterintake3.WaterIntakeLogEntity;

import analytics.events.ClickWaterAction;
import analytics.events.AnalyticsAction;
import analytics.events.EventSource;
import analytics.events.VisitScreenEditWaterIntakeLog;
import analytics.events.VisitScreenNewWaterIntakeLogEvent;

import analytics.events2.EventOptions;

import app.databinding.WaterIntakeBinding;

import challenge.usecase.TrackWaterIntakeDailyRecordCoroutine;

import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.enums.LiquidContainerType;

import waterintake.UpdateWaterIntakeLogCoroutine;
import waterintake.WaterIntakeLogDependencies;

import androidx.lifecycle.ViewModelProvider;

import co.torravel.mivemex.R;
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Stream;

import android.app.Activity;
import android.text.Editable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class RecordWaterIntakeActivity extends HiltRecordWaterIntakeActivity {

    public static final int NO_FLAGS = 0;
    /**
     * Intent extra keys. An id extra selects edit mode and a timestamp selects new-record mode;
     * when both are present, the id is used.
     */
    private static final String PARAM_WATER_INTAKE_LOG_ID = "param_water_intake_log_id";
    private static final String PARAM_TIMESTAMP = "param_timestamp";
    private static final String PARAM_QUICK_RECORD = "quick_record";

    /**
     * The source extra becomes the analytics source of the add event, and the subtitle extra
     * becomes the screen title.
     */
    private static final String PARAM_SOURCE = "param_source";
    private static final String PARAM_SUBTITLE = "param_subtitle";

    public WaterIntakeLogViewModel viewModel;
    public WaterIntakeBinding binding;
    public TicketsAcquiredReceiver ticketsReceiver;
    /**
     * Read from the intent at the end of onCreate. When it is true and this activity is the task
     * root, saving opens the dashboard before finishing.
     */
    public boolean quickRecord = false;
    /** Set while the date picker is on screen, so a second one is not stacked on it. */
    public boolean pendingFlag = false;
    /** Set while the time picker is on screen, so a second one is not stacked on it. */
    public boolean isTimePickerShown = false;
    /** The debounced submit of the amounts typed or added as "a+b+c". */
    public Runnable pendingSubmit;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout exposes both the view model and its state. setLifecycleOwner lets bound
        // LiveData update the views while the activity is active.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_record_water_intake, null, false);
        viewModel = new ViewModelProvider(this).get(WaterIntakeLogViewModel.class);
        binding.setState(viewModel);
        binding.setItem(viewModel.state);
        binding.setLifecycleOwner(this);

        setContentView(binding.getRoot());
        setSupportActionBar(binding.nav.getTopBar());
        // Shows the up arrow, which onOptionsItemSelected handles through android.R.id.home as a
        // back press.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra(PARAM_SUBTITLE));

        // Created once here; onResume registers it and onPause unregisters it.
        ticketsReceiver = new TicketsAcquiredReceiver();

        // Loads the volume units and hands them to the view model; a litre is entered in
        // millilitres.
        viewModel.getDisposables().add(viewModel.unitManager.observeVolumeUnits()
                .map(unit -> unit == UnitOfMeasurement.LITER ? UnitOfMeasurement.MILLILITER : unit)
                .subscribe(viewModel::onUnitLoaded, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING));

        // The date input sends the record's date-time as epoch milliseconds, read at click time;
        // the time input passes only the time of day.
        binding.firstInput.setOnClickListener(v -> viewModel.openDatePickerEvent.setValue(
                new Event<>(DateTimeUtils.toEpochMillis(viewModel.state.dateTime))));
        binding.secondInput.setOnClickListener(v -> viewModel.openTimePickerEvent.setValue(
                new Event<>(viewModel.state.dateTime.toLocalTime())));
        // Each button passes a container type to the view model. Amounts the view model posts on
        // selectedAmountEvent are then appended by appendAmount.
        binding.smallButton.setOnClickListener(v -> viewModel.addWaterIntake(LiquidContainerType.GLASS));
        binding.mediumButton.setOnClickListener(v -> viewModel.addWaterIntake(LiquidContainerType.MEDIUM_BOTTLE));
        binding.largeButton.setOnClickListener(v -> viewModel.addWaterIntake(LiquidContainerType.LARGE_BOTTLE));

        // Added and edited logs both end in onLogSaved. These events are posted from the save
        // subscriptions in onOptionsItemSelected.
        viewModel.logAddedEvent.observe(this, new EventObserver<WaterIntakeLogEntity>(this::onLogSaved));
        viewModel.logEditedEvent.observe(this, new EventObserver<WaterIntakeLogEntity>(this::onLogSaved));
        viewModel.errorEvent.observe(this, new EventObserver<Throwable>(this::handleError));
        viewModel.openDatePickerEvent.observe(this, new EventObserver<Long>(this::showDatePicker));
        viewModel.openTimePickerEvent.observe(this, new EventObserver<LocalTime>(this::showTimePicker));
        viewModel.selectedAmountEvent.observe(this, new EventObserver<Integer>(this::appendAmount));
        // status is observed directly, not through EventObserver, so each new status value updates
        // the error text under the input.
        viewModel.status.observe(this, this::showStatus);

        // Without extras, or with neither an id nor a timestamp, the state keeps its default
        // date-time and no analytics event is logged here.
        final Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            if (extras.containsKey(PARAM_WATER_INTAKE_LOG_ID)) {
                // A missing or -1 id loads nothing. The screen still counts as edit mode for the
                // visit event in onResume, because that check only looks at whether the extra
                // exists.
                final long id = extras.getLong(PARAM_WATER_INTAKE_LOG_ID, -1L);
                if (id != -1L) {
                    WaterIntakeLogViewModel.State state = viewModel.state;
                    // The loaded log fills the state through setLog when syncLog emits. The
                    // edit-click analytics event is logged at once, without waiting for the load.
                    viewModel.getDisposables().add(viewModel.syncer.syncLog(id)
                            .subscribe(state::setLog, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING));
                    EventPropertiesWithoutValue properties = new EventPropertiesWithoutValue("water_intake", null,
                            "patient_water_intake");
                    viewModel.analytics.logEvent("click_edit_water_intake", properties);
                }
            } else if (extras.containsKey(PARAM_TIMESTAMP)) {
                // The key is known to exist here, so the now() default applies only when the
                // stored value is not a long.
                long millis = extras.getLong(PARAM_TIMESTAMP, DateTimeUtils.toMillis(LocalDateTime.now()));
                LocalDateTime dateTime = DateTimeUtils.fromMillis(millis);
                LocalDate date = dateTime.toLocalDate();
                WaterIntakeLogViewModel.State state = viewModel.state;
                // Date and time are applied separately so each change fires only its own
                // notification. For example, a timestamp on the same day but at another time fires
                // only PROPERTY_TIME.
                if (!Objects.equals(date, state.dateTime.toLocalDate())) {
                    state.dateTime = LocalDateTime.of(date, state.dateTime.toLocalTime());
                    state.notifyPropertyChanged(WaterIntakeLogViewModel.PROPERTY_DATE);
                }
                LocalTime time = dateTime.toLocalTime();
                if (!Objects.equals(time, state.dateTime.toLocalTime())) {
                    state.dateTime = LocalDateTime.of(state.dateTime.toLocalDate(), time);
                    state.notifyPropertyChanged(WaterIntakeLogViewModel.PROPERTY_TIME);
                }
                final String source = extras.getString(PARAM_SOURCE);
                EventPropertiesWithoutValue properties = new EventPropertiesWithoutValue("water_intake", null, source);
                viewModel.analytics.logEvent("click_add_water_intake", properties);

            }
        }
        // Read after both branches, so quick record applies whether the screen adds or edits.
        quickRecord = getIntent().getBooleanExtra(PARAM_QUICK_RECORD, false);
    }

    /**
     * The log was stored: the saved message is shown and its date goes back with RESULT_OK.
     */
    public final void onLogSaved(WaterIntakeLogEntity entity) {
        showMessage(getString(R.string.activity_record_water_intake_saved));
        // The caller receives the saved entity's date under this key.
        setResult(Activity.RESULT_OK, new Intent().putExtra("result_water_intake_log_date", entity.date));
        // With quick record, when this activity is the root of its task, the dashboard is started
        // with page extra 1 and CLEAR_TOP before this screen finishes.
        if (quickRecord && isTaskRoot()) {
            Intent dashboard = new Intent(this, PatientDashboardActivity.class);
            startActivity(dashboard.putExtra("patient_dashboard_activity.extra.page", 1).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        finish();
    }

    /** Shows the quantity's validation error under its input; VALID clears it. */
    public final void showStatus(WaterIntakeLogViewModel.InputStatus status) {
        // Any status other than these two error cases clears the error, not only VALID.
        if (status == WaterIntakeLogViewModel.InputStatus.EMPTY) {
            binding.inputLayout.setError(getString(R.string.activity_record_water_intake_error_greater_that_zero));
        } else if (status == WaterIntakeLogViewModel.InputStatus.MAX_VALUE_REACHED) {
            binding.inputLayout.setError(getString(R.string.activity_record_water_intake_error_max_value));
        } else {
            binding.inputLayout.setError(null);
        }
    }

    /** Opens the date picker at the given selection; only dates up to now can be picked. */
    public final void showDatePicker(Long selection) {
        if (pendingFlag) {
            return;
        }
        // The bound is the start of today in UTC, so today is still selectable and later days are
        // not.
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))
                .build();
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraints)
                .setSelection(selection)
                .build();
        picker.addOnPositiveButtonClickListener(this::onDateSelected);
        // Dismissal fires after a confirm as well as after a cancel, so the flag is cleared either
        // way.
        picker.addOnDismissListener(dialog -> pendingFlag = false);
        picker.show(getSupportFragmentManager(), "date_picker");
        pendingFlag = true;
    }

    /** Only the date part changes; the time of day is kept. */
    public final void onDateSelected(Long selectedMillis) {
        // The picker returns the chosen day's midnight in UTC, so the date is read in UTC. Read in
        // a zone at UTC-5, that instant would be 19:00 of the previous day.
        LocalDate date = Instant.ofEpochMilli(selectedMillis).atZone(ZoneOffset.UTC).toLocalDate();
        WaterIntakeLogViewModel.State state = viewModel.state;
        // Listeners are notified only when the day really changed.
        if (!date.equals(state.dateTime.toLocalDate())) {
            state.dateTime = LocalDateTime.of(date, state.dateTime.toLocalTime());
            state.notifyPropertyChanged(WaterIntakeLogViewModel.PROPERTY_DATE);
        }
    }

    /** Opens the time picker at the given time, in the device's 12/24-hour format. */
    public final void showTimePicker(LocalTime time) {
        // This flag stops repeated events from stacking a second picker.
        if (!isTimePickerShown) {
            MaterialTimePicker picker = new MaterialTimePicker.Builder()
                    .setTimeFormat(DateFormat.is24HourFormat(this) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H)
                    .setHour(time.getHour())
                    .setMinute(time.getMinute())
                    .build();
            // The hour and minute are read when the user confirms, so the picked time has zero
            // seconds. A state time of 10:15:30 confirmed as 10:15 therefore counts as a change.
            picker.addOnPositiveButtonClickListener(v -> onTimeSelected(LocalTime.of(picker.getHour(), picker.getMinute())));
            // Cleared on every close of the picker, confirm or cancel.
            picker.addOnDismissListener(dialog -> isTimePickerShown = false);
            picker.show(getSupportFragmentManager(), "time_picker");
            isTimePickerShown = true;
        }
    }

    /** Only the time part changes; confirming the same time does nothing. */
    public final void onTimeSelected(LocalTime time) {
        WaterIntakeLogViewModel.State state = viewModel.state;
        if (!Objects.equals(time, state.dateTime.toLocalTime())) {
            state.dateTime = LocalDateTime.of(state.dateTime.toLocalDate(), time);
            state.notifyPropertyChanged(WaterIntakeLogViewModel.PROPERTY_TIME);
        }
    }

    /**
     * Appends a container's amount to the quantity input: an empty field takes the amount alone,
     * otherwise "250" and 500 become "250+500". The sum is submitted after a pause.
     */
    public final synchronized void appendAmount(Integer amount) {
        int intValue = amount;
        Editable text = binding.thirdInput.getText();
        // With no editable text, nothing is appended and no submit is scheduled.
        if (text == null) {
            return;
        }
        String current = text.toString();
        // Hides the keyboard while amounts come from the buttons; submitTypedSum shows it again
        // for the focused view.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = ContextCompat.getSystemService(this, InputMethodManager.class);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        if (current.isEmpty()) {
            binding.thirdInput.setText(String.valueOf(intValue));
        } else {
            String combined = String.format(Locale.getDefault(), "%s+%d", current, amount);
            // Appending stops at 22 characters. For example, "250+500+1000+250+500" is 20
            // characters; adding "+250" would make 24, so the text is left as it is, but the
            // submit is still rescheduled.
            if (combined.length() < 22) {
                binding.thirdInput.setText(combined);
            }
        }
        // Removing the earlier callback restarts the delay, so several quick taps lead to a single
        // submit after the last one.
        if (pendingSubmit != null) {
            binding.thirdInput.removeCallbacks(pendingSubmit);
        }
        pendingSubmit = this::submitTypedSum;
        // When the field holds at least one "+", the submit runs after 300 ms; a single amount
        // waits 800 ms. A trailing "250+" splits into one part, so it counts as a single amount.
        if (String.valueOf(binding.thirdInput.getText()).split("\\+").length >= 2) {
            binding.thirdInput.postDelayed(pendingSubmit, 300L);
        } else {
            binding.thirdInput.postDelayed(pendingSubmit, 800L);
        }
    }

    /**
     * Input such as "250+300+100": the input's own parse keeps 250, so the parts after the first
     * ("300" and "100") are parsed and added to the quantity.
     */
    public final void submitTypedSum() {
        Editable text = binding.thirdInput.getText();
        if (text != null) {
            String[] parts = text.toString().split("\\+");
            WaterIntakeLogViewModel.State state = viewModel.state;
            // Locks the state so the added amounts and the change notification happen as one step.
            synchronized (state) {
                // A single part means no "+" was typed, so nothing is added.
                if (parts.length > 1) {
                    // For example, "250+300+100" adds 300 and then 100. The filter also drops zero
                    // and negative parts, so "250+0" adds nothing.
                    Stream.of(parts).skip(1L).mapToInt(part -> parseAmount(state, part))
                            .filter(value -> value > 0).forEach(state::addQuantity);
                    // The quantity notification fires even when every extra part was filtered out.
                    state.notifyPropertyChanged(WaterIntakeLogViewModel.PROPERTY_QUANTITY);
                }
            }
        }
        // Runs whether or not the text was null.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(currentFocus, 0);
        }
    }

    /** A part that is not a number counts as 0 and is left out. */
    private static int parseAmount(WaterIntakeLogViewModel.State state, String part) {
        try {
            return state.parseFormat.parse(part.trim()).intValue();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /**
     * The LocalDateTime is stored as epoch milliseconds under the timestamp key. A null value
     * leaves that key out, so onCreate keeps the default date-time. No id is ever set here, so
     * this intent always opens a new record.
     */
    public static Intent createIntent(final Context context,
                                      final LocalDateTime dateTimeMillis,
                                      final String source,
                                      final String subtitle,
                                      final boolean isQuickRecord) {
        final Intent intent = new Intent(context, RecordWaterIntakeActivity.class)
                .putExtra(PARAM_SUBTITLE, subtitle)
                .putExtra(PARAM_SOURCE, source)
                .putExtra(PARAM_QUICK_RECORD, isQuickRecord);
        if (dateTimeMillis != null) {
            intent.putExtra(PARAM_TIMESTAMP, DateTimeUtils.toMillis(dateTimeMillis));
        }
        return intent;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rate_action, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // Saving needs a non-null, non-zero quantity and a state without errors. Otherwise
        // state.validate() is called instead, and the item is still consumed.
        if (itemId == R.id.menuItemSave) {
            WaterIntakeLogViewModel.State state = viewModel.state;
            Integer quantity = state.quantity;
            if (quantity != null && quantity.intValue() != 0 && !state.hasErrors()) {
                WaterIntakeLogEntity existingLog = state.waterIntakeLog;
                double noQuantity = 0.0;
                WaterIntakeLogEntity log;
                // A new entity is built when no log was loaded. Otherwise the loaded entity is
                // changed in place, since state.waterIntakeLog is that same object.
                if (existingLog == null) {
                    Integer currentQuantity = state.quantity;
                    log = new WaterIntakeLogEntity(
                            (float) state.unit.convertTo(
                                    (float) (currentQuantity != null ? currentQuantity.intValue() : noQuantity),
                                    UnitOfMeasurement.MILLILITER),
                            DateTimeUtils.toDate(state.dateTime));
                } else {
                    UnitOfMeasurement unit = state.unit;
                    Integer currentQuantity = state.quantity;
                    existingLog.quantityInMilliliters = (float) unit.convertTo(
                            (float) (currentQuantity != null ? currentQuantity.intValue() : noQuantity),
                            UnitOfMeasurement.MILLILITER);
                    state.waterIntakeLog.date = DateTimeUtils.toDate(state.dateTime);
                    log = state.waterIntakeLog;
                }
                // A log without an id has not been stored yet
                final boolean isNew = log.recordId == null;
                // Tracked before the save finishes, using SAVE for a new log and SAVE_EDIT
                // otherwise.
                ClickWaterAction clickEvent = new ClickWaterAction(isNew ? AnalyticsAction.SAVE : AnalyticsAction.SAVE_EDIT,
                        EventSource.WATER_INTAKE);
                viewModel.analyticsTracker.track(clickEvent, null, new EventOptions());
                CompositeDisposable disposables = viewModel.getDisposables();
                if (isNew) {
                    // The result of the create or update goes to the view model's events, posted
                    // from the io thread that the save ends on. Failures go to its error event,
                    // not to this activity directly.
                    disposables.add(viewModel.waterIntakeLogRepository.saveWaterIntakeLog(log).subscribe(created -> {
                        viewModel.logAddedEvent.postValue(new Event<>(created));
                        viewModel.analytics.logEvent("click_submit_add_water_intake",
                                new EventPropertiesWithoutValue("water_intake", null, "patient_water_intake"));
                    }, error -> viewModel.errorEvent.postValue(new Event<>(error))));
                } else {
                    WaterIntakeLogDependencies updateUseCase = viewModel.updateWaterIntakeLogUseCase;
                    // The update use case is a coroutine. rxSingle runs it on Dispatchers.IO as a
                    // Single, so it joins the same CompositeDisposable as the create path.
                    UpdateWaterIntakeLogCoroutine update = new UpdateWaterIntakeLogCoroutine(updateUseCase, log);
                    io.reactivex.rxjava3.core.Single<WaterIntakeLogEntity> updated = kotlinx.coroutines.rx3.RxSingleKt.rxSingle(
                            kotlinx.coroutines.Dispatchers.getIO(), (scope, continuation) -> update.invoke(continuation));
                    disposables.add(updated.subscribe(edited -> {
                        viewModel.logEditedEvent.postValue(new Event<>(edited));
                        viewModel.analytics.logEvent("click_submit_edit_water_intake",
                                new EventPropertiesWithoutValue("water_intake", null, "patient_water_intake"));
                    }, error -> viewModel.errorEvent.postValue(new Event<>(error))));
                }
                // Daily-record tracking starts at the same time as the save, not after it
                // completes, and is subscribed without callbacks.
                TrackWaterIntakeDailyRecordCoroutine trackRecord =
                        new TrackWaterIntakeDailyRecordCoroutine(viewModel.trackDailyRecordUseCase);
                disposables.add(kotlinx.coroutines.rx3.RxCompletableKt.rxCompletable(kotlinx.coroutines.Dispatchers.getIO(),
                        (scope, continuation) -> trackRecord.invoke(continuation)).subscribe());
            } else {
                state.validate();
            }
            return true;
        } else if (itemId == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so any registered back callbacks run
            // as they would for a back press.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so ticket messages appear only while this
        // screen is in front.
        BroadcastHelper.unregister(this, ticketsReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On every resume, the visit event depends on whether the intent holds the id extra: the
        // edit-screen event if it does, the new-log event if not.
        BroadcastHelper.register(this, ticketsReceiver, "ticket_challenge_tickets_acquired");
        getMivemexAnalytics().track(
                getIntent().hasExtra(PARAM_WATER_INTAKE_LOG_ID)
                        ? VisitScreenEditWaterIntakeLog.INSTANCE
                        : VisitScreenNewWaterIntakeLogEvent.INSTANCE,
                null,
                new EventOptions()
        );
    }

    public final class TicketsAcquiredReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (context != null && intent != null) {
                // A missing count reads as -1 and shows nothing. Otherwise the count both picks
                // the plural form and is formatted into it.
                final int quantity = intent.getIntExtra("param_ticket_challenge_tickets_acquired", -1);
                if (quantity != -1) {
                    final String message = context.getResources().getQuantityString(R.plurals.message_ticket_challenge_tickets_acquired, quantity, quantity);
                    RecordWaterIntakeActivity.this.showMessage(message);
                }
            }
        }
    }
}
