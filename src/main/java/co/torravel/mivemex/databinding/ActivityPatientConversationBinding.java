/*
 * Holds the views of the patient conversation screen. inflate builds the layout with no parent and
 * passes its LinearLayout root to the private constructor, which fills each field with one
 * findViewById call; the toolbar and the subject field are paired in TopNav. Nothing checks the
 * lookups, so an id absent from the layout leaves its field null rather than failing.
 */
package co.torravel.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.R;

import com.google.android.material.button.MaterialButton;

/**
 * The views of layout/activity_patient_conversation, looked up once when it is inflated.
 */
public final class ActivityPatientConversationBinding {
    public final LinearLayout root;
    public final MaterialButton activityPatientConversationBtCamera;
    public final MaterialButton activityPatientConversationBtSendMessage;
    public final EditText activityPatientConversationEtMessage;
    public final TopNav activityPatientConversationTopNav;
    public final TextView activityPatientConversationTvConnectionAlert;
    public final TextView activityPatientConversationTvPermissionAlert;
    public final TextView titleText;
    public final SwipeRefreshLayout activityPatientConversationSrlMessages;
    public final RecyclerView activityPatientConversationRvMessages;
    /**
     * These are typed as plain View, so only View methods are available on them without a cast.
     */
    public final View activityPatientConversationCpbProgress;
    public final View activityPatientConversationBlocker;
    public final View activityPatientConversationNewMessageInputLayout;

    private ActivityPatientConversationBinding(LinearLayout root) {
        this.root = root;
        activityPatientConversationBtCamera = root.findViewById(R.id.activity_patient_conversation_bt_camera);
        activityPatientConversationBtSendMessage = root.findViewById(R.id.activity_patient_conversation_bt_send_message);
        activityPatientConversationEtMessage = root.findViewById(R.id.activity_patient_conversation_et_message);
        // Both views are searched from root, not from inside the toolbar, so the subject field is
        // found wherever it sits in the layout.
        activityPatientConversationTopNav = new TopNav(root.findViewById(R.id.activity_patient_conversation_top_nav),
                root.findViewById(R.id.activity_patient_conversation_subject));
        activityPatientConversationTvConnectionAlert = root.findViewById(R.id.activity_patient_conversation_tv_connection_alert);
        activityPatientConversationTvPermissionAlert = root.findViewById(R.id.activity_patient_conversation_tv_permission_alert);
        titleText = root.findViewById(R.id.title_text);
        activityPatientConversationSrlMessages = root.findViewById(R.id.activity_patient_conversation_srl_messages);
        activityPatientConversationRvMessages = root.findViewById(R.id.activity_patient_conversation_rv_messages);
        activityPatientConversationCpbProgress = root.findViewById(R.id.activity_patient_conversation_cpb_progress);
        activityPatientConversationBlocker = root.findViewById(R.id.activity_patient_conversation_blocker);
        activityPatientConversationNewMessageInputLayout = root.findViewById(R.id.activity_patient_conversation_new_message_input_layout);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPatientConversationBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the root's own layout_ attributes are not
        // applied and the root is not added anywhere, so the caller must attach it, for example as
        // the activity's content view. The inflated root must be a LinearLayout or the cast fails.
        return new ActivityPatientConversationBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_patient_conversation, null, false));
    }

    /** The top bar: the toolbar and the subject field inside it. */
    public static final class TopNav {
        public final Toolbar topBar;
        public final EditText editText;

        /**
         * This constructor is package-private, so code in other packages gets a TopNav only
         * through this binding.
         */
        TopNav(Toolbar topBar, EditText editText) {
            this.topBar = topBar;
            this.editText = editText;
        }
    }
}
