package app.feature.module.core.main;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class FeatureBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
