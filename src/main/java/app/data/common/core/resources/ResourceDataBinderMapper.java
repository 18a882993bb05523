package app.data.common.core.resources;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class ResourceDataBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
