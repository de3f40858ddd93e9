/*
 * Hosts the shopping-list navigation graph and its up navigation. onCreate loads the graph with
 * the current patient id as argument and attaches a NavControllerListener. It also builds an app
 * bar configuration holding a ShoppingListNavigateUpListener and a single top-level id, the start
 * destination reached by walking down nested graphs. The override y() is the up action: with a
 * destinationCount of one it looks for a parent graph to deep-link to and finishes the host
 * activity, otherwise it calls navController.f(). If neither navigates, the listener and then the
 * superclass get a turn.
 */
package co.torravel.mivemex.shoppinglist.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayDeque;
import java.util.HashSet;

import l.i.a.q_2;
import l.x.e;
import l.x.h;
import l.x.i;
import l.x.k;
import l.x.k$a;

import app.shared.BaseActivity;
import app.shared.core.settings.AppSettings;
import app.shared.core.shoppinglist.ui.NavControllerListener;
import app.shared.core.shoppinglist.ui.ShoppingListNavigateUpListener;

import co.torravel.mivemex.R;

public class ShoppingListActivity extends BaseActivity {

  public l.x.t.a_2 appBarConfiguration;

  @Override
  public void onNavigationIdChanged(int id) {
    // Ids reported while shopping_list_fragment or edit_shopping_list_fragment is the current
    // destination are dropped; for any other destination they go to applyNavigationId.
    int currentDestinationId = getNavController().c().h;
    if (currentDestinationId != R.id.shopping_list_fragment
        && currentDestinationId != R.id.edit_shopping_list_fragment) {
      applyNavigationId(id);
    }
  }

  public final NavController getNavController() {
    int unusedFlag = l.i.a.a_2.b;
    View view;
    // From API 28, requireViewById does the lookup and throws when the id is absent; older
    // versions use findViewById and throw the same kind of error by hand.
    if (Build.VERSION.SDK_INT >= 28) {
      view = requireViewById(R.id.nav_host_fragment);
    } else {
      view = findViewById(R.id.nav_host_fragment);
      if (view == null) {
        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
      }
    }
    NavController navController = n.a.a.a.a_2.C(view);
    if (navController == null) {
      throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362954");
    }
    return navController;
  }

  public boolean navigateUpFromSuper() {
    return super.y();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    q.h.a.d.d.l.s.a_2.r0(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.shopping_list_nav_activity);

    NavHostFragment navHostFragment = (NavHostFragment) p().G(R.id.nav_host_fragment);
    NavController navController = navHostFragment.S0();

    Bundle args = new Bundle();
    args.putLong("patient_id", AppSettings.from(this).currentPatientId);
    navController.h(R.navigation.nav_shopping_list_graph, args);

    NavControllerListener navControllerListener = new NavControllerListener(this, navController);
    // When navController.h already holds entries, the listener is called once with the last
    // entry's f and g before it is added to navController.l_3.
    if (!navController.h.isEmpty()) {
      e lastEntry = navController.h.peekLast();
      navControllerListener.a(navController, lastEntry.f, lastEntry.g);
    }
    navController.l_3.add(navControllerListener);

    i destination = navController.d;
    if (destination == null) {
      throw new IllegalStateException("You must call setGraph() before calling getGraph()");
    }
    HashSet<Integer> topLevelDestinationIds = new HashSet<>();
    k graph;
    // Walks down nested graphs to the start destination.
    for (; destination instanceof k; destination = graph.i(graph.o)) {
      graph = (k) destination;
    }
    topLevelDestinationIds.add(destination.h);

    ShoppingListNavigateUpListener navigateUpListener = new ShoppingListNavigateUpListener(this);
    // y() later reads configuration.b and casts it to ShoppingListNavigateUpListener, so the
    // listener passed here must match that cast.
    appBarConfiguration = new l.x.t.a_2(topLevelDestinationIds, null, navigateUpListener, null);
  }

  @Override
  public boolean y() {
    NavController navController = getNavController();
    l.x.t.a_2 configuration = appBarConfiguration;
    navController.c();
    int destinationCount = navController.d();
    boolean navigatedUp;
    if (destinationCount == 1) {
      // Only one destination left: rebuild the parent task stack as a deep link.
      i currentDestination = navController.c();
      int destinationId = currentDestination.h;
      k parent = currentDestination.g;
      // The loop climbs the parent links. A parent whose o equals destinationId is passed over:
      // destinationId becomes that parent's h and the loop moves one level up. The first parent
      // whose o differs becomes the target, and reaching a null parent leaves navigatedUp false.
      // For example, if the destination is its graph's o, that graph is the root's o, and the root
      // has no parent, both levels are passed over and the fallback runs.
      while (true) {
        if (parent == null) {
          navigatedUp = false;
          break;
        }
        if (parent.o != destinationId) {
          Bundle extras = new Bundle();
          Activity activity = navController.b_3;
          // The launching intent is forwarded as deepLinkIntent only when it carries data. Any
          // extras found by matching it against the graph are merged into the deep-link extras.
          if (activity != null && activity.getIntent() != null && navController.b_3.getIntent().getData() != null) {
            extras.putParcelable("android-support-nav:controller:deepLinkIntent",
                navController.b_3.getIntent());
            i.a_2 deepLinkMatch = navController.d.e(new h(navController.b_3.getIntent()));
            if (deepLinkMatch != null) {
              extras.putAll(deepLinkMatch.f.a(deepLinkMatch.g));
            }
          }
          Context context = navController.a;
          Intent intent;
          // The target intent reopens this activity's class when the controller's context is an
          // Activity. Otherwise it uses the package launch intent, or an empty Intent when there
          // is none.
          if (context instanceof Activity) {
            intent = new Intent(context, context.getClass());
          } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
              intent = new Intent();
            }
          }
          intent.addFlags(268468224);
          k navGraph = navController.d;
          if (navGraph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
          }
          int parentId = parent.h;
          ArrayDeque<i> pending = new ArrayDeque<>();
          pending.add(navGraph);
          i found = null;
          // Breadth-first search from the root graph for the destination whose h equals parentId,
          // queuing the children of every nested k. If nothing matches, IllegalArgumentException
          // is thrown with the id's name.
          while (!pending.isEmpty() && found == null) {
            i candidate = pending.poll();
            if (candidate.h == parentId) {
              found = candidate;
              continue;
            }
            if (candidate instanceof k) {
              k candidateGraph = (k) candidate;
              k$a children = new k$a(candidateGraph);
              while (children.hasNext()) {
                pending.add((i) children.next());
              }
            }
          }
          if (found == null) {
            String destinationName = i.d(context, parentId);
            throw new IllegalArgumentException("Navigation destination " + destinationName
                + " cannot be found in the navigation graph " + navGraph);
          }
          intent.putExtra("android-support-nav:controller:deepLinkIds", found.b());
          intent.putExtra("android-support-nav:controller:deepLinkExtras", extras);
          if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
            throw new IllegalStateException("You must call setDestination() before constructing the deep link");
          }
          q_2 taskStackBuilder = new q_2(context);
          taskStackBuilder.a(new Intent(intent));
          // Every intent held in taskStackBuilder.f gets the deep-link intent as an extra before
          // c() is called and the host activity is finished.
          for (int index = 0; index < taskStackBuilder.f.size(); index++) {
            taskStackBuilder.f.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
          }
          taskStackBuilder.c();
          Activity hostActivity = navController.b_3;
          if (hostActivity != null) {
            hostActivity.finish();
          }
          navigatedUp = true;
          break;
        }
        destinationId = parent.h;
        parent = parent.g;
      }
    } else {
      navigatedUp = navController.f();
    }
    boolean handled;
    // When the controller did not navigate, the listener stored in the configuration gets a turn
    // through navigateUpFromSuper. Last of all, the superclass y() decides.
    if (navigatedUp) {
      handled = true;
    } else {
      l.x.t.a_2.b fallbackListener = configuration.b;
      handled = fallbackListener != null
          ? ((ShoppingListNavigateUpListener) fallbackListener).activity.navigateUpFromSuper()
          : false;
    }
    return handled || super.y();
  }
}
