/*
 * Sets the fragment's mProgressBar to the view with id progress when constructed, and clears it
 * again on unbind. The fragment reference is kept only so that unbind can reach it.
 */
package co.torravel.mivemex.welcome.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.stetho.R;

public class ProgressStepFragment_ViewBinding implements Unbinder {
  public ProgressStepFragment fragment;

  public ProgressStepFragment_ViewBinding(ProgressStepFragment target, View source) {
    this.fragment = target;
    // This throws if source has no view with that id or the view is not a ProgressBar. The string
    // names the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProgressStepFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind reaches the exception above instead of
    // running twice.
    this.fragment = null;
    fragment.mProgressBar = null;
  }
}
