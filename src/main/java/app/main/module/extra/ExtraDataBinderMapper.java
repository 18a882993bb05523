package app.main.module.extra;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class ExtraDataBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
