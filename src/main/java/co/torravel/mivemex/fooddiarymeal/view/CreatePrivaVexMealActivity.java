/*
 * Collects a meal type and a time for one date before a meal is created. onCreate takes the date
 * from the intent extras or uses today, then initView builds mealItems from four visible meal
 * types, a parallel mealTypeIds list and the date's diary entries. countMealsPerType counts, per
 * type, the entries at or before selectedTime. refreshMealTypeDropdown labels each type with its
 * next occurrence number from that count, so it must run after the count. A new time from the
 * picker repeats both steps, and the create action passes the type id and a date-time timestamp on
 * to UpdatePrivaVexMealActivity.
 */
package co.torravel.mivemex.fooddiarymeal.view;

import app.shared.BaseActivity;

import analytics.CreatePrivaVexMealScreen;
import analytics.PrivaVexMealEvent;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.MealType;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import diary.PrivaVexMealEntry;
import diary.MealInfo;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mealtype.MealTypeOption;

import repository.FoodDiaryMealRepository;

import app.database.DateTimeUtils;
import util.DateUtils;

/**
 * Lets the user pick a meal type and time on a date, then hands off to UpdatePrivaVexMealActivity
 * to fill in the meal.
 */
public class CreatePrivaVexMealActivity extends BaseActivity {

	public static final int defaultMealIndex = 0;
	public DateUtils timeUtil;
	public LocalDate selectedDate;
	public int selectedMealTypeId;
	/**
	 * Keyed by meal type id; its iteration order fixes the order of mealTypeIds and of the
	 * dropdown labels.
	 */
	public LinkedHashMap<Integer, MealTypeOption> mealItems;
	/**
	 * Holds ids in the same order as mealItems, so a dropdown position maps to a meal type id by
	 * index.
	 */
	public ArrayList<Integer> mealTypeIds;
	public ArrayList<PrivaVexMealEntry> diaryEntries;
	/**
	 * Maps each visible meal type id to the number of that date's entries at or before
	 * selectedTime; countMealsPerType rebuilds it.
	 */
	public HashMap<Integer, Integer> mealCounts;
	public LocalTime selectedTime;
	public AutoCompleteTextView mealTypeInput;
	public EditText timeInput;
	public ArrayAdapter<String> mealTypeAdapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_food_diary_meal);

		if (getIntent().getExtras() != null) {

			// Any extras bundle takes this branch; Bundle.getLong gives 0 if the date key is
			// absent.
			selectedDate = DateUtils.toLocalDate(getIntent().getExtras().getLong("parcelable.create.food_diary_meal.date"));
		} else {

			selectedDate = LocalDate.now();
		}

		// Must follow the date choice, because initView loads the entries for selectedDate.
		initView();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.food_diary_meal, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.actionCreatePrivaVexMeal:
				// An id not present in mealItems gives a null option, which skips tracking, but
				// the hand-off still runs.
				MealTypeOption selectedMealItem = mealItems.get(selectedMealTypeId);
				MealType selectedMealType = selectedMealItem != null ? selectedMealItem.mealType : null;
				if (selectedMealType != null) {

					getAnalytics().track(new PrivaVexMealEvent.Created(selectedMealType), null);
				}
				Intent intent = new Intent(CreatePrivaVexMealActivity.this, UpdatePrivaVexMealActivity.class);
				Bundle bundle = new Bundle();
				// Joins the chosen date and time, e.g. a date with time 08:30 becomes that day at
				// 08:30, then converts the result to a timestamp.
				LocalDateTime dateTimeToBind = selectedDate.atTime(selectedTime);
				long unix = DateTimeUtils.toTimestamp(dateTimeToBind);

				bundle.putInt("parcelable.update.food_diary_meal.meal_type", selectedMealTypeId);
				bundle.putLong("parcelable.update.food_diary_meal.date", unix);
				bundle.putString("param_subtitle", getString(R.string.title_activity_update_meal));
				intent.putExtras(bundle);
				// FORWARD_RESULT sends the new screen's result to this screen's caller, and finish
				// then removes this screen from the back stack.
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(intent);
				finish();
				return true;
			case android.R.id.home:
				getOnBackPressedDispatcher().onBackPressed();
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		getAnalytics().track(CreatePrivaVexMealScreen.INSTANCE, null);
	}

	private void initView() {
		mealTypeInput = findViewById(R.id.mealTypeInput);
		timeInput = findViewById(R.id.timeInput);

		// Drops seconds so the start value matches the minute precision of picker results, e.g.
		// 08:30:47 becomes 08:30.
		selectedTime = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
		selectedMealTypeId = 0;
		mealTypeAdapter = new ArrayAdapter<>(this, R.layout.item_dropdown_simple);

		TextInputLayout layout = findViewById(R.id.timeLayout);
		// The same dimension sets both the minimum height and the minimum width of the time
		// field's end icon, enlarging its tap area.
		int minHeight = getResources().getDimensionPixelSize(R.dimen.touchableAreaMinHeight);
		CheckableImageButton endIconButton = layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
		endIconButton.setMinimumHeight(minHeight);
		int minWidth = getResources().getDimensionPixelSize(R.dimen.touchableAreaMinHeight);
		CheckableImageButton endIcon = layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
		endIcon.setMinimumWidth(minWidth);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		String subtitle = getIntent().getStringExtra("param_subtitle");
		setTitle(subtitle);

		LinkedHashMap<Integer, MealTypeOption> mealItemTransitoryMap = new LinkedHashMap<>();
		List<MealType> visibleMealTypes = Arrays.asList(
			MealType.BREAKFAST_2,
			MealType.MORNING_SNACK_2,
			MealType.AFTERNOON_SNACK_2,
			MealType.AFTER_WORK_SNACK
		);

		// Keeps the BY_ID entries whose type is in the visible list; toMap promises no iteration
		// order, so the dropdown order follows whatever order this map yields.
		Map<Integer, MealType> visibleMealTypesMap = MealType.BY_ID.entrySet().stream().filter(
			e -> {
				MealType mealType = e.getValue();

				return visibleMealTypes.contains(mealType);
			}
		).collect(
			Collectors.toMap(
				Map.Entry::getKey,
				Map.Entry::getValue
			)
		);
		// Copies the filtered map into the LinkedHashMap, so every later read of mealItems sees
		// this one fixed order.
		for (Map.Entry<Integer, MealType> entry : visibleMealTypesMap.entrySet()) {

			Integer key = entry.getKey();
			MealType mealType = entry.getValue();

			mealItemTransitoryMap.put(
				key,
				new MealTypeOption(CreatePrivaVexMealActivity.this, mealType)
			);
		}

		mealItems = mealItemTransitoryMap;
		mealTypeIds = new ArrayList<>();
		for (MealTypeOption mealItem : mealItems.values()) {

			mealTypeIds.add(mealItem.mealType.id);
		}

		// countMealsPerType reads these entries, so they must be loaded before the first count.
		diaryEntries = FoodDiaryMealRepository.findByDate(this, DateUtils.toDate(selectedDate));
		countMealsPerType();

		refreshMealTypeDropdown();

		LocalTime timeToDisplay = selectedTime;
		timeInput.setText(timeUtil.formatTime(timeToDisplay));
		timeInput.setOnClickListener(
			view -> {
				LocalTime localTime = selectedTime;
				int selectedHour = localTime.getHour();
				int selectedMinute = localTime.getMinute();

				TimePickerDialog.OnTimeSetListener listener = (viewTimePicker, hourIn, minuteIn) -> {

					LocalTime updatedTime = LocalTime.of(hourIn, minuteIn);

					// An unchanged time skips the recount and the relabel.
					if (!updatedTime.equals(selectedTime)) {
						selectedTime = updatedTime;
						timeInput.setText(timeUtil.formatTime(updatedTime));

						countMealsPerType();
						refreshMealTypeDropdown();
					}
				};
				// Opens at the current selection and follows the device's 12- or 24-hour setting.
				new TimePickerDialog(this, listener, selectedHour, selectedMinute, DateFormat.is24HourFormat(this)).show();
			}
		);
	}

	public final void refreshMealTypeDropdown() {
		ArrayList<String> mealTypeLabels = new ArrayList<>();
		for (MealTypeOption mealItem : mealItems.values()) {

			// Adds one to the count to give the next occurrence, e.g. two breakfasts logged at or
			// before the time gives 3. Every visible id was put with 0 during counting, so the
			// lookup never unboxes null.
			int occurrenceDenominator = mealCounts.get(mealItem.mealType.id) + 1;
			mealTypeLabels.add(mealItem.getLabel(occurrenceDenominator));
		}
		mealTypeAdapter.clear();
		mealTypeAdapter.addAll(mealTypeLabels);
		mealTypeInput.setAdapter(mealTypeAdapter);
		// Shows the label at the selected id's index; passing false stops the text change from
		// filtering and popping up the list.
		mealTypeInput.setText(
			mealTypeAdapter.getItem(
				mealTypeIds.indexOf(selectedMealTypeId)
			),
			false
		);
		// Re-registered on every refresh; it maps a tapped position back to an id through
		// mealTypeIds.
		mealTypeInput.setOnItemClickListener(
			(adapterViewMealType, viewMealType, positionMealType, idMealType) -> {
				selectedMealTypeId = mealTypeIds.get(positionMealType);
			}
		);
	}

	public final void countMealsPerType() {
		LocalTime selectedTimeValue = selectedTime;
		mealCounts = new HashMap<>();
		for (MealTypeOption mealItem : mealItems.values()) {

			mealCounts.put(mealItem.mealType.id, 0);
		}
		// Entries are ordered by time, so counting stops at the first one after the selected time.
		for (PrivaVexMealEntry entry : diaryEntries) {

			MealInfo infoEntry = entry.getMealInfo();
			LocalTime timeEntry = infoEntry.getTime();
			// An entry at exactly the selected time counts as well.
			if (timeEntry.isBefore(selectedTimeValue) || timeEntry.equals(selectedTimeValue)) {

				int mealTypeId = infoEntry.getMealType().id;
				// An entry whose type is outside the visible four still gets its own key, which
				// the dropdown never reads.
				mealCounts.put(mealTypeId, mealCounts.getOrDefault(mealTypeId, 0) + 1);
			} else {
				break;
			}
		}
	}
}
