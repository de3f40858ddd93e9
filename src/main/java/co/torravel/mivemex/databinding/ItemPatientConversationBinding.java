/*
 * Inflates one conversation row and resolves its three text views by id once, so a list adapter
 * can fill a row without repeated lookups. inflate uses the parent for layout params but attaches
 * the row only when asked.
 */
package co.torravel.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torravel.mivemex.R;

/**
 * The views of layout/item_patient_conversation (a row of the patient's conversations), looked up
 * once when it is inflated.
 */
public final class ItemPatientConversationBinding {
    public final View root;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView subtitleText;

    private ItemPatientConversationBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.title_text);
        timeText = root.findViewById(R.id.time_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
    }

    public View getRoot() {
        return root;
    }

    public static ItemPatientConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_patient_conversation, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return new ItemPatientConversationBinding(root);
    }
}
