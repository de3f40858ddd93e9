/*
 * Holds the views of one inflated physical activity log row so the list can fill them without
 * repeated lookups. The static inflate builds the row from its layout and adds it to the parent
 * only when asked. It then finds each child by id and passes them all to the constructor, which
 * stores them in public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A physical activity log's row in the week's list (item_physical_activity_log): its texts and its menu button. */
public final class EntityDeleteDao {
    public final LinearLayout root;

    public final LinearLayout container;

    public final TextView nameText;

    public final TextView categoriesText;

    public final TextView minutesText;

    public final TextView descriptionText;

    public final ImageButton actionButton;

    /**
     * Stores the views as given and checks none of them, so a null from a failed lookup reaches
     * its field unchanged.
     */
    public EntityDeleteDao(LinearLayout root, LinearLayout container, TextView nameText, TextView categoriesText,
                           TextView minutesText, TextView descriptionText, ImageButton actionButton) {
        this.root = root;
        this.container = container;
        this.nameText = nameText;
        this.categoriesText = categoriesText;
        this.minutesText = minutesText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EntityDeleteDao inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the row gets layout params generated by
        // that parent while attaching stays the caller's choice.
        View view = inflater.inflate(co.torravel.mivemex.R.layout.item_physical_activity_log, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        LinearLayout root = (LinearLayout) view;
        // findViewById returns null for an id absent from the layout, and the casts let null
        // through, so a missing child shows up only when its field is used.
        return new EntityDeleteDao(root,
                (LinearLayout) root.findViewById(co.torravel.mivemex.R.id.item_physical_activity_log_container),
                (TextView) root.findViewById(co.torravel.mivemex.R.id.item_physical_activity_log_name),
                (TextView) root.findViewById(co.torravel.mivemex.R.id.item_physical_activity_log_date),
                (TextView) root.findViewById(co.torravel.mivemex.R.id.item_physical_activity_log_minutes),
                (TextView) root.findViewById(co.torravel.mivemex.R.id.item_physical_activity_log_energy),
                (ImageButton) root.findViewById(co.torravel.mivemex.R.id.item_physical_activity_log_action));
    }
}
