package androidx.databinding;

/**
 * The app's binder registry, read by DataBindingUtil: the app module's mapper, which brings in the
 * mappers of the libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.soltanex.android.tv.BoomerangDataBinderMapper());
  }
}
