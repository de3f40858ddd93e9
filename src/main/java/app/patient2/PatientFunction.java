package app.patient2;

import Gh.B_2;
import Gh.f_2;
import Gh.k_2;
import Gh.m_2;
import Gh.r_2;
import Gh.t_2;
import Gh.x_2;

import app.mealplan.LazyLoader;
import app.mealplan.ReturnValueFunction;

import app.account.UserAccount;

import app.mivemex.jobs.FetchCallable;
import app.mivemex.jobs.MappingFunction;

import app.measurement.SyncStepMapper;

import co.torravel.mivemex.patient.data.local.PatientEntity;
import co.torravel.mivemex.patient.data.network.SinglePatientResponse;

import professional.ProfessionalProfile;

import app.functional2.Function;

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
                return new m_2<>(lazyLoader).j(Uh.a_2.c);
            case 1:
                Long patientId = (Long) value;
                // A stored patient has code overwritten with the account email when an account
                // exists. Without a stored row, f_2.m is returned instead.
                PatientEntity patientEntity = (PatientEntity) this.context.cache.patientDao.r(patientId);
                if (patientEntity != null) {
                    UserAccount userAccount = this.context.settings.loadAccount();
                    if (userAccount != null) {
                        patientEntity.code = userAccount.email;
                    }
                    return xh.h.f(patientEntity);
                }
                return f_2.m;
            default:
                ProfessionalProfile professionalProfile = (ProfessionalProfile) value;
                this.context.getClass();
                // A malformed avatar URL throws MalformedURLException from apply before any fetch
                // is set up.
                URL url = new URL(professionalProfile.getAvatarFullUrl());
                FetchCallable fetchCallable = new FetchCallable(1, this.context, url);
                x_2 subscribed = new m_2<>(fetchCallable).j(Uh.a_2.c);
                MappingFunction mappingFunction = new MappingFunction(this.context, 1);
                t_2 observed = new k_2<>(subscribed, mappingFunction).h(Uh.a_2.a);
                SyncStepMapper syncStepMapper = new SyncStepMapper(this.context, professionalProfile, 1);
                B_2 withDefault = new r_2<>(observed, syncStepMapper).d(professionalProfile);
                ReturnValueFunction fallback = new ReturnValueFunction(professionalProfile, 4);
                return new Jh.o_2<>(withDefault, fallback);
        }
    }
}
