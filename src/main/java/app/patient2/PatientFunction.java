package app.patient2;

import app.mealplan.LazyLoader;

import app.account.UserAccount;

import app.mivemex.jobs.FetchCallable;
import app.mivemex.jobs.MappingFunction;

import app.measurement.SyncStepMapper;

import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.patient.data.network.SinglePatientResponse;

import professional.ProfessionalProfile;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Applies one of three mappings chosen by branch, all against the same PatientRepositoryImpl.
 */
public final class PatientFunction implements Function {

    public final int branch;
    public final PatientRepositoryImpl context;

    public PatientFunction(PatientRepositoryImpl context, int branch) {
        this.branch = branch;
        this.context = context;
    }

    @Override
    public final Object apply(Object value) throws MalformedURLException {
        switch (this.branch) {
            case 0:
                SinglePatientResponse singlePatientResponse = (SinglePatientResponse) value;
                // getClass() throws NullPointerException right away if context is null.
                this.context.getClass();
                LazyLoader lazyLoader = new LazyLoader(1, this.context, singlePatientResponse);
                return Maybe.fromCallable(lazyLoader).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            case 1:
                Long patientId = (Long) value;
                // A stored patient has code overwritten with the account email when an account
                // exists. Without a stored row, an empty Maybe is returned instead.
                PatientEntity patientEntity = (PatientEntity) this.context.cache.patientDao.load(patientId);
                if (patientEntity != null) {
                    UserAccount userAccount = this.context.settings.loadAccount();
                    if (userAccount != null) {
                        patientEntity.email = userAccount.getEmail();
                    }
                    return io.reactivex.rxjava3.core.Maybe.just(patientEntity);
                }
                return Maybe.empty();
            default:
                ProfessionalProfile professionalProfile = (ProfessionalProfile) value;
                this.context.getClass();
                // A malformed avatar URL throws MalformedURLException from apply before any fetch
                // is set up.
                URL url = new URL(professionalProfile.getAvatarFullUrl());
                FetchCallable fetchCallable = new FetchCallable(1, this.context, url);
                Maybe<Object> subscribed = Maybe.fromCallable(fetchCallable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                MappingFunction mappingFunction = new MappingFunction(this.context, 1);
                Maybe<Object> observed = subscribed.flatMapSingle(mappingFunction).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
                SyncStepMapper syncStepMapper = new SyncStepMapper(this.context, professionalProfile, 1);
                Single<Object> withDefault = observed.map(syncStepMapper).defaultIfEmpty(professionalProfile);
                return withDefault.onErrorReturn(error -> professionalProfile);
        }
    }
}
