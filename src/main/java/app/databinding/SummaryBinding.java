/*
 * Generated data binding for a layout with title, value and unit text views. It declares no
 * variables and observes no fields, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import co.torravel.mivemex.R;

public final class SummaryBinding extends AbstractTextViewsBinding {
  /**
   * Maps three view ids to slots 1 to 3 of the array from mapBindings, and slot 0 holds the root
   * layout.
   */
  public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

  static {
    VIEW_INDICES.put(R.id.title, 1);
    VIEW_INDICES.put(R.id.value, 2);
    VIEW_INDICES.put(R.id.unit, 3);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll then replaces this with 1.
   */
  public long dirtyFlags = -1L;

  public SummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, null, VIEW_INDICES));
  }

  private SummaryBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts no variable id, so this always reports false.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
