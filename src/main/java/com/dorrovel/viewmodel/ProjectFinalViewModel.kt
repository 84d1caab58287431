/*
 * Loads a project page and spreads the results over LiveData fields for the UI. getProgram zips
 * four requests (cast, promos, trailers and the project's blocks) into one ProjectFullEntity, then
 * posts each part by block type. The two getEpisodesBySeason overloads load episode lists: the
 * paged one appends to episodesLiveData and the plain one replaces it. Every subscription goes
 * into compositeDisposable, which onCleared disposes. The plain getEpisodesBySeason reads
 * promosLiveData and trailersLiveData, so it can only pick a promo or trailer to play once
 * getProgram has delivered them.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.entites.Cast
import com.dorrovel.model.entites.CastEntity
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.SeasonEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.block.BlockListEntity
import com.dorrovel.model.entites.request.BlockResponseEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.utils.extensions.appendUri

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class ProjectFinalViewModel(private val apiRequestService: ApiRequestService,
                            private val connectionDetector: ConnectionManager) : ViewModel() {

    private var compositeDisposable = CompositeDisposable()
    /**
     * Written only inside this class and exposed read-only through inProgress; set true when a
     * request starts and false in both its success and error callbacks.
     */
    private val _inProgress = MutableLiveData<Boolean>()
    /**
     * Carries one of two codes: "CONNECTION_ERROR" when the connection check fails, otherwise
     * "REQUEST_ERROR".
     */
    val requestError: MutableLiveData<RequestError> = MutableLiveData()
    val projectHeaderLiveData: MutableLiveData<BlockEntity> = MutableLiveData()
    val episodesLiveData: MutableLiveData<ArrayList<ProjectEntity>> = MutableLiveData()
    val actorsLiveData: MutableLiveData<BlockEntity> = MutableLiveData()
    val seasonsLiveData: MutableLiveData<ArrayList<SeasonEntity>> = MutableLiveData()
    val selectedSeasonLiveData: MutableLiveData<SeasonEntity> = MutableLiveData()
    val trailersLiveData: MutableLiveData<BlockEntity> = MutableLiveData()
    val promosLiveData: MutableLiveData<BlockEntity> = MutableLiveData()
    val firstEpisodeToPlay: MutableLiveData<ProjectEntity> = MutableLiveData()
    /**
     * Posted by the paged getEpisodesBySeason from the first block of each response; may be posted
     * as null.
     */
    val lastPageLiveData: MutableLiveData<Int> = MutableLiveData()
    val cast: MutableLiveData<ArrayList<Cast>> = MutableLiveData()
    val inProgress: LiveData<Boolean>
        get() = _inProgress

    fun getProgram(id: String) {
        // Uses != true, so an unknown (null) connection state counts as offline here, unlike
        // getEpisodesBySeason, which proceeds on null.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        _inProgress.postValue(true)

        val castObservable = getCastObservable(id)

        val promos = getPromoOrTrailerObservable(id, "promo")
        val trailers = getPromoOrTrailerObservable(id, "trailer")

        val episodes = getProjectObservable(id)

        // Each source comes from a Single, so zip emits exactly one ProjectFullEntity once all
        // four have answered. If any request fails, onError runs and none of the four results is
        // posted.
        val allObservables = Observable.zip(
                castObservable,
                promos,
                trailers,
                episodes,
                Function4 { t1, t2, t3, t4 -> combine(t1, t2, t3, t4) }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Because of observeOn(mainThread), onNext runs on the main thread, which lets it call
        // setValue directly on projectHeaderLiveData and firstEpisodeToPlay. The cast list is
        // sorted by role in place, and only when it holds more than one entry, before it is
        // posted.
        compositeDisposable.add(allObservables.subscribeBy(
                onError = {
                    _inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onComplete = {},
                onNext = {
                    _inProgress.postValue(false)

                    it.cast?.list?.takeIf { it.size > 1 }?.sortBy { it.role }

                    cast.postValue(it.cast?.list)

                    it.promos?.blocks?.firstOrNull()?.let { blockEntity ->
                        promosLiveData.postValue(blockEntity)
                    }

                    it.trailers?.blocks?.firstOrNull()?.let { blockEntity ->
                        trailersLiveData.postValue(blockEntity)
                    }

                    it.project?.blocks?.let { items ->
                        items.forEach { blockEntity ->
                            when (blockEntity.type ?: return@forEach) {
                                "block_project" -> projectHeaderLiveData.value = blockEntity
                                "block_episodes" -> episodesLiveData.postValue(blockEntity.projects)
                                "block_actors" -> actorsLiveData.postValue(blockEntity)
                                "block_seasons" -> {
                                    // The first season is preselected; an empty or null season
                                    // list posts null as the selection.
                                    seasonsLiveData.postValue(blockEntity.seasons)
                                    selectedSeasonLiveData.postValue(blockEntity.seasons?.firstOrNull())
                                }
                            }
                        }
                    }

                    // First project of the page, else the first promo, else the first trailer
                    val episodeToPlay =
                            it.project?.blocks?.firstOrNull()?.projects?.firstOrNull()
                                    ?: it.promos?.blocks?.firstOrNull()?.projects?.firstOrNull()
                                    ?: it.trailers?.blocks?.firstOrNull()?.projects?.firstOrNull()
                    firstEpisodeToPlay.value = episodeToPlay
                }))
    }

    /**
     * A response with no body (for example an unsuccessful HTTP status) becomes an empty
     * CastEntity instead of an error, so the zip in getProgram still emits.
     */
    private fun getCastObservable(projectId: String): Observable<CastEntity> {
        return apiRequestService.getProjectCast(projectId)
                .flatMap {
                    Single.fromObservable(Observable.just(it.body() ?: CastEntity()))
                }.toObservable()
    }

    /**
     * Same null-body fallback as getCastObservable, using an empty BlockListEntity.
     */
    private fun getProjectObservable(projectId: String): Observable<BlockListEntity> {
        return apiRequestService.getProjectItem(projectId)
                .flatMap {
                    Single.fromObservable(Observable.just(it.body() ?: BlockListEntity(arrayListOf())))
                }.toObservable()
    }

    /**
     * Called twice by getProgram, with type "promo" and with type "trailer"; a missing body
     * becomes an empty BlockResponseEntity.
     */
    private fun getPromoOrTrailerObservable(projectId: String, type: String): Observable<BlockResponseEntity> {
        return apiRequestService.getPromosOrTrailers(projectId, type)
                .flatMap {
                    Single.fromObservable(Observable.just(it.body() ?: BlockResponseEntity(arrayListOf())))
                }.toObservable()
    }

    /**
     * Paged load that appends each page to the episodes already in episodesLiveData instead of
     * replacing them. With page 2 and the default ipp, the query "page=2&ipp=10" is added to url.
     */
    fun getEpisodesBySeason(url: String, seasonNumber: Int?, page: Int,
                            ipp: Int = 10) {
        // Only an explicit false stops the call; a null connection state lets the request go
        // ahead.
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return

        }

        // appendUri returns an object whose toString() is the URL passed to the service.
        val fullUrl = url.appendUri("page=${page}&ipp=$ipp")
        _inProgress.postValue(true)

        val projects: Single<Response<BlockResponseEntity>> =
                apiRequestService.getEpisodesBySeason(fullUrl.toString())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(projects.subscribeBy(onError = {
            _inProgress.postValue(false)
            if (connectionDetector.isConnected().value == false) {
                requestError.postValue(RequestError("CONNECTION_ERROR"))
            } else {
                requestError.postValue(RequestError("REQUEST_ERROR"))
            }
        }, onSuccess = {
            _inProgress.postValue(false)

            val lastPage = it.body()?.blocks?.firstOrNull()?.lastPage
            lastPageLiveData.postValue(lastPage)
            it.body()?.blocks?.firstOrNull()?.projects?.also { projectsList ->
                if (projectsList.isNotEmpty()) {
                    // Only the first episode of the fetched page gets the season number, and only
                    // when seasonNumber is non-null.
                    seasonNumber?.let { season ->
                        projectsList[0].seasonNumber = season
                    }
                    (episodesLiveData.value ?: arrayListOf()).also { stored ->
                        stored.addAll(projectsList)
                        // The list already held by episodesLiveData is changed in place and
                        // reposted as the same instance; with no stored value, a new list is
                        // started.
                        episodesLiveData.postValue(stored)
                    }
                }
            }
        }))


    }

    /**
     * Replaces the episode list with the first block's projects, posting null if the body or block
     * is missing. Whether the request succeeds or fails, it also picks the first episode to play,
     * preferring the first promo, then the first trailer, and on success finally the first fetched
     * episode. This is the reverse of getProgram's order.
     */
    fun getEpisodesBySeason(url: String) {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return

        }

        _inProgress.postValue(true)

        val projects: Single<Response<BlockResponseEntity>> = apiRequestService.getEpisodesBySeason(url)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(projects.subscribeBy(onError = {
            _inProgress.postValue(false)
            if (connectionDetector.isConnected().value == false) {
                requestError.postValue(RequestError("CONNECTION_ERROR"))
            } else {
                requestError.postValue(RequestError("REQUEST_ERROR"))
            }
            val episodeToPlay = promosLiveData.value?.projects?.firstOrNull()
                    ?: trailersLiveData.value?.projects?.firstOrNull()
            firstEpisodeToPlay.value = episodeToPlay

        }, onSuccess = {
            _inProgress.postValue(false)

            val projectsResponse = it.body()?.blocks?.firstOrNull()?.projects
            episodesLiveData.postValue(projectsResponse)
            val episodeToPlay = promosLiveData.value?.projects?.firstOrNull()
                    ?: trailersLiveData.value?.projects?.firstOrNull()
                    ?: it.body()?.blocks?.firstOrNull()?.projects?.firstOrNull()
            firstEpisodeToPlay.value = episodeToPlay
        }))


    }

    /**
     * Disposing the container cancels requests still in flight, so their callbacks do not post to
     * LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

    /**
     * Holds the four zipped results while getProgram's onNext spreads them over the LiveData
     * fields.
     */
    class ProjectFullEntity(var cast: CastEntity?,
                            var promos: BlockResponseEntity?,
                            var trailers: BlockResponseEntity?,
                            var project: BlockListEntity?)

    /**
     * Used as the zip function in getProgram; it only packs its four arguments into one
     * ProjectFullEntity.
     */
    private fun combine(cast: CastEntity,
                        promos: BlockResponseEntity,
                        trailer: BlockResponseEntity,
                        project: BlockListEntity?): ProjectFullEntity {
        return ProjectFullEntity(cast, promos, trailer, project)
    }

}
