/*
 * Turns a REST response and a list into a filtered list. Each item of the response's data is
 * mapped with RepositoryMapper(repository, 2), then kept only if ListPredicate(list, 2), built on
 * the second argument, accepts it. The response data must be a List or the cast throws.
 */
package app.measurement;

import app.filters.ListPredicate;
import app.functions.RepositoryMapper;

import co.torravel.mivemex.util.restclient.response.RestResponse;

import java.util.stream.Collectors;

import java.util.List;

public final class MeasurementResponseFilter implements io.reactivex.rxjava3.functions.BiFunction {
    public final MeasurementRepository repository;

    public MeasurementResponseFilter(final MeasurementRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object o, Object o2) {
        RestResponse response = (RestResponse) o;
        List list = (List) o2;
        return (List) ((List) response.getData()).stream().map(new RepositoryMapper(this.repository, 2))
                .filter(new ListPredicate(list, 2)).collect(Collectors.toList());
    }
}
