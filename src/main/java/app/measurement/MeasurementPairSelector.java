/*
 * Combines two measurements by pairing one of them with a stored counterpart. If the second is
 * dated after the first, the latest WEIGHT entry at the second's date is passed first, with the
 * second measurement after it. Otherwise the first measurement is passed first, with the latest
 * HEIGHT entry at its date after it.
 */
package app.measurement;

import app.database2.MivemexDatabase;

import co.torravel.mivemex.enums.MeasurementType;

import measurement.Measurement;

public final class MeasurementPairSelector implements io.reactivex.rxjava3.functions.BiFunction {
    public final MeasurementRepository repository;

    public MeasurementPairSelector(final MeasurementRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object o, Object o2) {
        Measurement first = (Measurement) o;
        Measurement second = (Measurement) o2;
        MeasurementRepository repository = this.repository;
        // after is false for equal dates, so in that case the first measurement is the one used.
        boolean after = second.date.after(first.date);
        MivemexDatabase database = repository.database;
        // The newer entry is paired with the counterpart found at its date
        return after
                ? MeasurementRepository.calculateBmi(
                        database.measurementDao.findLatestByTypeAndDate(MeasurementType.WEIGHT, second.date), second)
                : MeasurementRepository.calculateBmi(first,
                        database.measurementDao.findLatestByTypeAndDate(MeasurementType.HEIGHT, first.date));
    }
}
