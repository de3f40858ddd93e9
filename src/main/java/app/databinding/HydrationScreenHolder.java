package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.common.ui.component.MivemexTopNav;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds the views of a hydration screen built from one of two layouts. Each field has a broad type
 * so that both constructors can fill it.
 */
public final class HydrationScreenHolder {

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
     * This and the other Object fields must be cast by the caller, according to which constructor
     * built the holder.
     */
    public final Object summaryCard;
    public final Object detailCard;
    public final SwipeRefreshLayout refreshLayout;
    public final Object footerCard;
    public final MivemexTopNav topNav;
    public final Object progressIndicator;

    /**
     * Layout with cards: container, iconView and barrier are MaterialCardViews, imageView is a
     * RecyclerView, and secondImage is a button.
     */
    public HydrationScreenHolder(CoordinatorLayout root, MivemexTopNav topNav, TextView title,
                                 MaterialCardView container, RecyclerView listContainer, TextView subtitle,
                                 MaterialCardView iconView, TextView valueText, RecyclerView imageView,
                                 MaterialButton secondImage, TextView unitText,
                                 MaterialCardView barrier, TextView summaryCard, TextView detailCard,
                                 TextView footerCard, SwipeRefreshLayout refreshLayout,
                                 CircularProgressIndicator progressIndicator) {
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
     * Layout with constraint containers: imageView and secondImage are ShapeableImageViews, and
     * barrier is a Barrier.
     */
    public HydrationScreenHolder(CoordinatorLayout root, ConstraintLayout container,
                                 ConstraintLayout listContainer, TextView title,
                                 ImageView iconView, TextView subtitle,
                                 ShapeableImageView imageView, Barrier barrier,
                                 TextView valueText, TextView unitText,
                                 ShapeableImageView secondImage, ShareReportViewModel summaryCard,
                                 EventAction detailCard, SwipeRefreshLayout refreshLayout,
                                 FooterCardBinding footerCard, MivemexTopNav topNav,
                                 ResolveActionContinuation progressIndicator) {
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
}
