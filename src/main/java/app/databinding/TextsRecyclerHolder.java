/*
 * Inflates the week's workouts content into a given parent and keeps its three texts and its list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextsRecyclerHolder {

    public final TextView first;

    public final TextView second;

    public final TextView third;

    public final RecyclerView list;

    public TextsRecyclerHolder(TextView first, TextView second, TextView third, RecyclerView list) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.list = list;
    }

    /** The week's workouts widget's content (view_physical_activity_week_workouts), merged into its card. */
    public static TextsRecyclerHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        // With no attach flag the layout is attached to parent, so the lookups run on parent;
        // parent must be non-null.
        inflater.inflate(co.torravel.mivemex.R.layout.view_physical_activity_week_workouts, parent);
        // first is the goal text, second the current value and third the maximum. A missing id
        // leaves its field null.
        return new TextsRecyclerHolder(
                (TextView) parent.findViewById(co.torravel.mivemex.R.id.view_physical_activity_week_workouts_goal),
                (TextView) parent.findViewById(co.torravel.mivemex.R.id.view_physical_activity_week_workouts_current),
                (TextView) parent.findViewById(co.torravel.mivemex.R.id.view_physical_activity_week_workouts_max),
                (RecyclerView) parent.findViewById(co.torravel.mivemex.R.id.view_physical_activity_week_workouts_list));
    }
}
