/*
 * Builds a TV-style page with a horizontal row of programs, a horizontal row of seasons and a
 * five-column grid of episodes, all filled from view model LiveData. Selection cascades down the
 * rows. Picking a program clears both lower lists, moves the highlight, stores the program in the
 * view model and asks it to load that program. Picking a season asks for its episodes, and picking
 * an episode starts playback. Connectivity changes and hide/show events restore content and keep
 * keyboard focus on the program row.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.R
import com.dorrovel.databinding.FragmentSultanChannelBinding
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.utils.custom_views.PreCachingLayoutManager
import com.dorrovel.view.activities.VideoPlayerActivity
import com.dorrovel.view.adapters.recycler.ProjectFinalEpisodesAdapter
import com.dorrovel.view.adapters.recycler.SeasonsAdapter
import com.dorrovel.view.adapters.recycler.SultanProjectAdapter
import com.dorrovel.viewmodel.SultanViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SultanChannelPage : BaseFragment(){

    companion object {
        fun newInstance(): SultanChannelPage {
            return SultanChannelPage()
        }
    }

    //region PROPERTIES
    private lateinit var binding: FragmentSultanChannelBinding

    override var slideMenuPosition: Int = 7

    //region INITIALISATION
    private val viewModel: SultanViewModel by viewModel()
    private val connectionManager: ConnectionManager by inject()
    private val headerAdapter: SultanProjectAdapter by inject()
    private val seasonsAdapter: SeasonsAdapter by inject()
    private val episodesAdapter: ProjectFinalEpisodesAdapter by inject()

    //endregion
    //region LIVE CYCLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sultan_channel, container, false)

        // Setting the lifecycle owner lets LiveData expressions in the layout refresh while the
        // view is alive.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click handlers and layout managers are wired in setupRV before the LiveData observers
        // are registered, so the first data delivery lands in adapters that are already attached
        // and clickable.
        setupViews()
        setupRV()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
    }
    //endregion

    //region FUNCTIONS
    private fun setupViews(){
        // When any header item gains focus, the whole page scrolls back to the top so the focused
        // banner is not left partly off screen.
        headerAdapter.focusListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                binding.finalNestedScrollView.smoothScrollTo(0, 0)
            }
        }
        val lp = binding.projectFinalHeaderFullContainer.layoutParams
        // The header takes 4.3/5 of the screen height; on a 1080-pixel screen that is 1080 * 4.3 /
        // 5 = 928.8, truncated to 928.
        lp.height = (resources.displayMetrics.heightPixels * 4.3F / 5F).toInt()
    }

    private fun setupRV() {
        binding.itemBlockBannerSliderRecyclerView.apply {
            // Setup the layout manager
            layoutManager = PreCachingLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false,
                resources.displayMetrics.heightPixels * 25
            )

            isOnTop = true

            // Adapter
            adapter = headerAdapter
            headerAdapter.onItemClick = { pos ->
                // Clear seasons and episodes
                seasonsAdapter.seasons?.clear()
                seasonsAdapter.notifyDataSetChanged()
                episodesAdapter.episodes?.clear()
                episodesAdapter.notifyDataSetChanged()

                // Find position of current selected
                var oldSelectedPos = headerAdapter.programs?.indexOfFirst {
                    // If no program matches the current selection, or the list is null,
                    // oldSelectedPos stays -1.
                    it.id == headerAdapter.selectedProgramId
                } ?: -1

                // Set selected program id
                val program = headerAdapter.programs?.getOrNull(pos)
                headerAdapter.selectedProgramId = program?.id
                headerAdapter.notifyItemChanged(oldSelectedPos)
                headerAdapter.notifyItemChanged(pos)

                viewModel.selectedProjectLiveData.value = program

                viewModel.getProgram(program?.id)
            }
        }

        binding.projectFinalSeasonsRecycler.apply {
            layoutManager = PreCachingLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false,
                resources.displayMetrics.heightPixels * 25
            )
            adapter = seasonsAdapter
            // An out-of-range position yields a null season, and that null apiUrl is passed
            // straight to the view model.
            seasonsAdapter.onItemClick = { pos ->
                val season = seasonsAdapter.seasons?.getOrNull(pos)

                viewModel.selectedSeasonLiveData.value = season
                viewModel.getEpisodesBySeason(season?.apiUrl)
            }
        }

        binding.projectFinalEpisodesRecyclerView.apply {
            // Playback prefers image_internal as the preview and falls back to image when it is
            // null.
            episodesAdapter.onItemClick = { pos ->
                val episode = episodesAdapter.episodes?.getOrNull(pos)
                VideoPlayerActivity.playVOD(
                    requireContext(),
                    episode?.id,
                    episode?.title,
                    projectId = episode?.programId,
                    previewImage = episode?.image_internal ?: episode?.image
                )
            }
            // Episodes are laid out five per row.
            layoutManager = GridLayoutManager(context, 5)
            adapter = episodesAdapter
        }
    }

    private fun setupConnectionCallbacks() {
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer { isConnected ->
            if (isConnected){
                // A refresh happens only when the offline placeholder is showing. Repeated
                // "connected" emissions while content is visible, including the first one
                // delivered on observe, therefore trigger no reload.
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.contentContainer.visibility = View.VISIBLE
                    viewModel.refresh()
                }
            }
        })
    }

    private fun setupViewModelCallbacks() {
        //region LIVEDATA
        viewModel.projectsHeaderLiveData.observe(viewLifecycleOwner, Observer { headers ->
            headerAdapter.programs = headers
            // When nothing is selected yet, the first program becomes the default highlight. An
            // existing selection survives a reload of the list.
            if (headerAdapter.selectedProgramId.isNullOrBlank()) {
                headerAdapter.selectedProgramId = headerAdapter.programs?.firstOrNull()?.id
            }
            headerAdapter.notifyDataSetChanged()
        })

        viewModel.seasonsLiveData.observe(viewLifecycleOwner, Observer { seasons ->
            seasonsAdapter.seasons = seasons

            seasonsAdapter.notifyDataSetChanged()
        })

        viewModel.episodesLiveData.observe(viewLifecycleOwner, Observer { episodes ->
            episodesAdapter.episodes = episodes

            episodesAdapter.notifyDataSetChanged()
        })

        //endregion
    }

    /**
     * On showing again, focus goes back to the last focused banner item, or to the recycler itself
     * if there is none. Focus tracking in the banner row is switched off while the page is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Regain the focus
        if (!hidden) binding.itemBlockBannerSliderRecyclerView.currentFocusedView?.requestFocus()
                ?: binding.itemBlockBannerSliderRecyclerView.requestFocus()
        binding.itemBlockBannerSliderRecyclerView.shouldListenFocusChanges = !hidden
    }

    override fun requestFocus() {
        // Focus uses the same fallback as in onHiddenChanged: the remembered item first, otherwise
        // the row itself.
        binding.itemBlockBannerSliderRecyclerView.currentFocusedView?.requestFocus() ?: binding.itemBlockBannerSliderRecyclerView.requestFocus()
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        // When the navigation drawer gives up focus, focus returns to this page's program row.
        if (!hasFocus) requestFocus()
    }


    //endregion
    
}
