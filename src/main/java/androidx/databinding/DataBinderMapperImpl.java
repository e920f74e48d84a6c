/*
 * The mapper DataBindingUtil instantiates by name: merges the app's own mapper
 * (com.brivadex.qm.DataBinderMapperImpl, which brings the base adapters' mapper as a dependency).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivadex.qm.DataBinderMapperImpl());
  }
}
