/*
 * Shows the user's appointments as coloured markers on a month calendar plus a list card. onCreate
 * builds a database query from the showCancelled setting, loads the list once and turns it into
 * calendar events. refresh later reruns that stored query, rebuilds the events and reapplies the
 * current selection. The selected appointment is held in a lazily created w_2 watched by
 * SelectionObserver. Broadcasts drive reloads: updateReceiver is registered from onCreate to
 * onDestroy, changeReceiver while the screen is resumed, and permissionsReceiver recreates the
 * screen.
 */
package co.torravel.mivemex.appointment.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.appointment.AppointmentDao;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import it.gmariotti.cardslib.library.view.CardViewNative;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import l.s.w_2;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

import app.main.core.appointment.Appointment;
import app.main.core.appointment.AppointmentNotificationData;
import app.main.core.appointment.view.AppointmentCard;
import app.main.core.appointment.view.AppointmentUpdateReceiver;
import app.main.core.appointment.view.CalendarDateListener;
import app.main.core.appointment.view.RefreshListener;
import app.main.core.appointment.view.SelectionObserver;
import app.shared.BaseActivity;
import app.main.core.common.database.AppComponent;
import app.main.core.common.util.BroadcastHelper;
import app.main.core.user.AppSettings;

import t.a.a.h.h;
import t.a.a.h.j;

public class AppointmentsActivity extends BaseActivity {

    public final static int DEFAULT_POSITION = 0;

    public NestedScrollView scrollView;
    public List<Appointment> appointments;
    public CompactCalendarView calendarView;

    public SwipeRefreshLayout refreshLayout;

    public CardViewNative firstCard;
    public CardViewNative secondCard;

    public BroadcastReceiver updateReceiver;

    public BroadcastReceiver changeReceiver;

    public BroadcastReceiver permissionsReceiver;

    /**
     * Starts null and is created on first use by getSelection, so read it through that getter.
     */
    public w_2<Appointment> selection;
    public AppComponent appComponent;
    public h<Appointment> appointmentsQuery;

    public final w_2<Appointment> getSelection() {
        if (selection == null) {
            selection = new w_2<>();
        }

        return selection;
    }

    @Override
    public void onCreate(Bundle savedState) {
        q.h.a.d.d.l.s.a_2.r0(this);
        super.onCreate(savedState);

        setContentView(R.layout.activity_appointments);

        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);

        changeReceiver = new RefreshReceiver();
        permissionsReceiver = new RecreateReceiver();
        Application application = (Application) getApplicationContext();
        appComponent = application.getAppComponent();
        boolean showCancelled = AppSettings.get(this).showCancelled;
        AppointmentDao appointmentDao = application.getAppComponent().appointmentDao;
        h<Appointment> builder = new h<>(appointmentDao);
        // With cancelled appointments shown, only the status filter applies. When they are hidden,
        // the scheduling-status filter is added too. Both branches then order by BeginDate with "
        // DESC".
        if (showCancelled) {
            // 2: AppointmentStatus.DELETED
            builder.a
                    .a(AppointmentDao.Properties.Status.notEq(2), new j[0]);
            builder.j(" DESC", AppointmentDao.Properties.BeginDate);
        } else {
            // 2: AppointmentStatus.DELETED, SchedulingStatus.CANCELED
            builder.a.a(AppointmentDao.Properties.Status.notEq(2),
                    new j[0]);
            builder.a.a(AppointmentDao.Properties.SchedulingStatusId.notEq(2),
                    new j[0]);
            builder.j(" DESC", AppointmentDao.Properties.BeginDate);
        }
        // Kept so that refresh() loads the list again before it rebuilds the calendar events.
        appointmentsQuery = builder;
        // The list must be loaded here, before buildCalendarEvents and the list card below read
        // the appointments field.
        appointments = builder.i();

        firstCard = (CardViewNative) findViewById(R.id.appointments_calendar_card);
        secondCard = (CardViewNative) findViewById(R.id.appointments_events_card);

        setTitle("");
        v().p(true);
        v().q(true);
        v().s(0.0f);

        // bind calendar
        calendarView = (CompactCalendarView) findViewById(R.id.appointments_calendar);
        calendarView.a(buildCalendarEvents());

        calendarView.g.F = true;

        updateTitle(new Date());

        calendarView.setListener(new CalendarDateListener(this, calendarView));

        getSelection().e(this, new SelectionObserver(this));

        CardViewNative cvn = (CardViewNative) findViewById(R.id.appointments_list_card);
        // With no appointments the list card is hidden rather than given an empty AppointmentCard.
        if (appointments.size() > 0) {
            cvn.setCard(new AppointmentCard(this, appointments));
        } else {
            cvn.setVisibility(View.GONE);
        }

        // Both refresh-indicator offsets come from the same v().e() value: one is 20 less, the
        // other adds default_padding. A value of 56 gives 36 and 56 plus the padding.
        int diff = v().e() - 20;
        int distance = v().e() + (int) getResources().getDimension(R.dimen.default_padding);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.appointments_refresh);
        refreshLayout.setEnabled(true);
        refreshLayout.setColorSchemeResources(R.color.theme_material_primary_dark);
        refreshLayout.l(true, diff, distance);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Registered at the end of onCreate and unregistered only in onDestroy, so update
        // broadcasts still arrive while the screen is paused.
        updateReceiver = new AppointmentUpdateReceiver(this);

        scrollView.setOnScrollChangeListener(new ScrollListener());

        getSelection().j(null);

        // An appointment id in the launch extras opens the screen on that appointment's date with
        // it selected.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectAppointment(
                    Appointment.find(this, extras.getLong("parcelable.appointment.id")));
        }

        BroadcastHelper.register(this, updateReceiver, "service.appointment.update");
        BroadcastHelper.register(this, permissionsReceiver, "broadcast.permissions_id");
    }

    /**
     * Produces one calendar event per loaded appointment, in list order. Each event carries the
     * appointment, its begin time in epoch milliseconds via Joda DateTime, and the colour from
     * AppointmentNotificationData, replaced by red when the appointment is cancelled.
     */
    public final List<q.g.e.a.e.a_2> buildCalendarEvents() {
        List<q.g.e.a.e.a_2> calendarEvents = new ArrayList<>();
        for (Appointment appointment : appointments) {
            AppointmentNotificationData data = new AppointmentNotificationData(this, appointment);
            int color = data.getColor();
            if (appointment.isCancelled()) {
                color = getResources().getColor(R.color.red);
            }
            BaseDateTime dt = new DateTime(appointment.beginDate);
            calendarEvents.add(new q.g.e.a.e.a_2(color, dt.getMillis(), appointment));
        }

        return calendarEvents;
    }

    /**
     * Remembers the selected appointment and passes it to the DAO's B when there is one. It then
     * empties the calendar's stored events, reruns the query kept from onCreate and rebuilds the
     * events. Setting the same appointment back pushes it to selection observers again; a null
     * selection stays null.
     */
    public final void refresh() {
        Appointment selected = getSelection().d();
        if (selected != null) {
            ((org.greenrobot.greendao.AbstractDao) appComponent.a(Appointment.class)).B(selected);
        }
        calendarView.g.S.a.clear();
        calendarView.invalidate();
        appointments = appointmentsQuery.i();
        calendarView.a(buildCalendarEvents());
        getSelection().j(selected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        recreate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        }

        return handled;
    }

    public void selectAppointment(Appointment appointment) {
        // The deltas are the negated current offsets, so from scrollY 400 the call gets dy -400
        // and targets the top. scrollTo(0, 0) then puts the view there at once.
        scrollView.B(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY(), 250, false);
        scrollView.scrollTo(0, 0);

        calendarView.setCurrentDate(appointment.beginDate);
        updateTitle(appointment.beginDate);
        getSelection().j(appointment);
    }

    public final void updateTitle(Date currentMonth) {
        TextView monthView = (TextView) findViewById(R.id.month_year);
        // Formats month and year with no day of month, then upper-cases the result.
        monthView.setText(DateUtils
                .formatDateTime(this, currentMonth.getTime(),
                        DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY)
                .toUpperCase());
    }

    @Override
    public void onBackPressed() {
        // When this screen is alone in its task, the dashboard is started first on page 1 with
        // FLAG_ACTIVITY_CLEAR_TOP.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, PatientDashboardActivity.class);
            // 1: PatientDashboardPage.HOME
            intent.putExtra("patient_dashboard_activity.extra.page", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        j_2.b();
    }

    @Override
    public void onDestroy() {
        BroadcastHelper.unregister(this, updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // These two receivers are registered again in onResume, so change broadcasts only reload
        // the screen while it is in front.
        BroadcastHelper.unregister(this, changeReceiver);
        BroadcastHelper.unregister(this, permissionsReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        BroadcastHelper.register(this, changeReceiver, "task.appointment.change");
        BroadcastHelper.register(this, permissionsReceiver, "broadcast.permissions_id");
        // Reloading on every resume picks up changes made while the screen was paused. Because
        // onResume follows onCreate, the first display reloads once as well.
        refresh();
    }

    /**
     * Reloads in place on "task.appointment.change" broadcasts, keeping the selection.
     */
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    }

    public class RecreateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            recreate();
        }
    }

    /**
     * Pull-to-refresh stays enabled only when the previous or the new scroll Y is 0. Scrolling
     * from 0 to 120 keeps it on, 120 to 240 turns it off, and 240 back to 0 turns it on again.
     */
    public class ScrollListener implements NestedScrollView.b {

        @Override
        public void a(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                int oldScrollY) {
            if (oldScrollY == 0 || scrollY == 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }
        }
    }
}
