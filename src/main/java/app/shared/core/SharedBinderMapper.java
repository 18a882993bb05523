package app.shared.core;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class SharedBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
