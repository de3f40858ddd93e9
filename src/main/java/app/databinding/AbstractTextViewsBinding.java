/*
 * Base for a generated data binding that holds three text views, for a title, a value and a unit,
 * which a subclass constructor hands in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextViewsBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView valueView;

  static {
    DEFAULT_ID = 0;
  }

  public AbstractTextViewsBinding(Object component, View root,
      TextView titleView, TextView valueView, TextView unitView) {
    // A local field count of zero means this binding observes no data fields.
    super(component, root, 0);
    this.titleView = titleView;
    this.valueView = valueView;
    this.unitView = unitView;
  }
}
