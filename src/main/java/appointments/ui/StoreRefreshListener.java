package appointments.ui;

import app.appointment.paging.AppointmentPageStore;
import app.appointment.paging.AppointmentRemoteMediator;

/**
 * When a mediator reports a data change, this invalidates the paging sources of its own page store.
 */
public final class StoreRefreshListener implements AppointmentRemoteMediator.DataChangeListener{
   public final AppointmentPageStore source;

   public StoreRefreshListener(AppointmentPageStore source) {
      this.source = source;
   }

   @Override
   public void onDataChanged() {
      this.source.store.invalidate();
   }
}
