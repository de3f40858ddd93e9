/*
 * Callback contract that hands a ShareChallengeReportDialog instance to its implementer.
 */
package app.callbacks;

import co.torravel.mivemex.b2b.challenge.ui.ShareChallengeReportDialog;

public interface ShareReportCallback {
    void shareReport(ShareChallengeReportDialog newInstance);
}
