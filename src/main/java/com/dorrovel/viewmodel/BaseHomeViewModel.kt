/*
 * Holds home-screen state that subclasses share. Loaded blocks go through
 * checkIsAvailableSliderVideo, which either posts them straight to blocks or, when the first
 * banner_slider block has video slides, passes them to getVideoInfo. That method fetches stream
 * info for each video slide in parallel on the io scheduler and attaches each result to its slide
 * in place. It then posts the same block list once all requests finish or one fails. Pending
 * requests stay in compositeDisposable until onCleared disposes them.
 */
package com.dorrovel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.model.entites.BannerEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.block.CountersEntity
import com.dorrovel.model.entites.request.RequestError
import com.dorrovel.model.network.ApiRequestService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

open class BaseHomeViewModel(private val apiRequestService: ApiRequestService,
                             private val connectionDetector: ConnectionManager
) : ViewModel() {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    var inProgress: MutableLiveData<Boolean> = MutableLiveData()
    val requestError: MutableLiveData<RequestError> = MutableLiveData()
    val blocks: MutableLiveData<ArrayList<BlockEntity>> = MutableLiveData()
    val paging: MutableLiveData<CountersEntity> = MutableLiveData()
    val success: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Check is available block with banner_slider type on home page and available video slide.
     * If block not exists or available not any video send loaded blocks as they are,
     * if no blocks were loaded send empty data
     */
    fun checkIsAvailableSliderVideo(loadedBlocks: ArrayList<BlockEntity>?) {
        if (loadedBlocks != null) {
            // Only the first banner_slider block is inspected; any later slider blocks are posted
            // without stream info.
            val sliderVideoBlock = loadedBlocks.firstOrNull { it.type == "banner_slider" }
            // Slides without a video object are dropped because the request needs its id. The
            // filtered list holds the same slide objects as the block, so changes made to them
            // show up in loadedBlocks.
            val availableVideoSlides = sliderVideoBlock?.slides?.filter { it.displayType == "video" && it.video != null }
            if (!availableVideoSlides.isNullOrEmpty()) {
                //need check video url
                getVideoInfo(loadedBlocks, availableVideoSlides)
            } else {
                blocks.postValue(loadedBlocks)
            }
        } else {
            blocks.postValue(arrayListOf())
        }
    }

    private fun getVideoInfo(loadedBlocks: ArrayList<BlockEntity>?, videoSlides: List<BannerEntity>) {
        // A null connection value does not count as offline here, so the requests still run. Only
        // an explicit false skips them and posts the blocks unchanged.
        if (connectionDetector.isConnected().value == false) {
            blocks.postValue(loadedBlocks ?: arrayListOf())
            return
        }
        // flatMap starts one request per slide and may emit responses in any order, which is why
        // each response is matched back to its slide below rather than by position.
        val observable = Observable.fromIterable(videoSlides)
                .flatMap { item ->
                    apiRequestService.getVideoStreamInfoHome(item.video?.id) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Blocks are posted exactly once: on completion after every response, or on the first
        // error, which ends the remaining requests. In both cases, slides that were already
        // updated keep their stream info.
        compositeDisposable.add(observable.subscribeBy(
                onNext = { response ->
                    inProgress.postValue(false)
                    if (response.isSuccessful) {
                        // Matching compares the slide's video source_id with the response mediaId,
                        // not with the id sent in the request. A response with no settings or no
                        // matching slide is ignored.
                        response.body()?.settings?.let { settings ->
                            val slideIndex = videoSlides.indexOfFirst { it.video?.source_id == settings.mediaId }
                            if (slideIndex > -1) {
                                videoSlides[slideIndex].videoStreamEntity = response.body()
                            }
                        }
                    }
                },
                onComplete = {
                    blocks.postValue(loadedBlocks ?: arrayListOf())
                },
                onError = {
                    inProgress.postValue(false)
                    when {
                        // Connection state is checked again when the failure happens, to tell a
                        // lost connection apart from a failed request.
                        connectionDetector.isConnected().value == false -> requestError.postValue(RequestError("CONNECTION_ERROR"))
                        else -> requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                    blocks.postValue(loadedBlocks ?: arrayListOf())
                }
        ))

    }


    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending stream-info requests, so their callbacks no longer post to this
        // model after it is cleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

}
