package co.torravel.mivemex.recipe.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.events.VisitScreenRecipeEvent
import analytics.events2.EventOptions
import app.recipe.inject.RecipeFragmentArgs
import app.recipe.inject.RecipeFragmentBase
import app.recipe.inject.RecipePagerAdapter
import app.ui.RefreshRunnable
import co.torravel.mivemex.databinding.FragmentRecipeBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import util.BindingUtil
import viewmodel.RecipeViewModel

internal class RecipeFragment : RecipeFragmentBase() {
  private val navArgs by navArgs<RecipeFragmentArgs>()
  /**
   * Scoped to the hosting activity, so the loaded recipe survives this fragment being recreated.
   */
  private val viewModel: RecipeViewModel by activityViewModels()
  private var binding: FragmentRecipeBinding? = null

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
    // The binding is only valid between onCreateView and onDestroyView. The adapter is detached
    // before the binding is dropped.
    binding!!.container.adapter = null
    binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // onCreateView has already set the binding, so one assertion here covers the whole method.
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
    // Tied to the view lifecycle, so collection stops when the view is destroyed, not the
    // fragment.
    viewLifecycleOwner.lifecycleScope.launch {
      observeViewModel(viewModel)
    }
    viewLifecycleOwner.lifecycle.a(object : k_2 {
      override fun h(owner: LifecycleOwner) {
        analytics.track(VisitScreenRecipeEvent.instance, options = EventOptions(3))
        // The refresh runs 5000 ms later unless the callback below removes it first.
        mainHandler.postDelayed(refreshRunnable, 5000L)
      }

      override fun k(owner: LifecycleOwner) {
        mainHandler.removeCallbacks(refreshRunnable)
      }
    })
  }

  private val refreshRunnable = RefreshRunnable(this, 4)
}
