/*
 * Router service registered under ScopeMarker with cache mode 2. Its constructor creates three
 * MutableLiveData objects, so the service holds no state.
 */
package app.binding.feature.service2;

import androidx.lifecycle.MutableLiveData;

import com.didi.drouter.annotation.Service;

import app.binding.feature.core.config.scope.ScopeMarker;

@Service(cache = 2, function = ScopeMarker.class)
public final class LiveDataService implements ScopeMarker {
    public LiveDataService() {
        // the created instances are not kept
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
