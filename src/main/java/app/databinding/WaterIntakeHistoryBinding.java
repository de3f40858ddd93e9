/*
 * Binds the water intake history screen to a WaterIntakeViewModel. setViewModel, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the lock and rereads and reregisters only the sources whose bits are set.
 * From them it derives the header and amount texts, the subtitle visibility and the refreshing
 * state, and writes each to its view. Registered LiveData and ObservableBoolean sources report
 * back through onFieldChange. onRefresh, the RefreshCallback behind the swipe layout's listener,
 * reloads through the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.TextInputBindings;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.listener.RefreshAdapter;
import app.waterintake3.WaterIntakeLogEntity;
import co.torravel.mivemex.R;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import ui.waterintake.WaterIntakeViewModel;

import co.torravel.mivemex.common.ui.component.MivemexTopNav;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.enums.WaterIntake;

import com.google.android.material.card.MaterialCardView;
import com.ruesga.timelinechart.TimelineChartView;

import java.text.DecimalFormat;

public final class WaterIntakeHistoryBinding extends AbstractTimelineBinding implements RefreshAdapter.RefreshCallback {
    /**
     * Views with ids but no binding expressions, mapped to slots 5 to 12 of the bindings array;
     * slot 0 is the root and slots 1 to 4 are the tagged views.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    public final RefreshAdapter mRefreshCallback;
    /**
     * Bits 1, 2, 4, 8 and 16 mark the intake, summary, unit, loading and notifications sources as
     * changed; bit 32 marks the view model and bit 64 a full pass.
     */
    public long mDirtyFlags;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.water_intake_top_nav, 5);
        VIEW_INDEX_MAP.put(R.id.water_intake_chart, 6);
        VIEW_INDEX_MAP.put(R.id.water_intake_flow, 7);
        VIEW_INDEX_MAP.put(R.id.water_intake_summary_card, 8);
        VIEW_INDEX_MAP.put(R.id.water_intake_unit, 9);
        VIEW_INDEX_MAP.put(R.id.water_intake_chart_card, 10);
        VIEW_INDEX_MAP.put(R.id.water_intake_achieved, 11);
        VIEW_INDEX_MAP.put(R.id.water_intake_list, 12);
    }

    public WaterIntakeHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_INDEX_MAP));
    }

    private WaterIntakeHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Position decides the role: bindings[1] is swipeRefresh, [12] the list, [6] the chart and
        // [5] the top nav, and [2], [4] and [3] are the three tagged texts.
        super(bindingComponent, root, (SwipeRefreshLayout) bindings[1], (RecyclerView) bindings[12], (TimelineChartView) bindings[6], (MivemexTopNav) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        MaterialCardView chartCard = (MaterialCardView) bindings[10];
        MaterialCardView summaryCard = (MaterialCardView) bindings[8];
        Flow flow = (Flow) bindings[7];
        TextView unitText = (TextView) bindings[9];
        TextView achievedText = (TextView) bindings[11];
        this.swipeRefresh.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.mRefreshCallback = new RefreshAdapter(this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 alone is enough, because it falls inside every source mask below, so the next
            // pass rereads and registers every source.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObj, int state) {
        // fieldId is the slot a source was registered under in executeBindings. Each case sets
        // that source's bit, and returning true makes the binding schedule a rebind.
        switch (fieldId) {
            case 0:
                return onIntakeChanged(state);
            case 1:
                return onSummaryChanged(state);
            case 2:
                return onUnitChanged(state);
            case 3:
                return onLoadingChanged(state);
            case 4:
                if (state == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * The parameter carries the change's state, not a field id. Only state 0 marks a change, as in
     * onIntakeChanged, onSummaryChanged and onUnitChanged.
     */
    public final boolean onLoadingChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onUnitChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 20) {
            setViewModel((WaterIntakeViewModel) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(WaterIntakeViewModel viewModel) {
        // Stored outside the lock; bit 32 then makes the next pass reread every source from this
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WaterIntakeViewModel viewModel = this.viewModel;
        WaterIntake intakeData;
        boolean isIntakeMissing;
        WaterIntakeLogEntity summaryData;
        boolean isSummaryMissing;
        boolean loadingData;
        int subtitleVisibility;

        // 0x7f covers the seven input bits. When none is set, every derived value below falls back
        // to null, false or 0.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x65 is 1 + 4 + 32 + 64: the intake, the unit, the view model or a full pass.
            if ((dirtyFlags & 0x65L) != 0L) {
                androidx.lifecycle.MutableLiveData<WaterIntake> intakeLiveData = viewModel != null ? viewModel.waterIntake : null;
                // Registering slot 0, even with null, replaces the previous LiveData, so a new
                // view model's intake is observed and the old one no longer triggers passes.
                updateLiveDataRegistration(0, intakeLiveData);
                intakeData = intakeLiveData != null ? intakeLiveData.getValue() : null;
                isIntakeMissing = intakeData == null;
                if ((dirtyFlags & 0x65L) != 0L) {
                    // Derived bit 16384 marks a missing intake and 8192 a present one; 8192 later
                    // decides whether the unit is read.
                    dirtyFlags |= isIntakeMissing ? 16384L : 8192L;
                }
            } else {
                intakeData = null;
                isIntakeMissing = false;
            }

            // 0x66 is 2 + 4 + 32 + 64: the summary, the unit, the view model or a full pass.
            if ((dirtyFlags & 0x66L) != 0L) {
                androidx.lifecycle.MutableLiveData<WaterIntakeLogEntity> summaryLiveData = viewModel != null ? viewModel.summaryLiveData : null;
                updateLiveDataRegistration(1, summaryLiveData);
                summaryData = summaryLiveData != null ? summaryLiveData.getValue() : null;
                isSummaryMissing = summaryData == null;
                if ((dirtyFlags & 0x66L) != 0L) {
                    // Bit 128 marks a present summary and, together with 8192, is what the unit
                    // read checks.
                    dirtyFlags |= isSummaryMissing ? 256L : 128L;
                }
            } else {
                summaryData = null;
                isSummaryMissing = false;
            }

            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableBoolean loading = viewModel != null ? viewModel.isLoading() : null;
                updateRegistration(3, loading);
                loadingData = loading != null ? loading.get() : false;
            } else {
                loadingData = false;
            }

            if ((dirtyFlags & 0x70L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> notificationsEnabled = viewModel != null ? viewModel.notificationsEnabled : null;
                updateLiveDataRegistration(4, notificationsEnabled);
                // safeUnbox turns a null value into false, so the subtitle stays hidden until
                // notifications are known to be enabled.
                boolean enabled = ViewDataBinding.safeUnbox(notificationsEnabled != null ? notificationsEnabled.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0L) {
                    dirtyFlags |= enabled ? 65536L : 32768L;
                }
                subtitleVisibility = enabled ? View.VISIBLE : View.GONE;
            } else {
                subtitleVisibility = 0;
            }
        } else {
            intakeData = null;
            summaryData = null;
            isIntakeMissing = false;
            loadingData = false;
            subtitleVisibility = 0;
            isSummaryMissing = false;
        }

        // The unit is only read while a summary or an intake is present.
        androidx.lifecycle.MutableLiveData<UnitOfMeasurement> unitLiveData;
        UnitOfMeasurement unit;
        boolean isUnitMissing;
        // 0x2080 is 8192 or 128. For example, an intake of any volume sets 8192, so the unit is
        // read even when the summary is missing.
        if ((dirtyFlags & 0x2080L) != 0L) {
            unitLiveData = viewModel != null ? viewModel.unitOfMeasurement : null;
            updateLiveDataRegistration(2, unitLiveData);
            unit = unitLiveData != null ? unitLiveData.getValue() : null;
            isUnitMissing = unit == null;
        } else {
            unitLiveData = null;
            unit = null;
            isUnitMissing = false;
        }

        boolean isTitleMissing;
        if ((dirtyFlags & 0x66L) != 0L) {
            // Example: a summary with no unit makes the title missing and sets 0x1000. A summary
            // and a unit both present set 0x800, which lets the summary text be formatted.
            isTitleMissing = isSummaryMissing || isUnitMissing;
            if ((dirtyFlags & 0x66L) != 0L) {
                dirtyFlags |= isTitleMissing ? 0x1000L : 0x800L;
            }
        } else {
            isTitleMissing = false;
        }

        boolean isValueMissing;
        if ((dirtyFlags & 0x65L) != 0L) {
            // Likewise, 0x400 marks a missing value and 0x200 a value with both the intake and the
            // unit present.
            isValueMissing = isIntakeMissing || isUnitMissing;
            if ((dirtyFlags & 0x65L) != 0L) {
                dirtyFlags |= isValueMissing ? 0x400L : 0x200L;
            }
        } else {
            isValueMissing = false;
        }

        String summaryText;
        String intakeText;
        // 0xa00 is 0x800 or 0x200, so formatting runs only when the summary or the intake is
        // present together with the unit. Math.round gives a whole number before
        // DecimalFormat("#.#") runs, so a converted 236.6 shows as "237" followed by a space and
        // the unit symbol.
        if ((dirtyFlags & 0xa00L) != 0L) {
            if (viewModel != null) {
                unitLiveData = viewModel.unitOfMeasurement;
            }
            updateLiveDataRegistration(2, unitLiveData);
            if (unitLiveData != null) {
                unit = unitLiveData.getValue();
            }
            summaryText = (dirtyFlags & 0x800L) != 0L
                    ? new DecimalFormat("#.#").format(Math.round(UnitOfMeasurement.MILLILITER.convert(summaryData.quantityInMilliliters, unit)))
                    + " " + unit.getSymbol() : null;
            intakeText = (dirtyFlags & 0x200L) != 0L
                    ? new DecimalFormat("#.#").format(Math.round(UnitOfMeasurement.MILLILITER.convert(intakeData.getVolumeMilliliters(), unit)))
                    + " " + unit.getSymbol() : null;
        } else {
            summaryText = null;
            intakeText = null;
        }

        // A missing intake or unit shows "-" in place of the amount.
        if ((dirtyFlags & 0x65L) != 0L) {
            if (isValueMissing) {
                intakeText = "-";
            }
        } else {
            intakeText = null;
        }

        // The header follows the same rule: "-" when the summary or the unit is missing, otherwise
        // the formatted summary, and null when none of its bits changed.
        String titleText = (dirtyFlags & 0x66L) != 0L ? isTitleMissing ? "-" : summaryText : null;

        // 0x40 is set only by invalidateAll, so the refresh listener is installed on full passes,
        // not on every data change.
        if ((dirtyFlags & 0x40L) != 0L) {
            swipeRefresh.setOnRefreshListener(mRefreshCallback);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            swipeRefresh.setRefreshing(loadingData);
        }
        if ((dirtyFlags & 0x66L) != 0L) {
            TextInputBindings.setTextIfChanged(headerText, titleText);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x65L) != 0L) {
            TextInputBindings.setTextIfChanged(amountText, intakeText);
        }
    }

    /**
     * With no view model, the refresh gesture does nothing. Otherwise the loading flag is set and
     * both reloads run together through mergeArray. The flag is cleared when both complete, or as
     * soon as one fails, since mergeArray then ends with that error.
     */
    @Override
    public final void onRefresh() {
        WaterIntakeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setLoading(true);
            Completable goalCompletable = viewModel.goalStore.observeLogs();
            Completable waterCompletable = viewModel.waterNotifier.fetchGoals();
            Completable refreshCompletable = Completable.mergeArray(goalCompletable, waterCompletable);
            Disposable observer = refreshCompletable.subscribe(
                    () -> viewModel.setLoading(false),
                    error -> viewModel.setLoading(false));
            viewModel.getDisposables().add(observer);
        }
    }

    public final boolean onIntakeChanged(int intakeId) {
        if (intakeId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSummaryChanged(int summaryId) {
        if (summaryId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
