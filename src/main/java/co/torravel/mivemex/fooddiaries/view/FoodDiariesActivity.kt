/*
 * Shows one day of a food diary inside a PrivaVexFragment and reloads it through
 * PreloadFoodDiaryAtDateUseCase. The arrow listeners and the notification extras change the view
 * model's selectedDate and push it into dateLiveData, and the observers registered in onCreate
 * react to that. loadDiary cancels every subscription held in pendingLoads before it starts a new
 * preload. Its error path clears the spinner and can move the fragment to a loading state through
 * updateLoadingState. onResume registers a receiver that forces a reload and onPause unregisters
 * it; only the first resume after onCreate forces a refresh.
 */
package co.torravel.mivemex.fooddiaries.view

import analytics.AnalyticsEvents
import analytics.AnalyticsService
import analytics.FoodDiariesScreenEvent
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import co.torravel.mivemex.R
import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.analytics.data.NumberEventValue
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.fooddiaries.viewmodel.FoodDiariesViewModel
import co.torravel.mivemex.fooddiarymeal.view.CreatePrivaVexMealActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityFoodDiariesBinding
import dates.isBeforeToday
import dates.nextDay
import dates.toDate
import dates.toLocalDate
import dates.toMillis
import app.shared.BaseActivity
import diaries.DateChangeHandler
import diaries.DiaryLoadHandler
import diaries.DiaryLoadedHandler
import diary.PrivaVexFragment
import errors.ErrorUtils
import events.EventObserver
import functions.ErrorConsumer
import handlers.LoadingStateHandler
import java.time.LocalDate
import java.util.Date
import javax.inject.Inject
import meals.MealOpenHandler
import receivers.register
import receivers.unregister
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import usecases.PreloadFoodDiaryAtDateUseCase
import viewmodels.DateMapper

@AndroidEntryPoint
class FoodDiariesActivity : BaseActivity(), PrivaVexFragment.Callbacks {

  @Inject
  lateinit var preloadPrivaVexAtDateUseCase: PreloadFoodDiaryAtDateUseCase

  @Inject
  lateinit var analyticsService: AnalyticsService

  private val viewModel: FoodDiariesViewModel by viewModels()
  private lateinit var binding: ActivityFoodDiariesBinding

  private val resumeReceiver = DiaryUpdateReceiver()

  /**
   * Keyed by the selected date in millis at subscribe time; loadDiary empties the map before
   * adding, so it holds at most one entry after each call.
   */
  private val pendingLoads = hashMapOf<Long, Subscription>()
  /**
   * Set in onPause and read by onResume to clear a stale spinner; only onCreate sets it back to
   * false.
   */
  private var wasPaused = false
  /**
   * Lets the first onResume after onCreate pass forceRefresh = true and later resumes pass false.
   */
  private var loadedOnce = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityFoodDiariesBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Runs before the fragment is built below, so a notification date already stored in the view
    // model becomes the fragment's date argument.
    handleNotificationIntent()

    setSupportActionBar(binding.topNav.topBar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    title = ""

    binding.swipeRefresh.apply {
      isEnabled = true
      setColorSchemeResources(R.color.blue_NT)
      setOnRefreshListener { reloadDiary() }
    }

    binding.topNav.setPreviousArrowClickListener(PreviousDayClickListener())
    binding.topNav.setNextArrowClickListener(NextDayClickListener())

    // The fragment is added only on a fresh start; a restored instance is finished in
    // onRestoreInstanceState anyway.
    if (savedInstanceState == null) {
      val date = viewModel.selectedDate.toDate()
      val fragment = PrivaVexFragment()
      fragment.arguments = Bundle().apply { putLong("food_diary_fragment.param.date", date.time) }
      supportFragmentManager.beginTransaction()
          .add(R.id.fragment_container, fragment)
          .commit()
    }

    wasPaused = false
    loadedOnce = false

    viewModel.dateLiveData.observe(
        this,
        LiveDataObserver(DateChangeHandler(this))
    )

    viewModel.loadingState.observe(
        this,
        EventObserver(LoadingStateHandler(this))
    )

    viewModel.dateLiveData
        .map(DateMapper(viewModel))
        .observe(this, LiveDataObserver(DiaryLoadHandler(this)))

    viewModel.openMealEvents.observe(this, EventObserver(MealOpenHandler(this)))

    // When this screen is the task root, back opens the dashboard with page extra 1 and CLEAR_TOP
    // before finishing, instead of simply leaving the task.
    onBackPressedDispatcher.addCallback(this) {
      if (isTaskRoot) {
        Intent(this@FoodDiariesActivity, PatientDashboardActivity::class.java).apply {
          putExtra("patient_dashboard_activity.extra.page", 1)
          flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
          startActivity(this)
        }
      }
      finish()
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.fooddiaries, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    handleNotificationIntent()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // Up goes through the back dispatcher so it gets the same task-root handling as the back
      // button.
      android.R.id.home -> onBackPressedDispatcher.onBackPressed()
      R.id.action_fooddiaries_new_meal -> {
        tracker.track(AnalyticsEvents.AddMeal, null)
        Intent(applicationContext, CreatePrivaVexMealActivity::class.java)
            .putExtra(
                "parcelable.create.food_diary_meal.date",
                viewModel.selectedDate.toDate().time
            )
            .putExtra("param_subtitle", getString(R.string.copy_title_for))
            .also { mealLauncher.launch(it) }
      }
      else -> return false
    }
    // Handled items return true; unknown items return false without calling super.
    return true
  }

  override fun onPause() {
    super.onPause()
    wasPaused = true
    unregister(resumeReceiver)
  }

  // A restored instance is not reused; the screen is closed instead.
  override fun onRestoreInstanceState(inState: Bundle) {
    super.onRestoreInstanceState(inState)
    finish()
  }

  override fun onResume() {
    super.onResume()

    tracker.track(FoodDiariesScreenEvent, null)

    // Paired with the unregister in onPause, so update broadcasts trigger reloads only while the
    // screen is resumed.
    register(resumeReceiver, "service.update.food.diary.meal")

    // Clears a spinner left over from before the pause. loadDiary turns it back on if it starts a
    // load, but it returns early when the container holds no PrivaVexFragment.
    if (wasPaused) binding.swipeRefresh.isRefreshing = false

    // Example: on the first resume after onCreate, loadedOnce is false, so forceRefresh is true;
    // every later resume passes false.
    loadDiary(!loadedOnce)
    loadedOnce = true
  }

  override fun setRefreshEnabled(enabled: Boolean) {
    binding.swipeRefresh.isEnabled = enabled
  }

  fun updateLoadingState(state: Int) {
    binding.swipeRefresh.isRefreshing = false
    binding.topNav.setPreviousEnabled(true)
    // The spinner and the previous arrow are reset even when the container holds no
    // PrivaVexFragment.
    val fragment = (binding.fragmentContainer.getFragment<Fragment>() as? PrivaVexFragment) ?: return
    val date = viewModel.selectedDate.toDate()
    // State 2 is set by loadDiary's error path for connection errors; loadDiary sets 0 when it
    // starts.
    fragment.loadingState().value = state
    (fragment.selectedDateLiveData ?: MutableLiveData<Date>().also { fragment.selectedDateLiveData = it }).value = date
  }

  private fun loadDiary(forceRefresh: Boolean) {
    val fragment = (binding.fragmentContainer.getFragment<Fragment>() as? PrivaVexFragment) ?: return
    // The previous arrow stays disabled while a load runs; updateLoadingState turns it back on.
    binding.topNav.setPreviousEnabled(false)
    fragment.loadingState().value = 0
    // Cancel every load still running before starting a new one.
    val iterator = pendingLoads.entries.iterator()
    while (iterator.hasNext()) {
      val subscription = iterator.next().value
      if (!subscription.isUnsubscribed) subscription.unsubscribe()
      iterator.remove()
    }
    binding.swipeRefresh.isRefreshing = true
    val date = viewModel.selectedDate.toDate()
    // Observed on the main thread because both callbacks touch views.
    preloadPrivaVexAtDateUseCase.execute(date.toLocalDate(), forceRefresh)
        .toCompletable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(DiaryLoadedHandler(this), ErrorConsumer {
          // A null error only clears the spinner.
          binding.swipeRefresh.isRefreshing = false
          if (it != null) {
            handleError(it)
            // A connection error also switches the fragment to state 2, which re-enables the
            // previous arrow.
            if (ErrorUtils.isConnectionError(it)) updateLoadingState(2)
          }
        })
        .also { pendingLoads[viewModel.selectedDate.toDate().time] = it }
  }

  private fun handleNotificationIntent() {
    if (intent.getBooleanExtra("param_from_notification_click", false)) {
      // The timestamp defaults to today; a date after today is ignored, so the selection stays
      // unchanged.
      val timestamp = intent.getLongExtra("param_notification_date", LocalDate.now().toMillis())
      val label = intent.getStringExtra("param_label")
      val id = intent.getIntExtra("param_int_value", -1)
      val source = intent.getStringExtra("param_source")

      viewModel.run {
        val newDate = timestamp.toLocalDate()
        if (!newDate.isAfter(LocalDate.now())) {
          selectedDate = newDate
          dateLiveData.value = selectedDate
        }
      }

      // Tracked only when all three extras are present; an id of -1 counts as missing.
      if (label != null && id != -1 && source != null) {
        analyticsService.track(
            "click_notification",
            EventProperties(
              "notifications",
              label,
              NumberEventValue(id),
              source
            )
        )
      }
    }
  }

  /**
   * Registered as a property initializer, so the launcher exists before the activity is started,
   * as registerForActivityResult requires.
   */
  private val mealLauncher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
  ) {
    // Only RESULT_OK reloads; a cancelled meal creation leaves the diary as it is.
    if (it.resultCode == Activity.RESULT_OK) {
      reloadDiary()
    }
  }

  /**
   * Adapts a plain function to a LiveData Observer so each handler object can be passed directly.
   */
  private class LiveDataObserver<T>(private val handler: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = handler(value)
  }

  inner class NextDayClickListener : View.OnClickListener {
    override fun onClick(view: View) {
      viewModel.run {
        // The day moves forward only while isBeforeToday holds for the selection, so the arrows
        // cannot step past it.
        if (selectedDate.isBeforeToday()) {
          val newDate = selectedDate.nextDay()
          this.selectedDate = newDate
          dateLiveData.value = this.selectedDate
        }
      }
    }
  }

  inner class PreviousDayClickListener : View.OnClickListener {
    override fun onClick(view: View) {
      viewModel.run {
        // The previous arrow has no lower bound; each tap subtracts one day.
        val newDate = selectedDate.minusDays(1)
        selectedDate = newDate
        dateLiveData.value = selectedDate
      }
    }
  }

  inner class DiaryUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // Each matching broadcast forces a refresh, which cancels any load still pending.
      loadDiary(true)
    }
  }
}
