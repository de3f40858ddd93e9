package misavex.mapping;

import io.reactivex.rxjava3.functions.Function;

import java.util.stream.Collectors;

import java.util.List;

public final class MisaVexListMapper implements Function {
    public final MisaVexRepository mapper;

    public MisaVexListMapper(MisaVexRepository misaVexRepository) {
        this.mapper = misaVexRepository;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // This throws NullPointerException if mapper is null.
        this.mapper.getClass();
        // Each element is turned into a MisaVexItem. An empty list maps to an empty list.
        return list.stream().map(new ElementMapper(0)).collect(Collectors.toList());
    }
}
