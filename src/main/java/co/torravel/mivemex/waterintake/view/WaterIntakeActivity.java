/*
 * Shows water-intake data for one selected date through a timeline chart and a list, both driven
 * by the view model. onCreate runs in a fixed order: inflate the binding, fetch the view model,
 * bind it, then wire the chart, the intent extra and the observers, which all feed or read
 * selectedDate. A paging stream derived from selectedDate is cached in the activity's lifecycle
 * scope. Two broadcast receivers are active only between onResume and onPause, and back navigation
 * sends a task-root instance to the dashboard.
 */
package co.torravel.mivemex.waterintake.view;

import androidx.activity.result.ActivityResultLauncher;

import androidx.lifecycle.FlowLiveDataConversions;

import com.google.android.material.color.MaterialColors;

import androidx.databinding.DataBindingUtil;

import app.adapters.ListenerDispatcher;
import app.callbacks.ActionLambda;
import androidx.core.content.ContextCompat;
import app.dashboard.observe.DispatchingObserver;
import app.databinding.AbstractTimelineBinding;
import app.functions.ActionHandlers;
import app.functions.ResultDispatcher;
import app.database.DateTimeUtils;
import app.measurement2.DifferenceObserver;
import app.measurement2.SelectionObserver;
import androidx.paging.CachedPagingDataKt;
import kotlinx.coroutines.CoroutineScope;
import app.systemevents.BroadcastHelper;
import app.ui.ResolveTitleContinuation;
import app.util.event.Event;
import app.util.event.EventObserver;
import androidx.lifecycle.viewmodel.CreationExtras;

import transforms.DateTransform;
import transforms.PagingTransform;
import analytics.events.AnalyticsAction;
import analytics.events.VisitScreenWaterIntakeDashboard;
import analytics.events2.EventOptions;

import errors.ErrorCallback;

import decoration.DividerItemDecoration;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import history.WaterIntakeAdapter;

import ui.waterintake.HiltWaterIntakeActivity;
import ui.waterintake.WaterIntakeViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.activity.OnBackPressedCallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.R;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;

import com.ruesga.timelinechart.TimelineChartView;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.Date;

/**
 * Water intake screen: a timeline chart and a list, both backed by WaterIntakeViewModel. It passes
 * itself to WaterIntakeAdapter as that adapter's listener.
 */
public class WaterIntakeActivity extends HiltWaterIntakeActivity implements WaterIntakeAdapter.Listener {

    public static final int NONE = 0;

    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity reaches STARTED; results go to an ActionHandlers built on this activity.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher;
    public AbstractTimelineBinding binding;
    public WaterIntakeViewModel viewModel;
    /**
     * Optional task on handler; onDestroy removes it, if set, so it does not run after the
     * activity is destroyed.
     */
    public Runnable pendingRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread running the constructor.
     */
    public final Handler handler;
    /**
     * Both receivers are created in onCreate and are active only from registration in onResume
     * until unregistration in onPause.
     */
    public WaterIntakeActivity.ServiceResultReceiver serviceResultReceiver;
    public WaterIntakeAdapter timelineAdapter;
    public WaterIntakeActivity.TicketsAcquiredReceiver ticketsAcquiredReceiver;

    public final class ServiceResultReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Refreshes only when the extra exists and equals 1; a missing extra, or a value such
            // as 0 or 2, leaves the list untouched.
            if (intent.hasExtra("service.result_code") &&
                Integer.valueOf(1).equals(intent.getIntExtra("service.result_code", 2))) {
                WaterIntakeAdapter waterIntakeAdapter = WaterIntakeActivity.this.timelineAdapter;
                waterIntakeAdapter.refresh();
            }
        }
    }

    public final class TicketsAcquiredReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Both objects are needed below, for reading the count and for loading resources.
            if (context == null || intent == null) return;

            // -1 serves as the no-count marker, so a missing extra, or a sent value of -1, shows
            // nothing.
            int result = intent.getIntExtra("param_ticket_challenge_tickets_acquired", -1);
            if (result != -1) {
                // The count both picks the plural form and fills the format argument; for example,
                // 3 selects the form for 3 and inserts 3.
                String message = context.getResources().getQuantityString(R.plurals.congratulations_you_acquired_points, result, result);
                WaterIntakeActivity.this.showToast(message);
            }
        }
    }

    public final class TimelineItemSelectedListener implements TimelineChartView.OnSelectedItemChangedListener {

        @Override
        public final void onSelectedItemChanged(TimelineChartView.Item t, boolean isNewSelection) {
            // Only a new selection updates the view model, with the chart item's epoch-millis
            // timestamp converted to a local date.
            if (isNewSelection) {
                viewModel.selectDate(DateTimeUtils.fromEpochMillis(t.mTimestamp).toLocalDate());
            }
        }
    }

    public WaterIntakeActivity() {
        handler = new Handler();
        activityResultLauncher = registerForActivityResult(
            new StartActivityForResult(), new ActionHandlers(this, 9)
        );
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and left unattached, because setContentView later installs its
        // root as the whole content view.
        binding = (AbstractTimelineBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_water_intake, null, false);
        // Obtains the view model from this activity's store under its default key
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        // The key is the default-key prefix plus the class's qualified name, the same key
        // ViewModelProvider.get(Class) uses, so a recreated activity gets the instance kept in its
        // store.
        KClass<WaterIntakeViewModel> modelClass = Reflection.getOrCreateKotlinClass(WaterIntakeViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
        serviceResultReceiver = new WaterIntakeActivity.ServiceResultReceiver();
        ticketsAcquiredReceiver = new WaterIntakeActivity.TicketsAcquiredReceiver();
        // The binding needs the view model assigned and a lifecycle owner set, so its LiveData
        // expressions update while this activity is active.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        timelineAdapter = new WaterIntakeAdapter(this);
        timelineAdapter.addLoadStateListener(new ActionLambda(this, 12));
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.item_list_divider);
        // When the drawable does not resolve, no divider is added and the list has no separators.
        if (divider != null) {
            DividerItemDecoration decoration = new DividerItemDecoration(divider);
            binding.recyclerView.addItemDecoration(decoration);
        }
        binding.recyclerView.setAdapter(timelineAdapter);
        setSupportActionBar(binding.topNav.getTopBar());
        // The empty title hides the default activity label in the toolbar; the up arrow is enabled
        // only if an action bar exists.
        setTitle("");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }
        SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
        // Colors come from theme attributes resolved against the view's context, so they follow
        // the current theme.
        swipeRefreshLayout.setColorSchemeColors(MaterialColors.getColor(swipeRefreshLayout, co.torravel.mivemex.common.ui.R.attr.blue_500));
        TimelineChartView timelineChartView = binding.timelineChart;
        TimelineChartView timelineChartView2 = binding.timelineChart;
        timelineChartView.setUserPalette(new int[]{MaterialColors.getColor(timelineChartView2, co.torravel.mivemex.common.ui.R.attr.blue_400)});
        TimelineChartView timelineChartView3 = binding.timelineChart;
        int resolveThemeColor = MaterialColors.getColor(timelineChartView3, co.torravel.mivemex.common.ui.R.attr.blue_500);
        int resolveThemeColor2 = MaterialColors.getColor(binding.timelineChart, co.torravel.mivemex.common.ui.R.attr.blue_100);
        timelineChartView3.setFooterBackground(resolveThemeColor);
        timelineChartView3.setGraphAreaBackground(resolveThemeColor2);
        TimelineChartView chart = binding.timelineChart;
        WaterIntakeActivity.TimelineItemSelectedListener listener = new WaterIntakeActivity.TimelineItemSelectedListener();
        chart.addOnSelectedItemChangedListener(listener);
        binding.timelineChart.setOnClickItemListener(new ResultDispatcher(this, 5));
        binding.timelineChart.setShowFooter(true);
        Bundle bundle2 = getIntent().getExtras();
        // The extra is read only when present, so getLong's default of the current time applies
        // only if the stored value is not a long; the value is treated as epoch milliseconds and
        // becomes a local date for selectDate.
        if (bundle2 != null && !bundle2.isEmpty() && bundle2.containsKey("water.intake.id")) {
            long selectedDateMillis = bundle2.getLong("water.intake.id", new Date().getTime());
            viewModel.selectDate(DateTimeUtils.fromEpochMillis(selectedDateMillis).toLocalDate());
        }
        viewModel.errorEvent
            .observe(this, new EventObserver<>(new ErrorCallback(this, 6)));
        viewModel.selectedDate
            .observe(this, new SelectionObserver(this, 2));
        // distinctUntilChanged drops emissions equal to the previous logs value, so the observer
        // runs only on real changes.
        Transformations.distinctUntilChanged(viewModel.logsLiveData)
            .observe(this, new DispatchingObserver(this, 2));
        viewModel.dateTimeEvent
            .observe(this, new EventObserver<>(new ListenerDispatcher(this, 11)));
        viewModel.logIdEvent
            .observe(this, new EventObserver<>(new ResolveTitleContinuation(this, 7)));
        WaterIntakeViewModel model = viewModel;
        // The lifecycle scope is cancelled when the activity is destroyed, which also drops the
        // paging cache built below.
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // Each selectedDate change is mapped, then switchMap follows the LiveData that
        // PagingTransform returns for it and stops following the previous one; distinct values
        // become a Flow, are cached so new collectors reuse loaded pages, and return as LiveData
        // for the observer.
        FlowLiveDataConversions.asLiveData(
            CachedPagingDataKt.cachedIn(
                FlowLiveDataConversions.asFlow(Transformations.distinctUntilChanged(Transformations.switchMap(Transformations.map(model.selectedDate, new DateTransform(model, 15)), new PagingTransform(model, 17)))),
                scope
            )
        ).observe(this, new DifferenceObserver(this, 1));
        // Enabled from the start, this callback replaces default back handling for both the system
        // back action and the toolbar home button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                WaterIntakeActivity activity = WaterIntakeActivity.this;
                // When nothing lies beneath this activity in its task, it opens the dashboard with
                // page extra 1 and CLEAR_TOP before finishing, so back does not simply end the
                // task.
                if (activity.isTaskRoot()) {
                    Intent intent = new Intent(activity, PatientDashboardActivity.class);
                    intent.putExtra("patient_dashboard_activity.extra.page", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.water_intake_topbar_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public final void onDestroy() {
        // Removing the pending task before super.onDestroy keeps it from running against a
        // destroyed activity.
        Runnable runnable = pendingRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Home goes through the back dispatcher, so it follows the same task-root rule as the
            // back callback.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        else if (itemId == R.id.menu_generic_add) {
            LocalDate selectedDate = viewModel.selectedDate.getValue();
            // Without a selected date nothing happens, yet the item is still reported as handled.
            // Otherwise the ADD action is tracked and dateTimeEvent gets the selected date at the
            // current time of day, for example the selected day at 14:05 if the clock reads 14:05.
            if (selectedDate != null) {
                WaterIntakeViewModel waterIntakeViewModel = viewModel;
                waterIntakeViewModel.trackAction(AnalyticsAction.ADD);
                waterIntakeViewModel.dateTimeEvent.setValue(new Event<>(selectedDate.atTime(LocalTime.now())));
            }
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here pairs with registration in onResume, so broadcasts are ignored while
        // the screen is not in the foreground.
        BroadcastHelper.unregister(this, serviceResultReceiver);
        BroadcastHelper.unregister(this, ticketsAcquiredReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BroadcastHelper.register(this, serviceResultReceiver, "water_intake_log.update");
        BroadcastHelper.register(this, ticketsAcquiredReceiver, "ticket_challenge_tickets_acquired");
        // A screen visit is tracked on every resume, including returns from other screens.
        getMivemexAnalytics().track(VisitScreenWaterIntakeDashboard.Companion.getInstance(), null, new EventOptions());
    }
}
