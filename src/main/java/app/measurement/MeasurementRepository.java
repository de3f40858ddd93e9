/*
 * Keeps patient body measurements in the local greenDAO database and in step with the server's
 * MeasurementService. Reads run their queries on the io scheduler; for BMI they zip the weight and
 * height streams instead of querying a BMI type. A save stores the value locally, pairs it with
 * the patient, and sends a create or an update depending on whether parentId is set. It then
 * writes the server's copy back with insertOrReplace, while recover decides which request failures
 * still end in success. getAllMeasurements shares one cached Single through the cache field.
 */
package app.measurement;

import java.time.LocalDate;

import transition.ViewUtils;

import app.account.UserAccount;
import app.database2.MivemexDatabase;
import app.lambdas.LocalDateUtils;
import app.patient2.PatientDataSource;
import app.patient2.PatientRepositoryImpl;
import app.scheduling.SyncScheduler;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.SenderType;
import co.torravel.mivemex.measurement.network.MeasurementAttributes;
import co.torravel.mivemex.measurement.network.MeasurementService;
import co.torravel.mivemex.util.restclient.response.RestElement;
import co.torravel.mivemex.util.restclient.response.RestResponse;
import co.torravel.mivemex.util.restclient.RetrofitException;
import co.torravel.mivemex.measurement.MeasurementDao;
import co.torravel.mivemex.exceptions.PatientNotFoundException;
import co.torravel.mivemex.patient.data.local.PatientEntity;
import measurement.Measurement;
import prefs.UnitOfMeasurementManager;

import java.util.Objects;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.measure.unit.SI;

public final class MeasurementRepository implements MeasurementDataSource
{
    /**
     * The seven types in a fixed order. Arrays.asList gives a fixed-size list, so add or remove
     * throws UnsupportedOperationException.
     */
    public static final List<MeasurementType> TRACKED_TYPES;
    /**
     * Null until getAllMeasurements first runs; after that the same cached Single is handed out,
     * so its list is the one read at first subscription.
     */
    public io.reactivex.rxjava3.core.Single<List<Measurement>> cache;
    public final MeasurementService measurementService;
    public final MivemexDatabase database;
    /**
     * Declared as PatientDataSource, but the constructor only accepts PatientRepositoryImpl, which
     * is why checkWeightEnabled can cast it back.
     */
    public final PatientDataSource service;
    /**
     * recover enqueues a measurement sync through it when a request fails with a network error.
     */
    public final SyncScheduler tracker;
    public final UnitOfMeasurementManager weightRepository;
    /** The measurement types' latest page, loaded again when a sync has stored new measurements. */
    public grouping.MeasurementGrouper pages;
    
    static {
        TRACKED_TYPES = Arrays.asList(MeasurementType.WEIGHT, MeasurementType.HEIGHT, MeasurementType.BMI, MeasurementType.BODY_FAT_PERCENTAGE, MeasurementType.HIP_CIRCUMFERENCE, MeasurementType.WAIST_CIRCUMFERENCE, MeasurementType.MUSCLE_MASS);
    }
    
    public MeasurementRepository(final PatientRepositoryImpl service, final MeasurementService measurementService, final UnitOfMeasurementManager weightRepository, final MivemexDatabase database, final SyncScheduler tracker) {
        this.service = service;
        this.measurementService = measurementService;
        this.weightRepository = weightRepository;
        this.database = database;
        this.tracker = tracker;
    }
    
    /**
     * Expects the weight first and the height second. Each value is converted from its type's unit
     * to kilograms or metres before kg / m² is taken. Example: 70 kg and 1.75 m give 70 / 3.0625,
     * about 22.86. The result is dated with the later of the two dates.
     */
    public static Measurement calculateBmi(final Measurement measurement, final Measurement measurement2) {
        // weight in kilograms divided by the square of the height in metres
        final float bmiValue = (float)(measurement.type.getUnit().getConverterTo(SI.KILOGRAM).convert((double)(float)measurement.value) / Math.pow(measurement2.type.getUnit().getConverterTo(SI.METRE).convert((double)(float)measurement2.value), 2.0));
        final MeasurementType bmi = MeasurementType.BMI;
        // Collections.max uses Date's natural order, so a null date on either input throws
        // NullPointerException.
        final Date max = Collections.max(Arrays.asList(measurement.date, measurement2.date));
        final Measurement measurement3 = new Measurement(bmiValue, bmi, max);
        final SenderType sender = SenderType.PROFESSIONAL;
        // The derived BMI carries sender 0, whoever recorded the weight or height.
        measurement3.setSender(0);
        return measurement3;
    }
    
    /**
     * Maps a server element into a new Measurement. The element id becomes parentId, the type
     * comes from its code, and the date string is parsed as an offset date-time; recordId is not
     * set here.
     */
    public static Measurement fromRestElement(final RestElement restElement) {
        final Measurement measurement = new Measurement();
        measurement.parentId = restElement.getId();
        measurement.type = MeasurementType.fromCode(((MeasurementAttributes)restElement.getAttributes()).getMeasurementTypeId());
        measurement.value = ((MeasurementAttributes)restElement.getAttributes()).getValue();
        measurement.date = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(((MeasurementAttributes)restElement.getAttributes()).getDate()));
        measurement.setSender(((MeasurementAttributes)restElement.getAttributes()).getCreatedById());
        measurement.goal = ((MeasurementAttributes)restElement.getAttributes()).getIsGoal();
        measurement.loaded = true;
        measurement.setCreatedAt(((MeasurementAttributes)restElement.getAttributes()).getCreatedAt());
        measurement.setUpdatedAt(((MeasurementAttributes)restElement.getAttributes()).getUpdatedAt());
        measurement.appointmentId = ((MeasurementAttributes)restElement.getAttributes()).getAppointmentId();
        // likedAt is optional; when it is absent, createdDate keeps whatever new Measurement()
        // gave it.
        if (((MeasurementAttributes)restElement.getAttributes()).getLikedAt() != null) {
            measurement.createdDate = ViewUtils.toDate(ViewUtils.parseOffsetDateTime(((MeasurementAttributes)restElement.getAttributes()).getLikedAt()));
        }
        return measurement;
    }
    
    /** Whether a measurement that the patient made herself is stored (TaskCallable's patient-created count). */
    public final io.reactivex.rxjava3.core.Single<Boolean> hasAtLeastOneDifferentMeasurement() {
        // The callable runs anew on each subscription; with no subscribeOn, it runs on the
        // subscribing thread.
        return io.reactivex.rxjava3.core.Single.fromCallable(() -> (Boolean) new app.mivemex.jobs.TaskCallable(this, 1).call());
    }

    public final io.reactivex.rxjava3.core.Single<Boolean> checkWeightEnabled(final MeasurementType measurementType) {
        // Non-weight types answer false at once without loading the account or patient.
        if (measurementType != MeasurementType.WEIGHT) {
            return io.reactivex.rxjava3.core.Single.just(false);
        }
        // This cast holds because the final field is only set from the constructor's
        // PatientRepositoryImpl parameter.
        final PatientRepositoryImpl patientRepositoryImpl = (PatientRepositoryImpl)this.service;
        patientRepositoryImpl.getClass();
        return io.reactivex.rxjava3.core.Single.<PatientEntity>fromCallable(() -> {
            UserAccount userAccount = patientRepositoryImpl.settings.loadAccount();
            // No account, an account without a patient id and an uncached patient all end in
            // PatientNotFoundException, so this never returns null.
            if (userAccount != null && userAccount.hasPatientId()) {
                PatientEntity patientEntity = (PatientEntity) patientRepositoryImpl.cache.patientDao.load(userAccount.getPatientId());
                if (patientEntity != null) {
                    return patientEntity;
                }
            }
            throw new PatientNotFoundException();
        }).subscribeOn(Objects.requireNonNull(io.reactivex.rxjava3.schedulers.Schedulers.io(), "scheduler is null")).map(patient -> patient.weightRegistrationEnabled);
    }
    
    public final io.reactivex.rxjava3.core.Single saveMeasurement(final long patientId, final Measurement measurement) {
        // Both branches send the same attributes: the value, the type's numeric code and the date
        // formatted by LocalDateUtils.
        final MeasurementAttributes measurementAttributes = new MeasurementAttributes(measurement.value, measurement.type.code, LocalDateUtils.formatDate(LocalDateUtils.toLocalDate(measurement.date)));
        if (measurement.parentId == null) {
            final io.reactivex.rxjava3.core.Single create = this.measurementService.create(patientId, measurementAttributes);
            create.getClass();
            // Success turns the response into the server's copy via stored. Any error goes to
            // recover, which may still complete with the local measurement.
            return create.map(response -> stored(measurement, (RestResponse) response)).onErrorResumeNext(error -> recover(measurement, (Throwable) error));
        }
        // Here parentId is non-null, so unboxing it to long cannot throw.
        final io.reactivex.rxjava3.core.Single update = this.measurementService.update(patientId, (long)measurement.parentId, measurementAttributes);
        update.getClass();
        return update.map(response -> stored(measurement, (RestResponse) response)).onErrorResumeNext(error -> recover(measurement, (Throwable) error));
    }
    
    /**
     * Stores a measurement of the patient (one a type and day: a second one that day replaces the
     * first's value), sends it to the server and stores the server's copy over it.
     */
    public final io.reactivex.rxjava3.core.Single<Measurement> save(final float value, final MeasurementType type, final LocalDate date) {
        // MeasurementSaver writes locally only when the Single is subscribed, not when save is
        // called.
        final io.reactivex.rxjava3.core.Single<Measurement> local =
                io.reactivex.rxjava3.core.Single.fromCallable(() -> (Measurement) new MeasurementSaver(this, value, type, date).call());
        // zip subscribes to the patient source and the local save, and fails as soon as either
        // fails. The pair then goes through MeasurementMapper kind 0, which casts pair.first to
        // long as the patient id for saveMeasurement.
        return io.reactivex.rxjava3.core.Single.zip(this.service.observePatientChanges(), local, androidx.core.util.Pair::new)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(pair -> (io.reactivex.rxjava3.core.Single<Measurement>) new MeasurementMapper(this, 0).apply(pair))
                .map(measurement -> {
                    // Writes whichever measurement arrived: the server's copy, or the local one
                    // when recover absorbed a network error.
                    this.database.measurementDao.insertOrReplace(measurement);
                    return measurement;
                });
    }

    /**
     * fromRestElement leaves recordId unset, so it is copied from the local measurement that was
     * sent.
     */
    private static Measurement stored(final Measurement measurement, final RestResponse response) {
        Measurement result = MeasurementRepository.fromRestElement((RestElement) response.getData());
        result.recordId = measurement.recordId;
        return result;
    }

    /**
     * Chooses how a failed create or update ends. HTTP 404 or 403 deletes the local measurement
     * and still fails with the error. A network failure enqueues a measurement sync and succeeds
     * with the local measurement. Every other error, including non-Retrofit ones, is passed on;
     * for example, a 500 response fails without touching the database.
     */
    io.reactivex.rxjava3.core.Single recover(final Measurement measurement, final Throwable e) {
        if (e instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) e;
            RetrofitException.Kind errorKind = exception.kind;
            if (errorKind == RetrofitException.Kind.HTTP) {
                int code = exception.response.code();
                if (code == 404 || code == 403) {
                    database.measurementDao.deleteInTx(new Measurement[]{measurement});
                }
            } else if (errorKind == RetrofitException.Kind.NETWORK) {
                tracker.syncMeasurements().enqueue();
                return io.reactivex.rxjava3.core.Single.just(measurement);
            }
        }
        return io.reactivex.rxjava3.core.Single.error(e);
    }

    /** The measurement types' page, grouped by category (MeasurementTypesFragment). */
    public final grouping.MeasurementGrouper pagingSource() {
        // Each call builds a new grouper and overwrites pages, so pages refers to the one this
        // method returned most recently.
        this.pages = new grouping.MeasurementGrouper(this);
        return this.pages;
    }

    public final io.reactivex.rxjava3.core.Single<List<Measurement>> getAllMeasurements() {
        if (this.cache == null) {
            // The weight and height lists are joined by MeasurementListMerger. cache() subscribes
            // upstream once, on first subscription, and replays that list, or that error, to every
            // later subscriber.
            this.cache = io.reactivex.rxjava3.core.Single.zip(this.loadByType(MeasurementType.WEIGHT), this.loadByType(MeasurementType.HEIGHT), new MeasurementListMerger(this)).cache();
        }
        return this.cache;
    }
    
    public final io.reactivex.rxjava3.core.Maybe observeByType(final MeasurementType measurementType) {
        if (measurementType == MeasurementType.BMI) {
            // For BMI, the latest weight and height are each replaced by their same-type,
            // same-date rows and joined by MeasurementPairSelector. Maybe.zip completes empty when
            // either side is empty. The recursive calls stop because WEIGHT and HEIGHT are not
            // BMI.
            return io.reactivex.rxjava3.core.Maybe.zip(this.observeByType(MeasurementType.WEIGHT).map(new MeasurementMapper(this, 1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()), this.observeByType(MeasurementType.HEIGHT).map(new MeasurementDaoFunction(this, 1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()), new MeasurementPairSelector(this)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        }
        // MaybeFromCallable completes empty when the callable returns null, instead of emitting.
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(new MeasurementQueryCallable(this, measurementType, 1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }
    
    public final io.reactivex.rxjava3.core.Maybe fetchByType(final MeasurementType measurementType) {
        if (measurementType == MeasurementType.BMI) {
            // This uses the same derivation as observeByType, but the combined result is moved to
            // io.reactivex.rxjava3.schedulers.Schedulers.computation() rather than io.reactivex.rxjava3.schedulers.Schedulers.io().
            return io.reactivex.rxjava3.core.Maybe.zip(this.fetchByType(MeasurementType.WEIGHT), this.fetchByType(MeasurementType.HEIGHT), new MeasurementPairMerger(this)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation());
        }
        return new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(() -> {
            MeasurementDao measurementDao = database.measurementDao;
            org.greenrobot.greendao.query.QueryBuilder queryBuilder2 = org.greenrobot.greendao.query.QueryBuilder.internalCreate(measurementDao);
            // Newest date first; rows with the same date are ordered by RemoteId, then Id, both
            // descending, so ties resolve the same way each time.
            queryBuilder2.orderDesc(MeasurementDao.Properties.Date, MeasurementDao.Properties.RemoteId,
                    MeasurementDao.Properties.Id);
            // Rows flagged IsGoal are skipped, so only non-goal rows can be picked as the latest.
            org.greenrobot.greendao.query.WhereCondition notGoal = MeasurementDao.Properties.IsGoal.eq(Boolean.FALSE);
            queryBuilder2.where(notGoal, new org.greenrobot.greendao.query.WhereCondition[0]);
            queryBuilder2.where(MeasurementDao.Properties.MeasurementType.eq(measurementType.code));
            // limit(1) lets unique() see at most one row, so it returns that row or null rather
            // than failing on several matches.
            queryBuilder2.limit(1);
            return (Measurement) queryBuilder2.unique();
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }
    
    public final io.reactivex.rxjava3.core.Single<List<Measurement>> loadByType(final MeasurementType measurementType) {
        // BMI answers with the shared cached result of getAllMeasurements, built from the weight
        // and height lists. Other types query afresh on each subscription via
        // MeasurementQueryCallable kind 2.
        if (measurementType == MeasurementType.BMI) {
            return this.getAllMeasurements();
        }
        return io.reactivex.rxjava3.core.Single.fromCallable(new MeasurementQueryCallable(this, measurementType, 2)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }
}
