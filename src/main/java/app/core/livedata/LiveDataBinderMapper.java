package app.core.livedata;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class LiveDataBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
