/*
 * Sends touch coordinates and scroll amounts to the repository, each save in its own coroutine on
 * viewModelScope, so any save still pending is cancelled when the ViewModel is cleared. An
 * exception from a save is logged with its stack trace and posted to the exception LiveData rather
 * than crashing the app.
 */
package kr.belravik.protector.data.viewModel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import kr.belravik.protector.data.repository.EventGatheringRepository

class EventGatheringViewModel(
    private val repository: EventGatheringRepository
) : ViewModel() {

    private val _exception = MutableLiveData<Throwable>()
    val exception: LiveData<Throwable>
        get() = _exception

    /**
     * The handler is built by hand as a context element keyed by CoroutineExceptionHandler, which
     * is what lets launch(exceptionHandler) pick it up for uncaught failures.
     */
    private val exceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(this@EventGatheringViewModel.javaClass.simpleName, Log.getStackTraceString(exception))
            _exception.postValue(exception)
        }
    }

    fun saveTouchEvent(x: Short, y: Short) {
        viewModelScope.launch(exceptionHandler) {
            repository.saveTouchEvent(x, y)
        }
    }

    fun saveScrollEvent(scrollAmount: Short) {
        viewModelScope.launch(exceptionHandler) {
            repository.saveScrollEvent(scrollAmount)
        }
    }
}
