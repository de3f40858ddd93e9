/*
 * Binds SelsaRoTermsDialogFragment's terms view and routes the dismiss button's clicks to its
 * dismiss method. unbind clears the view field and the click listener, and it throws if called
 * twice.
 */
package co.torravel.mivemex.selsaro.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.torravel.mivemex.R;

public class SelsaRoTermsDialogFragment_ViewBinding implements Unbinder {
  public SelsaRoTermsDialogFragment target;

  public View dismissButtonView;

  public SelsaRoTermsDialogFragment_ViewBinding(
      final SelsaRoTermsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mTermsView = Utils.findRequiredViewAsType(source, R.id.patient_consent_terms_dialog_view, "field 'mTermsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.patient_consent_terms_dialog_dismiss_button, "method 'dismiss'");
    dismissButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not call dismiss
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    SelsaRoTermsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTermsView = null;

    dismissButtonView.setOnClickListener(null);
    dismissButtonView = null;
  }
}
