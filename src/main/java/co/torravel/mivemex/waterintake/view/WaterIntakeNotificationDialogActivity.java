/*
 * Shows a light single-choice dialog with two water intake choices, with its callbacks and
 * listener all pointing back to this activity. onCreate prepares the choice strings and colours
 * the status bar. onPostResume builds the dialog on each resume when none is showing.
 */
package co.torravel.mivemex.waterintake.view;

import android.os.Build;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

import app.shared.BaseActivity;
import app.shared.common.water.dialog.WaterIntakeChoiceCallback;
import app.shared.common.water.dialog.WaterIntakeDialogCallback;
import app.shared.common.water.dialog.WaterIntakeDialogListener;

import q.a.a.h;

public class WaterIntakeNotificationDialogActivity extends BaseActivity {

  public String[] choices;

  private MaterialDialog dialog;

  @Override
  public void onBackPressed() {
    // When this activity is the root of its task, back is handled by finishAffinity instead of the
    // default handling.
    if (this.isTaskRoot()) {
      this.finishAffinity();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final l.c.a.a_2 delegate = this.v();
    // These two labels, in this order, become the dialog's items.
    this.choices = new String[]{this.getString(2131952347), this.getString(2131952348)};
    // setStatusBarColor exists only from API 21, so older releases keep the default colour.
    if (Build.VERSION.SDK_INT >= 21) {
      this.getWindow().setStatusBarColor(l.i.b.a_2.b(this, 2131100279));
    }
    delegate.g();
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    // onPostResume runs on every resume, so the dialog is built only when none is showing; a
    // finishing activity shows none.
    if (!this.isFinishing() && (this.dialog == null || !this.dialog.isShowing())) {
      final MaterialDialog.a_2 builder = new MaterialDialog.a_2(this);
      builder.z = h.LIGHT;
      builder.b_3 = this.getString(2131952350);
      builder.e(this.choices);
      builder.m = this.getString(2131952485);
      builder.o = this.getString(2131952475);
      builder.K = new WaterIntakeDialogCallback(this);
      WaterIntakeChoiceCallback positiveCallback = new WaterIntakeChoiceCallback(this);
      builder.f(-1, positiveCallback);
      builder.v = new WaterIntakeDialogListener(this);
      // Keeping the built dialog lets the check above see it on the next resume.
      this.dialog = builder.l();
    }

  }
}
