package app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds three texts above a list.
 */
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
}
