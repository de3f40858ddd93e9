package shoppinglist;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.CallbackEventResult;
import app.viewmodel.LoadingViewModel;
import app.waterintake.WaterIntakeLogWithUnit;
import app.waterintake3.WaterIntakeLogEntity;
import ui.waterintake.WaterIntakeViewModel;

import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.enums.WaterIntake;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

/**
 * Branches that R8 had merged into ShoppingListEventHandler, moved here unchanged: as a consumer,
 * kinds 0 (a loading view model's error), 1 (a callback result), 3 (the water intake day, built by
 * analytics/dao/DispatchFunction) and the default (the water intake log's unit); as a function, the
 * default (a water intake log with its unit, built by app/callbacks/ActionLambdaMergedCopies). Their
 * builders are out of the build (app.viewmodel.LoadingViewModel and app.callbacks.CallbackEventResult
 * exist nowhere); a branch goes back into ShoppingListEventHandler when its builder joins. Not in
 * the build.
 */
final class ShoppingListEventHandlerMergedCopies {
  public final int kind;
  public final Object owner;

  ShoppingListEventHandlerMergedCopies(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  public void accept(Object arg) {
    switch (this.kind) {
      case 0:
        LoadingViewModel.handleError((LoadingViewModel) this.owner, (Throwable) arg);
        return;
      case 1:
        ((MutableLiveData) this.owner).k((CallbackEventResult) arg);
        return;
      case 3: {
        WaterIntakeViewModel viewModel = (WaterIntakeViewModel) this.owner;
        xh.l_2 notification = (xh.l_2) arg;
        // The notification value must be a WaterIntake.
        WaterIntake intake = (WaterIntake) notification.a();
        viewModel.intakeLiveData.k(intake);
        return;
      }
      default: {
        WaterIntakeLogViewModel viewModel = (WaterIntakeLogViewModel) this.owner;
        UnitOfMeasurement unit = (UnitOfMeasurement) arg;
        viewModel.unit.k(unit);
        WaterIntakeLogViewModel.State form = viewModel.state;
        form.unit = unit;
        // The largest intake option, converted from millilitres into the chosen unit; Math.round
        // gives a long, narrowed to int.
        form.maxQuantity = (int) Math.round(UnitOfMeasurement.MILLILITER.convert(
            WaterIntake.MORE_THAN_3_LITRES.getMilliliters(), unit));
        form.e(18);
        return;
      }
    }
  }

  public Object apply(Object arg) {
    switch (this.kind) {
      default: {
        WaterIntakeLogEntity entity = (WaterIntakeLogEntity) this.owner;
        UnitOfMeasurement unit = (UnitOfMeasurement) arg;
        // A field-by-field copy, so the returned pair does not share the entity instance.
        WaterIntakeLogEntity newEntity = new WaterIntakeLogEntity(entity.recordId, entity.logId, entity.quantityInMilliliters, entity.date, entity.synced, entity.deleted, entity.createdAt, entity.updatedAt, entity.uuid);
        return new WaterIntakeLogWithUnit(newEntity, unit);
      }
    }
  }
}
