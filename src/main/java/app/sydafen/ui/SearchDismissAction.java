package app.sydafen.ui;

import companyform.CompanyFormIntent;

import searchintent.ProfessionalSearchIntent;

/**
 * Kind 0 sends ConsumedRetryEvent and any other kind sends CompanyNext, both through the same
 * handler field. The caller must pass the handler that matches the kind.
 */
public final class SearchDismissAction implements kotlin.jvm.functions.Function0 {
    // Selects which intent is sent.
    public final int kind;
    public final ji.l_2 intentHandler;

    public SearchDismissAction(int kind, ji.l_2 intentHandler) {
        this.kind = kind;
        this.intentHandler = intentHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ji.l_2 onIntent = this.intentHandler;
                ki.l_2.h(onIntent, "$onIntent");
                onIntent.g(ProfessionalSearchIntent.ConsumedRetryEvent.INSTANCE);
                break;
            default:
                ji.l_2 onFormIntent = this.intentHandler;
                ki.l_2.h(onFormIntent, "$onFormIntent");
                onFormIntent.g(CompanyFormIntent.CompanyNext.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
