/*
 * Builds a Single for one professional profile that fetches the avatar on the io scheduler, passes
 * the result through MappingFunction, and applies SyncStepMapper on the single-thread scheduler.
 * If the fetch yields nothing or anything fails, the Single falls back to the profile as it came
 * in.
 */
package app.patient2;



import app.mivemex.jobs.FetchCallable;
import app.mivemex.jobs.MappingFunction;

import app.measurement.SyncStepMapper;


import professional.ProfessionalProfile;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Maps the patient's professional, with its avatar fetched, against the PatientRepositoryImpl;
 * every branch value takes this one mapping.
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
            default:
                ProfessionalProfile professionalProfile = (ProfessionalProfile) value;
                this.context.getClass();
                // A malformed avatar URL throws MalformedURLException from apply itself. This
                // happens before any Single exists, so the fallback to the unchanged profile does
                // not cover it.
                URL url = new URL(professionalProfile.getAvatarFullUrl());
                FetchCallable fetchCallable = new FetchCallable(1, this.context, url);
                Maybe<Object> subscribed = Maybe.fromCallable(fetchCallable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                MappingFunction mappingFunction = new MappingFunction(this.context, 1);
                Maybe<Object> observed = subscribed.flatMapSingle(mappingFunction).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
                SyncStepMapper syncStepMapper = new SyncStepMapper(this.context, professionalProfile, 1);
                // If the fetch yields no value, the Single emits the profile unchanged.
                Single<Object> withDefault = observed.map(syncStepMapper).defaultIfEmpty(professionalProfile);
                // An error anywhere in the fetch, mapping or sync step is replaced by the original
                // profile, so this Single never emits an error.
                return withDefault.onErrorReturn(error -> professionalProfile);
        }
    }
}
