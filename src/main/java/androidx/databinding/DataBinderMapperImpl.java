package androidx.databinding;

/**
 * The app's binding mapper, which DataBindingUtil loads by this name; normally generated.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The app module's mapper is added here, so its layouts resolve through this merged mapper.
   */
  DataBinderMapperImpl() {
    addMapper(new com.seldelix.new_love_8.DataBinderMapperImpl());
  }
}
