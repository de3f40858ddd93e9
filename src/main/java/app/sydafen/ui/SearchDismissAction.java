/*
 * Sends one fixed intent object through the captured handler on each invoke. Kind 0 sends
 * ProfessionalSearchIntent.ConsumedRetryEvent, and any other kind sends
 * CompanyFormIntent.CompanyNext.
 */
package app.sydafen.ui;

import companyform.CompanyFormIntent;

import searchintent.ProfessionalSearchIntent;

public final class SearchDismissAction implements kotlin.jvm.functions.Function0 {
    // Selects which intent is sent.
    public final int kind;
    /**
     * The same field serves both kinds, so the handler given must accept the intent type its kind
     * sends.
     */
    public final kotlin.jvm.functions.Function1 intentHandler;

    public SearchDismissAction(int kind, kotlin.jvm.functions.Function1 intentHandler) {
        this.kind = kind;
        this.intentHandler = intentHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 onIntent = this.intentHandler;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                onIntent.invoke(ProfessionalSearchIntent.ConsumedRetryEvent.INSTANCE);
                break;
            default:
                kotlin.jvm.functions.Function1 onFormIntent = this.intentHandler;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                onFormIntent.invoke(CompanyFormIntent.CompanyNext.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
