/*
 * Screen for adding or editing one food diary meal component. The caller passes an optional
 * wrapper and a meal type, a food arrives through onActivityResult, and the user sets a quantity
 * and a measure, which is either grams or one of the food's common measures. onCreate binds the
 * layout, reads the extras and wires the listeners, and it prefills food, quantity and measure
 * from the wrapper's existing choice when isValid() is false. refreshFoodName, populateMeasures,
 * refreshInputs and selectMeasure share food, measureLabels and selectedMeasureIndex, and
 * populateMeasures must run before any measure is selected. At done, foodChanged decides whether
 * the result intent carries a ZalriMex choice.
 */
package co.torravel.mivemex.fooddiarymealcomponent.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.R;
import co.torravel.mivemex.common.ui.component.MivemexTopNav;
import co.torravel.mivemex.ixneno.IxneNo;
import co.torravel.mivemex.food.Food;
import co.torravel.mivemex.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.mivemex.beltedor.BelteDor;
import co.torravel.mivemex.zalrimex.ZalriMex;
import co.torravel.mivemex.mealcomponentwrapper.BelteDorWrapper;

import com.google.android.material.button.MaterialButton;

import listener.ClearFoodListener;
import listener.MeasureClickListener;
import listener.OpenFoodSearchListener;
import listener.RemoveMealComponentListener;

import databinding.EditFoodDiaryMealComponentBinding;

import util.ViewFinder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.shared.BaseActivity;
import activity.QuantityTextWatcher;

import analytics.AddBelteDorEvent;
import analytics.EditBelteDorEvent;

import labels.MeasureLabel;

import compat.FoodIntentReader;

import text.Words;

import data.Repository;

public class EditPrivaVexBelteDorActivity extends BaseActivity {

    /**
     * Index of the grams label in measureLabels. The prefill starts from it and keeps it when the
     * choice is weighed in grams.
     */
    public static final int DEFAULT_INDEX = 0;

    public int mealType;

    public BelteDorWrapper belteDorWrapper;

    public TextView foodNameView;
    public TextView statusText;

    /**
     * After populateMeasures, index 0 holds the capitalized plural gram label, and each index i
     * above 0 stands for food.getCommonMeasures().get(i - 1). The done handler relies on that
     * offset.
     */
    public final ArrayList measureLabels = new ArrayList<>();

    /**
     * -1 means no measure has been chosen yet, and the done action refuses to finish in that
     * state.
     */
    public int selectedMeasureIndex = -1;

    /**
     * Set to true only in onActivityResult. The prefill leaves it false, so the done action
     * returns a choice only after a food comes back from the search.
     */
    public boolean foodChanged;

    public Food food;

    public Repository repository;

    public EditFoodDiaryMealComponentBinding binding;

    /**
     * Shows the picked food's translated name, otherwise the text of the view a valid wrapper
     * builds. With neither, the name view keeps the text it already had. The status then reads
     * complete whenever that text is non-empty, so it follows the view and not the food field.
     */
    public final void refreshFoodName() {
        if (this.food != null) {
            foodNameView.setText(this.food.translatedName);
        } else {
            if (belteDorWrapper != null && belteDorWrapper.isValid()) {
                foodNameView.setText(belteDorWrapper.createView(this).getText());
            }
        }

        if (foodNameView.getText().length() != 0) {
            statusText.setText(R.string.edit_component_status_complete);
        } else {
            statusText.setText(R.string.edit_component_status_incomplete);
        }
    }

    /**
     * Shows the label at index and records the index. The index must lie within measureLabels, so
     * populateMeasures has to run first or the ArrayList get throws.
     */
    public final void selectMeasure(int index) {
        binding.measureLabel.setText(R.string.edit_component_unit);
        binding.measureText.setText((CharSequence) measureLabels.get(index));
        selectedMeasureIndex = index;
    }

    /**
     * Rebuilds the labels from scratch: one grams entry first, then one entry per common measure,
     * in getCommonMeasures() order.
     */
    public final void populateMeasures() {
        // Quantity 2 picks the plural form of the gram string, and its first letter is then
        // upper-cased.
        String multiple = getResources().getQuantityString(R.plurals.unit_gram, 2);

        measureLabels.clear();
        measureLabels.add(Character.toUpperCase(multiple.charAt(0)) + multiple.substring(1));

        if (food != null) {
            for (IxneNo measure : food.getCommonMeasures()) {
                MeasureLabel label = new MeasureLabel(this, measure, 0);
                IxneNo labelMeasure = (IxneNo) label.value;

                String result;
                // A quantity of exactly 1 shows the measure name alone, without a number.
                if (labelMeasure.quantity.floatValue() == 1.0) {
                    result = Words.format(labelMeasure.name);
                } else {
                    String name = labelMeasure.name;
                    // The plural name is used only above 1. Amounts below 1, such as 0.5, keep the
                    // singular name.
                    if (labelMeasure.quantity > 1.0F) {
                        name = labelMeasure.pluralName;
                    }

                    // common fractions are shown as such, other amounts as a rounded-up decimal
                    Float quantity = labelMeasure.quantity;
                    String amount;
                    if (quantity.floatValue() == 0.125) {
                        amount = "1/8";
                    } else if (quantity.floatValue() == 0.25) {
                        amount = "1/4";
                    } else if (quantity.floatValue() == 0.33F) {
                        amount = "1/3";
                    } else if (quantity.floatValue() == 0.5) {
                        amount = "1/2";
                    } else if (quantity.floatValue() == 0.67F) {
                        amount = "2/3";
                    } else if (quantity.floatValue() == 0.75) {
                        amount = "3/4";
                    } else {
                        // With RoundingMode.UP and "#.##", 1.5 prints as 1.5, 0.333 rounds up to
                        // 0.34, and 2.0 drops its zero to print 2.
                        DecimalFormat format = new DecimalFormat("#.##");
                        format.setRoundingMode(RoundingMode.UP);
                        amount = format.format(quantity);
                    }

                    result = amount + " " + name;
                }

                measureLabels.add(result);
            }
        }
    }

    /**
     * The measure button is clickable only when there is a wrapper or a food and at least one
     * label. With a food, the quantity gets a default: 100.0 on label 0 (grams) when the food has
     * no common measures, else 1.0 of its first common measure on label 1.
     */
    public final void refreshInputs() {
        boolean appEnabled = belteDorWrapper != null || food != null;
        binding.measureButton.setClickable(appEnabled && !measureLabels.isEmpty());

        if (food != null) {
            boolean hasMeasures = !food.getCommonMeasures().isEmpty();

            if (!hasMeasures) {
                binding.quantityInput.setText("100.0");
            } else {
                binding.quantityInput.setText("1.0");
            }

            selectMeasure(hasMeasures ? 1 : 0);
        }
    }

    /**
     * Whether a wrapper is given but no food has been picked for it yet.
     *
     * @return true when the food is still missing
     */
    public final boolean isFoodMissing() {
        // onCreate uses this to show "-" placeholders and to ask for a food instead of a unit.
        return belteDorWrapper != null && belteDorWrapper.isValid() && food == null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code together with RESULT_OK is handled, so a cancelled search leaves
        // the current food as it was.
        if (requestCode == 306 && resultCode == RESULT_OK) {
            // From API 33 the food is read through FoodIntentReader; older versions use the
            // key-based getParcelableExtra.
            if (Build.VERSION.SDK_INT >= 33) {
                food = (Food) FoodIntentReader.read(data);
            } else {
                food = (Food) data.getParcelableExtra("return food");
            }
            food.repository = ((Application) getApplicationContext()).getRepository();

            // Marks the food as newly picked, so the done action builds a choice instead of
            // returning an empty result.
            foodChanged = true;

            // The order matters: the labels are rebuilt for the new food before refreshInputs
            // selects label 0 or 1 from them.
            refreshFoodName();
            populateMeasures();
            refreshInputs();

            // Quantity entry stays disabled from onCreate until a food arrives here or the prefill
            // runs.
            binding.quantityInput.setEnabled(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent, and each required child is then looked up in
        // turn. missingId always holds the id of the lookup in progress, so the exception at the
        // end names the first view that was not found.
        final View inflate = layoutInflater.inflate(R.layout.edit_food_diary_meal_component, null, false);
        int missingId = R.id.bottom_bar;
        final MivemexTopNav bottomBar = (MivemexTopNav) ViewFinder.findChildView(inflate, R.id.bottom_bar);
        if (bottomBar != null) {
            missingId = R.id.dialog_title;
            final LinearLayout dialogTitle = (LinearLayout) ViewFinder.findChildView(inflate, R.id.dialog_title);
            if (dialogTitle != null) {
                missingId = R.id.file_box;
                final LinearLayout fileBox = (LinearLayout) ViewFinder.findChildView(inflate, R.id.file_box);
                if (fileBox != null) {
                    missingId = R.id.food_box;
                    final LinearLayout foodBox = (LinearLayout) ViewFinder.findChildView(inflate, R.id.food_box);
                    if (foodBox != null) {
                        missingId = R.id.measure_box;
                        final MaterialButton measureBox = (MaterialButton) ViewFinder.findChildView(inflate, R.id.measure_box);
                        if (measureBox != null) {
                            missingId = R.id.quantity;
                            final EditText quantity = (EditText) ViewFinder.findChildView(inflate, R.id.quantity);
                            if (quantity != null) {
                                missingId = R.id.quantity_text;
                                // This id and the three txt_quantity label and unit ids below must
                                // be present, but they are not handed to the binding.
                                if (ViewFinder.findChildView(inflate, R.id.quantity_text) != null) {
                                    missingId = R.id.status_data;
                                    final TextView statusData = (TextView) ViewFinder.findChildView(inflate, R.id.status_data);
                                    if (statusData != null) {
                                        missingId = R.id.status_label;
                                        final TextView statusLabel = (TextView) ViewFinder.findChildView(inflate, R.id.status_label);
                                        if (statusLabel != null) {
                                            missingId = R.id.txt_measure;
                                            final TextView txtMeasure = (TextView) ViewFinder.findChildView(inflate, R.id.txt_measure);
                                            if (txtMeasure != null) {
                                                missingId = R.id.txt_name;
                                                final TextView txtName = (TextView) ViewFinder.findChildView(inflate, R.id.txt_name);
                                                if (txtName != null) {
                                                    missingId = R.id.txt_quantity;
                                                    final TextView txtQuantity = (TextView) ViewFinder.findChildView(inflate, R.id.txt_quantity);
                                                    if (txtQuantity != null) {
                                                        missingId = R.id.txt_quantity_label;
                                                        if (ViewFinder.findChildView(inflate, R.id.txt_quantity_label) != null) {
                                                            missingId = R.id.txt_quantity_unit;
                                                            if (ViewFinder.findChildView(inflate, R.id.txt_quantity_unit) != null) {
                                                                missingId = R.id.txt_quantity_unit_sub;
                                                                if (ViewFinder.findChildView(inflate, R.id.txt_quantity_unit_sub) != null) {
                                                                    // Reached only when every lookup succeeded. The
                                                                    // binding, content view and repository are set here,
                                                                    // before any of them is read.
                                                                    this.binding = new EditFoodDiaryMealComponentBinding((CoordinatorLayout) inflate, bottomBar, dialogTitle, fileBox, foodBox, measureBox, quantity, statusData, statusLabel, txtMeasure, txtName, txtQuantity);
                                                                    this.setContentView((CoordinatorLayout) inflate);
                                                                    repository = ((Application) getApplication()).getRepository();

                                                                    // we need a flag to distinguish when a food was changed,
                                                                    // so that in the case it wasn't we can send back the wrapper unscathed
                                                                    foodChanged = false;

                                                                    // With no extras, or no wrapper in them,
                                                                    // belteDorWrapper stays null and the screen works in
                                                                    // add mode: add title, hidden remove button, and a
                                                                    // brand-new choice at done.
                                                                    Bundle extras = getIntent().getExtras();
                                                                    if (extras != null) {
                                                                        belteDorWrapper = extras.getParcelable("parcelable.activity.meal.component.wrapper");
                                                                        mealType = extras.getInt("parcelable.activity.meal_type");

                                                                        if (belteDorWrapper != null) {
                                                                            belteDorWrapper.setOnChangeListener(((Application) getApplicationContext()).getRepository());
                                                                        }
                                                                    }

                                                                    setSupportActionBar(binding.topNav.getTopBar());
                                                                    //noinspection ConstantConditions
                                                                    getSupportActionBar().n(true);
                                                                    setTitle(R.string.title_activity_edit_component);

                                                                    binding.title.setText(belteDorWrapper == null ? R.string.add_component : R.string.edit_component);

                                                                    final View foodButton = binding.foodButton;
                                                                    statusText = binding.status;
                                                                    foodNameView = binding.foodName;

                                                                    foodButton.setOnClickListener(new OpenFoodSearchListener(this, 1));
                                                                    // No food is known yet, so the name can only come
                                                                    // from a valid wrapper's view.
                                                                    refreshFoodName();

                                                                    final View measureButton = binding.measureButton;
                                                                    // Food is still null here, so the labels hold only
                                                                    // the grams entry and refreshInputs only sets
                                                                    // clickability.
                                                                    populateMeasures();
                                                                    measureButton.setOnClickListener(new MeasureClickListener(this, 2));
                                                                    refreshInputs();

                                                                    // Invalid case
                                                                    boolean measureChooseText = isFoodMissing();
                                                                    // The "-" placeholders make the done check reject
                                                                    // the screen until a food is picked.
                                                                    if (measureChooseText) {
                                                                        binding.quantityInput.setText("-");
                                                                        binding.measureText.setText("-");
                                                                    }

                                                                    binding.measureLabel.setText(measureChooseText ? R.string.edit_component_food : R.string.edit_component_unit);

                                                                    final View clearButton = binding.clearButton;
                                                                    final EditText quantityField = binding.quantityInput;
                                                                    // Stays disabled until onActivityResult or the
                                                                    // prefill below enables it.
                                                                    quantityField.setEnabled(false);
                                                                    clearButton.setOnClickListener(new ClearFoodListener(this, 2));

                                                                    quantityField.addTextChangedListener(new QuantityTextWatcher(this));

                                                                    final View removeButton = binding.removeButton;
                                                                    removeButton.setOnClickListener(new RemoveMealComponentListener(this, 3));

                                                                    if (belteDorWrapper == null) {
                                                                        removeButton.setVisibility(View.GONE);
                                                                    } else {
                                                                        removeButton.setVisibility(View.VISIBLE);
                                                                    }

                                                                    // Prefill runs only when the wrapper's isValid() is
                                                                    // false. isComplete() decides whether it is a
                                                                    // BelteDor, whose first choice is used, or a
                                                                    // PrivaVexBelteDor, whose single choice is
                                                                    // used.
                                                                    if (belteDorWrapper != null && !belteDorWrapper.isValid()) {
                                                                        ZalriMex choice;
                                                                        if (belteDorWrapper.isComplete()) {
                                                                            choice = ((BelteDor) belteDorWrapper).getChoices().get(0);
                                                                        } else {
                                                                            choice = ((PrivaVexBelteDor) belteDorWrapper).getZalriMex();
                                                                        }

                                                                        choice.repository = repository;

                                                                        // The existing choice's food becomes the screen's
                                                                        // food, but foodChanged stays false. Finishing
                                                                        // without a new search therefore returns no choice.
                                                                        food = choice.getFood();
                                                                        food.repository = ((Application) getApplicationContext()).getRepository();

                                                                        List<IxneNo> measures = food.getCommonMeasures();
                                                                        int index = DEFAULT_INDEX;
                                                                        // Example: with common measures [a, b, c] and
                                                                        // measureId equal to b's id, index ends at 2, which
                                                                        // is b's label because label 0 is grams. If no id
                                                                        // matches, the loop ends with index 3, the last
                                                                        // label.
                                                                        if (choice.usesMeasure) {
                                                                            binding.quantityInput.setText(String.valueOf(choice.count));

                                                                            Long measureId = choice.measureId;
                                                                            for (IxneNo measure : measures) {
                                                                                index += 1;

                                                                                if (measure.id.equals(measureId)) {
                                                                                    break;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // A gram-based choice keeps index 0 and shows its
                                                                            // total grams as the quantity.
                                                                            binding.quantityInput.setText(String.valueOf(choice.totalGrams));
                                                                        }

                                                                        // The labels are rebuilt for the prefilled food
                                                                        // before selectMeasure reads measureLabels at index.
                                                                        refreshFoodName();
                                                                        populateMeasures();
                                                                        binding.quantityInput.setEnabled(true);
                                                                        selectMeasure(index);
                                                                    }
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == android.R.id.home) {
            w.c();
            return true;
        }

        if (id == R.id.action_done) {
            // The checks run in order: empty text, the "-" placeholder, a value not above 0, an
            // empty food name, and no chosen measure. "-" is caught before Float.parseFloat sees
            // it, because the conditions short-circuit.
            String grams = binding.quantityInput.getText().toString();
            boolean doShowToast = TextUtils.isEmpty(grams) || grams.equals("-") || Float.parseFloat(grams) <= 0 || TextUtils.isEmpty(foodNameView.getText()) || selectedMeasureIndex == -1;

            if (doShowToast) {
                Toast.makeText(this, this.getString(R.string.error_invalid_food), Toast.LENGTH_SHORT).show();
            } else {
                // When foodChanged is false, the caller gets RESULT_OK with no extras at all.
                Intent i = new Intent();

                if (foodChanged) {
                    boolean replaceWrapper = belteDorWrapper != null;
                    // Label 0 is grams, so any other index means the common measure at index - 1.
                    // Example: quantity 2 of a measure weighing 30 grams gives totalGrams 60; in
                    // grams, 150 stays 150 and no measure is set.
                    boolean usesMeasure = selectedMeasureIndex != 0;
                    Double quantity = Double.parseDouble(binding.quantityInput.getText().toString());
                    Double totalGrams = quantity;
                    IxneNo ixneNo = null;

                    if (usesMeasure) {
                        ixneNo = (IxneNo) food.getCommonMeasures().get(selectedMeasureIndex - 1);
                        totalGrams = quantity * ixneNo.grams;
                    }

                    // Tells the caller whether an existing wrapper is being replaced or a new
                    // component is being added.
                    i.putExtra("parcelable.activity.replace.wrapper", replaceWrapper);

                    ZalriMex zalriMex;

                    if (replaceWrapper) {
                        // isComplete() separates the two wrapper kinds the same way as the prefill
                        // in onCreate.
                        if (belteDorWrapper.isComplete()) {
                            BelteDor belteDor = (BelteDor) belteDorWrapper;
                            // An existing BelteDor gets a fresh choice tied to its id.
                            zalriMex = new ZalriMex(usesMeasure, quantity, totalGrams, food, ixneNo, belteDor.id);
                        } else {
                            PrivaVexBelteDor privaVexBelteDor = (PrivaVexBelteDor) belteDorWrapper;
                            Long measureId = ixneNo == null ? null : ixneNo.id;
                            // The choice returned by getZalriMex() is updated field by field and
                            // sent back, with measureId left null for grams.
                            zalriMex = privaVexBelteDor.getZalriMex();

                            zalriMex.count = quantity;
                            zalriMex.totalGrams = totalGrams;
                            zalriMex.usesMeasure = usesMeasure;

                            zalriMex.food = food;
                            zalriMex.foodId = food.id;
                            zalriMex.measure = ixneNo;
                            zalriMex.measureId = measureId;
                        }
                    } else {
                        // A new component's choice carries a null id.
                        zalriMex = new ZalriMex(usesMeasure, quantity, totalGrams, food, ixneNo, null);
                    }

                    i.putExtra("parcelable.update.food_diary_meal.choice", zalriMex);
                }

                setResult(RESULT_OK, i);
                finish();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // onResume runs on every resume, including the return from the food search, so an event is
        // tracked each time. The edit event is chosen because the wrapper key is present, whether
        // or not its value is null.
        Bundle extras = getIntent().getExtras();
        boolean hasExtras = extras != null && extras.containsKey("parcelable.activity.meal.component.wrapper");

        getAnalytics().track(hasExtras ? EditBelteDorEvent.INSTANCE : AddBelteDorEvent.INSTANCE, null);
    }
}
