/*
 * Shows the user's favourite projects in a five-column grid, with a details panel above it that
 * follows whichever grid item has focus. onViewCreated wires the adapters, connection, view-model
 * and event-bus observers, and only then asks the view model to load. Each favouriteProjects
 * emission refills projectsList in place and notifies the adapter. A connection error swaps the
 * grid for a placeholder, and reconnecting reloads the list. A FavouritesChangedEvent from the bus
 * also triggers a reload.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.R
import com.dorrovel.databinding.FragmentFavouriteBinding
import com.dorrovel.eventbus.MessageEventBus
import com.dorrovel.eventbus.eventmodels.FavouritesChangedEvent
import com.dorrovel.listeners.RecyclerBlockSelectedListener
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.custom_views.PreCachingGridLayoutManager
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.utils.glide.GlideApp
import com.dorrovel.view.activities.ProjectFinalActivity
import com.dorrovel.view.adapters.recycler.GenresProjectFinalAdapter
import com.dorrovel.view.adapters.recycler.HorizontalProgramsAdapter
import com.dorrovel.viewmodel.FavouritesViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavouritesFragment : BaseFragment() {
    companion object {
        fun newInstance() = FavouritesFragment()
    }

    private lateinit var binding: FragmentFavouriteBinding

    /**
     * Null until setupFavRecyclerView runs. After that it is cleared and refilled in place rather
     * than replaced, and the adapter is told through notifyDataSetChanged.
     */
    private var projectsList: ArrayList<ProjectEntity>? = null

    private val connectionManager: ConnectionManager by inject()
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()
    private val viewModel: FavouritesViewModel by viewModel()
    private val adapter: HorizontalProgramsAdapter by inject()
    private val genresAdapter: GenresProjectFinalAdapter by inject()

    override var slideMenuPosition: Int = 6

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * The setup calls come before loadFavorites so the list, adapter and observers are ready when
     * the first result or error arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalyticsManager.openFavoritesEvent()
        setupGenresRecyclerView()
        setupFavRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
        setupEventBusCallbacks()
        viewModel.loadFavorites()
    }

    private fun setupGenresRecyclerView() {
        // Starts empty, and nothing in this fragment fills it.
        genresAdapter.genres = arrayListOf()
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerViewGenres.layoutManager = layoutManager
        binding.recyclerViewGenres.adapter = genresAdapter
    }

    private fun setupFavRecyclerView() {
        projectsList = arrayListOf()
        adapter.programs = projectsList
        // getOrNull returns null for a position past the list's end, so a stale index passes a
        // null id instead of throwing.
        adapter.onItemClick = { position ->
            ProjectFinalActivity.start(
                requireContext(),
                projectsList?.getOrNull(position)?.id
            )
        }
        // Fills the details panel from the focused project. A null project leaves the panel
        // unchanged.
        adapter.focusListenerWithProjectEntity = { project, _ ->
            project?.let {
                binding.textViewTitle.text = it.title
                view!!.findViewById<TextView>(R.id.textViewDescription).text = it.description
                GlideApp.with(this)
                    .load(it.image_internal)
                    .into(binding.previewImage)
                // Without a year or a season count, that text is emptied and the seasons divider
                // is hidden.
                binding.imageViewDividerSeasons.visibility = View.VISIBLE
                // The divider is made visible again on every focus change, so a divider hidden for
                // one project comes back for the next project that has both a year and a season
                // count.
                if (it.year != null) {
                    binding.textViewReleaseDate.text = it.year
                } else {
                    binding.textViewReleaseDate.text = ""
                    binding.imageViewDividerSeasons.visibility = View.GONE
                }
                val seasonsCount = it.seasonsCount
                if (seasonsCount != null) {
                    // The count is passed to the season_count format as a string, so 3 becomes
                    // "3".
                    binding.textViewSeasonsCount.text =
                            getString(R.string.season_count, seasonsCount.toString())
                } else {
                    binding.textViewSeasonsCount.text = ""
                    binding.imageViewDividerSeasons.visibility = View.GONE
                }
            }
        }
        // With a screen 1080 pixels tall, the layout manager's last argument becomes 27000 pixels.
        val screenHeight = resources.displayMetrics.heightPixels
        // Pre-caches items over 25 screen heights
        val layoutManager =
                PreCachingGridLayoutManager(
                    requireContext(),
                    5,
                    RecyclerView.VERTICAL,
                    false,
                    screenHeight * 25
                )
        // Selecting a block scrolls the outer NestedScrollView vertically to that block's y
        // position, keeping x at 0, so the chosen row is brought into view.
        binding.favRecyclerView.recyclerBlockSelectedListener = object :
                RecyclerBlockSelectedListener {
            override fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View) {
                binding.favNestedScrollView.smoothScrollTo(0, blockYPosition)
            }
        }
        binding.favRecyclerView.layoutManager = layoutManager
        binding.favRecyclerView.adapter = adapter
    }

    private fun setupConnectionCallbacks() {
        // Only reconnection is handled here; loss of connection shows up through requestError. The
        // reload runs only while the placeholder is visible, meaning the last load failed for lack
        // of connection, so repeated "connected" emissions do not reload the list again.
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer { isConnected ->
            if (!isConnected) {
                return@Observer
            }
            if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                binding.noConnectionPlaceholder.root.visibility = View.GONE
                binding.favRecyclerView.visibility = View.VISIBLE
                viewModel.loadFavorites()
            }
        })
    }

    private fun setupViewModelCallbacks() {
        // Only the type "CONNECTION_ERROR" switches to the placeholder. Any other error shows a
        // toast and leaves the current list on screen.
        viewModel.requestError.observe(viewLifecycleOwner, Observer { error ->
            if (error.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.favRecyclerView.visibility = View.GONE
            } else {
                activity?.showToast(
                    getString(R.string.request_error)
                )
            }
        })
        viewModel.favouriteProjects.observe(
            viewLifecycleOwner,
            Observer<ArrayList<ProjectEntity>> {
                // The safe calls do nothing only if projectsList is still null, but
                // setupFavRecyclerView sets it before this observer is registered.
                projectsList?.clear()
                projectsList?.addAll(it)
                adapter.notifyDataSetChanged()
                // Focus is reapplied after the data refresh so the grid or its last focused item
                // keeps focus.
                requestFocus()
                // An empty result shows the empty placeholder and hides the details panel and the
                // header. One or more items reverse all three.
                if ((projectsList?.size ?: 0) == 0) {
                    binding.favoriteEmptyPlaceholder.visibility = View.VISIBLE
                    binding.linearLayoutProjectInfo.visibility = View.GONE
                    binding.textViewFavourites.visibility = View.GONE
                } else {
                    binding.favoriteEmptyPlaceholder.visibility = View.GONE
                    binding.linearLayoutProjectInfo.visibility = View.VISIBLE
                    binding.textViewFavourites.visibility = View.VISIBLE
                }
            }
        )
    }

    private fun setupEventBusCallbacks() {
        // The subscription is added to the base class's compositeDisposable. Events of any other
        // type fall through the when and are ignored.
        compositeDisposable +=
            MessageEventBus
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { emittedEvent ->
                    when (emittedEvent) {
                        is FavouritesChangedEvent -> viewModel.loadFavorites()
                    }
                })
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        // When the drawer menu loses focus, focus returns to the favourites grid.
        if (!hasFocus) requestFocus()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, focus goes back to the last focused grid item, or to
        // the grid if there is none.
        if (!hidden) {
            val currentFocusedView = binding.favRecyclerView.currentFocusedView
            if (currentFocusedView != null) {
                currentFocusedView.requestFocus()
            } else {
                binding.favRecyclerView.requestFocus()
            }
        }
        // Focus-change listening in the grid is switched off while the fragment is hidden and back
        // on when it is shown.
        binding.favRecyclerView.shouldListenFocusChanges = !hidden
    }

    /**
     * Prefers the grid's last focused item, falling back to the grid itself.
     */
    override fun requestFocus() {
        val currentFocusedView = binding.favRecyclerView.currentFocusedView
        if (currentFocusedView != null) {
            currentFocusedView.requestFocus()
        } else {
            binding.favRecyclerView.requestFocus()
        }
    }
}
