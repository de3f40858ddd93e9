/*
 * Keeps a text field, a shimmer placeholder and a status text in step with a MeasurementFormState
 * and its view model. Setters and observed-field callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * just the views whose bits are set. Typing flows back through textWatcher, which writes the title
 * and the derived notes into the item and notifies property 12, so the title is rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.binding.TextInputBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import app.text.StringUtils;
import shoppinglist.viewmodel.MeasurementSaveViewModel;
import shoppinglist.viewmodel.MeasurementSaveViewModel.MeasurementFormState;

public final class InputShimmerBindingImpl extends InputShimmerBinding {
    /**
     * Dirty bits: 0x1 is item replaced or changed as a whole, 0x2 is isError value changed, 0x4 is
     * view model set, 0x8 is item property 12 changed and 0x10 is full rebind. The initial -1
     * marks everything dirty until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final TextView statusText;
    public final InverseBindingListener textWatcher;

    public InputShimmerBindingImpl(DataBindingComponent _bindingComponent, View root) {
        // Six view slots are collected from the inflated tree, in this order: root LinearLayout,
        // shimmer, status text, text layout, edit text and an included shimmer field.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6, null, null));
    }
    private InputShimmerBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, (TextInputEditText) bindings[4], (ShimmerFrameLayout) bindings[1],
            (TextInputLayout) bindings[3]
            );
        // The tags that mapBindings used to find these views are cleared once the views are
        // assigned.
        this.textInput.setTag(null);
        this.shimmerLayout.setTag(null);
        this.textLayout.setTag(null);
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // The included shimmer field is optional in the layout, so it is bound only when it is
        // present.
        if (bindings[5] != null) {
            ShimmerFieldBinding.bind((View) bindings[5]);
        }
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModelItem.title
                String viewModelItemTitle = TextInputBindings.getText(textInput);
                MeasurementFormState viewModelItem = InputShimmerBindingImpl.this.viewModelItem;
                // The equality check skips text that already matches the item, so writing the
                // item's own title back into the field causes no further update.
                if (viewModelItem != null && !Objects.equals(viewModelItemTitle, viewModelItem.title)) {
                    viewModelItem.title = viewModelItemTitle;
                    // notes hold the trimmed title, or null when it is empty
                    String newText = null;
                    String trimmed;
                    if (viewModelItemTitle == null) {
                        trimmed = null;
                    } else {
                        trimmed = viewModelItemTitle.trim();
                    }
                    // Example: "  Milk " trims to "Milk", which becomes the notes; "   " trims to
                    // "", which leaves the notes null.
                    if (trimmed != null && trimmed.length() != 0) {
                        newText = trimmed;
                    }
                    viewModelItem.notes = newText;
                    // postValue hands the flag to the main thread later. The notify with 12 then
                    // reaches onChangeViewModelItem, which marks bit 0x8 so the title is rebound.
                    viewModelItem.outer.isLoading3.postValue(StringUtils.isNotBlank(newText));
                    viewModelItem.notifyPropertyChanged(12);
                }
            }
        };
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any set bit means a pass is still
        // due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x10 alone is enough, because every group test in executeBindings includes
            // that bit; requestRebind then schedules the pass.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObject, int branch) {
        // Local field 0 is the item registered in setItem and local field 1 is the isError
        // LiveData registered in executeBindings; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
            {
                MeasurementFormState item = (MeasurementFormState) localFieldObject;
                return onChangeViewModelItem(branch);
            }
            case 1 :
            {
                return onChangeViewModelIsError((LiveData<?>) localFieldObject, branch);
            }
        }
        return false;
    }

    public boolean onChangeViewModelItem(int bindingField) {
        // Branch 0 is a change notice for the whole item and 12 is the property the text watcher
        // notifies; any other property id is ignored.
        switch (bindingField) {
            case 0:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 12:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsError(LiveData<?> localFieldObject, int bindingField) {
        if (bindingField == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 20 is viewModel and 15 is item; any other id returns false so the caller
        // knows it was not taken.
        if (variableId == 20) {
            setViewModel((MeasurementSaveViewModel) variable);
            return true;
        }
        if (variableId == 15) {
            setItem((MeasurementFormState) variable);
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(MeasurementSaveViewModel measurementSaveViewModel) {
        
        this.viewModel = measurementSaveViewModel;
        // Only the reference is stored here; its isError LiveData is registered later in
        // executeBindings, when bit 0x4 is read.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setItem(MeasurementFormState measurementFormState) {
        // updateRegistration moves slot 0 from the old item to the new one, so callbacks from a
        // replaced item no longer mark this binding dirty.
        updateRegistration(0, measurementFormState);
        this.viewModelItem = measurementFormState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelItemTitle = null;
        int shimmerLayoutVisibility = 0;
        int textLayoutVisibility;
        MeasurementFormState viewModelItem = null;
        java.lang.Boolean viewModelIsErrorGetValue = null;
        MeasurementSaveViewModel viewModel = null;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModelItem = this.viewModelItem;
        viewModel = this.viewModel;
        // Mask 0x19 covers item replaced, property 12 and full rebind; a null item leaves the
        // title null.
        if ((dirtyFlags & 0x19L) != 0L && viewModelItem != null) {
            viewModelItemTitle = viewModelItem.title;
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            MutableLiveData<java.lang.Boolean> viewModelIsError = null;
            if (viewModel != null) {
                viewModelIsError = viewModel.isError;
            }
            // Registering even a null LiveData replaces whatever slot 1 held before, so a previous
            // view model's isError stops triggering rebinds.
            updateLiveDataRegistration(1, viewModelIsError);
            // A null LiveData or a null value unboxes to false.
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsError = safeUnbox(viewModelIsError != null ? viewModelIsError.getValue() : viewModelIsErrorGetValue);
            if ((dirtyFlags & 0x16L) != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsError) {
                    dirtyFlags |= 0x140L;
                } else {
                    dirtyFlags |= 0xa0L;
                }
            }
            // Example: isError true sets the text layout and status text to 8 (GONE) and leaves
            // the shimmer at 0 (VISIBLE); false shows both text views and hides the shimmer.
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsError) {
                textLayoutVisibility = 8;
            } else {
                textLayoutVisibility = 0;
            }
            if (!androidxDatabindingViewDataBindingSafeUnboxViewModelIsError) {
                shimmerLayoutVisibility = 8;
            }
        } else {
            textLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextInputBindings.setTextIfChanged(this.textInput, viewModelItemTitle);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The watcher is attached only on a full rebind, that is, after construction or
            // invalidateAll.
            TextInputBindings.bindTextChanged(this.textInput, textWatcher);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
            this.textLayout.setVisibility(textLayoutVisibility);
            this.statusText.setVisibility(textLayoutVisibility);
        }
    }
}
