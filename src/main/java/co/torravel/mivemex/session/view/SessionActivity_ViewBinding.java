/*
 * Connects the sign-in layout to SessionActivity: it looks up the email, password and base views
 * into the activity's fields and attaches debounced click handlers to the sign-in and not-member
 * buttons. A sign-in click runs the activity's validator, whose callbacks lead to signIn. A
 * not-member click builds and shows a dialog whose listener opens the password-reset page. unbind
 * reverses this once, clearing the fields and listeners.
 */
package co.torravel.mivemex.session.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.torravel.mivemex.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class SessionActivity_ViewBinding implements Unbinder {
  public SessionActivity target;

  public View signInView;

  public View notMemberView;

  public SessionActivity_ViewBinding(final SessionActivity target, View source) {
    this.target = target;

    View view;
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.activity_account_session_et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.activity_account_session_et_password, "field 'mEtPassword'", EditText.class);
    target.mBaseView = Utils.findRequiredView(source, R.id.activity_account_session_ll_base_view, "field 'mBaseView'");
    view = Utils.findRequiredView(source, R.id.activity_account_session_btn_sign_in, "method 'onSignIn'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // validator is assigned in onCreate right after binding, so it is set before any click can
        // arrive.
        target.validator.validate();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_session_btn_not_nutritionist, "method 'onNotMemberClick'");
    notMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MaterialDialog.a_2 builder = new MaterialDialog.a_2(target);
        builder.b_3 = target.getResources().getString(R.string.activity_account_session_not_member_dialog_title);
        // The message string is formatted with the human-readable admin URL as its argument.
        builder.b(builder.a.getString(R.string.activity_account_session_not_member_dialog_message,
                target.getString(R.string.admin_url_humanized)));
        // The inner ResetPasswordDialogListener opens passwordResetUrl, so this dialog's action
        // leads to the reset page.
        builder.v = target.new ResetPasswordDialogListener();
        builder.m = target.getString(R.string.activity_account_session_not_member_dialog_button);
        builder.l();
      }
    });
  }

  @Override
  public void unbind() {
    SessionActivity target = this.target;
    // target is set to null right after this check, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
    target.mEtPassword = null;
    target.mBaseView = null;

    signInView.setOnClickListener(null);
    signInView = null;
    notMemberView.setOnClickListener(null);
    notMemberView = null;
  }
}
