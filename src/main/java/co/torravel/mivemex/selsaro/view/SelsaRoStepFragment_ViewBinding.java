/*
 * Connects SelsaRoStepFragment to its inflated layout. The constructor finds the reject button and
 * terms view, stores them in the fragment, and sets click listeners on the reject and accept
 * buttons; unbind undoes all of that.
 */
package co.torravel.mivemex.selsaro.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.torravel.mivemex.R;

public class SelsaRoStepFragment_ViewBinding implements Unbinder {
  public SelsaRoStepFragment target;

  public View rejectButtonView;

  public View acceptButtonView;

  public SelsaRoStepFragment_ViewBinding(final SelsaRoStepFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the fragment layout must contain both
    // buttons and the terms view.
    view = Utils.findRequiredView(source, R.id.patient_consent_reject_button, "field 'mRejectButton' and method 'onRejectTerms'");
    target.mRejectButton = Utils.castView(view, R.id.patient_consent_reject_button, "field 'mRejectButton'", Button.class);
    rejectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // listener and consentTypeId are read when the button is tapped, not when the binding is
        // made, so they only need to be set before the first tap.
        target.listener.rejectTerms(target.consentTypeId);
      }
    });
    target.mTermsView = Utils.findRequiredViewAsType(source, R.id.patient_consent_terms, "field 'mTermsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.patient_consent_accept_button, "method 'onAcceptTerms'");
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listener.acceptTerms(target.consentTypeId);
      }
    });
  }

  @Override
  public void unbind() {
    SelsaRoStepFragment target = this.target;
    // Calling unbind a second time throws instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRejectButton = null;
    target.mTermsView = null;

    rejectButtonView.setOnClickListener(null);
    rejectButtonView = null;
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}
