package appointment

import androidx.lifecycle.ViewModel

/**
 * The booking fragment's appointment view model. The fragment only declares it (nothing in the
 * program reads it yet), so it holds no state of its own.
 */
class AppointmentViewModel : ViewModel()
