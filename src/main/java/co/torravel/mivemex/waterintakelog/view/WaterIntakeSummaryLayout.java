/*
 * A LinearLayout that only stores a WaterIntakeSummaryAdapter: setAdapter keeps the reference and
 * builds no child views. The constructor taking attributes is the one used when inflating from
 * XML.
 */
package co.torravel.mivemex.waterintakelog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.shared.common.log.view.WaterIntakeSummaryAdapter;

/**
 * A container to display a summary
 */
public class WaterIntakeSummaryLayout extends LinearLayout {

  public WaterIntakeSummaryAdapter adapter;

  public WaterIntakeSummaryLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdapter(final WaterIntakeSummaryAdapter adapter) {
    this.adapter = adapter;
  }
}
