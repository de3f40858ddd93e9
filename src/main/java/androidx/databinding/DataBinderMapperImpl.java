package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, as the data binding compiler generates it: it
 * hands each layout to the app's mapper, co.torravel.mivemex.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new co.torravel.mivemex.DataBinderMapperImpl());
    }
}
