/*
 * Shows the user's continue-watching videos in a six-column grid and starts playback of a chosen
 * video from its saved second. On view creation it logs an analytics event and sets up the grid.
 * It then registers observers for connectivity, the view model's progress, error and video-list
 * data, and an event-bus subscription, and loads last. A connection error swaps the grid for a
 * placeholder, and regained connectivity swaps it back and reloads. Focus returns to the grid when
 * the fragment is shown, when a non-empty list arrives, and when the drawer navigation loses
 * focus.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.R
import com.dorrovel.databinding.FragmentContinueWatchingBinding
import com.dorrovel.eventbus.MessageEventBus
import com.dorrovel.eventbus.eventmodels.FavouritesChangedEvent
import com.dorrovel.listeners.RecyclerBlockSelectedListener
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.utils.custom_views.PreCachingGridLayoutManager
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.adapters.recycler.ContinueWatchingAdapter
import com.dorrovel.viewmodel.ContinueWatchingViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContinueWatchingFragment : BaseFragment() {

    override var slideMenuPosition: Int = 4

    private val connectionManager: ConnectionManager by inject()

    private val viewModel: ContinueWatchingViewModel by viewModel()

    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()

    private val adapter: ContinueWatchingAdapter by inject()

    private lateinit var binding: FragmentContinueWatchingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_continue_watching, container, false)
        // Setting the lifecycle owner lets LiveData expressions in the layout, bound to the view
        // model on the next line, update automatically.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalyticsManager.openContinueWatchingEvent()
        setupContinueWatchingRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
        setupEventBusCallbacks()
        viewModel.loadContinueWatching()
    }

    private fun setupContinueWatchingRecyclerView() {
        // The click gives an adapter position, and getOrNull makes a click do nothing when the
        // list is null or the position is out of range. Playback starts at 0 when the video has no
        // continue entity, and the internal image is preferred over the plain one as preview.
        adapter.onItemClick = {
            val video = adapter.videos?.getOrNull(it)
            if (video != null) {
                VideoPlayerActivity.playVOD(
                    context = requireContext(),
                    vodVideoId = video.continueEntity?.videoId,
                    vodVideoTitle = video.title,
                    fromSecond = video.continueEntity?.secondsFrom ?: 0L,
                    projectId = video.programId,
                    previewImage = video.image_internal ?: video.image
                )
            }
        }

        // The extra layout space is 25 screen heights, so a 1080 px tall screen passes 27000 px to
        // the layout manager.
        val extraLayoutSpace = resources.displayMetrics.heightPixels.times(25)
        val layoutManager =
            PreCachingGridLayoutManager(requireContext(), 6, RecyclerView.VERTICAL, false, extraLayoutSpace)

        binding.continueWatchingRecyclerView.recyclerBlockSelectedListener = object :
            RecyclerBlockSelectedListener {
            override fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View) {
                // The enclosing nested scroll view scrolls vertically to the selected block's Y
                // position, keeping the focused block in view.
                binding.favNestedScrollView.smoothScrollTo(0, blockYPosition)
            }
        }

        binding.continueWatchingRecyclerView.layoutManager = layoutManager
        binding.continueWatchingRecyclerView.adapter = adapter
    }

    private fun setupConnectionCallbacks() {
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer { isInternetConnected ->
            if (isInternetConnected) {
                //If the internet is connected and a connection error message is visible,
                // make list visible and retry to load data
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.continueWatchingRecyclerView.visibility = View.VISIBLE
                    viewModel.loadContinueWatching()
                }
            }
        })
    }

    private fun setupViewModelCallbacks() {

        viewModel.inProgress.observe(viewLifecycleOwner, Observer {
            // The check is against false, so a null value leaves the bar alone, and the bar is
            // only ever hidden here.
            if (it == false) {
                if (binding.favProgressBar.visibility == View.VISIBLE)
                    binding.favProgressBar.visibility = View.GONE
            }
        })

        viewModel.requestError.observe(viewLifecycleOwner, Observer {
            // Only the CONNECTION_ERROR type swaps in the placeholder, and every other type shows
            // a toast.
            when (it.type) {
                "CONNECTION_ERROR" -> {
                    binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                    binding.continueWatchingRecyclerView.visibility = View.GONE
                }

                else -> {
                    activity?.showToast(getString(R.string.request_error))
                }
            }

        })

        viewModel.projects.observe(viewLifecycleOwner, Observer {
            // A null or empty result leaves the adapter's previous videos in place. If three
            // videos were shown and an empty list arrives, itemCount stays 3 and the empty
            // placeholder stays hidden.
            if (it.isNullOrEmpty().not()) {
                adapter.videos = it
                adapter.notifyDataSetChanged()
                requestFocus()
            }

            // The empty placeholder appears only when the adapter holds nothing and loading is not
            // true, and a null progress value counts as not loading.
            binding.favoriteEmptyPlaceholder.visibility =
                if (adapter.itemCount == 0 && viewModel.inProgress.value != true) View.VISIBLE else View.GONE
        })
    }

    private fun setupEventBusCallbacks() {
        // Events are delivered on the main thread. Only FavouritesChangedEvent triggers a reload,
        // and the subscription is held in compositeDisposable.
        MessageEventBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it is FavouritesChangedEvent) {
                        viewModel.loadContinueWatching()
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            // The last focused item is restored when one exists, otherwise the grid itself takes
            // focus.
            if (binding.continueWatchingRecyclerView.currentFocusedView != null)
                binding.continueWatchingRecyclerView.currentFocusedView?.requestFocus()
            else
                binding.continueWatchingRecyclerView.requestFocus()

        // The grid listens for focus changes only while the fragment is visible.
        binding.continueWatchingRecyclerView.shouldListenFocusChanges = !hidden
    }

    override fun requestFocus() {
        if (binding.continueWatchingRecyclerView.currentFocusedView != null)
            binding.continueWatchingRecyclerView.currentFocusedView?.requestFocus()
        else
            binding.continueWatchingRecyclerView.requestFocus()
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        // Focus goes back to the grid only when the drawer navigation loses focus.
        if (hasFocus.not())
            requestFocus()

    }

    companion object {
        fun newInstance() = ContinueWatchingFragment()
    }

}
