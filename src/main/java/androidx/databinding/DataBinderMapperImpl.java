package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this name. It merges the mapper of the
 * app module, which knows every data-binding layout of the app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belrelix.second.phone.secondphone.DataBinderMapperImpl());
  }
}
