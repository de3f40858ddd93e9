/*
 * Abstract data-binding base for a list with a shimmer placeholder, exposing both views; it has no
 * variables, and inflate returns the concrete subclass for the fragment_measurements layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerShimmerBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public RecyclerShimmerBinding(Object obj, View view, RecyclerView recyclerView,
                                     ShimmerFrameLayout shimmerFrameLayout) {
        // DEFAULT_INDEX (0) is passed as the observable slot count, since nothing in this layout
        // is observed.
        super(obj, view, DEFAULT_INDEX);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerFrameLayout;
    }

    /** The measurements list's layout (MeasurementsFragment). */
    public static RecyclerShimmerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, co.torravel.mivemex.R.layout.fragment_measurements, root, attachToRoot);
    }
}
