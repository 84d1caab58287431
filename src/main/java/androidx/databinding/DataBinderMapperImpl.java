package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, which data binding's compiler generates for each
 * app: it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorrovel.DataBinderMapperImpl());
  }
}
