package app.binding.layouts;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class LayoutBindingMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
