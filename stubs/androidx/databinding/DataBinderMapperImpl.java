// Stand-in for the androidx.databinding runtime: the mapper that the databinding compiler generates
// per app under this name (no databinding compiler runs here). It joins the app's own hand-written
// mapper, looked up by name so that this stub compiles on its own, with the mappers it depends on.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.tellabex.emdoctor.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // A missing app mapper fails here, on first use; the generated class names the mapper
            // directly.
            throw new IllegalStateException("No binding mapper " + APP_MAPPER, e);
        }
    }
}
