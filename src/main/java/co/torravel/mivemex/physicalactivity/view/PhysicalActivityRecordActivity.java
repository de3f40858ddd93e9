/*
 * Screen for recording one physical activity log, with its activity, date, duration, energy and
 * distance, either as a new log or as an edit of a stored one. onCreate reads the launch extras to
 * choose the mode and fill the fields. After that, duration edits and search results recompute
 * energy through updateEnergy, while the other watchers only raise edit flags. Choosing the update
 * menu item converts the entered values to storage units, stores whether the active goal is
 * completed in shared preferences, then updates or inserts the log, starts a background task and
 * finishes. currentRecord must be set before saving or computing energy, because both dereference
 * it.
 */
package co.torravel.mivemex.physicalactivity.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

import javax.measure.unit.SI;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.LocalTime;

import app.core.common.activitylog.PhysicalActivityLogBinding;
import app.core.common.activitylog.PhysicalActivityLogEntity;
import app.core.common.activitylog.task.SavePhysicalActivityLogTask;
import app.core.common.activitylog.task.UpdatePhysicalActivityLogTask;
import app.core.common.goal.GoalCardData;
import app.core.common.goal.PhysicalActivityGoalEntity;
import app.core.common.measurement.Measurement;
import app.core.common.physicalactivity.PhysicalActivityDraft;
import app.core.common.physicalactivity.PhysicalActivityEntity;
import app.core.common.preferences.PreferenceStore;
import app.core.common.settings.units.UnitConversions;
import app.shared.BaseActivity;
import app.core.common.ui.util.LocalDateUtils;
import app.core.common.ui.util.NumberFormatter;
import org.greenrobot.greendao.AbstractDao;
public class PhysicalActivityRecordActivity extends BaseActivity {

  public static final int NONE = 0;
  /**
   * Activity being logged, replaced when another one is picked in the search screen; it stays null
   * when the screen starts without extras or with the "NA" activity code.
   */
  public PhysicalActivityDraft currentRecord;
  /**
   * Set only when editing a stored log that was not opened from search; a non-null value makes the
   * save update that log instead of inserting a new one.
   */
  public PhysicalActivityLogBinding existingPhysicalLog;
  /**
   * Unit preferences used both to show the preferred unit symbols and to convert the entered
   * numbers back to storage values on save.
   */
  public UnitConversions energyUnitPrefs;
  public UnitConversions distanceUnitPrefs;
  /**
   * Edit flags raised by the text watchers; when updating a stored log, only the fields whose flag
   * is set overwrite its stored energy, distance and date.
   */
  public boolean energyEdited;
  public boolean distanceEdited;
  public boolean dateEdited;

  @BindView(R.id.physical_activities_description) public EditText mDescription;
  @BindView(R.id.physical_activity_date) public EditText mDate;
  @BindView(R.id.activity_duration) public EditText mDuration;
  @BindView(R.id.activity_energy) public EditText mEnergy;
  @BindView(R.id.energy_unit) public TextView mEnergyUnit;
  @BindView(R.id.activity_distance) public EditText mDistance;
  @BindView(R.id.distance_input_layout) public TextInputLayout mDistanceInputLayout;
  @BindView(R.id.distance_unit) public TextView mDistanceUnit;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.physical_activity_add_activity);
    setTitle(getString(R.string.physical_activities_add));
    ButterKnife.bind(this);
    energyUnitPrefs = UnitConversions.forEnergy(this);
    distanceUnitPrefs = UnitConversions.forDistance(this);
    // All flags start false, so saving an edit without touching energy, distance or date keeps the
    // stored values.
    energyEdited = false;
    distanceEdited = false;
    dateEdited = false;
    // Evaluate which Extras we have and behave accordingly
    Bundle extras = getIntent().getExtras();
    // If the bundle has extras the Intent was launched to edit
    // or create an activity.
    if (extras != null && !extras.isEmpty()) {
      // If there's a log id the Intent was launched to edit an existing log
      if (extras.containsKey("parcelable.physical_act_log.id")) {
        // Decides whether the loaded log is edited in place or only used as a template for a new
        // log.
        final boolean logFromSearch = extras.getBoolean("physical_activity_record.extra.log_from_search", false);
        // Loads the stored log by id through the application's DAO session and wraps it with this
        // context.
        final PhysicalActivityLogBinding physicalLog = new PhysicalActivityLogBinding(this,
            PhysicalActivityLogEntity.load(((Application) getApplicationContext()).getDaoSession(), extras.getLong("parcelable.physical_act_log.id", 0L)));
        String date = LocalDateUtils.formatDate(new DateTime().toDate());
        // A log opened from the search is only a template for a new log dated today
        if (!logFromSearch) {
          existingPhysicalLog = physicalLog;
          date = LocalDateUtils.formatDate(physicalLog.log.date);
        }
        currentRecord = new PhysicalActivityDraft(this, physicalLog.log.getPhysicalActivity());
        updateDistanceVisibility();
        // The stored distance is converted from the storage unit to the preferred distance unit
        // and formatted with the pattern "#".
        mDistance.setText(NumberFormatter.format("#", UnitConversions.forDistance(physicalLog.context).getStorageUnit().getConverterTo(
            UnitConversions.forDistance(physicalLog.context).getPreferredUnit()).convert(physicalLog.log.distance)));
        mDescription.setText(currentRecord.getName());
        mDate.setText(date);
        mDuration.requestFocus();
        mDuration.setText(String.valueOf(physicalLog.log.duration));
        mEnergy.setText(physicalLog.getFormattedEnergy());
        // Watchers are attached only after the fields are filled, so the setText calls above
        // neither mark fields as edited nor recompute the stored energy.
        mEnergy.addTextChangedListener(new EnergyWatcher());
        mDuration.addTextChangedListener(new DurationWatcher());
        mDistance.addTextChangedListener(new DistanceWatcher());
        mDate.addTextChangedListener(new DateWatcher());
      } else {
        // If there's an activity code the Intent was launched to create a new record with
        // the activity code set.
        final String activityCode = extras.getString("physical_activity_record.extra.activity_code", "NA");
        // Missing extras fall back to "NA" and 0, so a bundle without an activity code leaves
        // currentRecord null and the fields empty.
        final long activityDuration = extras.getLong("physical_activity_record.extra.activity_duration", 0L);
        if (!activityCode.equals("NA")) {
          currentRecord = new PhysicalActivityDraft(this, PhysicalActivityEntity.findByCode(this, activityCode));
          updateDistanceVisibility();
          mDescription.setText(currentRecord.getName());
          mDate.setText(LocalDateUtils.formatDate(new DateTime().toDate()));
          mDuration.requestFocus();
          // A passed duration prefills the field and its computed energy; the watcher is added
          // afterwards, so only later duration changes recompute energy.
          if (activityDuration != 0L) {
            mDuration.setText(String.valueOf(activityDuration));
            updateEnergy(String.valueOf(activityDuration));
          }
          mDuration.addTextChangedListener(new DurationWatcher());
        }
      }
    }
    // Unit labels are set in every launch mode, including one without extras.
    mEnergyUnit.setText(UnitConversions.getSymbol(energyUnitPrefs.getPreferredUnit()));
    mDistanceUnit.setText(UnitConversions.getSymbol(distanceUnitPrefs.getPreferredUnit()));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    final MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.update_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_update:
        // Duration and energy are mandatory and the duration must be positive.
        final boolean durationSet =
            mDuration.getText().length() > 0 && mEnergy.getText().length() > 0 && Integer.valueOf(mDuration.getText().toString()) > 0;
        if (durationSet) {
          // Calculate the distance and energy values for persisting as raw values
          int distanceVal = TextUtils.isEmpty(mDistance.getText()) ? 0 : Float.valueOf(mDistance.getText().toString()).intValue();
          int energyVal = TextUtils.isEmpty(mEnergy.getText()) ? 0 : Float.valueOf(mEnergy.getText().toString()).intValue();
          final int energy = UnitConversions.toStorageValue(energyVal, energyUnitPrefs);
          int distance = UnitConversions.toStorageValue(distanceVal, distanceUnitPrefs);
          final int duration = Integer.valueOf((mDuration.getText().toString()));
          final DateTime dateTime = new DateTime(LocalDateUtils.parseLocalDate(mDate.getText().toString()));
          // The picked day is combined with the current time of day, so a log dated yesterday
          // keeps the present clock time.
          final Date date = dateTime.withTime(new LocalTime()).toDate();
          // The goal is only checked when the interval of the log date contains the current time;
          // otherwise it counts as completed.
          final Interval interval = LocalDateUtils.getDayInterval(new DateTime(date));
          PhysicalActivityGoalEntity activeGoal = PhysicalActivityGoalEntity.findActive(this, interval);
          boolean goalCompleted = true;
          if (activeGoal != null && interval.contains(new DateTime().getMillis())) {
            final GoalCardData goalCardData = new GoalCardData(this, activeGoal);
            goalCardData.interval = interval;
            goalCompleted = goalCardData.isGoalCompleted();
          }
          // The goal state is computed and written before the log is saved, so it describes the
          // goal without this entry.
          final PreferenceStore prefs = new PreferenceStore(this.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE));
          PreferenceStore.PreferenceEditor edit = prefs.edit();
          edit.putBoolean("preferences.goal_was_completed", goalCompleted);
          edit.apply();
          // Activities without distance always store 0, whatever the hidden distance field holds.
          if (!currentRecord.physicalActivity.hasDistance) {
            distance = 0;
          }
          if (existingPhysicalLog != null) {
            // Update the existing log, only overwriting the edited energy, distance and date
            final PhysicalActivityLogEntity logEntity = existingPhysicalLog.log;
            if (energyEdited) logEntity.energy = energy;
            if (distanceEdited) logEntity.distance = distance;
            if (dateEdited) logEntity.date = date;
            // Activity and duration are always overwritten, and synced is cleared before both the
            // local update and the background update task.
            logEntity.physicalActivityId = currentRecord.physicalActivity.id;
            logEntity.duration = duration;
            logEntity.synced = false;
            PhysicalActivityLogEntity.update(this, logEntity);
            new UpdatePhysicalActivityLogTask(this).execute(logEntity);
            Toast.makeText(getBaseContext(), getResources().getString(R.string.physical_activities_goal_updated), Toast.LENGTH_LONG).show();
          } else {
            final PhysicalActivityLogEntity physicalLog = new PhysicalActivityLogEntity(distance, duration, energy, date, currentRecord.physicalActivity.id);
            final AbstractDao logDao = ((Application) getApplicationContext()).getDaoSession().physicalActivityLogDao;
            // The value returned by the DAO call is stored as the entity's id before the save task
            // receives it.
            physicalLog.id = logDao.j(physicalLog, logDao.e.c());
            new SavePhysicalActivityLogTask(this).execute(physicalLog);
            Toast.makeText(getBaseContext(), getResources().getString(R.string.physical_activities_goal_created), Toast.LENGTH_LONG).show();
          }
          // The screen closes only after a successful save; the error branch below leaves it open
          // so the user can correct the input.
          finish();
        } else {
          // Error dialog built from string resources, shown when duration or energy is empty or
          // the duration is not positive.
          MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
          builder.b_3 = getResources().getString(R.string.oops);
          builder.b(getResources().getString(R.string.physical_activity_error_saving));
          builder.o = getResources().getString(R.string.goal_exercise_log_form_close);
          builder.l();
        }
        return true;
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return false;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 307 is the request code used when the description field opens the activity search.
    if (requestCode == 307) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        Bundle extras = data.getExtras();
        if (extras != null) {
          // Without an activity id in the result, the current activity's code is reused; with no
          // current record the code is null.
          final String activityId = extras.getString("physical.activities.search.activity.id", currentRecord != null ? currentRecord.physicalActivity.code : null);
          final Long durationExtra = extras.getLong("physical_activity_record.extra.activity_duration", 0L);
          PhysicalActivityEntity physicalActivityEntity = PhysicalActivityEntity.findByCode(PhysicalActivityRecordActivity.this, activityId);
          currentRecord = new PhysicalActivityDraft(PhysicalActivityRecordActivity.this, physicalActivityEntity);
          mDescription.setText(currentRecord.getName());
          updateDistanceVisibility();
          // Energy is recomputed only for a nonzero duration in the result; the duration field
          // itself is left unchanged.
          if (durationExtra != 0L) {
            updateEnergy(String.valueOf(durationExtra));
          }
        }
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    mDuration.requestFocus();
  }

  /**
   * Computes floor(duration / 60 × MET × weight in kg) as kilocalories and converts it to the
   * preferred energy unit. For example, duration 30, MET 8 and 70 kg give floor(0.5 × 560) = 280.
   * Empty text clears the energy field, and without a weight measurement the field keeps its
   * value. Non-numeric text makes Integer.parseInt throw.
   */
  public final void updateEnergy(String s) {
    if (!s.isEmpty()) {
      final int duration = Integer.parseInt(s);
      final long secs = duration;
      // In order to calculate energy burned we require the profile weight
      final Measurement weightMeasurement = Measurement.getLatest(currentRecord.context, MeasurementType.WEIGHT);
      String energy = "";
      if (weightMeasurement != null) {
        // We require the value to be kg so we convert it here if needed
        final double weight = UnitOfMeasurement.KILOGRAM.getUnit().getConverterTo(SI.KILOGRAM).convert(weightMeasurement.value.floatValue());
        final double met = currentRecord.physicalActivity.met.floatValue();
        final double cal = Math.floor(secs / 60.0 * (met * weight));
        energy = NumberFormatter.format("#",
            UnitOfMeasurement.KILOCALORIE.getUnit().getConverterTo(UnitConversions.forEnergy(currentRecord.context).getPreferredUnit()).convert(cal));
      }
      if (energy.length() > 0) {
        mEnergy.setText(energy);
      }
    } else {
      mEnergy.setText("");
    }
  }

  /**
   * INVISIBLE rather than GONE keeps the layout space of the distance row reserved.
   */
  public final void updateDistanceVisibility() {
    if (currentRecord.physicalActivity.hasDistance) {
      mDistanceInputLayout.setVisibility(View.VISIBLE);
      mDistanceUnit.setVisibility(View.VISIBLE);
    } else {
      mDistanceInputLayout.setVisibility(View.INVISIBLE);
      mDistanceUnit.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Recomputes energy after every duration change; the setText in updateEnergy then fires the
   * EnergyWatcher when one is attached, so in edit mode a duration change also marks energy as
   * edited.
   */
  public class DurationWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void afterTextChanged(Editable s) {
      updateEnergy(s.toString());
    }
  }

  /**
   * Any change to the energy text counts as an edit, including one written by updateEnergy.
   */
  public class EnergyWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void afterTextChanged(Editable s) {
      energyEdited = true;
    }
  }

  public class DistanceWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Any change, typed or programmatic, marks distance as edited.
     */
    @Override public void afterTextChanged(Editable s) {
      distanceEdited = true;
    }
  }

  public class DateWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public void afterTextChanged(Editable s) {
      // Any change to the date text, whatever its source, marks the date as edited.
      dateEdited = true;
    }
  }
}
