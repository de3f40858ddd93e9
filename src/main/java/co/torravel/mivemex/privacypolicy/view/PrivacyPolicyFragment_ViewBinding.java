/*
 * Connects the accepting privacy fragment to its layout. The constructor finds the terms text view
 * plus the accept and deny buttons, and routes each button to the matching method of the
 * fragment's listener. The clicks read target.listener only when they fire, so the listener has to
 * be set before a tap, not before binding. unbind() clears the text view reference and both click
 * listeners.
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

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
  public PrivacyPolicyFragment target;

  public View view2131362529;

  public View view2131362530;

  @UiThread
  public PrivacyPolicyFragment_ViewBinding(final PrivacyPolicyFragment target, View source) {
    this.target = target;

    View view;
    target.mTermsView = Utils.findRequiredViewAsType(source, 2131362533, "field 'mTermsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accept_button, "method 'onPrivacyPolicyAccepted'");
    view2131362529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click forwards through the listener field rather than through a method on the
        // fragment itself.
        target.listener.onPrivacyPolicyAccepted();
      }
    });
    view = Utils.findRequiredView(source, R.id.deny_button, "method 'onPrivacyPolicyRejected'");
    // The deny button is stored in its own field so unbind can detach its listener separately from
    // the accept button's.
    view2131362530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listener.onPrivacyPolicyRejected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyFragment target = this.target;
    // target is nulled first, so a repeated unbind throws instead of touching the already cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTermsView = null;

    // Removing each click listener drops its captured reference to the fragment, so the buttons
    // stop keeping the fragment reachable.
    view2131362529.setOnClickListener(null);
    view2131362529 = null;
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
  }
}
