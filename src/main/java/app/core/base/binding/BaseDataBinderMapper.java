package app.core.base.binding;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class BaseDataBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
