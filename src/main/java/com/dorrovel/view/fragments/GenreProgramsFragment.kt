/*
 * Shows a list of program blocks filtered by genre, with a horizontal genre strip above it and a
 * detail panel for the focused program. onViewCreated reads the endpoint and title arguments,
 * takes the channel and genre ids out of the endpoint, registers the LiveData observers and asks
 * the view model for genres. When the setup LiveData turns true, the fragment fetches channels,
 * builds both RecyclerViews and starts watching the connection. Picking a genre posts
 * selectedGenre, whose observer clears the programs, moves the genre highlight and requests
 * filtered programs. The blocks LiveData then refills the list, and focus on a row fills the
 * detail panel.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovel.R
import com.dorrovel.databinding.FragmentGenreProgramsBinding
import com.dorrovel.listeners.RecyclerBlockSelectedListener
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.GenreEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.utils.custom_views.PreCachingLayoutManager
import com.dorrovel.utils.extensions.getScreenHeight
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.utils.glide.GlideApp
import com.dorrovel.view.activities.BaseActivity
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.adapters.recycler.BlocksAdapter
import com.dorrovel.view.adapters.recycler.GenresForChannelsAdapter
import com.dorrovel.viewmodel.GenreProgramsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GenreProgramsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
class GenreProgramsFragment : BaseFragment() {

    private val viewModelGenre: GenreProgramsViewModel by viewModel()

    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()
    private val connectionManager: ConnectionManager by inject()

    /**
     * programsList is handed to this adapter as its blocks; the observers edit that list in place
     * and then notify the adapter, without assigning blocks again.
     */
    private val programsAdapter: BlocksAdapter by inject()
    private var programsList: ArrayList<BlockEntity>? = null

    /**
     * genresList is handed to this adapter the same way, so the genres observer only clears it,
     * refills it and notifies.
     */
    private val genresAdapter: GenresForChannelsAdapter by inject()
    private var genresList: ArrayList<GenreEntity>? = null

    private var channelsList: ArrayList<ChannelEntity>? = null

    override var slideMenuPosition: Int = 2

    private var isLoading = false

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGenreProgramsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_genre_programs, container, false
        )

        // Needed so that LiveData expressions in the layout's bound viewModel update with the view
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModelGenre

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalyticsManager.openCategoryPageEvent()

        // Observers are registered before any of the loading calls below, so they are attached
        // when results arrive.
        setupViewModelCallbacks()

        val genreTitle = arguments?.getString(GENRE_TITLE)

        viewModelGenre.endpoint = arguments?.getString(GENRE_ENDPOINT)


        // Example: an endpoint containing "channel=12&genre=5" gives a selectedChannelId of "12",
        // and getGenreIdFromUrl gives "5".
        viewModelGenre.selectedChannelId = getChannelIdFromUrl(viewModelGenre.endpoint)

        // Without a title, the endpoint itself is the first page and carries the genre; this
        // branch is the only one here that posts setup, and setup is what builds the lists.
        if (genreTitle.isNullOrEmpty()) {
            viewModelGenre.selectedGenreId = getGenreIdFromUrl(viewModelGenre.endpoint)
            viewModelGenre.firstPage = viewModelGenre.endpoint

            viewModelGenre.getGenres()
            // postValue delivers on the main thread later, so the setup observer runs after
            // onViewCreated has returned.
            viewModelGenre.setup.postValue(true)
        } else {
                viewModelGenre.getGenres()
                viewModelGenre.genreTitle = genreTitle

        }
    }


    private fun setupGenresList() {
        genresList = ArrayList()

        genresAdapter.genres = genresList
        // The selected id is copied once here; the selectedGenre observer keeps it current
        // afterwards.
        genresAdapter.selectedGenreId = viewModelGenre.selectedGenreId

        // Item 0 acts as a back button. Any other index posts that genre; an index outside
        // genresList gives null from getOrNull, and the selectedGenreId becomes null.
        genresAdapter.onItemClick = {
            if (it == 0) {
                (activity as? BaseActivity)?.onBackPressed()
            } else {
                val selectedGenre = genresList?.getOrNull(it)
                viewModelGenre.selectedGenreId = selectedGenre?.id
                viewModelGenre.selectedGenre.postValue(selectedGenre)
            }
        }


        val layoutManager = PreCachingLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false, resources.displayMetrics.widthPixels * 5
        )
        binding.programsGenresRecyclerView.layoutManager = layoutManager
        binding.programsGenresRecyclerView.adapter = genresAdapter
    }

    private fun setupProgramsRecyclerView() {
        programsList = ArrayList()

        programsAdapter.shouldCheckViewsOnTop = false
        programsAdapter.shouldCheckViewsOnBottom = true

        programsAdapter.blocks = programsList
        programsAdapter.screenHeight = activity?.getScreenHeight()

        programsAdapter.onProjectClick = {
            ProjectFinalActivity.start(requireContext(), it?.id)
        }

        // Focus handling here goes entirely through onItemFocusedWithPosition, which is set below.
        programsAdapter.onItemFocused = null

        val layoutManager = PreCachingLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false, resources.displayMetrics.heightPixels * 25
        )

        // Fills the detail panel from the focused project. The divider starts visible and is
        // hidden if either year or seasonsCount is null. For example, a project with a year but no
        // seasonsCount shows the year, a blank seasons text and no divider. The scroll to pos runs
        // even when project is null.
        programsAdapter.onItemFocusedWithPosition = { project, pos ->
            project?.let {
                binding.textViewProjectTitle.text = it.title

                binding.imageViewDividerSeasons.isVisible = true

                it.year?.let {
                    binding.textViewReleaseDate.text = it
                } ?: run {
                    binding.textViewReleaseDate.text = ""
                    binding.imageViewDividerSeasons.isVisible = false
                }

                it.seasonsCount?.let {
                    binding.textViewSeasonsCount.text = getString(R.string.season_count, it.toString())
                } ?: run {
                    binding.textViewSeasonsCount.text = ""
                    binding.imageViewDividerSeasons.isVisible = false
                }

                // Glide is bound to this fragment, so the load is tied to its lifecycle.
                GlideApp.with(this).load(it.image_internal).into(binding.previewImage)

                binding.textViewDescription.text = it.description
            }

            binding.programsRecyclerView.scrollToPosition(pos)
        }


        // Scrolls the outer NestedScrollView so the selected block's y position is at the top.
        programsAdapter.recyclerBlockSelectedListener = object :RecyclerBlockSelectedListener{
            override fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View) {
                binding.programsNestedScrollView.smoothScrollTo(0,blockYPosition)
            }
        }

        binding.programsRecyclerView.isOnTop = true
        binding.programsRecyclerView.layoutManager = layoutManager
        binding.programsRecyclerView.adapter = programsAdapter


    }

    private fun setupViewModelCallbacks() {


        // A CONNECTION_ERROR swaps the content for the no-connection placeholder, which
        // setupConnectionCallbacks removes again later. Other error types only show a toast.
        viewModelGenre.requestError.observe(viewLifecycleOwner, Observer {

            if (it.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            } else {
                activity?.let {
                    it.showToast(getString(R.string.request_error))
                }
            }
        })
        // A change of channel reloads the genre strip and updates the channel title and logo in
        // the header.
        viewModelGenre.selectedChannel.observe(viewLifecycleOwner, Observer {
            viewModelGenre.getGenres()

            binding.textViewChannelTitle.text = it?.title
            GlideApp.with(requireContext()).load(it?.logo?.small).into(binding.imageViewChannelLogo)
        })
        viewModelGenre.genres.observe(viewLifecycleOwner, Observer { genres ->
            genresList?.clear()

            genres?.let {
                genresList?.addAll(it)
                genresAdapter.notifyDataSetChanged()
            }

        })
        // The old highlight index is found before selectedGenreId changes. For example, if the old
        // genre is at index 2 and the new one at index 4, rows 2 and 4 are redrawn. indexOfFirst
        // returns -1 when the id is absent.
        viewModelGenre.selectedGenre.observe(viewLifecycleOwner, Observer {

            programsList?.clear()
            programsAdapter.notifyDataSetChanged()

            val previousPosition = genresList?.indexOfFirst {
                it.id == genresAdapter.selectedGenreId
            } ?: -1

            genresAdapter.selectedGenreId = it?.id

            val currentPosition = genresList?.indexOfFirst {
                it.id == genresAdapter.selectedGenreId
            } ?: -1

            genresAdapter.notifyItemChanged(previousPosition)
            genresAdapter.notifyItemChanged(currentPosition)

            // The blocks observer receives the result of this call.
            viewModelGenre.getProgramsFiltered()

        })

        // Null blocks count as an empty list. Content becomes visible, and focus moves into the
        // list only when a genre is selected.
        viewModelGenre.blocks.observe(viewLifecycleOwner, Observer { blocks ->
            isLoading = false

            programsList?.clear()

            programsList?.addAll(blocks ?: ArrayList())

            // The list was cleared and refilled from 0, so every row has changed.
            programsAdapter.notifyDataSetChanged()
            binding.contentContainer.visibility = View.VISIBLE

            if (genresAdapter.selectedGenreId.isNullOrBlank().not()) {
                requestFocus()
            }
        })

        // Until this runs, genresList and programsList are null, so the ?. edits in the genres and
        // blocks observers do nothing.
        viewModelGenre.setup.observe(viewLifecycleOwner, Observer {

            if (it == true) {
                viewModelGenre.getChannels()

                setupGenresList()
                setupProgramsRecyclerView()
                setupConnectionCallbacks()
            }
        })

    }

    /**
     * A null endpoint becomes the string "null", which has no match, so the result is null. The
     * capture stops at the next "&", so "a?channel=7&x=1" gives "7".
     */
    private fun getChannelIdFromUrl(endpoint: String?):String? {

        val regex = Regex("channel=([^&]*)")
        val matches = regex.find(endpoint.toString())

        return matches?.groupValues?.getOrNull(1)
    }

    /**
     * Works the same way as getChannelIdFromUrl, but for the genre parameter.
     */
    private fun getGenreIdFromUrl(endpoint: String?): String? {
        val regex = Regex("genre=([^&]*)")
        val matches = regex.find(endpoint.toString())

        return matches?.groupValues?.getOrNull(1)
    }

    /**
     * Reacts only while the placeholder is showing, which means after a CONNECTION_ERROR. It then
     * restores the content and reloads genres.
     */
    private fun setupConnectionCallbacks() {
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer {
            if (it && (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE)) {
                binding.noConnectionPlaceholder.root.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
                viewModelGenre.getGenres()
            }
        })
    }

    /**
     * The list listens for focus changes only while the fragment is visible, and focus returns to
     * it each time it is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            requestFocus()
        }

        binding.programsRecyclerView.shouldListenFocusChanges = hidden.not()
    }

    /**
     * Returns focus to the row focused last, if there is one; otherwise the RecyclerView itself
     * takes focus.
     */
    override fun requestFocus() {
        binding.programsRecyclerView.currentFocusedView?.requestFocus()
            ?: binding.programsRecyclerView.requestFocus()
    }

    /**
     * When focus leaves the drawer menu, it goes back to the program list.
     */
    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)

        if (!hasFocus) {
            requestFocus()
        }
    }

    companion object {
        private const val GENRE_ENDPOINT = "genre_endpoint"
        private const val GENRE_TITLE = "genre_title"
        /**
         * With the default null genreTitle, onViewCreated takes the branch that reads the genre
         * from the endpoint and posts setup.
         */
        fun newInstance(endpoint:String?, genreTitle:String? = null) =
            GenreProgramsFragment().apply {
                arguments = Bundle().apply {
                    putString(GENRE_ENDPOINT, endpoint)
                    putString(GENRE_TITLE, genreTitle)
                }
            }
    }
}
