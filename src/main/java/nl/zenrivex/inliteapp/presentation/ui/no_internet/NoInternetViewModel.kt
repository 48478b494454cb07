package nl.zenrivex.inliteapp.presentation.ui.no_internet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NoInternetViewModel : ViewModel() {

    val gardenNotConnected: MutableLiveData<Boolean>
    get() = _gardenNotConnected

    /**
     * Holds no value until the activity reports the network state, so nothing routes before the
     * first check.
     */
    private val _gardenNotConnected = MutableLiveData<Boolean>()

    /**
     * postValue may be called from any thread. Several posts before delivery reach observers as
     * the last value only.
     */
    fun setNetworkAvailable() {
        _gardenNotConnected.postValue(false)
    }

    fun setNetworkUnAvailable() {
        _gardenNotConnected.postValue(true)
    }

}
