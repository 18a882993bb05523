/*
 * View model holding one observable loading flag; setLoading uses LiveData.setValue, so it must be
 * called on the main thread.
 */
package app.databinding2;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

public final class LoadingStateBase extends BaseViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final void setLoading(boolean b) {
        loading.setValue(b);
    }
}
