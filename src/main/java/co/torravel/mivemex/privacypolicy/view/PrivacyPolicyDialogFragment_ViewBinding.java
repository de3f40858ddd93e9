/*
 * Connects the privacy dialog to its inflated layout. The constructor finds the required text view
 * and the dismiss button, and routes clicks on the button to target.dismiss(). unbind() clears
 * those references and the listener.
 */
package co.torravel.mivemex.privacypolicy.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.torravel.mivemex.R;

public class PrivacyPolicyDialogFragment_ViewBinding implements Unbinder {
  public PrivacyPolicyDialogFragment target;

  public View view2131362392;

  @UiThread
  public PrivacyPolicyDialogFragment_ViewBinding(final PrivacyPolicyDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTermsView = Utils.findRequiredViewAsType(source, 2131362394, "field 'mTermsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dismiss_button, "method 'dismiss'");
    view2131362392 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // rapid taps call dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTermsView = null;

    view2131362392.setOnClickListener(null);
    view2131362392 = null;
  }
}
