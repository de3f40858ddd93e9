package profile;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tag.TagEntity;

import java.util.List;

/**
 * Lists a patient's tags on the patient screen (a flexbox row under the name), one label each.
 */
public final class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    public final List<TagEntity> tags;

    public TagAdapter(List<TagEntity> tags) {
        this.tags = tags;
    }

    @Override
    public final int getItemCount() {
        return tags.size();
    }

    @Override
    public final TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        int padding = Math.round(4 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(2 * padding, padding, 2 * padding, padding);
        return new TagViewHolder(label);
    }

    @Override
    public final void onBindViewHolder(TagViewHolder holder, int position) {
        TagEntity tag = tags.get(position);
        // A link to a tag that is not stored leaves a null in the list: its row stays blank.
        holder.label.setText(tag == null ? null : tag.name);
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public TagViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
