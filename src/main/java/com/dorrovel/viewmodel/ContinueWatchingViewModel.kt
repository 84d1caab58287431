/*
 * Loads the user's continue-watching projects page by page and collects them in projects.
 * loadContinueWatching requests one page and appends the first block's projects to the current
 * list. It then calls itself with the next page until a page comes back empty or fails, so one
 * call walks every page. Results and errors reach the screen only through the LiveData fields, and
 * compositeDisposable holds each page's subscription until onCleared.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.getErrorMessage
import com.dorrovel.utils.extensions.mapLabelsBlockListEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class ContinueWatchingViewModel(private val apiRequestService: ApiRequestService,
                                private val sharedPreferencesManager: SharedPreferencesManager,
                                private val connectionDetector: ConnectionManager) : ViewModel() {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Tracks the last page requested; it is advanced before each follow-up call.
     */
    private var page: Int = 1

    var inProgress: MutableLiveData<Boolean> = MutableLiveData()
    val requestError: MutableLiveData<RequestError> = MutableLiveData()
    val success = MutableLiveData<Boolean>()
    val projects: MutableLiveData<ArrayList<ProjectEntity>> = MutableLiveData()


    fun loadContinueWatching(page: Int = 1) {
        // Unlike the home model, a null connection value counts as offline here, so nothing is
        // requested until connectivity is known to be up.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        this.page = page
        val single = apiRequestService.loadContinueWatching(page).mapLabelsBlockListEntity(apiRequestService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Callbacks run on the main thread because of observeOn, so inProgress is set directly
        // rather than posted.
        compositeDisposable.add(single.subscribeBy(
                onError = {
                    inProgress.value = false
                    when {
                        connectionDetector.isConnected().value != true -> requestError.postValue(RequestError("CONNECTION_ERROR"))
                        else -> requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = { response ->
                    inProgress.value = false
                    if (response.isSuccessful) {
                        // Only the first block of the response is read; any other blocks are
                        // ignored.
                        val projectBlockItems = response.body()?.blocks?.firstOrNull()?.projects
                        if (!projectBlockItems.isNullOrEmpty()) {
                            // The list already held by projects is extended in place, so each page
                            // adds to the earlier ones. With pages 1 and 2 holding 10 items each
                            // and page 3 empty, three requests run and projects ends with 20
                            // items.
                            val currentList = projects.value ?: arrayListOf()
                            currentList.addAll(projectBlockItems)
                            projects.postValue(currentList)
                            //next fetch
                            this.page += 1
                            // The recursion stops at the first empty page, failed response or
                            // missing connection.
                            loadContinueWatching(this.page)
                        }
                        // Posted after every successful response, including those that start
                        // another fetch, so observers may see it once per page.
                        success.postValue(true)
                    } else {
                        // The server's error body is turned into a message and passed along with
                        // the generic REQUEST_ERROR code.
                        val errorMessage = response.errorBody()?.string().getErrorMessage()
                        requestError.postValue(RequestError("REQUEST_ERROR", null, null, errorMessage))
                    }
                }))

    }


    override fun onCleared() {
        super.onCleared()
        // Disposing stops any page request still running, which also ends the chain of follow-up
        // fetches.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
