package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, as the data-binding compiler generates it for an
 * app: it merges the binding mappers of the app's parts, the phone's and the tablet's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.galbevo.smart.DataBinderMapperImpl());
    addMapper(new ru.galbevo.tablet.DataBinderMapperImpl());
  }
}
