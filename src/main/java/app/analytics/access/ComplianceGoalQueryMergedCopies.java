package app.analytics.access;

import co.torravel.mivemex.analytics.worker.SendAppAccessWorker;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app access branch that R8 had merged into ComplianceGoalQuery (kind 0), moved here unchanged:
 * SendAppAccessWorker now makes this check itself and nothing builds this kind. Not in the build
 * (README).
 */
final class ComplianceGoalQueryMergedCopies {
    public final int kind;
    public final Object first;
    public final Object second;

    ComplianceGoalQueryMergedCopies(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final Object call() {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                SendAppAccessWorker sendAppAccessWorker = (SendAppAccessWorker) this.second;
                Intrinsics.checkNotNullParameter(str, "$date");
                Intrinsics.checkNotNullParameter(sendAppAccessWorker, "this$0");
                // Compares the given date with the last registered access date stored in
                // preferences, and returns the negation of that result.
                return !Intrinsics.areEqual(str, sendAppAccessWorker.preferences.getString("pref_key_last_app_access_date_registered_iso_8601"));
        }
        return null;
    }
}
