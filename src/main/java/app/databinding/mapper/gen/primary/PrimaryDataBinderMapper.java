package app.databinding.mapper.gen.primary;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class PrimaryDataBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
