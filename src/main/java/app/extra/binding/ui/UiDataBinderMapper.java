package app.extra.binding.ui;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class UiDataBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
