package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Plain view holder for two cards, a list and a shimmer placeholder; the ConstraintLayout root is
 * taken but not stored.
 */
public final class CardsRecyclerBinding {
    public final MaterialCardView firstCard;

    public final RecyclerView recyclerView;

    public final MaterialCardView secondCard;

    public final ShimmerFrameLayout shimmerLayout;

    public CardsRecyclerBinding(ConstraintLayout rootView,
            MaterialCardView firstCard, MaterialCardView secondCard,
            RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}
