package app.conversation2;

import paging.ResultPage;

/**
 * The page-items branch that R8 had merged into ResultMapper2 (case 1), moved here unchanged:
 * paging.ResultPage exists nowhere and nothing builds this case. Not in the build.
 */
final class ResultMapper2MergedCopies {
    public final int caseId;

    ResultMapper2MergedCopies(int i) {
        this.caseId = i;
    }

    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 1:
                return ((ResultPage) obj).getItems();
            default:
                throw new IllegalArgumentException();
        }
    }
}
