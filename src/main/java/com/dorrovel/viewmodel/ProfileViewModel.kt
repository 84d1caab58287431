/*
 * Fetches the current account on demand and exposes it, with a loading flag, as read-only LiveData
 * backed by private mutable fields. Nothing is loaded until getAccountDetails is called, and the
 * request runs on the IO scheduler with its result delivered on the main thread.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrovel.model.entites.AccountDataEntity
import com.dorrovel.model.network.ApiRequestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ProfileViewModel(
    private val apiRequestService: ApiRequestService
) : ViewModel() {

    private val _currentAccount = MutableLiveData<AccountDataEntity>()
    val currentAccount: LiveData<AccountDataEntity>
        get() = _currentAccount

    private val _inProgress = MutableLiveData<Boolean>()
    val inProgress: LiveData<Boolean>
        get() = _inProgress

    private var compositeDisposable = CompositeDisposable()

    /**
     * Failures are silent: a thrown error or an unsuccessful response only clears the loading flag
     * and leaves currentAccount at its last value.
     */
    fun getAccountDetails() {
        _inProgress.postValue(true)
        compositeDisposable.add(apiRequestService.getAccount().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    _inProgress.postValue(false)
                },
                onSuccess = {
                    _inProgress.postValue(false)
                    if (it.isSuccessful && it.body() != null) {
                        _currentAccount.postValue(it.body())
                    }
                }
            ))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels an unfinished account request when the view model is cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
