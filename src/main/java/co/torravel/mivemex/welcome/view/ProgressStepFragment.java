/*
 * Inflates the welcome progress step layout and, once the view exists, binds mProgressBar and
 * gives it a d drawable as its indeterminate drawable, colored from the theme's primary color and
 * stroked at the progress_road_strength dimension. ButterKnife.bind must run before the last step,
 * because mProgressBar is only assigned by that call.
 */
package co.torravel.mivemex.welcome.view;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.stetho.R;

import l.b0.a.d;

public class ProgressStepFragment extends Fragment {

  @BindView(R.id.progress) public ProgressBar mProgressBar;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false keeps the inflated view detached from container; the fragment host adds it
    // later.
    return inflater.inflate(R.layout.fragment_welcome_step_progress, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    ButterKnife.bind(this, view);
    d progressDrawable = new d(y());
    Context context = y();
    TypedValue typedValue = new TypedValue();
    // Use the theme's primary color, falling back to the on-boarding color
    int progressColor;
    if (context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true)) {
      // With resolveRefs set to true, a chain of attribute references is followed, and resourceId
      // holds the id of the final resource, which is then used the same way as the fallback color
      // id.
      progressColor = typedValue.resourceId;
    } else {
      progressColor = R.color.welcome_on_boarding_color_primary;
    }
    // The array has a single entry, so the drawable is given one color only.
    int[] colors = { l.i.b.a_2.b(y(), progressColor) };
    progressDrawable.f.i = colors;
    progressDrawable.f.a(0);
    progressDrawable.f.a(0);
    progressDrawable.invalidateSelf();
    // The dimension is read as a float in pixels and applied twice, to f.h and to the stroke width
    // of f.b, before the drawable is redrawn.
    float centerRadius = H().getDimension(R.dimen.progress_road_strength);
    progressDrawable.f.h = centerRadius;
    progressDrawable.f.b.setStrokeWidth(centerRadius);
    progressDrawable.invalidateSelf();
    mProgressBar.setIndeterminateDrawable(progressDrawable);
  }
}
