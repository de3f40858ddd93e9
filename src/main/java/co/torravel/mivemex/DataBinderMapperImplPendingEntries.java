package co.torravel.mivemex;

import app.databinding.ItemStatusBindingImpl;
import app.databinding.ItemMeasurementTypeDetailsInfoBinding;
import app.databinding.RecyclerRefreshBindingImpl;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import strings.KeyFormatter;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The entries of DataBinderMapperImpl for the layouts whose bindings are not in the build yet,
 * moved unchanged out of it (this file stays out of the build with them). When a binding joins the
 * build, its table line and its case go back to DataBinderMapperImpl under the same index, with its
 * tag in InnerLayoutIdLookup.
 */
final class DataBinderMapperImplPendingEntries {
    private DataBinderMapperImplPendingEntries() {
    }

    static void putEntries(SparseIntArray elementIds) {
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
        }
        return null;
    }
}
