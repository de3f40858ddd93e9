/*
 * Three unrelated mappings, chosen by branch, each with source cast to a different type. Branch 0
 * saves an updated patient to the database and the application object, then rewrites the stored
 * account with the new email. Branch 1 marks a shopping list page loader as loaded, notifies its
 * listeners and reports whether paging has ended. Every other branch passes a list of water intake
 * logs through unchanged after triggering a sync from its largest timestamp.
 */
package app.patient2;

import app.account.UserAccount;

import androidx.paging.RemoteMediator;

import shoppinglist.paging.ListenerNotifier;
import shoppinglist.paging.PageLoader;
import shoppinglist.paging.ShoppingListPage;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.patient.data.local.PatientEntity;

import account.MivemexAccountManager;

import auth.AuthCredentials;

import waterintake.sync.SyncTrigger;
import waterintake.sync.TimestampMapper;
import waterintake.WaterIntakeLogSyncer;

import io.reactivex.rxjava3.functions.Function;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PatientSaveFunction implements Function {

    public final int branch;
    public final Object source;

    public PatientSaveFunction(Object source, int branch) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.branch) {
            case 0:
                PatientRepositoryImpl patientRepositoryImpl = (PatientRepositoryImpl) this.source;
                PatientEntity patientEntity = (PatientEntity) value;
                patientRepositoryImpl.cache.patientDao.updateInTx(new PatientEntity[]{patientEntity});
                ((Application) patientRepositoryImpl.context).patientLocalDatabase = patientEntity;
                String email = patientEntity.email;
                MivemexAccountManager mivemexAccountManager = patientRepositoryImpl.settings;
                mivemexAccountManager.getClass();
                // A null email throws here, after the database and the application field have
                // already been updated.
                Intrinsics.checkNotNullParameter(email, "email");
                UserAccount loadAccount = mivemexAccountManager.loadAccount();
                // The account is rewritten only when both an account and a session are stored.
                // Every field except email is copied from the old account, and the existing
                // session is saved alongside it.
                if (loadAccount != null) {
                    AuthCredentials loadSession = mivemexAccountManager.loadSession();
                    if (loadSession != null) {
                        mivemexAccountManager.saveAccount(new UserAccount(loadAccount.getAccountId(), email, loadAccount.getName(), loadAccount.getPatientId(), loadAccount.getProfessionalId(), loadAccount.getPassword(), loadAccount.getAuthenticationToken(), loadAccount.getCanSignInWithPatientExample(), loadAccount.getPatientExampleAuthenticationToken(), loadAccount.getRefreshToken(), loadAccount.getSignInMethod()), loadSession);
                    }
                }
                return patientEntity;
            case 1:
                PageLoader pageLoader = (PageLoader) this.source;
                ShoppingListPage shoppingListPage = (ShoppingListPage) value;
                pageLoader.loaded = true;
                pageLoader.listeners.forEach(new ListenerNotifier());
                // The flag marks the end of pagination once currentPage reaches totalPages. For
                // example, page 3 of 3 gives true and page 2 of 3 gives false.
                return new RemoteMediator.MediatorResult.Success(!(shoppingListPage.currentPage < shoppingListPage.totalPages));
            default:
                WaterIntakeLogSyncer waterIntakeLogSyncer = (WaterIntakeLogSyncer) this.source;
                List list = (List) value;
                waterIntakeLogSyncer.getClass();
                // SyncTrigger receives only the largest value produced by TimestampMapper. For an
                // empty list, max() is empty, so no sync is triggered, and the list is returned
                // unchanged either way.
                list.stream().mapToLong(new TimestampMapper()).max().ifPresent(new SyncTrigger(waterIntakeLogSyncer));
                return list;
        }
    }
}
