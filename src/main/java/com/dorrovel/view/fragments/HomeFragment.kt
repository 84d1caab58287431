/*
 * Home screen that lists content blocks through an injected BlocksAdapter, fills a header panel
 * with details of whatever item, episode or channel gains focus, and scrolls a nested scroll view
 * so the selected block sits centred or bottom-aligned. onViewCreated wires the adapter callbacks,
 * the layout manager and the block-selection listener, then observes connectivity and view model
 * LiveData. Blocks arriving from HomeViewModel are copied into the list the adapter holds by
 * reference, after which focus is restored. A connection error swaps the list for a placeholder;
 * regaining connection hides it and reloads home. The adapter's video player is prepared in
 * onResume and stopped in onPause.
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
import com.dorrovel.databinding.FragmentHomeBinding
import com.dorrovel.listeners.RecyclerBlockSelectedListener
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.block.BlockType
import com.dorrovel.utils.custom_views.PreCachingLayoutManager
import com.dorrovel.utils.extensions.dpToPx
import com.dorrovel.utils.extensions.getScreenHeight
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.utils.glide.GlideApp
import com.dorrovel.view.activities.BaseActivity
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.adapters.recycler.BlocksAdapter
import com.dorrovel.viewmodel.FavouritesViewModel
import com.dorrovel.viewmodel.HomeViewModel
import com.dorrovel.viewmodel.VideoPlayerViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() {
    companion object {
        const val YOUTUBE = "youtube"

        fun newInstance(): HomeFragment = HomeFragment()
    }

    override var slideMenuPosition: Int = 2

    private val viewModel: HomeViewModel by viewModel()
    private val favViewModel: FavouritesViewModel by viewModel()
    private val videoPlayerViewModel: VideoPlayerViewModel by viewModel()
    private val connectionManager: ConnectionManager by inject()
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()
    private val adapter: BlocksAdapter by inject()
    /**
     * The same ArrayList instance is handed to adapter.blocks, so the blocks observer mutates it
     * in place; assigning a new list here would leave the adapter rendering the old one.
     */
    private var blocksList: ArrayList<BlockEntity>? = null

    private lateinit var binding: FragmentHomeBinding

    /**
     * binding is assigned here and every later method reads it, so none of them may run before the
     * view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * The recycler setup runs before the observers so that blocksList exists when the first blocks
     * emission arrives; otherwise the safe calls on a null list would drop the data silently.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalyticsManager.openHomeEvent()
        setupBlockRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
    }

    override fun onResume() {
        super.onResume()
        preparePlayer()
    }

    override fun onPause() {
        super.onPause()
        stopPlayer()
    }

    private fun setupBlockRecyclerView() {
        blocksList = ArrayList()
        adapter.blocks = blocksList
        adapter.screenHeight = activity?.getScreenHeight()
        // The request's result comes back asynchronously through the streamSettings observer in
        // setupViewModelCallbacks, which forwards it to adapter.pushStreamInfo.
        adapter.loadStreamInfo = { id ->
            videoPlayerViewModel.getStreamInfo(id)
        }
        // A null item still starts live playback, using the id "-1".
        adapter.onLiveClick = { item ->
            VideoPlayerActivity.playLive(requireContext(), item?.id ?: "-1")
        }
        adapter.onVideoClick = { item ->
            VideoPlayerActivity.playVOD(requireContext(), item?.id, item?.title, projectId = item?.programId, previewImage = item?.image_internal ?: item?.image)
        }
        adapter.onPlayClick = { item ->
            VideoPlayerActivity.playVOD(requireContext(), item?.lastVideos?.regular, previewImage = item?.image_internal ?: item?.image)
        }
        // Playback resumes from secondsFrom, or from 0 when the video item or its offset is null.
        adapter.onVideoContinueClick = { episode, videoItem ->
            VideoPlayerActivity.playVOD(requireContext(), videoItem?.videoId, episode?.title, videoItem?.secondsFrom ?: 0L, projectId = episode?.id, previewImage = episode?.image_internal ?: episode?.image)
        }
        adapter.onProjectClick = { item ->
            ProjectFinalActivity.start(requireContext(), item?.id, item?.channel?.isSultan ?: false)
        }
        // Toggles the favourite state; a null item falls into the else branch and the let skips
        // it, so nothing is sent.
        adapter.onFavoriteClick = { item ->
            if (item?.favorite == true) {
                favViewModel.removeFromFavorite(item.id)
            } else {
                item?.let { favViewModel.addToFavorite(it.id) }
            }
        }
        adapter.onSultanClick = {
            (activity as? MainActivity)?.navigateToSultan()
        }
        adapter.onGenreClick = { id, title ->
            (activity as? BaseActivity)?.addFragmentWithHiddenPrevious(GenreProgramsFragment.newInstance(id, title), false)
        }
        adapter.onProgramsClick = {
            (activity as? MainActivity)?.navigateToPrograms()
        }
        adapter.onChannelClick = { channelId ->
            (activity as? MainActivity)?.addFragment(ProgramsFragment.newInstance(channelId), false)
        }
        // Season count text appears only when seasonsCount is above 0, and the divider only when
        // there are seasons and a non-empty year; for example, seasonsCount 0 clears the count and
        // hides the divider.
        adapter.onEpisodeFocused = { item ->
            GlideApp.with(this@HomeFragment).load(item?.programCover?.fullhd).into(binding.selectedItemImage)
            binding.channelLogoImage.visibility = View.INVISIBLE
            binding.recyclerViewGenres.visibility = View.GONE
            binding.selectedItemTitle.text = item?.programTitle ?: ""
            binding.selectedItemDescription.text = item?.description ?: ""
            binding.selectedItemReleaseDate.text = item?.year ?: ""
            binding.selectedItemSeasonsCount.text =
                if ((item?.seasonsCount ?: 0) > 0) getString(R.string.season_count, item?.seasonsCount.toString()) else ""
            binding.imageViewDividerSeasons.visibility =
                if ((item?.seasonsCount ?: 0) > 0 && (item?.year ?: "").isNotEmpty()) View.VISIBLE else View.GONE
        }
        // Uses image_internal unless it is null or blank, otherwise image; when both are null no
        // load happens and the previous image stays on screen.
        adapter.onItemFocused = { item ->
            (if (item?.image_internal.isNullOrBlank()) item?.image else item?.image_internal)?.let {
                GlideApp.with(this@HomeFragment).load(it).into(binding.selectedItemImage)
            }
            binding.channelLogoImage.visibility = View.INVISIBLE
            binding.recyclerViewGenres.visibility = View.GONE
            binding.selectedItemTitle.text = item?.title
            binding.selectedItemDescription.text = item?.description ?: ""
            val publishedAt = item?.publishedString
            binding.selectedItemReleaseDate.text = publishedAt ?: ""
            binding.selectedItemSeasonsCount.text =
                if ((item?.seasonsCount ?: 0) > 0) getString(R.string.season_count, item?.seasonsCount.toString()) else ""

            binding.imageViewDividerSeasons.visibility =
                if ((item?.seasonsCount ?: 0) > 0 && (publishedAt ?: "").isNotBlank()) View.VISIBLE else View.GONE
        }
        // The cover is loaded only when the logo is not yet visible, so moving from one channel to
        // the next replaces just the logo and keeps the first channel's cover; all detail text is
        // cleared.
        adapter.onChannelFocused = { item ->
            if (binding.channelLogoImage.visibility != View.VISIBLE) {
                item?.cover?.full?.let { GlideApp.with(this@HomeFragment).load(it).into(binding.selectedItemImage) }
                binding.channelLogoImage.visibility = View.VISIBLE
            }
            item?.logo?.full?.let { GlideApp.with(this@HomeFragment).load(it).into(binding.channelLogoImage) }
            binding.selectedItemTitle.text = ""
            binding.selectedItemDescription.text = ""
            binding.selectedItemReleaseDate.text = ""
            binding.selectedItemSeasonsCount.text = ""
            binding.recyclerViewGenres.visibility = View.GONE
            binding.imageViewDividerSeasons.visibility = View.GONE
        }

        // The last argument is 25 screen heights, e.g. 27000 for a 1080 px screen, or 0 when the
        // fragment has no activity.
        val layoutManager = PreCachingLayoutManager(requireContext(), RecyclerView.VERTICAL, false, (activity?.getScreenHeight() ?: 0) * 25)
        binding.homeRecyclerView.recyclerBlockSelectedListener = object : RecyclerBlockSelectedListener {
            override fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View) {
                val screenHeight = requireActivity().getScreenHeight()

                // Undoes the fade applied when this view was previously hidden as the block above
                // a selected one.
                if (blockView.alpha == 0f) {
                    blockView.alpha = 1f
                }

                // Walks back to the nearest item view that actually has content
                fun findItemView(position: Int): View? {
                    // For positions that are not laid out, negative ones included, this returns
                    // null, which ends the recursion; an empty item view makes it step back one
                    // more position.
                    val baseHolder = binding.homeRecyclerView.findViewHolderForAdapterPosition(position)
                    return baseHolder?.itemView?.let { view ->
                        if ((view as ViewGroup).childCount > 0) view else findItemView(position - 1)
                    }
                }

                adapter.blocks?.getOrNull(blockPosition)?.let { block ->
                    var shouldHideView = true
                    val targetScrollY: Int

                    val previousView = findItemView(blockPosition - 1)
                    val previousBlock = adapter.blocks?.getOrNull(blockPosition - 1)

                    // Full-screen blocks are centred on screen, others are aligned to the bottom
                    if (BlockType.isFullScreenBlock(block.type)) {
                        // Centres the block; e.g. screen 1080, block height 600 and y 2000 give
                        // 2000 - 240 = 1760, plus 12 dp converted to pixels.
                        targetScrollY = blockYPosition - (screenHeight - blockView.height) / 2 + dpToPx(12f)

                        // Above a full-screen block, the previous view is faded only if its block
                        // is marked always-hide; above any other block it is always faded when
                        // found.
                        shouldHideView = previousBlock?.isAlwaysHideBlock == true
                        binding.selectedItemLayout.visibility = View.INVISIBLE
                    } else {
                        // Bottom-aligns the block; with the same numbers, 2000 - (1080 - 600) =
                        // 1520, so the block's bottom edge meets the screen's bottom.
                        targetScrollY = blockYPosition - (screenHeight - blockView.height)
                        binding.selectedItemLayout.visibility = View.VISIBLE
                    }

                    // The faded view is restored by the alpha check at the top of this listener
                    // when it is selected again.
                    if (shouldHideView && previousView != null) {
                        previousView.alpha = 0f
                    }

                    binding.homeNestedScrollView.smoothScrollTo(0, targetScrollY)
                }
            }
        }
        binding.homeRecyclerView.layoutManager = layoutManager
        binding.homeRecyclerView.adapter = adapter
    }

    private fun setupConnectionCallbacks() {
        // Reloads only when the placeholder is showing, i.e. after a CONNECTION_ERROR; connected
        // events at other times change nothing.
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer {
            if (it) {
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.homeRecyclerView.visibility = View.VISIBLE
                    viewModel.getHome()
                }
            }
        })
    }

    private fun setupViewModelCallbacks() {
        // Completes the round trip started by adapter.loadStreamInfo; nothing happens if the
        // adapter has no pushStreamInfo handler.
        videoPlayerViewModel.streamSettings.observe(viewLifecycleOwner, Observer {
            adapter.pushStreamInfo?.invoke(it)
        })

        viewModel.run {
            requestError.observe(viewLifecycleOwner, Observer {
                // Only this exact type switches to the placeholder; every other error type just
                // shows a toast and leaves the list visible.
                if (it.type == "CONNECTION_ERROR") {
                    binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                    binding.homeRecyclerView.visibility = View.GONE
                } else {
                    activity?.showToast(getString(R.string.request_error))
                }
            })
            // Replaces the whole content and redraws every row, then moves focus back into the
            // list.
            blocks.observe(viewLifecycleOwner, Observer {
                blocksList?.clear()
                blocksList?.addAll(it)
                adapter.notifyDataSetChanged()

                requestFocus()
            })

            episodeInfoLiveData.observe(viewLifecycleOwner, Observer {
            })
        }

    }

    /**
     * When shown again, focus returns to the last focused view or the recycler itself;
     * focus-change listening stays off while hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) binding.homeRecyclerView.currentFocusedView?.requestFocus() ?: binding.homeRecyclerView.requestFocus()
        binding.homeRecyclerView.shouldListenFocusChanges = !hidden
    }

    /**
     * Falls back to the recycler when no item view has been remembered as focused.
     */
    override fun requestFocus() {
        binding.homeRecyclerView.currentFocusedView?.requestFocus() ?: binding.homeRecyclerView.requestFocus()
    }

    /**
     * When the drawer loses focus, focus is handed back to the list.
     */
    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        if (!hasFocus) requestFocus()
    }

    override fun nextPagerSlide() {
        adapter.nextPagerSlide()
    }

    /**
     * Returns the adapter's result unchanged to the caller.
     */
    override fun previousPagerSlide(): Boolean {
        return adapter.previousPagerSlide()
    }

    /**
     * Does nothing while the adapter has no video player.
     */
    fun stopPlayer() {
        adapter.videoPlayer?.stop()
    }

    fun preparePlayer() {
        adapter.videoPlayer?.prepare()
    }
}
