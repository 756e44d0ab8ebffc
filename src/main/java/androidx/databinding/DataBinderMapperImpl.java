package androidx.databinding;

/**
 * The app's entry mapper. DataBindingUtil creates it by this exact name and asks it for every
 * binding; it hands the work to the app module's mapper, which brings in the base adapters mapper
 * through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kr.belravik.protector.DataBinderMapperImpl());
  }
}
