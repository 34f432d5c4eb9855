package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. It merges the mappers of the app's modules;
 * this app has one, io.fruitful.dorsal.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.fruitful.dorsal.DataBinderMapperImpl());
  }
}
