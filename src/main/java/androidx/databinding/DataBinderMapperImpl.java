package androidx.databinding;

/**
 * Written by hand in the form the data binding compiler generates: the mapper that
 * {@link DataBindingUtil} creates, merging the app's mapper with those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new nl.zenrivex.inliteapp.DataBinderMapperImpl());
  }
}
