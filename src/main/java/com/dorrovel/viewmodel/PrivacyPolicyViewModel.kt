/*
 * Loads the privacy policy from the API as soon as the view model is created and exposes it
 * through LiveData. The request runs on the IO scheduler, and its result is handled on the main
 * thread, where it sets the loading flag, the policy or a RequestError. Each subscription is held
 * in a CompositeDisposable that is disposed when the view model is cleared.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.entites.PrivacyPolicyEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.getErrorMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PrivacyPolicyViewModel(private val apiRequestService: ApiRequestService, private val connectionDetector: ConnectionManager) :
    ViewModel() {

    private var compositeDisposable = CompositeDisposable()
    var inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()
    val privacy = MutableLiveData<PrivacyPolicyEntity>()

    /**
     * Starting the request here means observers of privacy get data without the screen calling
     * getPrivacyPolicy, and each later call starts another request.
     */
    init {
        getPrivacyPolicy()
    }

    fun getPrivacyPolicy() {
        // A null connectivity value counts as offline, so the error is posted before inProgress is
        // ever set to true.
        if(connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        compositeDisposable.add(apiRequestService.getPrivacyPolicy().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        // Connectivity is checked again at failure time, so a connection lost
                        // during the call is told apart from other request failures.
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        // A successful response with no body posts null to privacy.
                        privacy.postValue(it.body())
                    } else {
                        // The error body is read as a string and reduced to a message by
                        // getErrorMessage, and a missing error body passes null into it.
                        requestError.postValue(
                            RequestError(
                                "REQUEST_ERROR",
                                errorMessage = it.errorBody()?.string().getErrorMessage()
                            )
                        )
                    }
                }
            ))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any pending request so its callbacks no longer update the LiveData
        // after the view model is cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
