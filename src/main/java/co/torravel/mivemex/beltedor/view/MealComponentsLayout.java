/*
 * Vertical LinearLayout filled from a MealComponentAdapter: setAdapter forces vertical orientation
 * and adds one child per adapter item.
 */
package co.torravel.mivemex.beltedor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import core.common.base.mealcomponent.adapter.MealComponentAdapter;

public class MealComponentsLayout extends LinearLayout implements View.OnClickListener {

  public MealComponentsLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdapter(final MealComponentAdapter adapter) {
    setOrientation(VERTICAL);
    for (int i = 0; i < adapter.getCount(); i++) {
      // Each view is built with no recycled view and no parent. Views are appended after any
      // children already present.
      addView(adapter.getView(i, null, null));
    }
  }

  @Override
  public void onClick(final View v) {

  }
}
