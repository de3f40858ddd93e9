package co.torravel.mivemex.waterintakelog.view;

import ui.CallbackDispatcher;

import shoppinglist.ShoppingListEventHandler;

import app.databinding.WaterIntakeBinding;

import app.database.DateTimeUtils;

import challenge.usecase.TrackWaterIntakeDailyRecordCoroutine;
import challenge.usecase.TrackWaterIntakeTicketChallengeDailyRecordUseCase;

import app.callbacks.ActionClickListener;
import app.callbacks.FragmentActionClickListener;
import app.callbacks.MultiActionClickListener;
import app.callbacks.DialogActionClickListener;
import callbacks.ViewActionClickListener;

import app.util.event.EventObserver;

import app.systemevents.BroadcastHelper;

import app.ui.tasks.UiRunnable;
import app.adapters.ListenerDispatcher;

import app.functions.ActionHandlers;
import app.functions.DispatchListener;
import app.functions.ResultDispatcher;

import app.conversation2.ResultMapper2;

import app.measurement2.WaterIntakeObserver;
import app.measurement2.ErrorHintObserver;
import app.measurement2.ResultConsumer;

import app.mivemex.injection.WaterIntakeConsumer;
import app.mivemex.injection.ErrorRouteConsumer;
import app.mivemex.injection.MeasurementConsumer;
import app.mivemex.injection.ViewModelErrorConsumer;

import app.waterintake3.WaterIntakeLogEntity;

import analytics.events.ClickWaterAction;
import analytics.events.AnalyticsAction;
import analytics.events.EventSource;
import analytics.events.VisitScreenEditWaterIntakeLog;
import analytics.events.VisitScreenNewWaterIntakeLogEvent;

import analytics.events2.EventOptions;

import prefs.UnitOfMeasurementManagerImpl;

import waterintake.WaterIntakeLogSyncer;

import waterintake.UpdateWaterIntakeLogCoroutine;
import waterintake.WaterIntakeLogDependencies;

import di.ActivityDependencies;

import app.shared.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import co.torravel.mivemex.R;
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Objects;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Screen for adding a water intake log or editing an existing one. The intent extras pick the
 * mode: a log id means edit, a timestamp means add at that moment.
 */
public class RecordWaterIntakeActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;
    private static final String PARAM_WATER_INTAKE_LOG_ID = "param_water_intake_log_id";
    private static final String PARAM_TIMESTAMP = "param_timestamp";
    private static final String PARAM_QUICK_RECORD = "quick_record";

    private static final String PARAM_SOURCE = "param_source";
    private static final String PARAM_SUBTITLE = "param_subtitle";

    public WaterIntakeLogViewModel viewModel;
    public WaterIntakeBinding binding;
    public ActivityDependencies activityDependencies;
    public TicketsAcquiredReceiver ticketsReceiver;
    public boolean injected = false;
    public boolean quickRecord = false;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WaterIntakeBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(WaterIntakeLogViewModel.class);
        binding.setState(viewModel);
        binding.setItem(viewModel.state);
        binding.setLifecycleOwner(this);

        setContentView(binding.getRoot());
        setSupportActionBar(binding.nav.getTopBar());
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra(PARAM_SUBTITLE));

        ticketsReceiver = new TicketsAcquiredReceiver();

        // Loads the volume units and hands the mapped result to the view model
        io.reactivex.rxjava3.core.Single volumeUnits = ((UnitOfMeasurementManagerImpl) viewModel.unitManager).observeVolumeUnits();
        ResultMapper2 unitMapper = new ResultMapper2(5);
        io.reactivex.rxjava3.core.Single mappedUnits = volumeUnits.map(unitMapper);
        ShoppingListEventHandler onUnits = new ShoppingListEventHandler(viewModel, 4);
        io.reactivex.rxjava3.functions.Consumer<Throwable> onErrorMissing = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.rxjava3.disposables.Disposable unitsObserver = mappedUnits.subscribe(onUnits, onErrorMissing);
        viewModel.disposables.add(unitsObserver);

        binding.firstInput.setOnClickListener(new ActionClickListener(this, 7));
        binding.secondInput.setOnClickListener(new FragmentActionClickListener(this, 5));
        binding.smallButton.setOnClickListener(new MultiActionClickListener(this, 4));
        binding.largeButton.setOnClickListener(new DialogActionClickListener(this, 6));
        binding.mediumButton.setOnClickListener(new ViewActionClickListener(this, 6));

        viewModel.uiEvent.observe(this, new EventObserver<>(new UiRunnable(this, 10)));
        viewModel.dispatchEvent.observe(this, new EventObserver<>(new ListenerDispatcher(this, 12)));
        viewModel.callbackEvent.observe(this, new EventObserver<>(new CallbackDispatcher(this, 8)));
        viewModel.waterIntake.observe(this, new WaterIntakeObserver(this, 2));
        viewModel.errorHint.observe(this, new ErrorHintObserver(this, 1));
        viewModel.actionEvent.observe(this, new EventObserver<>(new ActionHandlers(this, 10)));
        viewModel.listenerEvent.observe(this, new EventObserver<>(new DispatchListener(this, 9)));
        viewModel.resultEvent.observe(this, new EventObserver<>(new ResultDispatcher(this, 6)));

        // The log id key is checked before the timestamp key, so an intent carrying both opens in
        // edit mode and ignores the timestamp. With no extras at all, the view model's own
        // date-time and quantity stay as they are and no click event is logged.
        final Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            if (extras.containsKey(PARAM_WATER_INTAKE_LOG_ID)) {
                final long id = extras.getLong(PARAM_WATER_INTAKE_LOG_ID, -1L);
                // -1 is both the read default and a sentinel: a stored id of -1 loads nothing and
                // logs no edit event.
                if (id != -1L) {
                    io.reactivex.rxjava3.core.Maybe log = ((WaterIntakeLogSyncer) viewModel.syncer).syncLog(id);
                    WaterIntakeLogViewModel.State state = viewModel.state;
                    ResultConsumer onLog = new ResultConsumer(state, 2);
                    io.reactivex.rxjava3.disposables.Disposable logObserver = log.subscribe(onLog, onErrorMissing);
                    viewModel.disposables.add(logObserver);
                    EventPropertiesWithoutValue properties = new EventPropertiesWithoutValue("water_intake", null,
                            "patient_water_intake");
                    viewModel.eventLogger.logEvent("click_edit_water_intake", properties);
                }
            } else if (extras.containsKey(PARAM_TIMESTAMP)) {
                // The stored value is used whenever the key holds a long. The current time is only
                // the fallback for a value of another type.
                long millis = extras.getLong(PARAM_TIMESTAMP, DateTimeUtils.toMillis(LocalDateTime.now()));
                LocalDateTime dateTime = DateTimeUtils.fromMillis(millis);
                LocalDate date = dateTime.toLocalDate();
                WaterIntakeLogViewModel.State state = viewModel.state;
                // Date and time are applied as two separate steps. Each step notifies its own
                // property only when that part really changes. For example, a timestamp on the
                // same day at a different hour fires only the second notification.
                if (!Objects.equals(date, state.dateTime.toLocalDate())) {
                    state.dateTime = LocalDateTime.of(date, state.dateTime.toLocalTime());
                    state.notifyPropertyChanged(5);
                }
                LocalTime time = dateTime.toLocalTime();
                // This compares against the date-time already updated above, so the new date from
                // the first step is kept.
                if (!Objects.equals(time, state.dateTime.toLocalTime())) {
                    state.dateTime = LocalDateTime.of(state.dateTime.toLocalDate(), time);
                    state.notifyPropertyChanged(16);
                }
                final String source = extras.getString(PARAM_SOURCE);
                EventPropertiesWithoutValue properties = new EventPropertiesWithoutValue("water_intake", null, source);
                viewModel.eventLogger.logEvent("click_add_water_intake", properties);

            }
        }
        // This is read on every launch, whatever the mode.
        quickRecord = getIntent().getBooleanExtra(PARAM_QUICK_RECORD, false);
    }

    /**
     * Builds a launch intent for adding a log only. It never sets the log id, so edit mode cannot
     * be reached through here.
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
        // A null date-time leaves the timestamp out. onCreate then keeps the view model's default
        // date-time and logs no add event.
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
        if (itemId == R.id.menuItemSave) {
            WaterIntakeLogViewModel.State state = viewModel.state;
            Integer quantity = state.quantity;
            // Saving needs a non-null, non-zero quantity and no validation errors. Otherwise the
            // errors are shown instead. The menu item counts as handled either way.
            if (quantity != null && quantity.intValue() != 0 && !state.hasErrors()) {
                WaterIntakeLogEntity existingLog = state.waterIntakeLog;
                double noQuantity = 0.0;
                WaterIntakeLogEntity log;
                if (existingLog == null) {
                    Integer currentQuantity = state.quantity;
                    // The quantity is converted from the selected unit to milliliters, so every
                    // stored log is in milliliters.
                    log = new WaterIntakeLogEntity(
                            (float) state.unit.convertTo(
                                    (float) (currentQuantity != null ? currentQuantity.intValue() : noQuantity),
                                    UnitOfMeasurement.MILLILITER),
                            DateTimeUtils.toDate(state.dateTime));
                } else {
                    UnitOfMeasurement unit = state.unit;
                    Integer currentQuantity = state.quantity;
                    // In edit mode the loaded entity is changed in place and keeps its id, which
                    // sends it down the update path below.
                    existingLog.quantityInMilliliters = (float) unit.convertTo(
                            (float) (currentQuantity != null ? currentQuantity.intValue() : noQuantity),
                            UnitOfMeasurement.MILLILITER);
                    state.waterIntakeLog.date = DateTimeUtils.toDate(state.dateTime);
                    log = state.waterIntakeLog;
                }
                // A log without an id has not been stored yet
                final boolean isNew = log.recordId == null;
                ClickWaterAction clickEvent = new ClickWaterAction(isNew ? AnalyticsAction.SAVE : AnalyticsAction.SAVE_EDIT,
                        EventSource.WATER_INTAKE);
                viewModel.analyticsTracker.track(clickEvent, null, new EventOptions());
                CompositeDisposable disposables = viewModel.disposables;
                if (isNew) {
                    // The result of the create or update goes to view model consumers. Failures go
                    // to the error consumers, not to this activity.
                    io.reactivex.rxjava3.core.Single create = viewModel.waterIntakeLogRepository.create(log);
                    WaterIntakeConsumer onCreated = new WaterIntakeConsumer(viewModel, 2);
                    ErrorRouteConsumer onCreateError = new ErrorRouteConsumer(viewModel, 5);
                    io.reactivex.rxjava3.disposables.Disposable createObserver = create.subscribe(onCreated, onCreateError);
                    disposables.add(createObserver);
                } else {
                    WaterIntakeLogDependencies updateUseCase = viewModel.updateWaterIntakeLogUseCase;
                    io.reactivex.rxjava3.core.Single update = kotlinx.coroutines.rx3.RxSingleKt.rxSingle(updateUseCase.dispatchers.io(),
                            new UpdateWaterIntakeLogCoroutine(updateUseCase, log, null));
                    MeasurementConsumer onUpdated = new MeasurementConsumer(viewModel, 4);
                    ViewModelErrorConsumer onUpdateError = new ViewModelErrorConsumer(viewModel, 4);
                    io.reactivex.rxjava3.disposables.Disposable updateObserver = update.subscribe(onUpdated, onUpdateError);
                    disposables.add(updateObserver);
                }
                // The daily record is tracked on every valid save, new or edited. It is started
                // right after the save is started, not after the save finishes.
                TrackWaterIntakeTicketChallengeDailyRecordUseCase trackUseCase = viewModel.trackDailyRecordUseCase;
                io.reactivex.rxjava3.core.Completable trackRecord = kotlinx.coroutines.rx3.RxCompletableKt.rxCompletable(trackUseCase.dispatchers.io(),
                        new TrackWaterIntakeDailyRecordCoroutine(trackUseCase, null));
                io.reactivex.rxjava3.disposables.Disposable trackObserver = trackRecord.subscribe();
                disposables.add(trackObserver);
            } else {
                state.showValidationErrors();
            }
            return true;
        } else if (itemId == android.R.id.home) {
            // Up is forwarded to the back dispatcher so that Up and Back behave the same.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume. Ticket messages appear only while
        // the screen is in the foreground.
        BroadcastHelper.unregister(this, ticketsReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BroadcastHelper.register(this, ticketsReceiver, "ticket_challenge_tickets_acquired");
        // This runs on every resume, not just once. Edit versus new is decided only by whether the
        // id key is present, whatever its value.
        getMivemexAnalytics().track(
                getIntent().hasExtra(PARAM_WATER_INTAKE_LOG_ID)
                        ? VisitScreenEditWaterIntakeLog.INSTANCE
                        : VisitScreenNewWaterIntakeLogEvent.INSTANCE,
                null,
                new EventOptions()
        );
    }

    /**
     * Shows the tickets-acquired message using the plural form for the received count. A missing
     * count (-1) shows nothing, while 0 is still shown.
     */
    public final class TicketsAcquiredReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (context != null && intent != null) {
                final int quantity = intent.getIntExtra("param_ticket_challenge_tickets_acquired", -1);
                if (quantity != -1) {
                    final String message = context.getResources().getQuantityString(R.plurals.message_ticket_challenge_tickets_acquired, quantity, quantity);
                    RecordWaterIntakeActivity.this.showMessage(message);
                }
            }
        }
    }
}
