/*
 * Background-work base that acts only when the account tracker has a session: it reads the
 * subclass's task type, calls onTaskStart when the type is 1, and sends a local broadcast with the
 * type and the task tag.
 */
package app.shared;

import android.content.Intent;

import account.MivemexAccountManager;

import app.systemevents.BroadcastHelper;

import androidx.core.app.JobIntentService;

public abstract class ProgressIntentService extends JobIntentService {
    public MivemexAccountManager tracker;

    public abstract int getTaskType();

    public abstract String getTaskTag();

    public abstract void onTaskStart();

    @Override
    public void onHandleWork(Intent intent) {
        if (this.tracker.loadSession() != null) {
            int taskType;
            // Locking on the runtime class serializes the type read and start call across
            // instances of the same subclass.
            synchronized (getClass()) {
                taskType = getTaskType();
                if (taskType == 1) {
                    onTaskStart();
                }
            }
            BroadcastHelper.sendLocalBroadcast(this, taskType, getTaskTag());
        }
    }
}
