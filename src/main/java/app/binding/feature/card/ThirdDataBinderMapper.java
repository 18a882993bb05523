package app.binding.feature.card;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class ThirdDataBinderMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
