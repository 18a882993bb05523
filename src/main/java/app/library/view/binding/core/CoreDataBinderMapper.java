package app.library.view.binding.core;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class CoreDataBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
