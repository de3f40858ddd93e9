/*
 * Backs a RecyclerView that shows a draft meal plan. The constructor flattens everything into one
 * items list: the plan itself, one entry per MealInformation constant and, if there are recipes, a
 * HeaderItem followed by the recipes. getItemViewType maps each element's class to a view type
 * (plan 0, header 1, MealInformation 2, recipe 3), onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills it from the item and mealPlan. The loading flag decides
 * whether MealInformation rows shimmer or show their values, and a click on a recipe row reaches
 * the fragment through host to navigate to that recipe.
 */
package mealplan.adapter;

import dialogs.MealPlanDialog;

import bindings.MealInformationItemBinding;

import app.di.RecipeDirections;

import app.android.ResourceStrings;

import app.functions.ActionHandlers;

import mealplan.state.DraftMealAnalysisUiState;

import recipe.Recipes;

import navigation.ext.NavigationExtensionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.MealInformation;
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MealPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Its target field must hold the DraftMealPlanFragment, because MealClickListener casts it to
     * reach the fragment's dialog and navigation.
     */
    public final ActionHandlers host;
    /**
     * Supplies the summary title and time and the per-MealInformation values; the constructor also
     * stores it as the first element of items.
     */
    public DraftMealAnalysisUiState mealPlan;
    /**
     * Raw list of mixed element types in display order; every element must be one of the four
     * classes getItemViewType recognizes.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * Read only when binding MealInformation rows: while false every such row shimmers; once true,
     * rows whose value is present in mealPlan show that value instead.
     */
    public boolean loading;

    /**
     * Holds no views after construction; onCreateViewHolder assigns titleView and subtitleView
     * right after creating it.
     */
    public static final class SummaryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;

        public SummaryViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * Gets its views from the binding assembled in onCreateViewHolder's type 2 branch rather than
     * from findViewById calls of its own.
     */
    public static final class ShimmerViewHolder extends RecyclerView.ViewHolder {
        public final ShimmerFrameLayout shimmerView;
        public final TextView titleView, subtitleView;

        public ShimmerViewHolder(MealInformationItemBinding binding) {
            super((ConstraintLayout) binding.root);

            this.titleView = binding.title;
            this.subtitleView = binding.subtitle;
            this.shimmerView = (ShimmerFrameLayout)binding.shimmer;
        }
    }

    /**
     * Its fields are filled by onCreateViewHolder; nameLayoutParams keeps the name view's inflated
     * layout params so a recycled row can get them back after a bind swapped in centered params.
     */
    public static final class MealInformationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView headerView;
        public TextView detailView;
        public IconicsImageView headerIcon;
        public IconicsImageView detailIcon;
        public View clickableView;
        public ViewGroup.LayoutParams nameLayoutParams;

        public MealInformationViewHolder(final View view) {
            super(view);
        }
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView messageView;

        public MessageViewHolder(final View view) {
            super(view);
        }
    }

    /**
     * The itemType values handled here must match those getItemViewType returns; a holder of the
     * wrong class would make the cast in onBindViewHolder fail.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int itemType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(
                viewGroup.getContext()
        );
        switch (itemType) {
            case 0:
                final View summaryView = layoutInflater.inflate(R.layout.item_meal_plan_summary, viewGroup, false);
                final SummaryViewHolder summaryViewHolder = new SummaryViewHolder(summaryView);

                summaryViewHolder.titleView = summaryView.findViewById(R.id.recipe_title);
                summaryViewHolder.subtitleView = summaryView.findViewById(R.id.recipe_subtitle);
                return summaryViewHolder;
            case 1:
                final View messageView = layoutInflater.inflate(R.layout.item_meal_plan_message, viewGroup, false);
                final MessageViewHolder messageViewHolder = new MessageViewHolder(messageView);

                messageViewHolder.messageView = messageView.findViewById(R.id.message);
                messageViewHolder.messageView.setText(R.string.recipe_which_day_other_category);
                return messageViewHolder;
            case 3:
                final View mealInformationView = layoutInflater.inflate(R.layout.item_meal_plan_information, viewGroup, false);
                final MealInformationViewHolder mealInformationViewHolder = new MealInformationViewHolder(mealInformationView);

                mealInformationViewHolder.nameView = mealInformationView.findViewById(R.id.meal_name);
                // Captured at creation, before any bind can replace them, so it refers to the
                // params from the layout file.
                mealInformationViewHolder.nameLayoutParams = mealInformationViewHolder.nameView.getLayoutParams();
                mealInformationViewHolder.clickableView = mealInformationView.findViewById(R.id.clickable);
                mealInformationViewHolder.headerView = mealInformationView.findViewById(R.id.header);
                mealInformationViewHolder.detailView = mealInformationView.findViewById(R.id.detail);
                mealInformationViewHolder.headerIcon = mealInformationView.findViewById(R.id.ivHeaderIcon);
                mealInformationViewHolder.detailIcon = mealInformationView.findViewById(R.id.ivDetailIcon);
                return mealInformationViewHolder;
            case 2:
                final View shimmerView = layoutInflater.inflate(R.layout.item_meal_information, viewGroup, false);
                // The inflated root is itself the ConstraintLayout that the binding receives as
                // its first two arguments.
                final ConstraintLayout rootLayout = (ConstraintLayout) shimmerView;

                // Each required child is looked up in turn; the first missing one is reported
                int missingId = R.id.meal_information_content;
                final ConstraintLayout contentLayout = (ConstraintLayout) shimmerView.findViewById(R.id.meal_information_content);
                if (contentLayout != null) {
                    missingId = R.id.meal_information_guideline;
                    // The guideline and divider are only checked for presence; the binding does
                    // not receive them.
                    if ((Guideline) shimmerView.findViewById(R.id.meal_information_guideline) != null) {
                        missingId = R.id.meal_information_shimmer;
                        final ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView.findViewById(R.id.meal_information_shimmer);
                        if (shimmerLayout != null) {
                            missingId = R.id.meal_information_subtitle;
                            final TextView firstTextView = (TextView) shimmerView.findViewById(R.id.meal_information_subtitle);
                            if (firstTextView != null) {
                                missingId = R.id.meal_information_title;
                                final TextView secondTextView = (TextView) shimmerView.findViewById(R.id.meal_information_title);
                                if (secondTextView != null) {
                                    missingId = R.id.meal_information_view_divider;
                                    if (shimmerView.findViewById(R.id.meal_information_view_divider) != null) {
                                        final MealInformationItemBinding binding = new MealInformationItemBinding(
                                                rootLayout, rootLayout, contentLayout, shimmerLayout, firstTextView, secondTextView
                                        );

                                        return new ShimmerViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if the shimmer layout is absent, missingId was set to
                // R.id.meal_information_shimmer just before that lookup, so its resource name
                // appears in the message.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(shimmerView.getResources().getResourceName(missingId))
                );
            default:
                // Any other view type ends here: requireNonNull on null throws a
                // NullPointerException.
                return Objects.requireNonNull((RecyclerView.ViewHolder) null);
        }
    }

    /**
     * Dispatches on the holder's view type and casts both the holder and items.get(position) to
     * the classes getItemViewType paired with that type.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 0:
                final SummaryViewHolder summaryViewHolder = (SummaryViewHolder) holder;
                // The summary row reads the mealPlan field, not its element in items.
                final String mealName = mealPlan.getMealName();

                summaryViewHolder.titleView.setText(mealName);

                final String mealTime = mealPlan.getLowerTime();

                summaryViewHolder.subtitleView.setText(mealTime);
                break;
            case 1:
                ((MessageViewHolder) holder).messageView.setText(R.string.recipe_which_day_other_category);
                break;
            case 2:
                final ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
                final MealInformation mealInformation = (MealInformation)items.get(position);

                // Shows the shimmer when loading is false or this entry has no value; for example
                // loading true with a null value still shimmers, while loading true with a value
                // skips this block.
                if (!loading || mealPlan.getMealInformations().get(mealInformation) == null) {
                    shimmerViewHolder.shimmerView.setVisibility(View.VISIBLE);
                    shimmerViewHolder.subtitleView.setVisibility(View.GONE);
                    shimmerViewHolder.shimmerView.startShimmer();
                }

                if (mealInformation != null) {
                    final String name = "MealInformation";
                    // Builds a resource name by inserting underscores at lower-to-upper case
                    // boundaries and lowercasing: "MealInformation" becomes "meal_information", so
                    // a constant named FOO_BAR yields "enum_meal_information_foo_bar".
                    final String resId = ("enum_" + name.replaceAll("([a-z])([A-Z])", "$1_$2")).toLowerCase() + '_' + mealInformation.name().toLowerCase();
                    final String titleText = ResourceStrings.getStringByName(context, resId);

                    shimmerViewHolder.titleView.setText(titleText);
                    // This test is the exact complement of the one above, so for a non-null item
                    // each bind leaves the row either shimmering or showing its value, never both.
                    if (loading && mealPlan.getMealInformations().get(mealInformation) != null) {
                        shimmerViewHolder.subtitleView.setText(mealPlan.getMealInformations().get(mealInformation));
                        shimmerViewHolder.shimmerView.setVisibility(View.GONE);
                        shimmerViewHolder.subtitleView.setVisibility(View.VISIBLE);
                        shimmerViewHolder.shimmerView.stopShimmer();
                    }
                    break;
                }
                break;
            case 3:
                final MealInformationViewHolder mealInformationViewHolder = (MealInformationViewHolder) holder;
                final Recipes.Recipe recipe = (Recipes.Recipe)items.get(position);

                // Visibility is set in both branches so a recycled row never keeps the header
                // state of the recipe it showed before.
                if (recipe.getCategoryText() == null) {
                    mealInformationViewHolder.headerView.setVisibility(View.GONE);
                    mealInformationViewHolder.headerIcon.setVisibility(View.GONE);
                } else {
                    mealInformationViewHolder.headerView.setText(recipe.getCategoryText());
                    mealInformationViewHolder.headerView.setVisibility(View.VISIBLE);
                    mealInformationViewHolder.headerIcon.setVisibility(View.VISIBLE);
                }

                final String detail = recipe.getDuration();

                if (detail == null) {
                    mealInformationViewHolder.detailView.setVisibility(View.GONE);
                    mealInformationViewHolder.detailIcon.setVisibility(View.GONE);
                } else {
                    mealInformationViewHolder.detailView.setText(detail);
                    mealInformationViewHolder.detailView.setVisibility(View.VISIBLE);
                    mealInformationViewHolder.detailIcon.setVisibility(View.VISIBLE);
                }

                mealInformationViewHolder.nameView.setText(recipe.getName());

                // With neither category nor duration the name is centered vertically using fresh
                // RelativeLayout params; otherwise the saved inflated params are restored if an
                // earlier bind replaced them.
                if (detail == null && recipe.getCategoryText() == null) {
                    RelativeLayout.LayoutParams nameTextParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    nameTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    mealInformationViewHolder.nameView.setLayoutParams(nameTextParams);
                } else if (mealInformationViewHolder.nameView.getLayoutParams() != mealInformationViewHolder.nameLayoutParams) {
                    mealInformationViewHolder.nameView.setLayoutParams(mealInformationViewHolder.nameLayoutParams);
                }

                // A new listener per bind captures this recipe's id, so a recycled row opens the
                // recipe it currently shows.
                final MealClickListener clickListener = new MealClickListener(recipe.getId());

                mealInformationViewHolder.clickableView.setOnClickListener(clickListener);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Must stay in step with onCreateViewHolder and onBindViewHolder; an element of any other
     * class leaves type null and requireNonNull throws a NullPointerException.
     */
    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        Integer type = item instanceof DraftMealAnalysisUiState
                ? Integer.valueOf(0)
                : item instanceof MealInformation
                ? Integer.valueOf(2)
                : item instanceof Recipes.Recipe
                ? Integer.valueOf(3)
                : item instanceof HeaderItem
                ? Integer.valueOf(1)
                : null;

        return Objects.requireNonNull(type);
    }

    /**
     * Example: with 3 recipes items has 1 + N + 1 + 3 elements, N being the number of
     * MealInformation constants; with none only the plan and the N constants are added.
     */
    public MealPlanAdapter(final Context context, final DraftMealAnalysisUiState mealPlan, ActionHandlers host) {
        this.host = host;
        // Read before any field is set, so a null mealPlan throws here.
        List<Recipes.Recipe> recipes = mealPlan.getRecipes();

        this.context = context;
        this.mealPlan = mealPlan;
        this.items = new ArrayList<>();
        this.loading = false;
        this.items.add(this.mealPlan);
        this.items.addAll(Arrays.asList(MealInformation.values()));

        if (recipes.size() > 0) {
            this.items.add(new HeaderItem());
            this.items.addAll(recipes);
        }
    }

    /**
     * Marker element; its place in items puts the message row (type 1) between the MealInformation
     * rows and the recipes.
     */
    public static final class HeaderItem {}

    /**
     * Non-static so onClick can reach the enclosing adapter's host.
     */
    public final class MealClickListener implements View.OnClickListener {
        public final long mealId;

        public MealClickListener(final long mealId) {
            this.mealId = mealId;
        }

        @Override
        public final void onClick(final View view) {
            // A target that is not a DraftMealPlanFragment makes this cast throw
            // ClassCastException.
            DraftMealPlanFragment fragment = (DraftMealPlanFragment)((ActionHandlers) MealPlanAdapter.this.host).target;
            long mealIndFrag = mealId;

            // Fails fast if host.target was null.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            final MealPlanDialog dialog = fragment.dialog;

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // Navigation only happens while the fragment is added; otherwise the click does
            // nothing past dismissing the dialog.
            final NavController navController = fragment.isAdded()
                    ? NavHostFragment.findNavController(fragment)
                    : null;
            if (navController != null) {
                final RecipeDirections directions = new RecipeDirections(mealIndFrag);

                NavigationExtensionsKt.popBackStackTo(navController, directions);
            }
        }
    }



    public static interface Item {
    }
}
