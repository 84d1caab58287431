/*
 * Runs a text search against the API and routes the returned blocks either to a full block list or
 * to a paged episode or project list, depending on which flag the caller sets. Each call cancels
 * the previous search, then posts the query and the loading state. It filters the response down to
 * four list block types before publishing it, together with an emptiness flag and any
 * RequestError.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.getErrorMessage
import com.dorrovel.utils.extensions.mapLabelsBlockEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SearchViewModel(
    private val apiRequestService: ApiRequestService,
    private val connectionDetector: ConnectionManager
) : ViewModel() {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    var inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()
    val emptyResult = MutableLiveData<Boolean>()

    val blocks = MutableLiveData<ArrayList<BlockEntity>>()

    val projectPagingList = MutableLiveData<ArrayList<ProjectEntity>>()
    val episodePagingList = MutableLiveData<ArrayList<ProjectEntity>>()
    val searchQuery = MutableLiveData<String>()

    fun search(
        query: String,
        page: Int = 1,
        episodes: Int? = null,
        projects: Int? = null,
        relatedprojects: Int? = null
    ) {
        // clear cancels the prior search but keeps the container usable, so searching "ab" and
        // then quickly "abc" delivers only the "abc" results.
        compositeDisposable.clear()
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        // The query is posted before the request, so observers receive it even when the search
        // fails.
        searchQuery.postValue(query)
        compositeDisposable.add(
            apiRequestService.search(
                query,
                page,
                episodes,
                projects,
                relatedprojects
            ).mapLabelsBlockEntity(apiRequestService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgress.postValue(false)
                        if (connectionDetector.isConnected().value != true) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    }, onSuccess = { response ->
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            // Only these four block types are kept and any other block in the
                            // response is dropped; a null body becomes an empty list.
                            val filterBlocks =
                                response.body()?.filter {
                                    it.type == "episodes_solid_list"
                                            || it.type == "search_project_solid_list"
                                            || it.type == "projects_solid_list"
                                            || it.type == "projects_related_solid_list"
                                }
                                    ?: mutableListOf()
                            // episodes == 1 is checked first, so a call with both episodes = 1 and
                            // projects = 1 feeds only the episode list; any other values,
                            // including null for both, send the filtered blocks to blocks.
                            when {
                                episodes == 1 -> {
                                    // Paging uses only the first matching block's items, and
                                    // nothing is posted when there is no such block or its items
                                    // are null.
                                    filterBlocks.firstOrNull()?.items?.let { episodePagingList.postValue(it) }
                                }
                                projects == 1 -> {
                                    filterBlocks.firstOrNull()?.items?.let { projectPagingList.postValue(it) }
                                }
                                else -> {
                                    blocks.postValue(ArrayList(filterBlocks))
                                }
                            }

                            // The flag reflects the filtered block list, not what was posted, so
                            // in paging mode a first block with null items still reports false.
                            emptyResult.postValue(filterBlocks.isEmpty())
                        } else {
                            requestError.postValue(
                                RequestError(
                                    type = "REQUEST_ERROR",
                                    message = response.errorBody()?.string()
                                        .getErrorMessage()
                                )
                            )
                        }
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels an in-flight search so that its callback cannot post after the view
        // model is cleared.
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.dispose()
        }
    }
}
