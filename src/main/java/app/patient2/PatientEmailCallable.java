/*
 * Reads the stored user account from the repository's account settings and returns its patient id.
 * It throws PatientNotFoundException when no account is stored or the account has no patient id.
 * Both branch values run identical steps, so the branch passed to the constructor does not change
 * the result.
 */
package app.patient2;

import app.account.UserAccount;

import co.torravel.mivemex.exceptions.PatientNotFoundException;

import java.util.concurrent.Callable;

public final class PatientEmailCallable implements Callable {

    public final int branch;
    public final PatientRepositoryImpl context;

    public PatientEmailCallable(PatientRepositoryImpl context, int branch) {
        this.branch = branch;
        this.context = context;
    }

    @Override
    public final Object call() {
        switch (this.branch) {
            case 0:
                UserAccount userAccount = this.context.settings.loadAccount();
                // A missing account and an account without a patient id fail in the same way.
                if (userAccount != null && userAccount.hasPatientId()) {
                    return userAccount.getPatientId();
                }
                throw new PatientNotFoundException();
            default:
                UserAccount account = this.context.settings.loadAccount();
                if (account != null && account.hasPatientId()) {
                    return account.getPatientId();
                }
                throw new PatientNotFoundException();
        }
    }
}
