// Stand-in for the data-binding runtime's entry mapper androidx.databinding.DataBinderMapperImpl
// (normally written by the data-binding compiler): the merged mapper with the app's
// app.databinding.DataBinderMapperImpl (and its dependencies) added. DataBindingUtil uses it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
