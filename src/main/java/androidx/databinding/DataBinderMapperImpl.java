package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, as the data-binding compiler generates it for an
 * app: it merges the binding mappers of the app's parts. The tablet's and the phone's mappers are
 * the ones in the build so far.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.galbevo.tablet.DataBinderMapperImpl());
    addMapper(new ru.galbevo.smart.DataBinderMapperImpl());
  }
}
