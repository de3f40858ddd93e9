/*
 * Archives or unarchives one conversation on the server from a background thread, then mirrors the
 * change locally and in the conversation list. doInBackground makes the blocking API call and,
 * only on success, stores the new archived flag through the session's ConversationDao; it returns
 * 1 for success and 0 for failure. onPostExecute then runs with that result. On success it removes
 * the conversation from the fragment's adapter, and on a network failure it shows a short toast.
 */
package conversation3;

import android.app.Application;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.shared.BaseActivity;

import app.conversation2.ConversationRepository;

import co.torravel.mivemex.conversation.network.ConversationService;

import conversation.ConversationEntity;

import java.io.IOException;
import java.util.ArrayList;

import co.torravel.mivemex.conversation.ConversationDao;

import patient.profile.ConversationsFragment;
import co.torravel.mivemex.R;

public final class ArchiveConversationTask extends AsyncTask<Void, Void, Integer> {

    public final Application application;

    public final ConversationEntity conversation;
    public final boolean archive;
    public final Listener listener;
    /**
     * Set on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground has returned.
     */
    public boolean networkError;

    @Override
    public final Integer doInBackground(Void... params) {
        Integer result = 1;
        // The conversations' API service, as the fragment's repository holds it; the call blocks this
        // background thread.
        ConversationService service = ((ConversationRepository) ((ConversationsFragment) this.listener).conversationRepository).service;

        try {
            if (this.archive) {
                service.archiveConversation(this.conversation.conversationId).blockingGet();
            } else {
                service.unarchiveConversation(this.conversation.conversationId).blockingGet();
            }
        } catch (RuntimeException ex) {
            result = 0;
            // Only network failures (an IOException, which blockingGet wraps) set networkError; any
            // other server failure still returns 0 but shows no message.
            if (ex.getCause() instanceof IOException) {
                this.networkError = true;
            }
        }

        // The local row is updated only after the server call succeeded, so a failed request
        // leaves the stored archived flag unchanged.
        if (result.equals(1)) {
            this.conversation.archived = this.archive;
            ConversationDao dao = ((co.torravel.mivemex.Application) this.application.getApplicationContext())
                .getSession()
                .conversationDao;
            dao.update(this.conversation);
        }
        return result;
    }

    @Override
    public final void onPostExecute(Integer result) {
        if (Integer.valueOf(1).equals(result)) {
            ConversationsFragment conversationsFragment = (ConversationsFragment) this.listener;
            // The first and last visible positions are read before the removal, while getItemCount
            // is read after it.
            LinearLayoutManager layoutManager = (LinearLayoutManager) conversationsFragment.recyclerView.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            ConversationsFragment.ConversationsAdapter adapter = conversationsFragment.adapter;
            ArrayList<ConversationEntity> conversations = adapter.items;
            if (conversations.contains(this.conversation)) {
                int position = conversations.indexOf(this.conversation);
                conversations.remove(this.conversation);
                // When the top row is visible and the last visible position equals the new item
                // count, the whole adapter is rebound. Otherwise only the one row at the old
                // position is reported as removed.
                if (first == 0 && last == adapter.getItemCount()) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeRemoved(position, 1);
                }
                // list emptied: insert one extra row at the top
                if (conversations.isEmpty()) {
                    adapter.emptyStateCount++;
                    adapter.notifyItemRangeInserted(0, 1);
                }
            }
        } else {
            if (this.networkError) {
                BaseActivity activity = (BaseActivity) ((ConversationsFragment) this.listener).getActivity();
                Toast.makeText(activity, R.string.error_network, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public interface Listener {
    }

    /**
     * The listener is typed as ConversationsFragment here, which is what makes the task's casts of
     * listener hold.
     */
    public ArchiveConversationTask(
        Application application,
        ConversationEntity conversation,
        ConversationsFragment listener,
        boolean archive
    ) {
        this.application = application;
        this.conversation = conversation;
        this.listener = listener;
        this.archive = archive;
        this.networkError = false;
    }

}
