/*
 * Tracks progress toward a physical activity goal: getTotal adds up each summary's target count,
 * and isComplete compares that sum with the completed counts within interval. The goal is supplied
 * through setRecord, which must run before either method.
 */
package app.progress;

import items.BaseItem;

import app.shared.BaseRecord;

import physicalactivity.entity.PhysicalActivityGoal;
import physicalactivity.entity.PhysicalActivitySummary;

import android.content.Context;

import org.joda.time.Interval;

public final class UsageProgress extends BaseItem {
    public PhysicalActivityGoal group;
    public Interval interval;

    @Override
    public final void setRecord(BaseRecord obj) {
        // Throws ClassCastException if the record is not a PhysicalActivityGoal.
        group = (PhysicalActivityGoal) obj;
    }

    public UsageProgress(Context context, BaseRecord obj) {
        super(context, obj);
    }

    public final boolean isComplete() {
        // A total of 0, from no summaries or all-zero targets, always yields false.
        if (getTotal() > 0) {
            int count = 0;
            for (PhysicalActivitySummary activity : group.getSummaries()) {
                // Each activity counts at most up to its own total
                int completed = activity.getActivity().getCompletedCount(interval);
                // For targets 3 and 2 with 5 and 0 completed, clamping gives 3 + 0 = 3, below the
                // total of 5, so surplus on one activity never covers another.
                if (completed > activity.getActivity().activities) {
                    completed = activity.getActivity().activities;
                }
                count += completed;
            }
            if (count >= getTotal()) {
                return true;
            }
        }
        return false;
    }

    public final int getTotal() {
        int count = 0;
        for (PhysicalActivitySummary activity : group.getSummaries()) {
            count += activity.getActivity().activities;
        }
        return count;
    }
}
