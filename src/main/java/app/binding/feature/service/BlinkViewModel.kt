/*
 * Drives a TorchObserver and a color LiveData from endless loops in viewModelScope on the IO
 * dispatcher. bindOwner must run before startTicking or startRepeating, since ticker is lateinit
 * and toggling it earlier throws. Each loop runs until the scope is cancelled, and calling a start
 * method twice runs two loops at once.
 */
package app.binding.feature.service

import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.torch.TorchObserver
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BlinkViewModel : BaseViewModel() {

    val interval = MutableLiveData(500L)
    val color = MutableLiveData(Color.BLUE)

    private lateinit var ticker: TorchObserver

    fun bindOwner(owner: LifecycleOwner) {
        ticker = TorchObserver(owner)
    }

    // Six quick toggles, then six slow ones, then a pause; repeated forever.
    fun startTicking() {
        // One cycle takes about 600 + 6000 + 1000 = 7600 ms.
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                repeat(6) {
                    ticker.toggle()
                    delay(100)
                }
                repeat(6) {
                    delay(1000)
                    ticker.toggle()
                }
                delay(1000)
            }
        }
    }

    fun startRepeating() {
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                ticker.toggle()
                // The interval is read on every pass, so setInterval takes effect after the
                // current delay ends.
                delay(interval.value!!)
            }
        }
    }

    fun toggleColor() {
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                // Any color other than BLUE becomes BLUE.
                color.postValue(if (color.value == Color.BLUE) Color.RED else Color.BLUE)
                delay(100)
            }
        }
    }

    fun setInterval(millis: Int) {
        // LiveData's value setter must be called on the main thread.
        interval.value = millis.toLong()
    }

    class EmptyState
}
