package app.base.databinding7;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class AppDataBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
