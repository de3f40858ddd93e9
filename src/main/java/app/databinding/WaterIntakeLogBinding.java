/*
 * Generated two-way data binding for a water intake log form. The item's date and time become
 * short localized text in two inputs. Its quantity fills a third input and is parsed back by
 * amountWatcher, and the view model's unit LiveData sets the input layout's suffix. Setters and
 * change callbacks only set bits in dirtyFlags and request a rebind, and executeBindings later
 * takes those bits and updates just the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.TextInputBindings;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import co.torravel.mivemex.R;
import co.torravel.mivemex.common.ui.component.MivemexTopNav;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.elrador.ui.widget.WaterIntakeWidgetButtonView;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel.State;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Objects;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import app.text.StringUtils;

public final class WaterIntakeLogBinding extends WaterIntakeBinding {
  /**
   * Maps eleven view ids to slots 5 to 15 of the mapBindings array.
   */
  public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

  static {
    VIEW_INDICES.put(R.id.btnDateTimeSeparator, 5);
    VIEW_INDICES.put(R.id.btnLargerPortion, 6);
    VIEW_INDICES.put(R.id.chipAdd, 7);
    VIEW_INDICES.put(R.id.chipLarge, 8);
    VIEW_INDICES.put(R.id.chipMedium, 9);
    VIEW_INDICES.put(R.id.chipSmall, 10);
    VIEW_INDICES.put(R.id.chipSubtract, 11);
    VIEW_INDICES.put(R.id.dateLayout, 12);
    VIEW_INDICES.put(R.id.dateText, 13);
    VIEW_INDICES.put(R.id.quantityLabel, 14);
    VIEW_INDICES.put(R.id.smallerPortion, 15);
  }

  // Writes the amount typed into the third input back to the item.
  public final InverseBindingListener amountWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      WaterIntakeBinding owner = WaterIntakeLogBinding.this;
      String text_ = TextInputBindings.getText(owner.thirdInput);
      WaterIntakeLogViewModel.State viewModel = owner.itemViewModel;
      if(viewModel != null) {
        // Unchanged text is ignored, so a rebind that writes the same text back causes no parsing.
        if(!Objects.equals(text_, viewModel.quantityText)) {
          // The raw text is stored before parsing, so text that fails to parse stays as typed.
          viewModel.quantityText = text_;
          try {
            int value = viewModel.parseFormat.parse(text_).intValue();
            // Only a changed number is written. Typing 250 when quantity is 200 sets quantity to
            // 250 and reformats the text. It then notifies field 18, which returns through
            // onChangeItem as bit 0x8 and refreshes the input.
            if(!Integer.valueOf(value).equals(viewModel.quantity)) {
              Integer parsedValue = viewModel.quantity = value;
              viewModel.quantityText = viewModel.numberFormat.format(parsedValue);
              viewModel.notifyPropertyChanged(18);
              viewModel.validate();
            }
          } catch (ParseException e) {
            // A parse failure clears quantity only when the field is blank; other unparseable text
            // keeps the previous quantity.
            if(StringUtils.isBlank(text_)) {
              if(viewModel.quantity != null) {
                viewModel.quantity = null;
                viewModel.notifyPropertyChanged(18);
              }
            }
          }
        }
      }
    }
  };

  /**
   * Bits are 0x1 for the item replaced or all of its fields, 0x2 for the unit value, 0x4 for the
   * view model replaced, 0x8, 0x10 and 0x20 for item fields 18, 5 and 16, and 0x40 for full
   * invalidation.
   */
  public long dirtyFlags = -1L;

  public WaterIntakeLogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 16, null, VIEW_INDICES));
  }

  private WaterIntakeLogBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, (MivemexTopNav) bindings[5], (TextInputEditText) bindings[3],
        (TextInputEditText) bindings[4], (WaterIntakeWidgetButtonView) bindings[9],
        (WaterIntakeWidgetButtonView) bindings[11], (WaterIntakeWidgetButtonView) bindings[10],
        (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
    // Views the base class does not keep; the casts still check their types.
    TextInputLayout secondaryLayout = (TextInputLayout) bindings[13];
    TextView secondaryLabel = (TextView) bindings[12];
    Flow buttonFlow = (Flow) bindings[8];
    TextView buttonsLabel = (TextView) bindings[7];
    TextInputLayout tertiaryLayout = (TextInputLayout) bindings[15];
    TextView tertiaryLabel = (TextView) bindings[14];
    TextView titleLabel = (TextView) bindings[6];
    this.firstInput.setTag(null);
    this.secondInput.setTag(null);
    this.thirdInput.setTag(null);
    this.inputLayout.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // setRootTag lets the binding be found from its root view, and invalidateAll schedules the
    // first full pass.
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public final void setItem(@Nullable WaterIntakeLogViewModel.State item) {
    // Observes the new item at local slot 0 in place of any earlier one, so its property changes
    // reach onFieldChange.
    updateRegistration(0, item);
    this.itemViewModel = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }

  /**
   * Turns an item property change into a dirty bit, where field 0 means every property changed.
   * Unknown fields return false, so no rebind is requested.
   */
  public final boolean onChangeItem(int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      else if (fieldId == 18) {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      else if (fieldId == 5) {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      else if (fieldId == 16) {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
      return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are taken and cleared under the lock, so changes that arrive during this pass set
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    WaterIntakeLogViewModel.State itemViewModel = this.itemViewModel;
    WaterIntakeLogViewModel viewModel = this.viewModel;
    String timeText;
    String dateText;
    String amountText;
    // 0x79 covers every bit that touches item text, so all three strings stay null when only the
    // unit or the view model changed.
    if ((dirtyFlags & 0x79L) != 0L) {
      LocalDateTime itemDateTime;
      // A missing item or date time gives null text, which is written to the input as such.
      if ((dirtyFlags & 0x61L) != 0L && itemViewModel != null && (itemDateTime = itemViewModel.dateTime) != null) {
        LocalTime time = itemDateTime.toLocalTime();
        timeText = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(time);
      } else {
        timeText = null;
      }
      LocalDateTime itemDateTimeForDate;
      if ((dirtyFlags & 0x51L) != 0L && itemViewModel != null && (itemDateTimeForDate = itemViewModel.dateTime) != null) {
        FormatStyle style = FormatStyle.SHORT;
        LocalDate date = itemDateTimeForDate.toLocalDate();
        dateText = DateTimeFormatter.ofLocalizedDate(style).format(date);
      } else {
        dateText = null;
      }
      if ((dirtyFlags & 0x49L) != 0L && itemViewModel != null) {
        // Rebuild the number format when the default locale has changed.
        if (!Locale.getDefault().equals(itemViewModel.locale)) {
          // The assignment inside the call records the locale, so the rebuild runs once per locale
          // change.
          NumberFormat numberInstance = NumberFormat.getNumberInstance(itemViewModel.locale = Locale.getDefault());
          // The format uses whole numbers with no grouping and at most nine integer digits, so a
          // quantity of 1500 formats as 1500, not 1,500.
          numberInstance.setMaximumFractionDigits(0);
          numberInstance.setGroupingUsed(false);
          numberInstance.setMaximumIntegerDigits(9);
          itemViewModel.numberFormat = numberInstance;
          Integer value = itemViewModel.quantity;
          // An existing quantity is reformatted in the new locale's style, and field 18 is
          // notified.
          if (value != null) {
            itemViewModel.quantityText = numberInstance.format(value);
            itemViewModel.notifyPropertyChanged(18);
          }
        }
        amountText = itemViewModel.quantityText;
      } else {
        amountText = null;
      }
    } else {
      amountText = null;
      timeText = null;
      dateText = null;
    }
    // 0x46 covers the view model, its unit LiveData and full invalidation, each of which can
    // change the suffix.
    long unitDirtyFlags = 0x46L & dirtyFlags;
    String unitSuffix;
    if (unitDirtyFlags != 0L) {
      androidx.lifecycle.MutableLiveData<UnitOfMeasurement> viewModelUnitLiveData;
      if (viewModel != null) {
        viewModelUnitLiveData = viewModel.unit;
      } else {
        viewModelUnitLiveData = null;
      }
      // Registers the current LiveData at slot 1 in place of any earlier one, so unit changes come
      // back as bit 0x2.
      updateLiveDataRegistration(1, viewModelUnitLiveData);
      UnitOfMeasurement unit;
      if (viewModelUnitLiveData != null) {
        unit = viewModelUnitLiveData.getValue();
      } else {
        unit = null;
      }
      if (unit != null) {
        unitSuffix = unit.getSymbol();
      } else {
        unitSuffix = null;
      }
    } else {
      unitSuffix = null;
    }

    if ((dirtyFlags & 0x51L) != 0L) {
      TextInputBindings.setTextIfChanged(this.firstInput, dateText);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      TextInputBindings.setTextIfChanged(this.secondInput, timeText);
    }
    if ((dirtyFlags & 0x49L) != 0L) {
      TextInputBindings.setTextIfChanged(this.thirdInput, amountText);
    }
    // The watcher is attached only on full invalidation, so partial passes never attach it again.
    if ((dirtyFlags & 0x40L) != 0L) {
      TextInputBindings.bindTextChanged(this.thirdInput, amountWatcher);
    }
    if (unitDirtyFlags != 0L) {
      this.inputLayout.setSuffixText(unitSuffix);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // The flags are replaced rather than ORed, because every mask checked in executeBindings
      // includes 0x40.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        WaterIntakeLogViewModel.State item = (WaterIntakeLogViewModel.State) object;
        return onChangeItem(fieldId);
      }
      case 1 :
        return onChangeViewModelUnitLiveData((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelUnitLiveData(androidx.lifecycle.LiveData viewModelUnitLiveData, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids 22 and 20 are the item and the view model, and any other id is refused with false.
    if (variableId == 22) {
      setItem((WaterIntakeLogViewModel.State) variable);
    } else if (variableId == 20) {
      setState((WaterIntakeLogViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setState(@Nullable WaterIntakeLogViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }
}
