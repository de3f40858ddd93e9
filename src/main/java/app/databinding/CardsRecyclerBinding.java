/*
 * Finds the automatic and manual choice cards, the weeks list and a shimmer placeholder inside a
 * ConstraintLayout root and keeps them as fields, so the screen's code can reach them without
 * repeated lookups.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import co.torravel.mivemex.R;

public final class CardsRecyclerBinding {
    public final MaterialCardView fragmentNewShoppingListCvAutomatic;

    public final RecyclerView recyclerView;

    public final MaterialCardView fragmentNewShoppingListCvManual;

    public final ShimmerFrameLayout shimmerLayout;

    public CardsRecyclerBinding(ConstraintLayout rootView,
            MaterialCardView fragmentNewShoppingListCvAutomatic, MaterialCardView fragmentNewShoppingListCvManual,
            RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        this.fragmentNewShoppingListCvAutomatic = fragmentNewShoppingListCvAutomatic;
        this.fragmentNewShoppingListCvManual = fragmentNewShoppingListCvManual;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    /** Binds the new shopping list screen (layout fragment_new_shopping_list). */
    public static CardsRecyclerBinding bind(View rootView) {
        // The cast throws ClassCastException if rootView is not a ConstraintLayout. Each
        // findViewById returns null when its id is missing, and that null is stored in the field
        // as is. The recyclerView field takes the view with the number_of_weeks id.
        return new CardsRecyclerBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.fragment_new_shopping_list_cv_automatic),
                rootView.findViewById(R.id.fragment_new_shopping_list_cv_manual),
                rootView.findViewById(R.id.fragment_new_shopping_list_rv_number_of_weeks),
                rootView.findViewById(R.id.shimmer_layout));
    }
}
