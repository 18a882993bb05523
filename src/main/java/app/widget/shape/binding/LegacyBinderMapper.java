package app.widget.shape.binding;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class LegacyBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
