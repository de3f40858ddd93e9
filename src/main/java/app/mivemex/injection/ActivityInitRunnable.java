/*
 * Runs one of two deferred callbacks chosen by kind, casting target and payload to the types its
 * branch needs, so a mismatched pair throws ClassCastException. Kind 0 finishes opening a
 * conversation screen once its ConversationEntity is loaded: it may log the entry, stores the
 * details, hooks the entity's listener, starts a background sync and sets up the title, toolbar
 * and pull to refresh. Every other kind stores a patient's id on the current account and saves it
 * with its credentials.
 */
package app.mivemex.injection;

import android.text.TextUtils;

import account.AccountManager;
import auth.AuthCredentials;

import co.torravel.mivemex.R;
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.enums.ConversationCategory;
import co.torravel.mivemex.enums.UserType;
import co.torravel.mivemex.patient.data.local.PatientEntity;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import conversation.ConversationEntity;

import app.message.service.ConversationSyncTask;

import refresh.RefreshListener;

import app.shared.BaseRecord;

import patient.sync.SyncCurrentPatientUseCase;

import app.account.UserAccount;

public final class ActivityInitRunnable implements yh.a_2 {
    public final int kind;
    public final Object target;
    public final BaseRecord payload;

    public ActivityInitRunnable(Object target, BaseRecord payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only 0 is told apart; any other value, 1 included, takes the patient branch.
        switch (kind) {
            case 0: {
                ProfessionalConversationActivity activity = (ProfessionalConversationActivity) target;
                ConversationEntity entity = (ConversationEntity) payload;
                String source = activity.getIntent().getStringExtra("param_source");
                // The click event is logged only when the screen was opened with a param_source
                // extra and the conversation has a category; if either is missing, only the
                // logging is skipped, not the setup below.
                if (source != null) {
                    ConversationCategory category = entity.category;
                    if (category != null) {
                        activity.analytics.logEvent("click_new_conversation",
                                new EventPropertiesWithoutValue("conversations", category.analyticsName, source));
                    }
                }
                // conversationDetails is assigned inside this condition, and the title line below
                // reads it, so this assignment must stay ahead of the title setup.
                if ((activity.conversationDetails = entity.toDetails(activity)).conversation.isClosed()) {
                    activity.setComposerEnabled(false);
                }
                // The listener is attached before the sync task, which receives this same entity,
                // is started.
                entity.listener = activity.conversationListener;
                new ConversationSyncTask(activity, entity, UserType.PROFESSIONAL).execute(new Void[0]);
                // With no key listener the title view can show the subject but takes no typed
                // input.
                activity.titleView.setKeyListener(null);
                activity.titleView.setText(activity.conversationDetails.conversation.subject);
                activity.titleView.setEllipsize(TextUtils.TruncateAt.END);
                activity.configureToolbar(false, true, CommunityMaterial.a_2.cmd_information_outline);
                activity.toolbar.setOnMenuItemClickListener(activity.new MenuItemClickListener());
                activity.showLoading(true);
                activity.swipeRefreshLayout.setColorSchemeResources(R.color.primary);
                activity.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(activity, 4));
                break;
            }
            default: {
                SyncCurrentPatientUseCase syncCurrentPatientUseCase = (SyncCurrentPatientUseCase) target;
                PatientEntity patientEntity = (PatientEntity) payload;
                Long patientId = patientEntity.recordId;
                AccountManager accountManager = syncCurrentPatientUseCase.accountManager;
                UserAccount account = accountManager.getCurrentAccount();
                // Nothing is saved unless both a current account and stored credentials exist; if
                // either is null, the patient id is dropped.
                if (account != null) {
                    AuthCredentials credentials = accountManager.getCredentials();
                    if (credentials != null) {
                        // The saved account is a copy built from the current one with the entity's
                        // recordId, which may be null, passed as the patient id, and it is paired
                        // with the same credentials.
                        accountManager.save(UserAccount.copy(account, null, patientId, null, 2039), credentials);
                    }
                }
                break;
            }
        }
    }
}
