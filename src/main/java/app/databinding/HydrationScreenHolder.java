/*
 * Holds the views of the recommendations screen so callers reach them without repeated lookups.
 * inflate builds the layout, finds each widget by id and passes them by position to the first
 * constructor, which stores them. The second constructor fills the same fields from a different
 * set of widget types. The fields are typed View, ViewGroup, TextView or Object so that both
 * constructors fit. All fields are final, so the holder never changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.R;
import co.torravel.mivemex.common.ui.component.MivemexTopNav;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class HydrationScreenHolder {

    /**
     * Root view of the layout, returned by getRoot; it is a CoordinatorLayout in both
     * constructors.
     */
    public final View root;
    public final ViewGroup container;
    public final ViewGroup listContainer;
    public final TextView title;
    public final View iconView;
    public final TextView subtitle;
    public final View imageView;
    public final View barrier;
    public final TextView valueText;
    public final TextView unitText;
    public final View secondImage;
    /**
     * Typed Object, like detailCard, footerCard and progressIndicator, because the two
     * constructors pass different kinds of value; callers must cast before use.
     */
    public final Object summaryCard;
    public final Object detailCard;
    public final SwipeRefreshLayout refreshLayout;
    public final Object footerCard;
    public final MivemexTopNav topNav;
    public final Object progressIndicator;

    /**
     * Used by inflate. Each argument is stored in the field of the same name, with
     * MaterialCardView and RecyclerView arguments widened to ViewGroup or View.
     */
    public HydrationScreenHolder(CoordinatorLayout root, MivemexTopNav topNav, TextView title,
                                 MaterialCardView container, RecyclerView listContainer, TextView subtitle,
                                 MaterialCardView iconView, TextView valueText, RecyclerView imageView,
                                 MaterialButton secondImage, TextView unitText,
                                 MaterialCardView barrier, TextView summaryCard, TextView detailCard,
                                 TextView footerCard, SwipeRefreshLayout refreshLayout,
                                 CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.topNav = topNav;
        this.title = title;
        this.container = container;
        this.listContainer = listContainer;
        this.subtitle = subtitle;
        this.iconView = iconView;
        this.valueText = valueText;
        this.imageView = imageView;
        this.secondImage = secondImage;
        this.unitText = unitText;
        this.barrier = barrier;
        this.summaryCard = summaryCard;
        this.detailCard = detailCard;
        this.footerCard = footerCard;
        this.refreshLayout = refreshLayout;
        this.progressIndicator = progressIndicator;
    }

    /**
     * Builds the same fields from ConstraintLayouts, image views and a Barrier. Its Object
     * parameters take any value, including null, because they are only stored.
     */
    public HydrationScreenHolder(CoordinatorLayout root, ConstraintLayout container,
                                 ConstraintLayout listContainer, TextView title,
                                 ImageView iconView, TextView subtitle,
                                 ShapeableImageView imageView, Barrier barrier,
                                 TextView valueText, TextView unitText,
                                 ShapeableImageView secondImage, Object summaryCard,
                                 Object detailCard, SwipeRefreshLayout refreshLayout,
                                 Object footerCard, MivemexTopNav topNav,
                                 Object progressIndicator) {
        this.root = root;
        this.container = container;
        this.listContainer = listContainer;
        this.title = title;
        this.iconView = iconView;
        this.subtitle = subtitle;
        this.imageView = imageView;
        this.barrier = barrier;
        this.valueText = valueText;
        this.unitText = unitText;
        this.secondImage = secondImage;
        this.summaryCard = summaryCard;
        this.detailCard = detailCard;
        this.refreshLayout = refreshLayout;
        this.footerCard = footerCard;
        this.topNav = topNav;
        this.progressIndicator = progressIndicator;
    }

    public View getRoot() {
        return root;
    }

    /** The recommendations screen (fragment_recommendations), in the layout with cards. */
    public static HydrationScreenHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent supply layout params without attaching. The root is
        // added below only when asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_recommendations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments must follow the first constructor's order, because position decides the field:
        // the forbidden-foods card goes to container and its list to listContainer. findViewById
        // gives null for an id absent from the layout, and the cast keeps it null, so such a
        // widget becomes a null field instead of failing here.
        return new HydrationScreenHolder((CoordinatorLayout) root,
                (MivemexTopNav) root.findViewById(R.id.fragment_recommendations_header),
                (TextView) root.findViewById(R.id.fragment_recommendations_forbidden_foods_title),
                (MaterialCardView) root.findViewById(R.id.fragment_recommendations_forbidden_foods),
                (RecyclerView) root.findViewById(R.id.fragment_recommendations_forbidden_foods_list),
                (TextView) root.findViewById(R.id.fragment_recommendations_forbidden_foods_description),
                (MaterialCardView) root.findViewById(R.id.fragment_recommendations_next_goals),
                (TextView) root.findViewById(R.id.fragment_recommendations_next_goals_title),
                (RecyclerView) root.findViewById(R.id.fragment_recommendations_next_goals_list),
                (MaterialButton) root.findViewById(R.id.fragment_recommendations_next_goals_more),
                (TextView) root.findViewById(R.id.fragment_recommendations_other_recommendations_title),
                (MaterialCardView) root.findViewById(R.id.fragment_recommendations_other_recommendations),
                (TextView) root.findViewById(R.id.fragment_recommendations_empty),
                (TextView) root.findViewById(R.id.fragment_recommendations_other_recommendations_text),
                (TextView) root.findViewById(R.id.fragment_recommendations_next_goals_description),
                (SwipeRefreshLayout) root.findViewById(R.id.fragment_recommendations_refresh_layout),
                (CircularProgressIndicator) root.findViewById(R.id.fragment_recommendations_starting));
    }
}
