/*
 * Shows one recipe in a tabbed pager, with its top navigation tied to the nav controller, and asks
 * a view model shared with the activity to load the recipe whose id arrives in the navigation
 * arguments. It observes the view model in a coroutine bound to the view's lifecycle. On each
 * resume of the view, it tracks a screen visit and schedules a reload five seconds later on
 * mainHandler. On pause, it cancels that pending reload. The binding exists only from onCreateView
 * until onDestroyView.
 */
package co.torravel.mivemex.recipe.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.events.VisitScreenRecipeEvent
import analytics.events2.EventOptions
import app.recipe.inject.RecipeFragmentArgs
import app.recipe.inject.ObserveViewModelContinuation
import app.recipe.inject.RecipeFragmentBase
import app.recipe.inject.RecipePagerAdapter
import co.torravel.mivemex.databinding.FragmentRecipeBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import util.BindingUtil
import co.torravel.mivemex.recipe.ui.viewmodel.RecipeViewModel

internal class RecipeFragment : RecipeFragmentBase() {
  private val navArgs by navArgs<RecipeFragmentArgs>()
  /**
   * Scoped to the activity, so the same instance and its loaded state outlive this fragment's
   * view.
   */
  internal val viewModel: RecipeViewModel by activityViewModels()
  /**
   * Set in onCreateView and cleared in onDestroyView; every !! use relies on being called between
   * the two.
   */
  internal var binding: FragmentRecipeBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentRecipeBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears the pager's adapter before the binding is dropped, so the adapter is not left
    // attached to a destroyed view.
    binding!!.container.adapter = null
    binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Shadows the property with a non-null local for the rest of setup.
    val binding = binding!!

    // Set navController
    val navController = findNavController()
    binding.topNav.setupWithNavController(navController)
    binding.topNav.tabBar.visibility = View.VISIBLE

    // Set Adapter to viewPager
    binding.container.adapter =
      RecipePagerAdapter(childFragmentManager, lifecycle)

    // Mediator
    TabLayoutMediator(
      binding.topNav.tabBar,
      binding.container,
      BindingUtil()
    ).attach()

    // handle lifecycle
    viewModel.loadRecipe(navArgs.recipeId)
    // Runs in the view lifecycle scope, so observing stops when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
      observeViewModel(viewModel)
    }
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        analytics.track(VisitScreenRecipeEvent, options = EventOptions(backendTrackingEnabled = false))
        // The reload runs 5000 ms after resume, unless a pause comes first and onPause removes it.
        mainHandler.postDelayed(refreshRunnable, 5000L)
      }

      override fun onPause(owner: LifecycleOwner) {
        mainHandler.removeCallbacks(refreshRunnable)
      }
    })
  }

  /** Shows the view model's states on the screen until the view is destroyed (the observers read its [viewModel]). */
  private suspend fun observeViewModel(@Suppress("UNUSED_PARAMETER") viewModel: RecipeViewModel) =
    ObserveViewModelContinuation(this).observe()

  /** Reads the recipe again, with what a sync stored meanwhile. */
  private val refreshRunnable = Runnable { viewModel.loadRecipe(navArgs.recipeId) }
}
