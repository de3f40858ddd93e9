/*
 * Adapts a compound button's checked-change event into an inverse binding notification: each
 * toggle goes to the delegate first when one is set, then always calls the callback's onChange, so
 * the callback must be non-null.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  public final CompoundButton.OnCheckedChangeListener delegate = null;
  public final InverseBindingListener callback;

  public CheckedChangeListener(InverseBindingListener callback) {
    this.callback = callback;
  }

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
    final CompoundButton.OnCheckedChangeListener delegate = this.delegate;
    if (delegate != null) {
      delegate.onCheckedChanged(view, isChecked);
    }
    this.callback.onChange();
  }
}
