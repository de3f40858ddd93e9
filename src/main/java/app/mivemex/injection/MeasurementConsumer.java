package app.mivemex.injection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.dashboard.coroutines.DashboardViewModel;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;

import professional.ProfessionalProfile;

/**
 * Kind 1, built by app.dashboard.coroutines.DashboardViewModel: shows the cached professional in
 * the dashboard header. The other merged kinds (0 photo sending, 2 chart load error, 3 saved
 * measurement, default water intake log edited) stand in MeasurementConsumerMergedCopies.
 */
public final class MeasurementConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public MeasurementConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        DashboardViewModel viewModel = (DashboardViewModel) target;
        ProfessionalProfile profile = (ProfessionalProfile) arg;
        // A null or zero-length photo gives a null image without decoding. Scaling ignores
        // aspect ratio, so a 300x200 photo becomes a stretched 150x150.
        byte[] photo;
        // The profile photo is shown as a 150x150 thumbnail when present.
        ProfessionalDashboardUiState.HeaderUiState header = new ProfessionalDashboardUiState.HeaderUiState(profile.email,
                profile.recordId, profile.name,
                (photo = profile.avatarBytes) != null && photo.length > 0
                ? Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length), 150, 150, false)
                : null);
        // The view model's state is replaced with an error-free state, and that same
        // object is posted.
        ProfessionalDashboardUiState state = viewModel.state = new ProfessionalDashboardUiState(null, header);
        viewModel.stateLiveData.postValue(state);
    }
}
