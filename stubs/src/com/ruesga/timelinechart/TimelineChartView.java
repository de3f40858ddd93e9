// Stand-in for the timeline chart view (com.ruesga.timelinechart), which no registry serves (Maven
// Central has no com.ruesga.timelinechart:timelinechart). A chart renderer is not rebuilt: this keeps
// the rows, the selection and the settings that the app sets and draws nothing.
package com.ruesga.timelinechart;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TimelineChartView extends View {

    /** One bar of the chart: its timestamp (the cursor's first column) and its series values. */
    public static class Item {
        public long mTimestamp;
        public double[] mSeries;
    }

    public interface OnSelectedItemChangedListener {
        void onSelectedItemChanged(Item selectedItem, boolean fromUser);
    }

    public interface OnClickItemListener {
        void onClickItem(Item item, int serie);
    }

    private final List<OnSelectedItemChangedListener> selectedItemListeners = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();
    private OnClickItemListener onClickItemListener;
    private Item selectedItem;
    private int[] userPalette;
    private int graphAreaBackground;
    private int footerBackground;
    private boolean showFooter;

    public TimelineChartView(Context context) {
        super(context);
    }

    public TimelineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the rows: the first column is the timestamp in milliseconds, the others the series. */
    public void observeData(Cursor cursor) {
        items.clear();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Item item = new Item();
                item.mTimestamp = cursor.getLong(0);
                item.mSeries = new double[cursor.getColumnCount() - 1];
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    item.mSeries[i - 1] = cursor.getDouble(i);
                }
                items.add(item);
            } while (cursor.moveToNext());
        }
    }

    /** Selects the bar of this timestamp, as the chart's scroll does; a timestamp with no bar changes nothing. */
    public void smoothScrollTo(long timestamp) {
        for (Item item : items) {
            if (item.mTimestamp == timestamp && item != selectedItem) {
                selectedItem = item;
                for (OnSelectedItemChangedListener listener : new ArrayList<>(selectedItemListeners)) {
                    listener.onSelectedItemChanged(item, false);
                }
                return;
            }
        }
    }

    public void addOnSelectedItemChangedListener(OnSelectedItemChangedListener listener) {
        selectedItemListeners.add(listener);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        onClickItemListener = listener;
    }

    public void setUserPalette(int[] palette) {
        userPalette = palette;
    }

    public void setGraphAreaBackground(int color) {
        graphAreaBackground = color;
    }

    public void setFooterBackground(int color) {
        footerBackground = color;
    }

    public void setShowFooter(boolean show) {
        showFooter = show;
    }
}
