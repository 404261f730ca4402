package androidx.databinding;

/**
 * The entry mapper DataBindingUtil loads by name (the data-binding compiler would generate it):
 * it merges the app's mapper, which in turn adds the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only this package constructs it; the lookup is by class name.
   */
  DataBinderMapperImpl() {
    addMapper(new com.nortazo.DataBinderMapperImpl());
  }
}
