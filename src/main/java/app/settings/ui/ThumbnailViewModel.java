/*
 * Holds five size options and the selected size for a screen. A boolean in the default MMKV store
 * decides, at construction, whether the 24f option starts with its third argument set to true.
 */
package app.settings.ui;

import androidx.lifecycle.MutableLiveData;

import app.codec.text.BytesDecoder;
import app.prefs.store.MmkvPreferences;
import app.ui.adapter.SizeOption;
import app.viewmodel.BaseViewModel;

import com.chi.lp.StringDecoder;

import java.util.List;

/**
 * View model holding the size options and the currently selected size.
 */
public final class ThumbnailViewModel extends BaseViewModel {

    private final MutableLiveData<Integer> sizeLiveData = new MutableLiveData<>();

    /**
     * This initializer runs once per instance, so loadFlag is read only at construction. A later
     * setStoredFlag does not rebuild this list, and the change applies only to instances created
     * afterwards.
     */
    private final List<SizeOption> options = loadFlag() ?
            kotlin.collections.CollectionsKt.mutableListOf(
                    new SizeOption(4, 24.0f, true),
                    new SizeOption(3, 20.0f, false),
                    new SizeOption(2, 18.0f, false),
                    new SizeOption(1, 16.0f, false),
                    new SizeOption(0, 14.0f, false)
            )
            :
            kotlin.collections.CollectionsKt.mutableListOf(
                    new SizeOption(4, 24.0f, false),
                    new SizeOption(3, 20.0f, false),
                    new SizeOption(2, 18.0f, false),
                    new SizeOption(1, 16.0f, false),
                    new SizeOption(0, 14.0f, false)
            );

    public final List<SizeOption> getOptions() {
        return options;
    }

    public final void setStoredFlag(boolean enabled) {
        MmkvPreferences.Companion.getDefaultStore().putBoolean(StringDecoder.decode(new byte[] {}, 129), enabled);
    }

    public final boolean loadFlag() {
        // Returns true when the key has never been written, so by default the 24f option starts
        // with its third argument set to true.
        return MmkvPreferences.Companion.getDefaultStore().getBoolean(BytesDecoder.decode(new byte[] {}, 90),
                true);
    }

    public final MutableLiveData<Integer> getSizeLiveData() {
        return sizeLiveData;
    }

    public final void setSize(int size) {
        // LiveData.setValue must be called on the main thread; use postValue from other threads.
        sizeLiveData.setValue(size);
    }
}
