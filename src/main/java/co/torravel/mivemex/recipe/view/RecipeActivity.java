/*
 * Shows one recipe, found by an id in the launching intent, as a header with image, name and
 * description above a two-page pager of recipe information and preparation steps. bindRecipe
 * reloads the recipe from storage and fills the header; it runs once during creation and again for
 * each "service.recipe.update" broadcast, which is listened for only between onResume and onPause.
 * Tapping the name or description opens a dialog with both texts. If the recipe cannot be found,
 * the screen shows a toast and leaves the way back does.
 */
package co.torravel.mivemex.recipe.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import co.torravel.mivemex.R;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.enums.PatientDashboardPage;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.florent37.materialviewpager.MaterialViewPager;
import com.google.android.material.snackbar.Snackbar;

import l.c0.y_2;
import l.i.b.a_2;
import l.p.a.p_2;
import l.p.a.t_2;

import app.shared.BaseActivity;
import app.main.modules.base.broadcast.BroadcastHelper;
import app.main.modules.preparationstep.view.PreparationStepsFragment;
import app.main.modules.recipe.RecipeModel;
import app.main.modules.recipe.RecipeState;
import app.main.modules.recipe.view.RecipeInfoFragment;

import q.a.a.h;

public class RecipeActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Replaced with a fresh RecipeState each time bindRecipe finds the recipe; the pager reads its
     * recipe id whenever it builds a page.
     */
    public RecipeState recipeState;

    /**
     * Page the dashboard opens on when this screen is left; taken from the intent extras.
     */
    public PatientDashboardPage dashboardPage;

    public BroadcastReceiver receiver;

    public ImageView imageView;

    public TextView nameView;

    public TextView subtitleView;

    public MaterialViewPager viewPager;

    public Snackbar snackbar;

    @Override
    public void showMessage(int messageRes) {
        onShowMessage(messageRes);
        if ((snackbar == null || !snackbar.j()) && getCurrentFocus() != null) {
            snackbar = Snackbar.make(getCurrentFocus(), messageRes, Snackbar.LENGTH_LONG);
            snackbar.n();
        }
    }

    public final void bindRecipe(Context context) {
        // Looks the recipe up again by the id in the current state instead of reusing the held
        // object, so values written by the update service reach the header; recipeState must
        // already be set.
        RecipeModel recipe = RecipeModel.findById(context, recipeState.recipe.id);
        if (recipe != null) {
            recipeState = new RecipeState(this, recipe);
            // Only a non-null image changes the header picture, so a recipe without one leaves the
            // image view as it was.
            if (recipeState.recipe.image != null) {
                imageView.setColorFilter(a_2.b(context, 2131099813));
                y_2.s0(imageView, recipeState.recipe.image, 40);
            }
            nameView.setText(recipeState.recipe.name);
            // Both header texts get a listener that opens the same dialog, with the name as title
            // and the description as body.
            nameView.setOnClickListener(new RecipeClickListener(recipeState.recipe.name, recipeState.recipe.description));
            subtitleView.setOnClickListener(new RecipeClickListener(recipeState.recipe.name, recipeState.recipe.description));
            subtitleView.setText(recipeState.recipe.description);
        } else {
            // A recipe that has vanished from storage closes the screen, for example after an
            // update removed it.
            onBackPressed();
            Toast.makeText(this, getString(2131951706), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558449);

        imageView = (ImageView) findViewById(R.id.activity_recipe_image_view);
        nameView = (TextView) findViewById(R.id.recipe_item_title_text_view);
        subtitleView = (TextView) findViewById(R.id.recipe_item_subtitle_text_view);

        viewPager = (MaterialViewPager) findViewById(R.id.material_view_pager);
        // The adapter's pages read recipeState when they are built, so the recipe must be bound
        // before any page is requested.
        viewPager.getViewPager().setAdapter(new RecipePagerAdapter(p()));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            // A missing id extra yields -1, which is then looked up like any other id.
            long recipeId = bundle.getLong("parcelable.recipe.id", -1);
            RecipeModel recipe = RecipeModel.findById(this, recipeId);

            dashboardPage = PatientDashboardPage.MEALS;
            // getInt gives 2 when the page extra is absent, and that number is mapped through
            // byValue, so dashboardPage becomes the page registered for value 2.
            Integer dashboardPosition = bundle.getInt("recipe_activity.extra.dashboard_page", 2);
            if (dashboardPosition != null) {
                dashboardPage = PatientDashboardPage.byValue.get(dashboardPosition);
            }

            if (recipe != null) {
                recipeState = new RecipeState(this, recipe);

                // The title strip is attached to the pager only once a recipe has been found.
                viewPager.getPagerTitleStrip().setViewPager(viewPager.getViewPager());

                Toolbar toolbar = viewPager.getToolbar();
                if (toolbar != null) {
                    u().z(toolbar);
                    l.c.a.a_2 actionBar = v();
                    if (actionBar != null) {
                        actionBar.r(false);
                    }
                }
                // Fills the header using the recipe id just stored in recipeState.
                bindRecipe(this);
                // Created only when a recipe was found; onResume registers it and onPause
                // unregisters it.
                receiver = new RecipeUpdateReceiver();
            } else {
                // An unknown id closes the screen with the same toast bindRecipe shows for a
                // vanished recipe.
                onBackPressed();
                Toast.makeText(this, getString(2131951706), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Back always starts the dashboard on dashboardPage, passing its value as the page extra, and
     * closes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, PatientDashboardActivity.class);
        intent.putExtra("patient_dashboard_activity.extra.page", dashboardPage.value);
        startActivity(intent);
        BackNavigation.onNavigatedBack();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on every pause, paired with registering on every resume, limits header
        // refreshes to the time this screen is in the foreground.
        BroadcastHelper.unregisterReceiver(this, receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        BroadcastHelper.registerReceiver(this, receiver, "service.recipe.update");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any broadcast with the update action rebinds the header; the intent's content is not read.
     */
    public class RecipeUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            bindRecipe(context);
        }
    }

    /**
     * Holds the strings captured when bindRecipe ran, so after an update bindRecipe sets new
     * listeners to show the new text.
     */
    public class RecipeClickListener implements View.OnClickListener {
        public String title;

        public String message;

        public RecipeClickListener(String title, String message) {
            this.title = title;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(v.getContext());
            builder.b_3 = title;
            builder.b(message);
            builder.z = h.LIGHT;
            builder.k(2131952485);
            builder.l();
        }
    }

    public class RecipePagerAdapter extends t_2 {

        public RecipePagerAdapter(p_2 fm) {
            super(fm);
        }

        @Override
        public Fragment l(int position) {
            position %= 2;

            switch(position) {
                case 0: {
                    Long recipeId = recipeState.recipe.id;
                    Fragment fragment = new RecipeInfoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("parcelable.recipe.id", recipeId);
                    fragment.J0(bundle);
                    return fragment;
                }
                case 1: {
                    Long recipeId = recipeState.recipe.id;
                    Fragment fragment = new PreparationStepsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("parcelable.recipe.id", recipeId);
                    fragment.J0(bundle);
                    return fragment;
                }
                default:
                    return new RecipeInfoFragment();
            }
        }

        @Override
        public CharSequence e(int position) {
            // Titles use the same modulo 2 mapping as the pages, so each title matches the page at
            // that position.
            switch(position % 2) {
                case 0:
                    return RecipeActivity.this.getString(2131951704);
                case 1:
                    return RecipeActivity.this.getString(2131951705);
                default:
                    return RecipeActivity.this.getString(2131951705);
            }
        }

        @Override
        public int c() {
            return 2;
        }
    }
}
