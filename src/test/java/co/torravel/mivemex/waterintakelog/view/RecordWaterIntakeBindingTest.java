package co.torravel.mivemex.waterintakelog.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.databinding.WaterIntakeLogBinding;
import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel.InputStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The record-a-drink form: RecordWaterIntakeActivity's layout bound to its view model's state, as
 * DataBinderMapperImpl binds it (no binding component).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordWaterIntakeBindingTest {
    private WaterIntakeLogViewModel viewModel;
    private WaterIntakeLogBinding binding;

    @Before
    public void bind() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_record_water_intake, null, false);
        binding = new WaterIntakeLogBinding(null, root);
        // The form's state alone: the collaborators serve the save, which this test does not reach.
        viewModel = new WaterIntakeLogViewModel(null, null, null, null, null, null, null);
        viewModel.onUnitLoaded(UnitOfMeasurement.MILLILITER);
        binding.setState(viewModel);
        binding.setItem(viewModel.state);
        // The unit is posted to the main thread, as from the io thread that reads it.
        shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
    }

    @Test
    public void aTypedAmountBecomesTheQuantityToRecord() {
        binding.thirdInput.setText("0250");
        binding.executePendingBindings();
        assertEquals(Integer.valueOf(250), viewModel.state.quantity);
        assertEquals("250", binding.thirdInput.getText().toString());
        assertEquals(InputStatus.VALID, viewModel.status.getValue());
        assertEquals("ml", String.valueOf(binding.inputLayout.getSuffixText()));
    }

    @Test
    public void zeroTooMuchAndAnEmptyInputAreRefused() {
        binding.thirdInput.setText("0");
        assertEquals(InputStatus.EMPTY, viewModel.status.getValue());
        binding.thirdInput.setText("4000");
        assertEquals(InputStatus.MAX_VALUE_REACHED, viewModel.status.getValue());
        binding.thirdInput.setText("");
        assertNull(viewModel.state.quantity);
        // Saving an empty input validates it instead (RecordWaterIntakeActivity.onOptionsItemSelected).
        viewModel.state.validate();
        assertEquals(InputStatus.EMPTY, viewModel.status.getValue());
    }
}
