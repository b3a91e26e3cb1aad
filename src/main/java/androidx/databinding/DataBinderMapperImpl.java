package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name when it is first used. It merges the app's
 * own mapper, which in turn brings in the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.synero.lot.android.DataBinderMapperImpl());
  }
}
