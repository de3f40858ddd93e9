/*
 * Shows a draft meal plan in a swipe-refreshable list with a top bar, tab bar and footer button,
 * and keeps an open meal dialog in step with meal information from the view model. The binding
 * lives only from onCreateView to onDestroyView, and the coroutines and lifecycle observer started
 * in onViewCreated are tied to the view's lifecycle. The view model is reloaded by swipe, by a
 * delayed runnable posted on each view resume, and by a broadcast that runs its permission check.
 * Three fields survive recreation through onSaveInstanceState and are read back in onViewCreated.
 */
package co.torravel.mivemex.mealplan.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.systemevents.BroadcastHelper
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.MealInformation
import com.google.android.material.badge.BadgeDrawable
import app.dashboard.coroutines.PatientDashboardViewModel
import databinding.DraftMealPlanBinding
import dialogs.MealPlanDialog
import analytics.events.VisitScreenMealPlan
import kotlinx.coroutines.launch
import mealplan.draft.observers.ClickActionListener
import mealplan.draft.observers.GeneratedMealPlanFragment
import mealplan.draft.observers.DraftMealPlanViewModel
import mealplan.draft.observers.MealPlanTabSelectedListener
import mealplan.draft.observers.ObserveViewModelJob
import mealplan.state.DraftMealAnalysisUiState
import app.extensions.resolveColor
import app.ui3.BottomSpacingDecoration
import app.ui3.PageSelectionListener

class DraftMealPlanFragment : GeneratedMealPlanFragment(), PageSelectionListener {
  val mealPlanViewModel: DraftMealPlanViewModel by viewModels()
  internal val dashboardViewModel: PatientDashboardViewModel by activityViewModels()
  private var _binding: DraftMealPlanBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null there.
   */
  internal val binding: DraftMealPlanBinding
    get() = _binding!!
  @JvmField var dialog: MealPlanDialog? = null
  internal var selectedMealPlanVersionId: Long? = null
  @JvmField var searchProfessionalsInProgress: Boolean = false
  internal var badge: BadgeDrawable? = null
  @JvmField var manageSubscriptionInProgress: Boolean = false
  private val receiver = RefreshReceiver()
  internal lateinit var mealsAdapter: MealPlanAdapter
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val inflated = DraftMealPlanBinding.inflate(inflater, container, false)
    _binding = inflated
    return inflated.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    searchProfessionalsInProgress =
        savedInstanceState?.getBoolean("search_professionals_in_progress") ?: false
    // containsKey is needed because getLong returns 0 for a missing key, so without it a saved
    // null would come back as 0.
    selectedMealPlanVersionId =
        if (savedInstanceState != null &&
        savedInstanceState.containsKey("selected_meal_plan_version_id")) savedInstanceState.getLong("selected_meal_plan_version_id") else null
    manageSubscriptionInProgress =
        savedInstanceState?.getBoolean("manage_subscription_in_progress", false) ?: false
    binding.topNav.topBar.apply {
      inflateMenu(R.menu.top_bar2)
      setOnMenuItemClickListener { menuItem ->
    onTopBarMenuClicked(menuItem.itemId)
      }
      menu.findItem(R.id.todo_badge).isVisible = false
    }
    binding.swipeRefresh.apply {
      setColorSchemeColors(resolveColor(R.attr.colorOnSurface))
      setOnRefreshListener {
    mealPlanViewModel.refresh()
      }
    }
    binding.topNav.tabBar.addOnTabSelectedListener(MealPlanTabSelectedListener(this))
    mealsAdapter = MealPlanAdapter(
        this,
        mealListener = DraftMealPlanListener(this),
        componentClickListener = BelteDorClickHandler(this)
    )
    binding.recycler.apply {
      val bottomMargin: Int = resources.getDimensionPixelSize(R.dimen.paddingBottom)
      addItemDecoration(BottomSpacingDecoration(bottomMargin))
      adapter = mealsAdapter
    }
    binding.footer.coachBtn.apply {
      val spannableText = SpannableString(getString(R.string.chat_with_coach))
      // Underlines the whole string, from index 0 to its length.
      spannableText.setSpan(UnderlineSpan(), 0, spannableText.length, 0)
      text = spannableText
      setOnClickListener(ClickActionListener(this@DraftMealPlanFragment, 0))
    }

// Collection stops when the view is destroyed, so updateMealInformation never runs without a view.
viewLifecycleOwner.lifecycleScope.launch {
      mealPlanViewModel.mealInformation.collect { item -> updateMealInformation(item) }
}
    // The screen's observers (state, sheets, dialogs, menu), stopped with the view.
    viewLifecycleOwner.lifecycleScope.launch {
      ObserveViewModelJob(this@DraftMealPlanFragment)(this)
    }
    // Each time the view resumes, loading starts and one refresh is scheduled 5000 ms later.
    // onPause removes any refresh still pending, so it cannot fire while the view is paused.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        mealPlanViewModel.startLoading()
    mainHandler.postDelayed(refreshRunnable,5000)
        analytics.track(VisitScreenMealPlan)
      }

      override fun onPause(owner: LifecycleOwner) {
        mainHandler.removeCallbacks(refreshRunnable)
      }
    })
  }

  /** The top bar's items: the conversations item opens the patient's conversations. */
  private fun onTopBarMenuClicked(itemId: Int): Boolean =
      if (itemId == R.id.chat) {
        findNavController().navigate(R.id.patientConversationsFragment)
        true
      } else false

  /**
   * Runs once per post and does not repost itself, so there is at most one delayed refresh per
   * resume.
   */
  private val refreshRunnable: Runnable = Runnable {
    mealPlanViewModel.refresh()
  }

  /**
   * Paired with onResume, so the receiver is registered only while the fragment is resumed and
   * each registration is undone.
   */
  override fun onPause() {
    super.onPause()
    BroadcastHelper.unregister(activity, receiver)
  }

  override fun onResume() {
    super.onResume()
    BroadcastHelper.register(activity, receiver, "broadcast.permissions_id")
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean("search_professionals_in_progress", searchProfessionalsInProgress)
    outState.putBoolean("manage_subscription_in_progress", manageSubscriptionInProgress)
    // The local copy allows a smart cast. When the id is null the key is left out, which
    // onViewCreated turns back into null.
    val selectedMealPlanVersionId = this.selectedMealPlanVersionId
    if (selectedMealPlanVersionId != null) outState.putLong(
        "selected_meal_plan_version_id",
        selectedMealPlanVersionId
    )
  }

  /**
   * Every line before the last reads through binding, so _binding must be cleared last.
   * mealsAdapter outlives the view, so its host and the recycler's adapter are detached to keep it
   * from holding the old view.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    binding.topNav.topBar.menu.clear()
    mealsAdapter.host = null
    binding.recycler.adapter = null
    _binding = null
  }

  /**
   * Does nothing if the recycler has no layout manager.
   */
  override fun onPageSelected(position: Int) {
    val scroller = TopSmoothScroller(requireContext())
    scroller.targetPosition = position
    binding.recycler.layoutManager?.startSmoothScroll(scroller)
  }

  // Updates the open dialog only once every meal information value of the same meal has loaded.
  fun updateMealInformation(item: DraftMealAnalysisUiState) {
    if (dialog?.isShowing == true) {
      // Reads dialog again because it is a mutable field and could be null despite the check
      // above.
      val currentDialog = dialog ?: return
      val dialogAdapter: RecyclerView.Adapter<*> = currentDialog.adapter
      if (dialogAdapter is mealplan.adapter.MealPlanAdapter) {
        val adapter = dialogAdapter
        // Updates only for the meal the dialog shows, and only once no meal information value is
        // null. A result with any value still null leaves the dialog as it is.
        if (adapter.mealPlan.mealId == item.mealId && item.mealInformations.values.all { it != null }) {
          adapter.mealPlan = item
          adapter.loading = true
          // Refreshes the rows after row 0, one per MealInformation entry. With three entries,
          // rows 1 to 3 are redrawn.
          adapter.notifyItemRangeChanged(1, MealInformation.values().size)
        }
      }
    }
  }

  /**
   * A showing dialog is dismissed before the superclass handles the error.
   */
  override fun emitError(throwable: Throwable) {
    if (dialog?.isShowing == true) {
      dialog?.dismiss()
    }
    super.emitError(throwable)
  }

  private class TopSmoothScroller : LinearSmoothScroller {
    public constructor(context: Context) : super(context)
    /**
     * Aligns the target item with the top of the list rather than scrolling only until it is
     * visible.
     */
    protected override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    /**
     * Milliseconds per pixel. At a densityDpi of 480 this is 0.3125, so a 1000-pixel scroll takes
     * about 312 ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 150f / displayMetrics.densityDpi

  }

  private inner class RefreshReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // Runs in the view model's scope, so the permission check is not cancelled with the
      // fragment's view.
      mealPlanViewModel.viewModelScope.launch {
        mealPlanViewModel.checkPermissions()
      }
    }
  }

  public companion object {
    public const val DEFAULT_POSITION: Int = 0
  }

}
