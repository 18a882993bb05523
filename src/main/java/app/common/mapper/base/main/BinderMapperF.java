package app.common.mapper.base.main;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class BinderMapperF extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
