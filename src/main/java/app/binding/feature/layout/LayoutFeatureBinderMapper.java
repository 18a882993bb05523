package app.binding.feature.layout;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class LayoutFeatureBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
