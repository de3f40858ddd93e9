/*
 * Holds the six views of one row, each set once in the constructor and never reassigned, so
 * callers read the public final fields directly rather than looking views up again.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The views of a nutrition row of the meal analysis sheet (layout item_meal_information), as
 * mealplan.adapter.MealPlanAdapter finds them.
 */
public final class MealInformationItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ConstraintLayout content;
    public final ShimmerFrameLayout shimmer;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Takes the views in field order and keeps each reference as given, with no null checks here.
     */
    public MealInformationItemBinding(ConstraintLayout root, ConstraintLayout container, ConstraintLayout content,
            ShimmerFrameLayout shimmer, TextView subtitle, TextView title) {
        this.root = root;
        this.container = container;
        this.content = content;
        this.shimmer = shimmer;
        this.subtitle = subtitle;
        this.title = title;
    }
}
