package data;

import app.measurement.MeasurementRepository;

import co.torravel.mivemex.enums.MeasurementType;

import java.util.List;

import measurement.Measurement;

/**
 * Turns the measurements of one chart point (one day, or one month for the annual chart) into the
 * point's measurement: the average of their values, of the chart's type, on the group's date.
 */
public final class MeasurementFunction implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final MeasurementRepository repository;
    public final MeasurementType type;

    public MeasurementFunction(int kind, MeasurementRepository repository, MeasurementType type) {
        this.kind = kind;
        this.repository = repository;
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        List<Measurement> group = (List<Measurement>) obj;
        float sum = 0f;
        for (Measurement measurement : group) {
            sum += measurement.value;
        }
        return new Measurement(sum / group.size(), this.type, group.get(0).date);
    }
}
