/*
 * Binds WaterIntakeActivity's seven view fields to views found by id under source, and clears them
 * again on unbind. Each lookup throws if its id is absent or the view has another type, and the
 * quoted field name goes into that error message. unbind may run only once: a second call throws
 * because target is already null.
 */
package co.torravel.mivemex.waterintake.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.torravel.mivemex.R;

import com.github.clans.fab.FloatingActionMenu;
import com.ruesga.timelinechart.TimelineChartView;

public class WaterIntakeActivity_ViewBinding implements Unbinder {
  public WaterIntakeActivity target;

  public WaterIntakeActivity_ViewBinding(final WaterIntakeActivity target, final View source) {
    this.target = target;

    target.mTimelineGraph = Utils.findRequiredViewAsType(source, R.id.timeline_graph, "field 'mTimelineGraph'", TimelineChartView.class);
    target.mDailyTotalValue = Utils.findRequiredViewAsType(source, R.id.total, "field 'mDailyTotalValue'", TextView.class);
    target.mDailyTotalUnit = Utils.findRequiredViewAsType(source, R.id.total_unit, "field 'mDailyTotalUnit'", TextView.class);
    target.mGoal = Utils.findRequiredViewAsType(source, R.id.goal, "field 'mGoal'", TextView.class);
    target.mGoalUnit = Utils.findRequiredViewAsType(source, R.id.goal_unit, "field 'mGoalUnit'", TextView.class);
    target.mDailyRecords = Utils.findRequiredViewAsType(source, R.id.water_intake_records, "field 'mDailyRecords'", RecyclerView.class);
    target.mFloatingActionsMenu = Utils.findRequiredViewAsType(source, R.id.add_data_button, "field 'mFloatingActionsMenu'", FloatingActionMenu.class);
  }

  @Override
  public void unbind() {
    final WaterIntakeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.mTimelineGraph = null;
    target.mDailyTotalValue = null;
    target.mDailyTotalUnit = null;
    target.mGoal = null;
    target.mGoalUnit = null;
    target.mDailyRecords = null;
    target.mFloatingActionsMenu = null;
  }
}
