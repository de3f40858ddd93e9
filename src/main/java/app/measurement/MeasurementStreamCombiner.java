/*
 * For a unit of measurement, builds a stream that combines the start and current measurements of
 * one type. Both come from the repository's getStartMeasurement and getCurrentMeasurement, each
 * passed through g() and j(). They feed an Ih.v_2 whose combine function wraps a GoalCombiner
 * holding the repository, type and unit.
 */
package app.measurement;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

public final class MeasurementStreamCombiner implements io.reactivex.rxjava3.functions.Function {
    public final MeasurementRepository repository;
    public final MeasurementType type;

    public MeasurementStreamCombiner(final MeasurementRepository repository, final MeasurementType type) {
        this.repository = repository;
        this.type = type;
    }

    @Override
    public final Object apply(Object o) {
        UnitOfMeasurement unit = (UnitOfMeasurement) o;
        MeasurementRepository repository = this.repository;
        MeasurementType type = this.type;
        xh.m_2 start = repository.getStartMeasurement(type).g().j();
        xh.m_2 current = repository.getCurrentMeasurement(type).g().j();
        GoalCombiner combiner = new GoalCombiner(repository, type, unit);
        Ah.a_2.a_3 combineFunction = new Ah.a_2.a_3<>(combiner);
        int bufferSize = xh.f_2.m;
        xh.n_2[] sources = {start, current};
        Ah.b_2.G(bufferSize, "bufferSize");
        return new Ih.v_2<>(sources, combineFunction, bufferSize);
    }
}
