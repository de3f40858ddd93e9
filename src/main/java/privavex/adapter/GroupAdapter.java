/*
 * Shows paged MeasurementCategory groups, each row inflating a layout that holds its own nested
 * RecyclerView. On first bind a row builds a MeasurementAdapter with this adapter's listener and a
 * padded inset divider; on every bind it pours the group's types into that child's sorted list.
 * GroupDiffCallback matches groups by category but never reports equal contents, so updates always
 * reach the child list.
 */
package privavex.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.mivemex.R;

import app.databinding.RecyclerListBinding;

import decoration.InsetDividerDecoration;

import java.util.Objects;

import java.util.Collection;

import measurement.MeasurementCategory;

import androidx.paging.PagingDataAdapter;


public final class GroupAdapter extends PagingDataAdapter {
    /**
     * Static so it can be handed to the super constructor before any instance field exists; one
     * callback serves every adapter.
     */
    public static final GroupDiffCallback diffCallback = new GroupDiffCallback();

    public final GroupListener listener;

    public GroupAdapter(GroupListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    public interface GroupListener {
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerListBinding binding;
        public MeasurementCategory item;
        public MeasurementAdapter childAdapter;

        public GroupViewHolder(RecyclerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static final class GroupDiffCallback extends DiffUtil.ItemCallback<MeasurementCategory> {
        // Contents are never reported as equal, so every group is rebound.
        @Override
        public final boolean areContentsTheSame(MeasurementCategory oldItem, MeasurementCategory newItem) {
            return false;
        }

        @Override
        public final boolean areItemsTheSame(MeasurementCategory oldItem, MeasurementCategory newItem) {
            // A group's identity is its category field compared with ==, so a reloaded group with
            // the same category counts as the same row and, by the rule above, as changed.
            return oldItem.category == newItem.category;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        MeasurementCategory group = (MeasurementCategory) getItem(position);
        // getItem yields null for a paging placeholder not yet loaded; such a row gets no binding
        // and keeps whatever the recycled holder showed before.
        if (group != null) {
            viewHolder.item = group;
            viewHolder.binding.setViewModel(viewHolder);
            viewHolder.binding.executePendingBindings();
            // The child adapter and divider are built only once per holder; a recycled holder
            // reuses them, so the decoration is never added twice to the same inner list.
            if (viewHolder.childAdapter == null) {
                GroupAdapter parent = GroupAdapter.this;
                viewHolder.childAdapter = new MeasurementAdapter(parent.listener);
                Drawable divider = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.item_list_divider);
                Objects.requireNonNull(divider);
                InsetDividerDecoration dividerDecorator = new InsetDividerDecoration(divider);
                Resources resources = holder.itemView.getResources();
                int padding = resources.getDimensionPixelSize(R.dimen.padding_default);
                dividerDecorator.startInset = padding;
                dividerDecorator.endInset = padding;
                viewHolder.binding.recyclerView.addItemDecoration(dividerDecorator);
                // The inner list does not scroll on its own; it lays out fully inside the outer
                // list's scrolling.
                viewHolder.binding.recyclerView.setNestedScrollingEnabled(false);
                viewHolder.binding.recyclerView.setAdapter(viewHolder.childAdapter);
            }
            MeasurementAdapter measurementAdapter = viewHolder.childAdapter;
            Collection types = group.types;
            // replaceAll swaps the whole sorted list, and MeasurementCallback then sends only the
            // per-item inserts, removals and changes on to the child adapter.
            measurementAdapter.differ.replaceAll(types);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_measurement_category_with_last_measurements, parent, false);
        return new GroupViewHolder(binding);
    }
}
