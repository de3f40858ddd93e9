/*
 * Lets the user search foods for a meal type and page through the results, with a list of recent
 * foods shown above them. Submitting a query resets paging and empties the results adapter.
 * performSearch then sends the query, page and meal type through foodService, and
 * FoodsSearchObserver handles the reply. The reply handler converts the returned foods, stores the
 * next page number and attaches scrollListener again only while more pages remain; that listener
 * calls performSearch once the scroll view reaches its bottom. currentPage, totalPages, isLoading
 * and shouldScrollToBottom are shared by the listener, performSearch and the reply handler.
 */
package co.torravel.mivemex.food.view;

import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.ixneno.IxneNo;
import co.torravel.mivemex.ixneno.network.IxneNoResponse;
import co.torravel.mivemex.food.Food;
import co.torravel.mivemex.food.network.FoodResponse;
import co.torravel.mivemex.food.network.FoodService;
import co.torravel.mivemex.food.network.FoodsSearchResponse;
import co.torravel.mivemex.util.restclient.ServiceGenerator;

import f0.h;

import java.util.ArrayList;
import java.util.List;

import app.shared.BaseActivity;
import app.core.shared.food.view.FoodListAdapter;

public class FoodSearchActivity extends BaseActivity {

    public NestedScrollView scrollView;
    public LinearLayout recentFoodsContainer;
    public LinearLayout searchHintContainer;
    public TextView queryLabelText;
    public LinearLayout resultsContainer;
    public TextView resultsCountText;
    public RecyclerView recentFoodsRecycler;
    public RecyclerView searchResultsRecycler;
    public SearchView searchView;

    /**
     * Holds only the foods from the latest reply; showFoods appends them to the results adapter,
     * which keeps every page loaded so far.
     */
    public List<Food> foods;
    public FoodListAdapter recentFoodsAdapter;
    public FoodListAdapter searchResultsAdapter;

    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    public Display display;

    public FoodService foodService;
    /**
     * Read from the launching intent's extras; it stays 0 when there are no extras, and getInt
     * also gives 0 when the key is missing.
     */
    public int mealType;
    /**
     * Page number the next request asks for; the reply handler sets it to the returned page plus
     * one.
     */
    public int currentPage;
    public int totalPages;
    public boolean isLoading;
    /**
     * Set by scrollListener so the progress bar is scrolled to for a follow-up page; performSearch
     * clears it right after showing the progress bar.
     */
    public boolean shouldScrollToBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_search);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mealType = extras.getInt("parcelable.food.search.activity.meal_type");
        }

        scrollView = findViewById(R.id.food_search_scroll_view);
        recentFoodsContainer = findViewById(R.id.food_search_recent_foods_container);
        searchHintContainer = findViewById(R.id.food_search_hint_container);
        queryLabelText = findViewById(R.id.food_search_query_label);
        resultsContainer = findViewById(R.id.food_search_results_container);
        resultsCountText = findViewById(R.id.food_search_results_label);
        recentFoodsRecycler = findViewById(R.id.food_search_recent_foods_recycler);
        searchResultsRecycler = findViewById(R.id.food_search_results_recycler);

        foodService = ServiceGenerator.createService(FoodService.class, this);
        isLoading = false;
        shouldScrollToBottom = false;

        foods = new ArrayList<>();
        searchResultsAdapter = new FoodListAdapter(foods, new FoodClickListener());
        searchResultsRecycler.setAdapter(searchResultsAdapter);
        display = getWindowManager().getDefaultDisplay();
        currentPage = 1;
        totalPages = 1;

        // diff is the distance from the bottom of the scroll view's last child to the bottom of
        // the visible area, so 0 means the user has scrolled to the end. Example: child bottom
        // 2400, height 1800 and scrollY 600 give 0, and the next page loads if no request is in
        // flight.
        scrollListener = () -> {
            try {
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                if (diff == 0 && !isLoading && currentPage <= totalPages) {
                    shouldScrollToBottom = true;
                    performSearch();
                }
            } catch (NullPointerException ignored) {
            }
        };

        Application application = (Application) getApplicationContext();
        // The recent-foods adapter is created only when foodDao.t() returns a non-empty list, so
        // recentFoodsAdapter stays null otherwise and updateRecentFoodsVisibility hides the
        // section.
        List<Food> recentFoods = application.getAppComponent().foodDao.t();
        if (!recentFoods.isEmpty()) {
            recentFoodsAdapter = new FoodListAdapter(recentFoods, new FoodClickListener());
            recentFoodsRecycler.setLayoutManager(new LinearLayoutManager(FoodSearchActivity.this, RecyclerView.VERTICAL, false));
            recentFoodsRecycler.setNestedScrollingEnabled(false);
            recentFoodsRecycler.setAdapter(recentFoodsAdapter);
        }

        updateRecentFoodsVisibility();

        searchResultsRecycler.setLayoutManager(new LinearLayoutManager(FoodSearchActivity.this, RecyclerView.VERTICAL, false));
        searchResultsRecycler.setNestedScrollingEnabled(false);

        // Tapping the hint searches for the typed text without resetting paging, so it continues
        // from the current currentPage.
        searchHintContainer.setOnClickListener(v -> performSearch());

        searchView = findViewById(R.id.food_search_searchview);
        searchView.setOnClickListener(v -> searchView.setIconified(false));
        // The search view starts expanded but without focus and not focusable; tapping it expands
        // it again through the click listener above.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setFocusable(false);
        // Closing the search view leaves the screen instead of collapsing it; returning true marks
        // the close as handled.
        searchView.setOnCloseListener(() -> {
            onBackPressed();
            return true;
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new query starts again from page 1 and drops the previous query's results
                // before the request goes out.
                currentPage = 1;
                totalPages = 1;
                searchResultsAdapter.items.clear();
                searchResultsAdapter.f_3.b();
                isLoading = true;
                shouldScrollToBottom = false;
                performSearch();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each edit only refreshes the hint and hides old results; no request is sent
                // until the query is submitted or the hint is tapped.
                updateQueryText();
                return true;
            }
        });
        updateQueryText();

        setTitle(R.string.food_search_title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;  // handled the toolbar press
        }
        return false;
    }

    /**
     * The listener is detached before the request so scrolling cannot start an overlapping one,
     * and only the reply handler attaches it again. setProgressVisibility runs before
     * shouldScrollToBottom is reset, so a request started by scrollListener still scrolls to the
     * progress bar.
     */
    public void performSearch() {
        String query = searchView.getQuery().toString();
        setProgressVisibility(View.VISIBLE);
        removeScrollListener();
        isLoading = true;
        shouldScrollToBottom = false;
        foodService.syncSearchFoods(query, currentPage, mealType)
                .q(f0.p.a_2.a())
                .i(f0.j.b.a_2.a())
                .m(new FoodsSearchObserver());
    }

    public final void setProgressVisibility(int visibility) {
        ProgressBar progress = findViewById(R.id.food_search_progress);
        progress.setVisibility(visibility);

        // Only a request started by scrollListener reaches this call; the vertical offset is
        // measured from the current scroll position. For example, a progress bottom of 3000 with
        // scrollY 2600 gives 400.
        if (visibility == View.VISIBLE && shouldScrollToBottom) {
            scrollView.B(0 - scrollView.getScrollX(), progress.getBottom() - scrollView.getScrollY(), 250, false);
        }
    }

    public void removeScrollListener() {
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    /**
     * Appends the latest page to what the adapter already holds. An empty page clears the adapter
     * instead, so an empty reply leaves the list empty even after earlier pages.
     */
    public void showFoods() {
        setProgressVisibility(View.GONE);

        FoodListAdapter recycler = searchResultsAdapter;
        if (!foods.isEmpty()) {
            recycler.items.addAll(foods);
        } else {
            recycler.items.clear();
        }
        recycler.f_3.b();
    }

    public final void updateRecentFoodsVisibility() {
        int recentFoodVisibility = View.VISIBLE;
        // Hidden when no recent foods were loaded, which leaves the adapter null, and also when
        // the adapter's b() returns 0.
        if (recentFoodsAdapter == null || recentFoodsAdapter.b() == 0) {
            recentFoodVisibility = View.GONE;
        }

        recentFoodsContainer.setVisibility(recentFoodVisibility);
    }

    public final void updateQueryText() {
        String query = searchView.getQuery().toString();
        // Old results are hidden on every query change. The hint row appears only for a non-empty
        // query, and its label embeds the query through the string resource.
        resultsContainer.setVisibility(View.GONE);
        if (query.length() > 0) {
            searchHintContainer.setVisibility(View.VISIBLE);
        } else {
            searchHintContainer.setVisibility(View.GONE);
        }

        queryLabelText.setText(getString(R.string.food_search_query_label, query));
    }

    public class FoodsSearchObserver extends h {

        @Override
        public void d() {

        }

        @Override
        public void a(Throwable e) {
            // On failure the progress bar, hint and results are hidden and paging is left
            // unchanged. The listener stays detached until another search is started.
            isLoading = false;
            setProgressVisibility(View.GONE);
            searchHintContainer.setVisibility(View.GONE);
            resultsContainer.setVisibility(View.GONE);
        }

        @Override
        public void e(Object o) {
            FoodsSearchResponse response = (FoodsSearchResponse) o;
            isLoading = false;

            List<Food> foodList = new ArrayList<>();

            // On the last page the listener stays off; otherwise the next page number is stored
            // and the listener attached again. Example: page 2 of 5 sets currentPage to 3 and
            // totalPages to 5, while page 5 of 5 removes the listener.
            if (response.getCurrentPage() == response.getTotalPages()) {
                removeScrollListener();
            } else {
                currentPage = response.getCurrentPage() + 1;
                totalPages = response.getTotalPages();
                scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }

            List<FoodResponse> foods = response.getFoods();
            try {
                // Each food's common measures are attached with the food's id, and the list on
                // Food is created on first use. Any exception, such as a null measures list, ends
                // the loop; the foods converted before it are still shown.
                for (FoodResponse foodResponse : foods) {
                    Food food = new Food(foodResponse);

                    List<IxneNoResponse> commonMeasuresList = foodResponse.getCommonMeasures();
                    for (IxneNoResponse cm : commonMeasuresList) {
                        IxneNo ixneNo = new IxneNo(cm, food.id.longValue());
                        if (food.commonMeasures == null) {
                            food.commonMeasures = new ArrayList<>();
                        }
                        food.commonMeasures.add(ixneNo);
                    }
                    foodList.add(food);
                }
            } catch (Exception e) {
                q.h.b.k.d.a().c(e);
                final String logMessage = "Error parsing foods from response: " + e;
            }

            // Replaces rather than appends; showFoods does the accumulation into the adapter.
            FoodSearchActivity.this.foods = foodList;
            if (foodList.size() > 0) {
                resultsCountText.setText(getString(R.string.food_search_results_label));
            } else {
                resultsCountText.setText(getString(R.string.food_search_no_results_label));
            }
            searchHintContainer.setVisibility(View.GONE);
            resultsContainer.setVisibility(View.VISIBLE);
            showFoods();
        }
    }

    public class FoodClickListener {
    }
}
