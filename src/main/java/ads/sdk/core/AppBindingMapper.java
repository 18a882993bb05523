package ads.sdk.core;

// The data-binding mapper of a module whose layouts this program does not hold: it binds none of its own.
public class AppBindingMapper extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
