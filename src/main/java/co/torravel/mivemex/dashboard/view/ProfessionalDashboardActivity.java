/*
 * Builds a professional's dashboard screen with a navigation drawer under an account header, and a
 * ViewPager2 of three fragment pages linked to a TabLayout. onCreate creates the view model,
 * drawer, pager and tabs, and picks the start page from the launching intent. It then wires
 * DashboardViewModel's navigation events to the show methods and its state stream to the result
 * and header observers, and only then asks the view model to resubscribe and load. The activity is
 * also the DashboardHost of its ProfessionalDashboardMenu, and onPageRequested moves the pager.
 * The page indices 0 to 2 used by the show methods must stay in step with DashboardPagerAdapter.
 */
package co.torravel.mivemex.dashboard.view;

import app.ui.ResolveTitleContinuation;

import app.dashboard.observe.DispatchingObserver;
import app.dashboard.observe.ProfessionalDashboardActivityBase;
import app.dashboard.observe.ResultObserver;

import app.dashboard.coroutines.DashboardViewModel;

import app.util.event.EventObserver;

import app.mivemex.injection.ProfessionalConversationsFragment;
import app.fragment.hilt.PatientsFragment;
import appointments.ui.AppointmentsFragment;

import app.tracking.TrackerService;
import account.MivemexAccountManager;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.MenuItem;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

public class ProfessionalDashboardActivity extends ProfessionalDashboardActivityBase implements ProfessionalDashboardMenu.DashboardHost {

    /**
     * Start page when the intent gives no page extra; 0 is the first page built by
     * DashboardPagerAdapter.
     */
    public static final int DEFAULT_PAGE = 0;

    public static final int INITIAL_STATE = 0;

    /**
     * This class never assigns it, yet onCreate reads it through createDrawerItems and hands it to
     * the menu, so it must be set before onCreate runs.
     */
    public MivemexAccountManager accountManager;
    /**
     * Null until onCreate assigns it; ViewModelProvider returns the same instance for this
     * activity across configuration changes.
     */
    public DashboardViewModel viewModel;
    /**
     * Passed to addObserver at the end of onCreate, so it too must be set before onCreate runs.
     */
    public TrackerService trackerService;

    public Toolbar toolbar;
    public ViewPager2 pager;

    /**
     * Built in onCreate; its inner MenuItemClickHandler receives the drawer clicks.
     */
    public ProfessionalDashboardMenu menu;

    /**
     * Returns null if called before onCreate.
     */
    public final DashboardViewModel getViewModel() {
        return viewModel;
    }

    /**
     * DashboardHost callback; the page goes straight to the pager with no range check here.
     */
    @Override
    public final void onPageRequested(final int page) {
        showPage(page);
    }

    // Moves the pager, and with it the tabs, to the given page.
    private void showPage(final int page) {
        pager.setCurrentItem(page);
    }

    // The drawer's entries: the three pages of DashboardPagerAdapter.
    private void showConversations(final Boolean open) {
        // The open flag is ignored, so any event value switches to this page.
        showPage(0);
    }

    private void showPatients(final Boolean open) {
        showPage(1);
    }

    private void showAppointments(final Boolean open) {
        showPage(2);
    }

    // Only true opens the preferences; false does nothing.
    private void showPreferences(final Boolean open) {
        if (open) {
            startActivity(new android.content.Intent(this, co.torravel.mivemex.preference.ProfessionalPreferencesActivity.class));
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar, pager and tabLayout ids, because the findViewById
        // results are used without null checks.
        setContentView(R.layout.activity_professional_dashboard);

        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        toolbar = findViewById(R.id.toolbar);
        pager = findViewById(R.id.pager);

        // The header is built first because both the menu and the drawer builder take it; the
        // profile selection list is turned off, even for a single profile.
        final AccountHeader accountHeader = new AccountHeaderBuilder()
            .withActivity(this)
            .withAccountHeader(R.layout.view_drawer_account_header)
            .withHeaderBackground(R.drawable.dashboard_gradient)
            .withSelectionListEnabledForSingleProfile(false)
            .withSelectionListEnabled(false)
            .withHeightRes(R.dimen.professional_drawer_header_height)
            .build();

        // The activity is passed twice: once as the activity and once as the DashboardHost.
        menu = new ProfessionalDashboardMenu(this, this, accountManager, toolbar, accountHeader);

        final DrawerBuilder navigationDrawerBuilder = new DrawerBuilder()
            .withActivity(this)
            .withToolbar(toolbar)
            .withAccountHeader(accountHeader, false);

        // createDrawerItems returns an empty list when no account is found, which leaves the
        // drawer with only its header.
        createDrawerItems().forEach(navigationDrawerBuilder::addDrawerItems);

        // menu.new binds the click handler to this menu instance, and a selected item of -1 leaves
        // no entry highlighted at start.
        navigationDrawerBuilder
            .withOnDrawerItemClickListener(menu.new MenuItemClickHandler())
            .withSelectedItem(-1L)
            .build();

        // FragmentStateAdapter uses the activity's fragment manager and lifecycle to create pages
        // and restore their state.
        pager.setAdapter(new DashboardPagerAdapter(getSupportFragmentManager(), getLifecycle()));

        final TabLayout tabLayout = findViewById(R.id.tabLayout);
        // attach links the tabs and pager, so swipes and tab taps move together; it must follow
        // setAdapter, because TabLayoutMediator throws if the pager has no adapter yet.
        new TabLayoutMediator(tabLayout, pager, new ResolveTitleContinuation(this, 4)).attach();
        // The default limit leaves the keeping of off-screen pages to RecyclerView's own caching
        // rather than a fixed count.
        pager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

        int page = DEFAULT_PAGE;
        final var extras = getIntent().getExtras();
        // Null or empty extras keep page 0, and so do extras that lack the page key.
        if (extras != null && !extras.isEmpty()) {
            page = extras.getInt("professional_dashboard_activity.extra.page", DEFAULT_PAGE);
            // This flag only shows a toast; it does not change the page.
            if (extras.getBoolean("professional_dashboard_activity.remove_patient", false)) {
                Toast.makeText(getApplicationContext(), R.string.deleted_patient, Toast.LENGTH_SHORT).show();
            }
        }

        // EventObserver unwraps each navigation stream's value and passes it as the Boolean
        // argument of the matching show method.
        viewModel.navigateToPreferences.observe(this, new EventObserver<>(this::showPreferences));
        viewModel.navigateToConversations.observe(this, new EventObserver<>(this::showConversations));
        viewModel.navigateToAppointments.observe(this, new EventObserver<>(this::showAppointments));
        viewModel.navigateToPatients.observe(this, new EventObserver<>(this::showPatients));
        // distinctUntilChanged passes an error on only when it differs (by equals) from the
        // previous one. New state emissions that carry the same error do not reach the observer
        // again.
        Transformations.distinctUntilChanged(Transformations.map(viewModel.stateLiveData, input -> input.getError())).observe(this, new ResultObserver(this, 0));
        // Same filtering for the header state, so an unchanged header is not dispatched twice by
        // repeated state emissions.
        Transformations.distinctUntilChanged(Transformations.map(viewModel.stateLiveData, input -> input.getHeaderUiState())).observe(this, new DispatchingObserver(this, 0));
        // Runs after setAdapter so the pager has items; ViewPager2 clamps the index into range, so
        // an extra of 7 lands on page 2 and -1 lands on page 0.
        pager.setCurrentItem(page);
        // All observers above are registered before the view model is told to resubscribe and
        // load.
        viewModel.resubscribe();
        viewModel.loadDashboard();

        // The tracker receives this activity's lifecycle events from here on.
        getLifecycle().addObserver(trackerService);
    }

    private List<IDrawerItem> createDrawerItems() {
        final var drawerItems = new ArrayList<IDrawerItem>();
        // Without an account no entries are added.
        if (accountManager.findAccount() != null) {
            List<MenuItem> menuItems = new ArrayList<>();
            if (accountManager.findAccount() != null) {
                menuItems = Arrays.asList(
                    MenuItem.RECENT_SEPARATOR,
                    MenuItem.CONVERSATIONS,
                    MenuItem.PATIENTS,
                    MenuItem.APPOINTMENTS,
                    MenuItem.SETTINGS_SEPARATOR,
                    MenuItem.APPLICATION_PREFERENCES,
                    MenuItem.SYNC,
                    MenuItem.LOGOUT);
            }
            for (final MenuItem item : menuItems) {
                // Separators become disabled entries without an icon; every entry is unselectable
                // and keeps the same text colour whether selected or not.
                final boolean isSeparator = item.equals(MenuItem.SETTINGS_SEPARATOR)
                    || item.equals(MenuItem.RECENT_SEPARATOR)
                    || item.equals(MenuItem.INFO_SEPARATOR);
                // The identifier is item.code, which is the value a click handler can read back
                // from the clicked entry.
                final PrimaryDrawerItem drawerItem = new PrimaryDrawerItem()
                    .withIdentifier(item.code)
                    .withName(getMenuTitleRes(item))
                    .withSelectable(false)
                    .withTextColorRes(co.torravel.mivemex.common.ui.R.color.gray_90)
                    .withSelectedTextColorRes(co.torravel.mivemex.common.ui.R.color.gray_90)
                    .withEnabled(!isSeparator);
                // Separators carry no icon.
                if (!isSeparator) {
                    drawerItem.withIcon(new IconicsDrawable(this)
                        .icon(getMenuIcon(item))
                        .sizePx(getResources().getDimensionPixelSize(R.dimen.professional_drawer_icon_size))
                        .colorRes(co.torravel.mivemex.common.ui.R.color.gray_90));
                }
                drawerItems.add(drawerItem);
            }
        }

        return drawerItems;
    }

    // Maps a menu item, by its ordinal, to the string resource of its title.
    private static int getMenuTitleRes(final MenuItem item) {
        // The switch is keyed by ordinal, not by constant, so reordering MenuItem's constants
        // changes which title each entry gets; any ordinal above 19 returns 0.
        switch (item.ordinal()) {
            case 0:
                return R.string.drawer_separator_recent;
            case 1:
                return R.string.activity_patient_page_dashboard;
            case 2:
                return R.string.activity_patient_page_meal_plan;
            case 3:
                return R.string.activity_patient_page_recommendations;
            case 4:
                return R.string.activity_patient_page_measurements;
            case 5:
                return R.string.activity_patient_page_messages;
            case 6:
                return R.string.drawer_option_appointments;
            case 7:
                return R.string.drawer_option_recipes;
            case 8:
                return R.string.activity_patient_page_water_intake;
            case 9:
                return R.string.drawer_separator_information;
            case 10:
                return R.string.drawer_option_patient_profile;
            case 11:
                return R.string.drawer_option_professional_information;
            case 12:
                return R.string.drawer_separator_settings;
            case 13:
                return R.string.drawer_option_settings;
            case 14:
                return R.string.drawer_option_sync;
            case 15:
                return R.string.drawer_option_logout;
            case 16:
                return R.string.activity_patient_page_food_diary;
            case 17:
                return R.string.activity_patient_page_physical_activity;
            case 18:
                return R.string.drawer_option_patients;
            case 19:
                return R.string.activity_patient_page_shopping_lists;
            default:
                return 0;
        }
    }

    // Maps a menu item, by its ordinal, to its drawer icon.
    private static IIcon getMenuIcon(final MenuItem item) {
        // Also keyed by ordinal: ordinals 0, 9 and 12, and any above 20, return null.
        // createDrawerItems never asks for a separator's icon.
        switch (item.ordinal()) {
            case 1:
                return CommunityMaterial.Icon.cmd_home;
            case 2:
                return CommunityMaterial.Icon.cmd_silverware;
            case 3:
                return CommunityMaterial.Icon.cmd_run_fast;
            case 4:
                return CommunityMaterial.Icon.cmd_scale_bathroom;
            case 5:
                return CommunityMaterial.Icon.cmd_email_outline;
            case 6:
                return CommunityMaterial.Icon.cmd_calendar;
            case 7:
                return CommunityMaterial.Icon.cmd_nutrition;
            case 8:
                return CommunityMaterial.Icon.cmd_water;
            case 10:
                return CommunityMaterial.Icon.cmd_account;
            case 11:
                return FontAwesome.Icon.faw_stethoscope;
            case 13:
                return CommunityMaterial.Icon.cmd_settings;
            case 14:
                return CommunityMaterial.Icon.cmd_refresh;
            case 15:
                return CommunityMaterial.Icon.cmd_exit_to_app;
            case 16:
                return CommunityMaterial.Icon.cmd_clipboard_text;
            case 17:
                return CommunityMaterial.Icon.cmd_trophy;
            case 18:
                return CommunityMaterial.Icon.cmd_account_multiple;
            case 19:
                return GoogleMaterial.Icon.gmd_shopping_basket;
            case 20:
                return GoogleMaterial.Icon.gmd_add_shopping_cart;
            default:
                return null;
        }
    }

    /**
     * Creates each dashboard page on demand; being static, it holds no reference to the activity.
     */
    public static final class DashboardPagerAdapter extends FragmentStateAdapter {

        public DashboardPagerAdapter(final FragmentManager manager, final Lifecycle lifecycle) {
            super(manager, lifecycle);
        }

        @Override
        public final Fragment createFragment(final int position) {
            final Fragment fragment;
            // Positions 0, 1 and 2 are the same indices that showConversations, showPatients and
            // showAppointments pass to the pager.
            switch (position) {
                case 0:
                    fragment = new ProfessionalConversationsFragment();
                    break;
                case 1:
                    fragment = new PatientsFragment();
                    break;
                case 2:
                    // Page 2 gets an empty argument Bundle.
                    final Bundle arguments = new Bundle();
                    fragment = new AppointmentsFragment();
                    fragment.setArguments(arguments);
                    break;
                default:
                    // Only positions 0 to 2 are valid.
                    throw new IllegalArgumentException("invalid position:" + position);
            }
            return fragment;
        }

        @Override
        public final int getItemCount() {
            // Must match the cases in createFragment; raising this count without adding a case
            // makes the new position throw.
            return 3;
        }
    }
}
