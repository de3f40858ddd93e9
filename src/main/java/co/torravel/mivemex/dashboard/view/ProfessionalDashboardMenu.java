/*
 * Handles clicks in the professional dashboard's navigation drawer. A click turns the drawer
 * item's identifier into a MenuItem and logs a click_menu_item analytics event when that item has
 * a name. It then asks the host activity's view model to navigate, reload or log out. The handler
 * reaches the view model by casting the host, so the host passed to the constructor must be a
 * ProfessionalDashboardActivity.
 */
package co.torravel.mivemex.dashboard.view;

import app.dashboard.coroutines.DashboardViewModel;

import account.MivemexAccountManager;

import analytics.events.MenuItemNames;

import app.util.event.Event;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.enums.MenuItem;

import java.util.Objects;

public final class ProfessionalDashboardMenu {

    public final AccountHeader navigation;
    public final DashboardHost host;

    public ProfessionalDashboardMenu(Activity activity, DashboardHost host, MivemexAccountManager mivemexAccountManager, Toolbar toolbar, AccountHeader navigation) {
        this.host = host;
        this.navigation = navigation;
    }

    public final class MenuItemClickHandler implements Drawer.OnDrawerItemClickListener {

        @Override
        public final boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
            if (drawerItem != null) {
                // The drawer identifier is narrowed to int and looked up in MenuItem.byCode. An
                // identifier with no matching item makes requireNonNull throw
                // NullPointerException.
                MenuItem menuItem = (MenuItem) MenuItem.byCode.get((int) drawerItem.getIdentifier());
                Objects.requireNonNull(menuItem);
                DashboardViewModel viewModel = ((ProfessionalDashboardActivity) host).getViewModel();
                String menuItemName = MenuItemNames.INSTANCE.getMenuItemNames().get(menuItem);
                // Items with no analytics name skip logging but still reach the switch below.
                if (menuItemName != null) {
                    EventPropertiesWithoutValue properties = new EventPropertiesWithoutValue("menu", menuItemName, "professional_menu");
                    viewModel.eventLogger.logEvent("click_menu_item", properties);
                }
                // Menu items are matched by their enum ordinal: 5 CONVERSATIONS, 6 APPOINTMENTS,
                // 13 APPLICATION_PREFERENCES, 14 SYNC, 15 LOGOUT, 18 PATIENTS (the drawer's items).
                switch (menuItem.ordinal()) {
                    case 5:
                        viewModel.navigateToConversations.postValue(new Event<>(Boolean.TRUE));
                        break;
                    case 6:
                        viewModel.navigateToAppointments.postValue(new Event<>(Boolean.TRUE));
                        break;
                    case 13:
                        viewModel.navigateToPreferences.postValue(new Event<>(Boolean.TRUE));
                        break;
                    case 14:
                        // Sync posts no navigation event and calls loadDashboard instead.
                        viewModel.loadDashboard();
                        break;
                    case 15:
                        viewModel.logout();
                        break;
                    case 18:
                        viewModel.navigateToPatients.postValue(new Event<>(Boolean.TRUE));
                        break;
                    default:
                        break;
                }
            }
            // Returning false leaves the click unconsumed, so the drawer library carries on with
            // its default handling.
            return false;
        }
    }

    /**
     * Only onPageRequested is declared, and the click handler above does not call it.
     */
    public interface DashboardHost {
        void onPageRequested(int page);
    }
}
