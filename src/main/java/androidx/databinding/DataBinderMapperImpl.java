package androidx.databinding;

/**
 * The app's mapper as the data binding compiler would generate it: DataBindingUtil loads this
 * class by name and asks it for every layout's binding, which the app's own mapper supplies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanletec.stock.manager.DataBinderMapperImpl());
  }
}
