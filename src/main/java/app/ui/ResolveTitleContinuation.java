/*
 * Implements three callback interfaces in one object, and its captured target and caseIndex decide
 * the behaviour. As an Rx function it handles two cases. With case 2 it records an appointment
 * refresh time and turns a page into a paging result. With any other case it stores a parsed
 * shopping-list item inside a database transaction and returns it. As a tab strategy it titles the
 * professional dashboard's tabs. As an event callback with case 7 it opens the water-intake
 * recording screen for the given log id.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

import androidx.paging.RemoteMediator;

import app.appointment.paging.AppointmentRemoteMediator;
import app.appointment.paging.PageResult;
import app.database.DateTimeUtils;
import app.preferences.PreferencesStore;

import co.torravel.mivemex.R;
import java.time.LocalDateTime;

import app.data.model2.ShoppingListItem;
import shoppinglist.ShoppingListItemRepository;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.shoppinglist.network.ShoppingListItemParser;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.rxjava3.functions.Function;

import android.content.Intent;

import app.util.event.EventObserver;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

/**
 * Shared callback implementation; caseIndex selects which captured object and behaviour is used.
 * apply uses 2 (AppointmentRemoteMediator's page) and 3 (ShoppingListItemRepository);
 * onConfigureTab serves ProfessionalDashboardActivity; onEvent opens a water-intake log of
 * WaterIntakeActivity (7).
 * The other merged branches stand in ResolveTitleContinuationMergedCopies.
 */
public final class ResolveTitleContinuation implements Function, TabLayoutMediator.TabConfigurationStrategy, EventObserver.EventCallback {

    /**
     * Set once at construction. apply treats 2 specially and every other value as the
     * shopping-list path, while onEvent acts only on 7.
     */
    public final int caseIndex;

    /**
     * Cast to a different type on each path, so it must match caseIndex or the cast throws
     * ClassCastException.
     */
    public final Object captured;

    public ResolveTitleContinuation(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object input) {
        if (this.caseIndex == 2) {
            AppointmentRemoteMediator mediator = (AppointmentRemoteMediator) this.captured;
            // The page's total and offset decide the end-of-pagination flag below: total 5 with
            // offset 3 ends paging, while total 2 with offset 3 does not.
            PageResult page = (PageResult) input;
            PreferencesStore.Editor editor = mediator.preferences.edit();
            mediator.listeners.forEach(listener -> ((AppointmentRemoteMediator.DataChangeListener) listener).onDataChanged());
            // type 1 stores the previous-appointments timestamp; any other type stores the
            // next-appointments one, in epoch milliseconds as the mediator reads it back.
            // Listeners are notified before the edit is applied.
            editor.putLong(mediator.mode == 1 ? "last_refresh_professional_previous_appointments_timestamp" : "last_refresh_professional_next_appointments_timestamp", DateTimeUtils.toEpochMillis(LocalDateTime.now()));
            editor.apply();
            // pagination ends once the current page (meta.page) has reached the page count
            // (meta.count)
            return new RemoteMediator.MediatorResult.Success(page.total >= page.offset);
        }
        // Any caseIndex other than 2 lands here, so input must be a ShoppingListItemParser and
        // captured a ShoppingListItemRepository.
        ShoppingListItem shoppingListItem = ((ShoppingListItemParser) input).getShoppingListItem();
        ShoppingListItemRepository itemRepository = (ShoppingListItemRepository) this.captured;
        SQLiteDatabase database = itemRepository.sqliteDatabase;
        // endTransaction in finally runs even when the insert throws, and the insert is committed
        // only if setTransactionSuccessful was reached first.
        database.beginTransaction();
        try {
            itemRepository.database.shoppingListItemDao.insertOrReplace(shoppingListItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Returns the same item that was stored, so the next Rx stage receives it.
        return shoppingListItem;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions 0 to 2 get fixed titles, and later positions fall back to their number, so
        // position 4 is labelled "4".
        ProfessionalDashboardActivity professionalDashboardActivity = (ProfessionalDashboardActivity) this.captured;
        String str;
        if (position == 0) {
            str = professionalDashboardActivity.getString(R.string.activity_professional_page_messages);
        } else if (position == 1) {
            str = professionalDashboardActivity.getString(R.string.activity_professional_page_patients);
        } else if (position == 2) {
            str = professionalDashboardActivity.getString(R.string.activity_professional_page_appointments);
        } else {
            str = Integer.toString(position);
        }
        tab.setText(str);
    }
    @Override
    public final void onEvent(Object value) {
        int index = this.caseIndex;
        Object target = this.captured;
        // Only case 7 does anything; any other caseIndex returns without effect.
        switch (index) {
            case 7:
                WaterIntakeActivity waterIntakeActivity = (WaterIntakeActivity) target;
                // The event value must be a Long log id, and unboxing a null would throw
                // NullPointerException.
                long logId = (Long) value;
                // Launching through the activity's result launcher lets it receive the recording
                // screen's result.
                waterIntakeActivity.activityResultLauncher.launch(new Intent(waterIntakeActivity, RecordWaterIntakeActivity.class).putExtra("param_subtitle", waterIntakeActivity.getString(R.string.activity_patient_page_water_intake)).putExtra("param_water_intake_log_id", logId));
                return;
        }
    }
}
