package app.consent3;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import androidx.core.content.ContextCompat;
import co.torravel.mivemex.R;

/**
 * Shows an indeterminate circular spinner. The consent dialog uses it while answers are being
 * processed.
 */
public class LoadingFragment extends Fragment {
    public ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_progress_step, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_step_bar);
        CircularProgressDrawable drawable = new CircularProgressDrawable(getContext());
        // Use the color from the theme attribute, or a fixed color if the theme lacks it.
        Context context = getContext();
        TypedValue typedValue = new TypedValue();
        int colorResId = context.getTheme().resolveAttribute(2130968897, typedValue, true) ? typedValue.resourceId : R.color.primary;
        int[] colors = {ContextCompat.getColor(getContext(), colorResId)};
        // The ring gets a single color, so it never cycles; index 0 is the only valid index.
        drawable.setColorSchemeColors(colors);
        // The stroke width goes into the ring and its paint, and the drawable redraws with it.
        float dimension = getResources().getDimension(R.dimen.progress_step_stroke_width);
        drawable.setStrokeWidth(dimension);
        // The drawable is attached last, so the bar picks up the finished color and stroke.
        this.progressBar.setIndeterminateDrawable(drawable);
    }
}
