/*
 * Plays live channels or on-demand episodes in a TV-style ExoPlayer screen, picked by the
 * isLiveContent extra that playLive or playVOD put on the intent. onCreate parses the intent,
 * builds the player, wires clicks and LiveData observers, then asks VideoPlayerViewModel for
 * channels, or for stream info, seasons and episodes. The observers answer by calling startToPlay,
 * which builds a DASH, HLS, SmoothStreaming or progressive source, with Widevine DRM when a
 * license is given. For episodes, a one-second Rx timer drives the skip-intro and next-episode
 * buttons and saves progress. Reaching the end or clicking the next-episode card advances through
 * episodesList and seasonsList. Quality, rating, caption and login panels share the control area,
 * and onKeyDown closes the quality and rate panels before leaving.
 */
package com.dorrovel.view.activities

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioListener
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.google.android.material.card.MaterialCardView
import com.dorrovel.R
import com.dorrovel.application.NorvirexApplication
import com.dorrovel.enums.StreamType
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.NeedLoginToWatchEntity
import com.dorrovel.model.QualityEntity
import com.dorrovel.model.RateEntity
import com.dorrovel.model.entites.CaptionsEntity
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.DRMEntity
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.SeasonEntity
import com.dorrovel.utils.ShashatLogger
import com.dorrovel.utils.custom_views.BlocksTVRecycler
import com.dorrovel.utils.extensions.dpToPx
import com.dorrovel.utils.extensions.getCurrentSecond
import com.dorrovel.utils.extensions.streamType
import com.dorrovel.utils.extensions.getVideoRendererIndex
import com.dorrovel.utils.extensions.isBehindLiveWindow
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.utils.glide.GlideApp
import com.dorrovel.utils.matomo.MatomoGlobalConstants
import com.dorrovel.view.adapters.recycler.CaptionsAdapter
import com.dorrovel.view.adapters.recycler.NeedLoginToWatchAdapter
import com.dorrovel.view.adapters.recycler.PlayerChannelsAdapter
import com.dorrovel.view.adapters.recycler.PlayerQualitiesAdapter
import com.dorrovel.view.adapters.recycler.PlayerRateAdapter
import com.dorrovel.view.fragments.BaseFragment
import com.dorrovel.viewmodel.VideoPlayerViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.io.Serializable
import java.lang.reflect.Field
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.matomo.sdk.QueryParams
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper

/**
 * Registers itself as the player, audio and video listener, so playback state, volume and frame
 * events come back to the overrides below. They are removed again in onDestroy before the player
 * is released.
 */
class VideoPlayerActivity : BaseActivity(), Player.EventListener, AudioListener, VideoListener {

    /**
     * Koin resolves these lazily on first use. The adapters get their lists and click lambdas set
     * again each time a panel opens.
     */
    private val viewModel: VideoPlayerViewModel by viewModel()
    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private val connectionManager: ConnectionManager by inject()
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()
    private val playerQualitiesAdapter: PlayerQualitiesAdapter by inject()
    private val rateOptionsAdapter: PlayerRateAdapter by inject()
    private val needLoginToWatchAdapter: NeedLoginToWatchAdapter by inject()
    private val captionsAdapter: CaptionsAdapter by inject()
    private val channelsAdapter: PlayerChannelsAdapter by inject()

    /**
     * Created in setupVideoPlayer. The quality panel and the live caption switches change its
     * parameters, so it must exist before any click handler can run.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * Built in setupVideoPlayer, which onCreate calls before anything that touches it. It is
     * stopped and released in onDestroy.
     */
    internal lateinit var videoPlayer: SimpleExoPlayer
    private lateinit var userAgent: String
    private lateinit var bandwidthMeter: DefaultBandwidthMeter
    /**
     * Set only for live content, by setupChannelsRecyclerView. The adapter gets this same list
     * object, and the channels observer refills it in place.
     */
    private var channelsList: ArrayList<ChannelEntity>? = null
    /**
     * Both lists are created empty in onCreate and refilled in place by the observers.
     * episodesList is read in descending order: the next episode sits at the index before the
     * current one.
     */
    private var seasonsList: ArrayList<SeasonEntity>? = null
    private var episodesList: ArrayList<ProjectEntity>? = null
    private var currentChannelId: String? = null
    private var currentVideoUrl: String? = null
    /**
     * The episode being played. The episodes observer and goToNextVideo replace it, and progress
     * saving and rating calls use it.
     */
    private var currentEpisodeId: String? = null
    /**
     * Set only by the nextEpisodeInfo observer, which clears hasNextEpisode before deciding.
     * goToNextVideo and the end of playback read both.
     */
    private var nextEpisodeId: String? = null
    private var projectId: String? = null
    private var currentSeasonId: String? = null
    private var hasNextEpisode: Boolean = false
    /**
     * Start position in seconds. startToPlay multiplies it by 1000, so 125 starts at 125000 ms.
     * Moving to another episode sets it to 0.
     */
    private var vodVideoContinueSecond: Long? = null
    private var vodVideoTitle: String? = null
    /**
     * Set by the episodes observer. The next-episode check in the nextEpisodeInfo observer accepts
     * nothing while this is null.
     */
    private var currentEpisodeNumber: Int? = null
    /**
     * Video count of a season. getNextEpisode passes it to getEpisodesBySeason when it crosses
     * into the next season.
     */
    private var episodeCount: Int? = 0
    /**
     * Rows of the caption panel. Row 0 is Off, followed by one row per subtitle script for
     * episodes, or by Arabic and English for live channel "1".
     */
    private val captionsList = ArrayList<CaptionsEntity>()
    /**
     * Next-episode countdown. animation fills the button's progress bar over ten seconds, and
     * animationStartedTime is its start in epoch milliseconds, used for the countdown text.
     * isAnimated stops a restart until goToNextVideo clears it.
     */
    var animation: ObjectAnimator? = null
    var animationStartedTime: Long = 0L
    var isAnimated = false
    /**
     * Type sent with every content rating request and update.
     */
    private val contentRatingType = "videos"
    /**
     * Last rating as "like", "dislike" or null.
     */
    private var selectedContentRating: String? = null
    /**
     * Image shown behind the login panel when a request returns 401.
     */
    private var previewImage: String? = null
    /**
     * Source last built by startToPlay. Caption changes merge subtitles onto it, and a
     * behind-live-window error re-prepares it.
     */
    private var currentMediaSource: MediaSource? = null

    /**
     * Constructed with this activity in the field initializer, before onCreate runs. It is added
     * to the player in setupVideoPlayer and removed in onDestroy.
     */
    private val analyticsListener = VideoPlayerActivityAnalyticsListener(this)

    /**
     * The order of calls matters. The player is built before clicks and observers can use it, and
     * observers are registered before the view model requests whose results they handle are made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)

        firebaseAnalyticsManager.videoPageEvent()

        // These must be non-null before parseIntent and the observers run. The observers fill them
        // through safe calls, which would silently do nothing on null.
        seasonsList = ArrayList()
        episodesList = ArrayList()
        parseIntent()
        setupVideoPlayer()
        setupClicks()
        setupViewModelCallbacks()
        initMatomoAnalytics()
        setupVideoProgressSaveTimer()

        // For live content the channel list drives playback through the channels observer. Channel
        // "1" also starts with the live caption choices.
        if (isLiveContent) {
            setupChannelsRecyclerView()
            viewModel.getChannelsList()
            if ((currentChannelId ?: "") == "1") initLiveCC()
        } else {
            findViewById<BlocksTVRecycler>(R.id.playerChannelsRecyclerView).visibility = View.GONE
            // An episode id without a project plays that episode directly. No seasons or episode
            // list are loaded, so next-episode data comes only from getNextEpisodeInfo. The early
            // return keeps getSettings from being called twice.
            if (!currentEpisodeId.isNullOrEmpty() && projectId.isNullOrEmpty()) {
                viewModel.getStreamInfo(currentEpisodeId)
                viewModel.getNextEpisodeInfo(currentEpisodeId)

                viewModel.getContentRating(
                    currentEpisodeId ?: "",
                    contentRatingType
                )
                viewModel.getSettings()
                return
            }
            // Reached with a project id, or with neither id. With neither there is nothing to
            // load, so the screen closes.
            if (projectId.isNullOrEmpty()) {
                finish()
                return
            }
            // Seasons and episodes come back through the seasons and episodes observers. The
            // episodes observer then requests the stream for the chosen episode.
            viewModel.getSeasonsOrMovieForProject(projectId)
        }
        viewModel.getSettings()
    }

    /**
     * Read from the intent in parseIntent. It decides which onCreate branch runs, and it turns off
     * seeking buttons, skip-intro and next-episode handling for channels.
     */
    internal var isLiveContent = false

    /**
     * Matomo state, internal so other classes in the module can reach it. trackMe holds the user
     * id, page-view id, link and media id, which each startToPlay refreshes. The two disposables
     * are disposed on every refresh and in onDestroy.
     */
    internal var eventTracker: Tracker? = null
    internal var trackMe: TrackMe? = null
    private var shareText: String? = null
    private var selectedCaption = 0
    /**
     * Sent as media_id when it is non-empty.
     */
    internal var kwikMotionLink: String? = null
    internal var disposableFiveSeconds: Disposable? = null
    internal var disposableTimeUpdate: Disposable? = null

    /**
     * tracker is null when the application is not a NorvirexApplication; the safe call then passes
     * null to with. The user id is the stored email, or "guest" when there is none, and one player
     * view event is sent.
     */
    private fun initMatomoAnalytics() {
        eventTracker = (application as? NorvirexApplication)?.tracker
        trackMe = TrackMe()

        if (sharedPreferencesManager.userEmail != null) {
            trackMe?.set(QueryParams.USER_ID, sharedPreferencesManager.userEmail)
        } else {
            trackMe?.set(QueryParams.USER_ID, "guest")
        }

        TrackHelper.track(trackMe).event(MatomoGlobalConstants.PLAYER, MatomoGlobalConstants.VIEW)
            .with(eventTracker)

        ShashatLogger.showLog("action view")
    }

    /**
     * startToPlay calls this for each new stream. The timers and quartile flags belong to a single
     * playback, so they are cleared here, and a new six-character pv_id separates this view from
     * the previous one.
     */
    private fun refreshDataInMatomoAnalytics() {
        disposableFiveSeconds?.dispose()
        disposableFiveSeconds = null
        disposableTimeUpdate?.dispose()
        disposableTimeUpdate = null
        firstPlayTracked = false

        firstQuartileTracked = false
        secondQuartileTracked = false
        thirdQuartileTracked = false
        watchingTime = 0
        // Chained on set's result, so the link is skipped along with pv_id when trackMe is null.
        trackMe?.set("pv_id", generateRandomString())
            ?.set(QueryParams.LINK, currentVideoUrl)

        if (sharedPreferencesManager.userEmail != null) {
            trackMe?.set(QueryParams.USER_ID, sharedPreferencesManager.userEmail)
        } else {
            trackMe?.set(QueryParams.USER_ID, "guest")
        }

        if (!kwikMotionLink.isNullOrEmpty()) {
            trackMe?.set("media_id", kwikMotionLink)
        }

        ShashatLogger.showLog("  refreshDataInMatomoAnalytics   $currentVideoUrl    ${kwikMotionLink}    ${if (isLiveContent) currentChannelId else currentEpisodeId}")
    }

    /**
     * Each of the six characters comes from 36 digits and lowercase letters, giving 36^6, about
     * 2.18 billion, possible values. A new Random is created for every character.
     */
    private fun generateRandomString(): String {
        val chars = "0123456789abcdefghijklmnopqrstuvwxyz"
        var result = ""
        for (i in 1..6) {
            result += chars[Random().nextInt(chars.count())]
        }
        return result
    }

    //matomo
    internal var firstPlayTracked = false
    /**
     * Reset by refreshDataInMatomoAnalytics at the start of each stream. internal makes them
     * writable from elsewhere in the module.
     */
    internal var firstQuartileTracked = false
    internal var secondQuartileTracked = false
    internal var thirdQuartileTracked = false
    internal var watchingTime: Long = 0


    /**
     * Live intents carry only a channel id. VOD intents carry the project, season, episode, title,
     * start second, an optional episode list and a preview image.
     */
    private fun parseIntent() {
        isLiveContent = intent?.getBooleanExtra("isLiveContent", false) ?: false
        if (isLiveContent) {
            setCurrentChannel(intent?.getStringExtra("channelIdToStart"))
        } else {
            projectId = intent?.getStringExtra("projectId")
            currentSeasonId = intent?.getStringExtra("seasonId")
            currentEpisodeId = intent?.getStringExtra("vodVideoId")
            vodVideoTitle = intent?.getStringExtra("vodVideoTitle")
            // A passed list is posted to viewModel.episodes, so the episodes observer handles it
            // like a loaded list once it is registered.
            val episodes = intent?.getSerializableExtra("episodes") as ArrayList<ProjectEntity>?
            episodes?.let { viewModel.episodes.postValue(it) }
            // playVOD stores fromSecond as a boxed Long. A missing or null value reads back as 0.
            vodVideoContinueSecond = intent?.getLongExtra("fromSecond", 0L) ?: 0L
            previewImage = intent?.getStringExtra("previewImage")
        }
    }

    /**
     * AdaptiveTrackSelection lets the selector change video quality with bandwidth until the
     * quality panel sets an override.
     */
    private fun setupVideoPlayer() {
        bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        userAgent = Util.getUserAgent(this, getString(R.string.app_name))
        trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
        videoPlayer = SimpleExoPlayer.Builder(this)
            .setTrackSelector(trackSelector)
            .setLoadControl(DefaultLoadControl())
            .build()

        videoPlayer.addListener(this)
        videoPlayer.addAudioListener(this)
        videoPlayer.addVideoListener(this)

        videoPlayer.addAnalyticsListener(analyticsListener)

        findViewById<PlayerView>(R.id.exoPlayerView).player = videoPlayer
        // Each seek key press on the time bar moves 10000 ms, ten seconds.
        findViewById<DefaultTimeBar>(R.id.exo_progress).setKeyTimeIncrement(10000L)

        // Thickens the time bar while it has focus by resizing its private progress rect
        findViewById<DefaultTimeBar>(R.id.exo_progress).setOnFocusChangeListener { _, isFocused ->
            val progressBarField: Field = findViewById<DefaultTimeBar>(R.id.exo_progress).javaClass.getDeclaredField("progressBar")
            progressBarField.isAccessible = true
            val progressBar: Rect = progressBarField.get(findViewById<DefaultTimeBar>(R.id.exo_progress)) as Rect
            progressBar.set(progressBar.left, progressBar.centerY() + (if (isFocused) dpToPx(4f) else dpToPx(2f)), progressBar.right, progressBar.centerY() - if (isFocused) dpToPx(4f) else dpToPx(2f))
        }

        // Live streams get no rewind or fast-forward buttons.
        findViewById<FrameLayout>(R.id.rewButtonContainer).visibility = if (isLiveContent) View.GONE else View.VISIBLE
        findViewById<FrameLayout>(R.id.ffwdButtonContainer).visibility = if (isLiveContent) View.GONE else View.VISIBLE
    }

    private fun setupClicks() {
        // When the controls appear and no side panel is open, focus goes to play/pause, so the
        // remote starts there.
        findViewById<PlayerView>(R.id.exoPlayerView)
            .setControllerVisibilityListener { visibility ->
                if (visibility == View.VISIBLE
                    && findViewById<ConstraintLayout>(R.id.qualitiesSideView).visibility != View.VISIBLE
                    && findViewById<ConstraintLayout>(R.id.rateSideView).visibility != View.VISIBLE
                    && findViewById<ConstraintLayout>(R.id.needLoginToWatchSideView).visibility != View.VISIBLE
                ) findViewById<ImageButton>(R.id.playPauseButton).requestFocus()
            }

        findViewById<ImageButton>(R.id.playPauseButton).setOnClickListener {
            // Toggling playWhenReady pauses or resumes, and onPlayerStateChanged swaps the icon.
            videoPlayer.playWhenReady = !videoPlayer.playWhenReady
        }

        findViewById<MaterialCardView>(R.id.nextEpisodeThumbnailContainer).setOnClickListener {
            goToNextVideo()
        }

        findViewById<MaterialCardView>(R.id.skipIntroBtn).setOnClickListener {
            // Seeks to the end of the intro, with missing values counted as 0. For example,
            // introStart 30 and introLength 60 seek to 90000 ms. isSkipButtonHasShown is then set
            // on the settings object.
            if(!isLiveContent){
                val streamSettings = viewModel.streamSettings.value
                streamSettings?.let {
                    videoPlayer.seekTo(((streamSettings.introStart ?: 0) + (streamSettings.introLength ?: 0)).toLong()*1000)
                    it.isSkipButtonHasShown = true
                }
                findViewById<MaterialCardView>(R.id.skipIntroBtn).visibility = View.GONE
                findViewById<ImageButton>(R.id.playPauseButton).requestFocus()
            }
        }
        findViewById<ImageButton>(R.id.volumeButton).setOnClickListener {
            // Toggles between mute and full volume. onVolumeChanged swaps the icon.
            videoPlayer.volume = if (videoPlayer.volume > 0) 0F else 1F
        }
        findViewById<ImageView>(R.id.settingsButton).setOnClickListener {
            showQualitiesList()
        }
        findViewById<ImageView>(R.id.ccButton).setOnClickListener {
            // The cc button toggles the caption list open or closed.
            if (findViewById<RecyclerView>(R.id.captionRecycleView).visibility == View.VISIBLE) {
                hideCaptionList()
            } else {
                showCaptionsList()
            }
        }
        findViewById<ImageView>(R.id.rateButton).setOnClickListener {
            showRateOptions()
        }
    }

    /**
     * Updates the rate icon, then sends the rating. null gives a white like icon, "like" a
     * candlelight like icon and "dislike" a candlelight dislike icon; any other string leaves the
     * icon as it is. setContentRating runs in every case, including when the rating observer calls
     * this with a value from the server.
     */
    private fun handleContentRating(contentRating: String?) {
        selectedContentRating = contentRating
        if (contentRating == null) {
            findViewById<ImageView>(R.id.rateButton).setImageResource(R.drawable.ic_like)
            findViewById<ImageView>(R.id.rateButton)
                .setColorFilter(ContextCompat.getColor(this, R.color.white))
        } else when (contentRating) {
            "like" -> {
                findViewById<ImageView>(R.id.rateButton).setImageResource(R.drawable.ic_like)
                findViewById<ImageView>(R.id.rateButton)
                    .setColorFilter(ContextCompat.getColor(this, R.color.candlelight))
            }
            "dislike" -> {
                findViewById<ImageView>(R.id.rateButton).setImageResource(R.drawable.ic_dislike)
                findViewById<ImageView>(R.id.rateButton)
                    .setColorFilter(ContextCompat.getColor(this, R.color.candlelight))
            }
        }
        viewModel.setContentRating(currentEpisodeId ?: "", contentRating, contentRatingType)
    }

    /**
     * Cancels the countdown and clears isAnimated first, so the new episode can start its own
     * countdown. Nothing more happens for live content or while hasNextEpisode is false.
     */
    private fun goToNextVideo() {
        animation?.cancel()
        animation = null
        isAnimated = false
        if (!isLiveContent && hasNextEpisode) {
            nextEpisodeId?.let { nextId ->
                Log.d("PLAYER_STATE", "Next episode id is $nextId")
                currentEpisodeId = nextId
                // The next episode starts from its beginning.
                vodVideoContinueSecond = 0
                // Assigning the current value back to the LiveData notifies its observers again.
                // That re-runs the episodes observer with the new currentEpisodeId, which requests
                // the next-episode info, the stream and the rating for it. A next episode outside
                // the list, in another season, gets its stream and rating requested here.
                if (episodesList?.any { it.id == nextId } == true) viewModel.episodes.value = viewModel.episodes.value
                else {
                    viewModel.getStreamInfo(nextId)
                    viewModel.getContentRating(nextId, contentRatingType)
                }
                // The answer refreshes nextEpisodeId and hasNextEpisode for the episode that is
                // now current.
                viewModel.getNextEpisodeInfo(nextId)
            }
            // Hides the countdown button until the next countdown starts.
            findViewById<ConstraintLayout>(R.id.nextEpisodeBtn).visibility = View.GONE
            findViewById<ImageButton>(R.id.playPauseButton).requestFocus()
        }
    }

    // The next episode sits one position earlier in the episodes list
    private fun getNextEpisodeId(): String? {
        // An index of -1 (not found) or 0 both fall back to index 0, and the first entry's id is
        // returned. The list must not be empty for it[0]. With no list, the current id comes back.
        episodesList?.let {
            var nextEpisodeIndex: Int = it.indexOf(it.firstOrNull { episode -> episode.id == currentEpisodeId })
            nextEpisodeIndex = if (nextEpisodeIndex > 0) nextEpisodeIndex - 1 else 0
            return it[nextEpisodeIndex].id ?: currentEpisodeId
        } ?: return currentEpisodeId
    }

    /**
     * True only when the current episode is at index 0, the end of the descending list. An episode
     * that is not found gives -1, so the result is false.
     */
    private fun isLastEpisode(): Boolean {
        episodesList?.let {
            var nextEpisodeIndex: Int = it.indexOf(it.firstOrNull { episode -> episode.id == currentEpisodeId })
            return nextEpisodeIndex == 0
        } ?: return false
    }

    /**
     * needToShowSkipButtonByTimePosition decides from the current second. Live content always gets
     * INVISIBLE, which keeps the button's space, unlike GONE.
     */
    private fun setupSkipIntroButtonVisibility() {
        val streamSettings = viewModel.streamSettings.value
        val needToShow = streamSettings?.needToShowSkipButtonByTimePosition(videoPlayer.getCurrentSecond()) ?: false
        findViewById<MaterialCardView>(R.id.skipIntroBtn)
            .visibility = if (!isLiveContent && needToShow) View.VISIBLE else View.INVISIBLE
    }
    /**
     * The progress timer calls this every second. The button shows only while an animation object
     * exists.
     */
    private fun setupNextEpisodeButtonVisibility() {
        val streamSettings = viewModel.streamSettings.value
        val needToShow =
            streamSettings?.needToShowNextButtonByTimePosition(
                videoPlayer.getCurrentSecond(),
                videoPlayer.duration.toInt()
            )
                ?: false
        val countDown = viewModel.streamSettings.value?.getTextForCountDown(animationStartedTime) ?: ""
        findViewById<TextView>(R.id.nextEpisodeCountDown).text = getString(R.string.seconds, countDown)
        findViewById<ConstraintLayout>(R.id.nextEpisodeBtn)
            .visibility = if (animation == null) View.GONE else View.VISIBLE
        // isRunning == false holds only for an existing animation that is not running. A null
        // animation goes to the else branch.
        if (animation?.isRunning == false) vodVideoContinueSecond = 0
        else {
            // Starts a ten-second 0 to 100 fill of the button's progress bar the first time an
            // episode with a next one reaches the point picked by
            // needToShowNextButtonByTimePosition.
            if (!isLiveContent && hasNextEpisode && needToShow && !isAnimated) {
                animationStartedTime = Date().time
                isAnimated = true
                animation = ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.buttonProgressBackground), "progress", 0, 100)
                    .setDuration(10_000)
                animation?.start()
            }
        }
    }

    /**
     * Indexes in episodesList descend, so the next episode is at the current index minus one. For
     * example, with [E3, E2, E1] and E2 current, index 1 gives 0 and the result is true. With E3
     * current the index becomes -1 and the check moves to seasons: true only if a season follows
     * the current one. A current episode that is not in the list gives false.
     */
    private fun hasNextEpisode(): Boolean {
        if (isLiveContent) return false
        val currentEpisodeLocation =
            episodesList?.indexOfFirst { it.id == currentEpisodeId } ?: -1
        val episodesCount = episodesList?.size ?: 0
        val nextEpisodeLocation = currentEpisodeLocation - 1
        if (currentEpisodeLocation == -1) return false
        else if (nextEpisodeLocation < 0 || episodesCount < nextEpisodeLocation) {
            val currentSeasonLocation =
                seasonsList?.indexOfFirst { it.id == currentSeasonId } ?: -1
            if (currentSeasonLocation == -1) return false
            return currentSeasonLocation + 1 < (seasonsList?.size ?: 0)
        }
        return true
    }

    /**
     * Uses the same lookup as hasNextEpisode. When the list is used up, it moves currentSeasonId
     * and episodeCount to the next season, requests that season's episodes and returns null.
     * vodVideoContinueSecond is set to 0 on every call, even one that returns null.
     */
    private fun getNextEpisode(): ProjectEntity? {
        vodVideoContinueSecond = 0
        if (isLiveContent) return null
        val currentEpisodeLocation =
            episodesList?.indexOfFirst { it.id == currentEpisodeId } ?: -1
        if (currentEpisodeLocation == -1) return null
        val episodesCount = episodesList?.size ?: 0
        val nextEpisodeLocation = currentEpisodeLocation - 1
        if (nextEpisodeLocation < 0 || episodesCount < nextEpisodeLocation) {
            val currentSeasonLocation =
                seasonsList?.indexOfFirst { it.id == currentSeasonId } ?: -1
            if (currentSeasonLocation == -1) return null
            val nextSeasonLocation = currentSeasonLocation + 1
            if (nextSeasonLocation < (seasonsList?.size ?: 0)) {
                currentSeasonId = seasonsList?.get(nextSeasonLocation)?.id
                episodeCount = seasonsList?.get(nextSeasonLocation)?.countVideos
                // The request is made only when the next season reports a video count.
                episodeCount?.let { episodeCount ->
                    viewModel.getEpisodesBySeason(seasonsList?.get(nextSeasonLocation)?.apiUrl, null, episodeCount)
                }
            }
            return null
        } else return episodesList?.getOrNull(nextEpisodeLocation)
    }

    /**
     * The quality button is shown only when getVideoRendererIndex returns an index other than -1.
     */
    private fun setupQualitiesButtonVisibility() {
        val videoRendererIndex = trackSelector.getVideoRendererIndex(videoPlayer)
        findViewById<RelativeLayout>(R.id.exoPlayerControlsView).findViewById<ImageView>(R.id.settingsButton).visibility =
            if (videoRendererIndex != -1) View.VISIBLE else View.GONE
    }

    /**
     * Builds one automatic row plus one row per video format, then turns a clicked position into
     * track selector parameters. Returns without opening when the track info or the renderer's
     * groups are not available yet.
     */
    private fun showQualitiesList() {
        val qualities = ArrayList<QualityEntity>()
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val rendererTrackGroups =
            mappedTrackInfo.getTrackGroups(trackSelector.getVideoRendererIndex(videoPlayer))
                ?: return
        val override = trackSelector.parameters.getSelectionOverride(trackSelector.getVideoRendererIndex(videoPlayer), rendererTrackGroups)
        // The override's first track index marks the selected row. No override means the automatic
        // row is selected.
        val selectedGroupIndex = override?.tracks?.firstOrNull()
        // Row 0 is the automatic row, with height -1, so adapter positions line up with qualities
        // indices in the click handler.
        qualities.add(
            QualityEntity(
                -1,
                selectedGroupIndex == null,
                true
            )
        )
        for (groupIndex in 0 until rendererTrackGroups.length) {
            for (index in 0 until rendererTrackGroups[groupIndex].length) {
                val format = rendererTrackGroups[groupIndex].getFormat(index)
                // Only formats whose role flags are exactly the trick-play flag are skipped. A
                // format that has other flags as well is kept.
                if (format.roleFlags == C.ROLE_FLAG_TRICK_PLAY)
                    continue
                // A row counts as selected when its track index equals the override's first track,
                // whatever its group.
                qualities.add(
                    QualityEntity(
                        format.height,
                        selectedGroupIndex != null && selectedGroupIndex == index,
                        false,
                        groupIndex,
                        index
                    )
                )
            }
        }
        playerQualitiesAdapter.qualities = qualities
        playerQualitiesAdapter.onItemClick = { position ->
            when (position) {
                // Position 0 is the automatic row and clears the override. Both branches build
                // on the current parameters, so other settings, such as a disabled text renderer,
                // are kept.
                0 -> trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .clearSelectionOverrides(trackSelector.getVideoRendererIndex(videoPlayer))
                        .build()
                )
                else -> trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setSelectionOverride(
                            trackSelector.getVideoRendererIndex(videoPlayer),
                            rendererTrackGroups,
                            DefaultTrackSelector.SelectionOverride(
                                qualities[position].groupIndex ?: 0,
                                qualities[position].trackIndex ?: 0
                            )
                        )
                        .build()
                )
            }
            hideQualitiesList()
        }
        // The panel replaces the control bar and takes focus. hideQualitiesList reverses each of
        // these steps.
        findViewById<RecyclerView>(R.id.qualitiesRecycler).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.qualitiesRecycler).adapter = playerQualitiesAdapter
        findViewById<RecyclerView>(R.id.qualitiesRecycler).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.qualitiesSideView).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.qualitiesRecycler).requestFocus()
        findViewById<RelativeLayout>(R.id.exoPlayerControlsView).visibility = View.GONE
    }

    /**
     * Clears the adapter's rows and detaches it. It also runs when the panel is already closed, as
     * happens on a channel change.
     */
    private fun hideQualitiesList() {
        playerQualitiesAdapter.qualities?.clear()
        playerQualitiesAdapter.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.qualitiesRecycler).adapter = null
        findViewById<RecyclerView>(R.id.qualitiesRecycler).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.qualitiesSideView).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.exoPlayerControlsView).visibility = View.VISIBLE
    }

    /**
     * Three rows map to like, dislike and null. Each row closes the panel after calling
     * handleContentRating.
     */
    private fun showRateOptions() {
        val rateOptions = arrayListOf(
            RateEntity(getString(R.string.yes)) {
                handleContentRating("like")
                hideRateOptions()
            },
            RateEntity(getString(R.string.no)) {
                handleContentRating("dislike")
                hideRateOptions()
            },
            RateEntity(getString(R.string.retract_vote)) {
                handleContentRating(null)
                hideRateOptions()
            }
        )
        rateOptionsAdapter.rateOptions = rateOptions
        findViewById<RecyclerView>(R.id.rateRecycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rateRecycler).adapter = rateOptionsAdapter
        findViewById<RecyclerView>(R.id.rateRecycler).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.rateSideView).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rateRecycler).requestFocus()
        findViewById<RelativeLayout>(R.id.exoPlayerControlsView).visibility = View.GONE
    }

    private fun hideRateOptions() {
        rateOptionsAdapter.rateOptions?.clear()
        rateOptionsAdapter.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.rateRecycler).adapter = null
        findViewById<RecyclerView>(R.id.rateRecycler).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.rateSideView).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.exoPlayerControlsView).visibility = View.VISIBLE
    }

    /**
     * Stops playback, rewinds to 0 and hides the player, so only the preview image and two choices
     * remain. Login finishes this screen and opens LoginActivity with the episode and channel ids.
     * The other choice only finishes.
     */
    private fun showNeedLoginToWatchOptions() {
        val needLoginToWatchOptions = arrayListOf(
            NeedLoginToWatchEntity(getString(R.string.login)) {
                finish()
                LoginActivity.start(this, false, currentEpisodeId, null, currentChannelId)
            },
            NeedLoginToWatchEntity(getString(R.string.sign_in_return)) {
                finish()
            }
        )
        needLoginToWatchAdapter.needLoginToWatchOptions = needLoginToWatchOptions
        findViewById<RecyclerView>(R.id.needLoginToWatchRecycler).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.needLoginToWatchRecycler).adapter = needLoginToWatchAdapter
        findViewById<RecyclerView>(R.id.needLoginToWatchRecycler).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.needLoginToWatchSideView).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.needLoginToWatchRecycler).requestFocus()
        videoPlayer.playWhenReady = false
        videoPlayer.stop()
        videoPlayer.seekTo(0L)
        findViewById<RelativeLayout>(R.id.exoPlayerControlsView).visibility = View.GONE
        findViewById<PlayerView>(R.id.exoPlayerView).visibility = View.GONE
    }

    /**
     * Focus goes back to the cc button so the remote stays on the captions control.
     */
    private fun hideCaptionList() {
        findViewById<RecyclerView>(R.id.captionRecycleView).visibility = View.GONE
        findViewById<ImageView>(R.id.ccButton).requestFocus()
    }

    /**
     * Picking the row that is already selected only closes the list. Live content switches text
     * language on the track selector by row, in the order set by initLiveCC. Episodes rebuild the
     * media source with that row's subtitle.
     */
    private fun showCaptionsList() {
        captionsAdapter.captions = captionsList
        captionsAdapter.onItemClick = { position ->
            if (position != selectedCaption){
                if (isLiveContent) {
                    when (position) {
                        0 -> hideCC()
                        1 -> showArabic()
                        2 -> showEnglish()
                    }
                } else setMediaWithSubtitles(position)
            }
            selectedCaption = position
            hideCaptionList()

            captionsList.indices.map {
                captionsList[it].isSelected = it == position
            }

            captionsAdapter.captions = captionsList
            captionsAdapter.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.captionRecycleView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.captionRecycleView).adapter = captionsAdapter
        findViewById<RecyclerView>(R.id.captionRecycleView).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.captionRecycleView).requestFocus()
    }

    /**
     * Row 0 restores the bare source. Row n merges initCaptions()[n - 1], so captionsList and
     * initCaptions must list the scripts in the same order. Playback continues from the current
     * position.
     */
    private fun setMediaWithSubtitles(captions: Int) {
        currentMediaSource?.let {  mediaSource ->
            videoPlayer.setMediaSource(
                if (captions == 0)  mediaSource
                else MergingMediaSource(mediaSource, initCaptions()[captions - 1]),
                videoPlayer.currentPosition
            )
            videoPlayer.prepare()
        }
    }

    // Renderer index 2 is the text renderer
    private fun hideCC(){
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setRendererDisabled(2, true)
        )
    }

    /**
     * These two re-enable renderer 2 and set a preferred text language, so the stream's own text
     * tracks are chosen without adding any subtitle source.
     */
    private fun showArabic(){
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setRendererDisabled(2, false)
                .setPreferredTextLanguage("ar")
        )
    }

    private fun showEnglish(){
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setRendererDisabled(2, false)
                .setPreferredTextLanguage("en")
        )
    }

    /**
     * Arabic is marked selected and selectedCaption is set to 1, matching the showArabic case in
     * showCaptionsList.
     */
    private fun initLiveCC(){
        findViewById<ImageView>(R.id.ccButton).visibility = View.VISIBLE
        captionsList.clear()
        captionsList.add(CaptionsEntity("Off", ""))
        captionsList.add(CaptionsEntity("Arabic", "", true))
        captionsList.add(CaptionsEntity("English", ""))
        selectedCaption = 1
    }

    /**
     * Creates one SingleSampleMediaSource per script, across all vtt entries in order. Each is a
     * WebVTT sample with unknown duration (C.TIME_UNSET), and a null url becomes an empty Uri.
     */
    private fun initCaptions(): MutableList<MediaSource> {
        val mediaSource = mutableListOf<MediaSource>()
        val vtts = viewModel.streamSettings.value?.vtts ?: listOf()
        val bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        val dataSourceFactory = DefaultDataSourceFactory(this)
        if (vtts.isNotEmpty()) {
            for (vtt in vtts){
                val scripts = vtt.scripts ?: listOf()
                for (script in scripts){
                    val subtitle = MediaItem.Subtitle(Uri.parse(script.url ?: ""), MimeTypes.TEXT_VTT, script.language ?: "", C.SELECTION_FLAG_DEFAULT)
                    val textFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, C.SELECTION_FLAG_DEFAULT, script.language ?: "")
                    mediaSource.add(SingleSampleMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(script.url ?: ""), textFormat, C.TIME_UNSET))
                }
            }
        }
        return mediaSource
    }

    /**
     * For episodes only. Every second, on the main thread, it updates the next-episode and
     * skip-intro buttons. For a logged-in user it also saves progress when the current second is a
     * multiple of 30 above 30, so at 60, 90, 120 and so on. A player paused on such a second saves
     * again on each tick.
     */
    private fun setupVideoProgressSaveTimer() {
        if (!isLiveContent) {
            compositeDisposable.add(Observable.interval(1, TimeUnit.SECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onNext = {
                        setupNextEpisodeButtonVisibility()
                        setupSkipIntroButtonVisibility()
                        if (!sharedPreferencesManager.userAccessToken.isNullOrEmpty()
                            && videoPlayer.getCurrentSecond() % 30 == 0
                            && videoPlayer.getCurrentSecond() > 30) {
                            currentEpisodeId?.let { videoId ->
                                viewModel.saveVideoProgress(
                                    videoId,
                                    videoPlayer.getCurrentSecond()
                                )
                            }
                        }
                    }
                ))
        }
    }

    /**
     * Shows the horizontal channel strip and its top panel, then connects channel clicks to
     * playback.
     */
    private fun setupChannelsRecyclerView() {
        findViewById<BlocksTVRecycler>(R.id.playerChannelsRecyclerView).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.playerControllsTopPanel).visibility = View.VISIBLE
        channelsList = ArrayList()
        channelsAdapter.channels = channelsList
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A click closes the quality panel, sets up captions for the chosen channel, updates the
        // title and current channel, and starts the channel's HLS stream.
        channelsAdapter.onItemClick = { position ->
            hideQualitiesList()
            if ((channelsList?.getOrNull(position)?.id ?: "") == "1") initLiveCC()
            else findViewById<ImageView>(R.id.ccButton).visibility = View.GONE
            findViewById<TextView>(R.id.playerControlsTitle).text =
                channelsList?.getOrNull(position)?.title
            setCurrentChannel(channelsList?.getOrNull(position)?.id)
            startToPlay(channelsList?.getOrNull(position)?.streams?.hls)
        }
        findViewById<BlocksTVRecycler>(R.id.playerChannelsRecyclerView).layoutManager =
            layoutManager
        findViewById<BlocksTVRecycler>(R.id.playerChannelsRecyclerView).adapter = channelsAdapter
        // Pressing up on the volume button moves focus to the top panel. The panel passes focus on
        // to the selected channel's row when that row is laid out.
        findViewById<ImageButton>(R.id.volumeButton).nextFocusUpId = findViewById<RelativeLayout>(R.id.playerControllsTopPanel).id
        findViewById<RelativeLayout>(R.id.playerControllsTopPanel).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) layoutManager.findViewByPosition(channelsAdapter.currentSelectedItemPosition)?.requestFocus()
        }
    }

    /**
     * Each observer has this activity as its owner. LiveData therefore calls it only while the
     * activity is started and drops it when the activity is destroyed.
     */
    private fun setupViewModelCallbacks() {
        // The next episode comes from the first entry of prev.list. It is accepted only when
        // currentEpisodeNumber is known and its episode number is higher; null numbers count as 0.
        // Info without such an episode clears hasNextEpisode, so the last episode finishes.
        viewModel.nextEpisodeInfo.observe(this, Observer { nextEpisodeInfo ->
            if (nextEpisodeInfo.blocks?.isNotEmpty() == true) {
                // The first block's title, when present, becomes the title shown in the controls.
                nextEpisodeInfo.blocks.first().title?.let { title ->
                    vodVideoTitle = title
                    findViewById<TextView>(R.id.playerControlsTitle).text = vodVideoTitle
                }
            }
            hasNextEpisode = false
            if (nextEpisodeInfo.prev != null) {
                if (nextEpisodeInfo.prev.list.isNotEmpty()) {
                    val nextEpisode: ProjectEntity? = nextEpisodeInfo.prev.list[0]
                    if (currentEpisodeNumber != null)
                        if ((nextEpisode?.episodeNumber?.toInt() ?: 0) > currentEpisodeNumber ?: 0) {
                            setUpNextEpisodeInfo(nextEpisode)
                            hasNextEpisode = true
                            nextEpisodeId = nextEpisode?.id
                        }
                }
            }
        })
        viewModel.inProgress.observe(this, Observer { inProgress ->
            findViewById<ProgressBar>(R.id.exoPlayerProgressBar).visibility = if (inProgress) View.VISIBLE else View.GONE
        })
        // A 401 request error shows the preview image and the login panel. Connection errors and
        // all other errors only show a toast.
        viewModel.requestError.observe(this, Observer { error ->
            if (error.type == "CONNECTION_ERROR") showToast(getString(R.string.network_error))
            else if (error.type == "REQUEST_ERROR" && error.code == 401) {
                showPreviewImage()
                showNeedLoginToWatchOptions()
            } else showToast(getString(R.string.request_error))
        })
        // Replaces the channel list in place and defaults to the first channel when none was
        // requested, then plays the current channel. A requested id that is missing from the list
        // plays nothing.
        viewModel.channels.observe(this, Observer { channels ->
            channelsList?.clear()
            channelsList?.addAll(channels)
            channelsAdapter.notifyDataSetChanged()
            if (currentChannelId.isNullOrEmpty() && channels.size > 0) setCurrentChannel(channels[0].id)
            channels.firstOrNull { it.id == currentChannelId }?.let { channel ->
                findViewById<TextView>(R.id.playerControlsTitle).text = channel.title
                startToPlay(channel.streams?.hls)
            }
        })
        // Stream settings go to StreamSettingsObserver, which receives the view model and this
        // activity.
        viewModel.streamSettings.observe(this, StreamSettingsObserver(viewModel, this))
        // A non-empty list resets the caption rows to Off plus one row per script, with the
        // language capitalised, so "en" becomes "En". The cc button shows once any entry has
        // scripts. Each script needs a non-null language and url, because both are read with !!.
        viewModel.vttEntities.observe(this, Observer { vttEntities ->
            if(!vttEntities.isNullOrEmpty()) {
                captionsList.clear()
                captionsList.add(CaptionsEntity("Off", "", true))
                selectedCaption = 0
                for (vttEntity in  vttEntities) {
                if(vttEntity.scripts?.size?:0>0){
                    findViewById<ImageView>(R.id.ccButton).visibility = View.VISIBLE
                }
                for (script in  vttEntity.scripts?: listOf()) {
                    captionsList.add(CaptionsEntity(script.language!!.replaceFirstChar(
                        Char::titlecase),script.url!!))
                }
            }
        }
        })

        // Keeps the current episode if the new list contains it, otherwise takes the first one.
        // For that episode it stores the number, requests next-episode info, the stream and the
        // rating, and shows the title. An empty list leaves the id unchanged and sets the title to
        // null.
        viewModel.episodes.observe(this, Observer { episodes ->
            episodesList?.clear()
            episodesList?.addAll(episodes)

            if (currentEpisodeId.isNullOrEmpty() || episodesList?.map { it.id }
                    ?.contains(currentEpisodeId) == false) {
                if (episodes.size > 0) currentEpisodeId = episodes[0].id
            }
            episodesList
                ?.firstOrNull { episodeEntity -> episodeEntity.id == currentEpisodeId }
                ?.let { currentEpisode ->
                    currentEpisodeNumber =
                        currentEpisode.episodeNumber?.toInt()
                    if (!currentEpisodeId.isNullOrEmpty()) viewModel.getNextEpisodeInfo(
                        currentEpisodeId
                    )
                    viewModel.getStreamInfo(currentEpisode.id)
                    viewModel.getContentRating(
                        currentEpisodeId ?: "",
                        contentRatingType
                    )
                }
            findViewById<TextView>(R.id.playerControlsTitle).text = episodesList
                ?.firstOrNull { episodeEntity -> episodeEntity.id == currentEpisodeId }
                ?.title
        })
        // Keeps the current season if it is present, otherwise takes the first. episodeCount comes
        // from the first season's countVideos, not from the current season's.
        viewModel.seasons.observe(this, Observer { seasons ->
            seasonsList?.clear()
            seasonsList?.addAll(seasons)
            if (currentSeasonId.isNullOrEmpty() || seasonsList?.map { it.id }
                    ?.contains(currentSeasonId) == false) {
                if (seasons.size > 0) currentSeasonId = seasons[0].id
            }
            seasons.firstOrNull()?.countVideos?.let { episodeCount = it }
        })
        // Server ratings "-1" and "0" both map to dislike, "1" maps to like and null to no rating;
        // any other value keeps the previous choice. handleContentRating then updates the icon.
        viewModel.contentRatingLiveData.observe(this, Observer { rating ->
            selectedContentRating = when (rating) {
                null -> null
                "-1" -> "dislike"
                "0" -> "dislike"
                "1" -> "like"
                else -> selectedContentRating
            }
            handleContentRating(selectedContentRating)
        })
        // Settings go to RateButtonSettingsObserver, which receives the view model and this
        // activity.
        viewModel.settingsLiveData.observe(this, RateButtonSettingsObserver(viewModel, this))
    }

    /**
     * Runs only when an image url was passed in. Glide loads it centre-cropped behind the login
     * panel.
     */
    private fun showPreviewImage() {
        if (!previewImage.isNullOrEmpty()) {
            findViewById<FrameLayout>(R.id.episodeImageLayout).visibility = View.VISIBLE
            GlideApp
                .with(this)
                .load(previewImage)
                .centerCrop()
                .into(findViewById<ImageView>(R.id.episodeImage))
        }
    }

    /**
     * Closes this screen and opens NeedToAuthActivity with the episode, project and channel ids.
     */
    private fun goToAuthScreen() {
        finish()
        NeedToAuthActivity.start(this, currentEpisodeId, projectId, currentChannelId)
    }

    /**
     * Fills the next-episode card. The season label shows only when the current season in
     * viewModel.seasons has a non-empty order, and the duration only when its total is above 0. A
     * null argument leaves the card as it was.
     */
    private fun setUpNextEpisodeInfo(nextEpisodeInfo: ProjectEntity?) {
        if (nextEpisodeInfo != null) {
            findViewById<TextView>(R.id.nextEpisodeNumber).text =
                getString(R.string.episode_number, nextEpisodeInfo.episodeNumber.toString())
            viewModel.seasons.value?.let { seasons ->
                seasons.firstOrNull { it.id == currentSeasonId }?.let { season ->
                    if (!season.order.isNullOrEmpty()) {
                        findViewById<ImageView>(R.id.nextEpisodeSeasonSeparator).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.nextEpisodeSeason).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.nextEpisodeSeason).text =
                            getString(R.string.season_count, season.order)
                    }
                }
            }
            nextEpisodeInfo.duration?.let { duration ->
                if (duration.total > 0) {
                    findViewById<ImageView>(R.id.durationSeparator).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.nextEpisodeDuration).text = duration.formatted()
                }
            }
            findViewById<TextView>(R.id.nextEpisodeTitle).text = nextEpisodeInfo.title
            GlideApp
                .with(this)
                .load(nextEpisodeInfo.image)
                .into(findViewById<ImageView>(R.id.nextEpisodeThumbnail))
        }
    }

    /**
     * The adapter gets the id as well and redraws every row, so the highlight follows the current
     * channel.
     */
    private fun setCurrentChannel(channelId: String?) {
        currentChannelId = channelId
        channelsAdapter.currentChannelId = channelId
        channelsAdapter.notifyDataSetChanged()
    }

    /**
     * Every stream start goes through here. It records the url, resets Matomo state, builds the
     * source and starts at vodVideoContinueSecond. Without a DRM license no DRM is set up.
     */
    internal fun startToPlay(url: String?,drmEntity: DRMEntity? = null) {
        currentVideoUrl = url
        refreshDataInMatomoAnalytics()
        videoPlayer.playWhenReady = true
        val uri = Uri.parse(url ?: "")
        currentMediaSource = buildMediaSource(uri,drmEntity)
        currentMediaSource?.let {  mediaSource ->
            videoPlayer.setMediaSource(mediaSource, (vodVideoContinueSecond ?: 0L) * 1000L)
            videoPlayer.prepare()
        }
    }

    /**
     * Util.inferContentType picks the source type from the URI: a path ending in .mpd is DASH,
     * .m3u8 is HLS, .ism is SmoothStreaming and anything else is progressive. All types share one
     * HTTP factory with 8000 ms connect and read timeouts and with cross-protocol redirects
     * allowed.
     */
    private fun buildMediaSource(uri: Uri,drmEntity: DRMEntity? = null): MediaSource {
        val isUseDrm = !drmEntity?.license.isNullOrBlank()
        val dataSourceFactory = DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, 8000, 8000, true)
        val mediaDataSourceFactory = DefaultDataSourceFactory(
            this,
            bandwidthMeter,
            dataSourceFactory
        )
        // With a non-blank license, a Widevine session manager fetches keys from the license url
        // through the same HTTP factory. Otherwise the manager is null.
        val drmCallback = if (isUseDrm) HttpMediaDrmCallback(drmEntity?.license, dataSourceFactory) else null
        val drmSessionManager = if (isUseDrm) DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID,
            FrameworkMediaDrm.DEFAULT_PROVIDER).build(drmCallback) else null
        return when (Util.inferContentType(uri)) {
            C.TYPE_DASH -> DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                mediaDataSourceFactory
            )
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(mediaDataSourceFactory)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(
                DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                mediaDataSourceFactory
            )
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri)
            C.TYPE_OTHER-> ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri)
            else -> throw Exception("Unsupported video type")
        }
    }

    /**
     * Shows the spinner only while buffering and matches the play/pause icon to playWhenReady. The
     * time bar, position and duration are hidden for live streams.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        findViewById<ProgressBar>(R.id.exoPlayerProgressBar)
            .visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        findViewById<ImageButton>(R.id.playPauseButton)
            .setImageDrawable(ContextCompat.getDrawable(this, if (playWhenReady) R.drawable.selector_pause_controls_button else R.drawable.selector_play_controls_button))
        val streamType = videoPlayer.streamType
        findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = if (streamType == StreamType.LIVE) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.exo_position).visibility = if (streamType == StreamType.LIVE) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.exo_duration).visibility = if (streamType == StreamType.LIVE) View.GONE else View.VISIBLE

        // At the end, an episode with a known next one moves on and one without closes the screen.
        // A live stream stays where it is.
        if (playbackState == Player.STATE_ENDED)
            if (!isLiveContent && hasNextEpisode) {
                goToNextVideo()
                findViewById<ImageButton>(R.id.playPauseButton).requestFocus()
            } else if (!isLiveContent)finish()

    }

    /**
     * Each time playback starts, once tracks are known, the quality button is checked again.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            setupQualitiesButtonVisibility()
        }
    }

    /**
     * Falling behind a live window re-prepares the same source with position and state reset,
     * which restarts at the default position, the live edge. Other errors show a request-error
     * toast when connected and a network-error toast otherwise.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        if (error.isBehindLiveWindow()) {
            currentMediaSource?.let {
                videoPlayer.prepare(it, true, true)
            }
        } else {
            showToast(getString(if (connectionManager.isConnected().value == true) R.string.request_error else R.string.network_error))
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    /**
     * Also fires on the volume button's own toggle, so the icon follows the player's actual
     * volume.
     */
    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        findViewById<ImageButton>(R.id.volumeButton)
            .setImageDrawable(ContextCompat.getDrawable(this, if (volume > 0) R.drawable.ic_volume_up else R.drawable.ic_volume_mute))
    }

    /**
     * Back closes the quality panel first, then the rate panel, then the controls, and only then
     * the screen; the back key is always consumed. Any other key pressed while the controls are
     * hidden and neither panel is open only shows the controls and is consumed, so the first press
     * reveals them.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<ConstraintLayout>(R.id.qualitiesSideView).visibility == View.VISIBLE) {
                hideQualitiesList()
            } else if (findViewById<ConstraintLayout>(R.id.rateSideView).visibility == View.VISIBLE) {
                hideRateOptions()
            } else {
                if (findViewById<PlayerView>(R.id.exoPlayerView).isControllerVisible) findViewById<PlayerView>(R.id.exoPlayerView).hideController()
                else finish()
            }
            return true
        }
        if (!findViewById<PlayerView>(R.id.exoPlayerView).isControllerVisible
            && findViewById<ConstraintLayout>(R.id.qualitiesSideView).visibility != View.VISIBLE
            && findViewById<ConstraintLayout>(R.id.rateSideView).visibility != View.VISIBLE) {
            findViewById<PlayerView>(R.id.exoPlayerView).showController()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Back keys are consumed in onKeyDown, which decides when to finish.
     */
    override fun onBackPressed() { }

    /**
     * Pauses when the screen leaves the foreground. The player itself stays until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        videoPlayer.playWhenReady = false
    }

    /**
     * Saves the last position for a logged-in user. It then detaches every listener before
     * stopping with reset and releasing the player, and disposes the Matomo timers.
     */
    override fun onDestroy() {
        if (!sharedPreferencesManager.userAccessToken.isNullOrEmpty() && currentEpisodeId != null)
            viewModel.saveVideoProgress(
                currentEpisodeId ?: "",
                videoPlayer.getCurrentSecond()
            )
        videoPlayer.removeListener(this)
        videoPlayer.removeAudioListener(this)
        videoPlayer.removeVideoListener(this)
        videoPlayer.removeAnalyticsListener(analyticsListener)
        videoPlayer.stop(true)
        videoPlayer.release()
        disposableTimeUpdate?.dispose()
        disposableFiveSeconds?.dispose()
        super.onDestroy()
    }

    override fun getDefaultFragment(): BaseFragment? = null

    companion object {

        /**
         * Starts the player for a channel. A null id makes the channels observer pick the first
         * channel.
         */
        fun playLive(
            context: Context,
            channelIdToStart: String? = null
        ) {
            val playerActivityIntent = Intent(context, VideoPlayerActivity::class.java)
            playerActivityIntent.putExtra("isLiveContent", true)
            playerActivityIntent.putExtra("channelIdToStart", channelIdToStart)
            context.startActivity(playerActivityIntent)
        }

        /**
         * Every value travels as an intent extra and is read back in parseIntent. The screen needs
         * either a vodVideoId or a projectId, otherwise onCreate finishes.
         */
        fun playVOD(
            context: Context,
            vodVideoId: String? = null,
            vodVideoTitle: String? = null,
            fromSecond: Long? = null,
            seasonId: String? = null,
            projectId: String? = null,
            episodes: ArrayList<ProjectEntity>? = null,
            previewImage: String? = null
        ) {
            val playerActivityIntent = Intent(context, VideoPlayerActivity::class.java)
            playerActivityIntent.putExtra("projectId", projectId)
            playerActivityIntent.putExtra("isLiveContent", false)
            playerActivityIntent.putExtra("vodVideoId", vodVideoId)
            playerActivityIntent.putExtra("vodVideoTitle", vodVideoTitle)
            // The cast to Serializable? selects the Serializable overload, so null can be passed.
            // getLongExtra still reads a stored Long.
            playerActivityIntent.putExtra("fromSecond", fromSecond as Serializable?)
            playerActivityIntent.putExtra("seasonId", seasonId)
            playerActivityIntent.putExtra("episodes", episodes as Serializable?)
            playerActivityIntent.putExtra("previewImage", previewImage)

            context.startActivity(playerActivityIntent)
        }

    }


}
