/*
 * Shows a horizontal list of profiles, saves the one the user picks to shared preferences and
 * opens MainActivity. onCreate logs an analytics event, binds the layout and asks the view model
 * for profiles. It then wires the adapter, the connection observer and the view model observers.
 * The activity and adapter share one mutable list, which the profiles observer refills in place. A
 * connection error swaps the content for a placeholder, and reconnecting while it shows hides it
 * and reloads the list.
 */
package com.dorrovel.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.R
import com.dorrovel.databinding.ActivitySelectProfileBinding
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.ProfileEntity
import com.dorrovel.utils.custom_views.PreCachingLayoutManager
import com.dorrovel.utils.extensions.showToast
import com.dorrovel.view.adapters.recycler.ProfilesAdapter
import com.dorrovel.view.fragments.BaseFragment
import com.dorrovel.viewmodel.ProfilesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectProfileActivity : BaseActivity() {

    companion object {

        fun start(context: Context, clearPreviousActivities: Boolean = true) {

            val intent = Intent(context, SelectProfileActivity::class.java)

            if (clearPreviousActivities) {
                // With both flags the new screen starts a fresh task, so earlier activities are
                // dropped from the back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySelectProfileBinding

    private val viewModel by viewModel<ProfilesViewModel>()
    private val connectionManager by inject<ConnectionManager>()
    private val firebaseAnalyticsManager by inject<FirebaseAnalyticsManager>()
    private val sharedPreferencesManager by inject<SharedPreferencesManager>()
    private val adapter by inject<ProfilesAdapter>()
    /**
     * The adapter holds this same list object, so it must be refilled in place rather than
     * reassigned.
     */
    private var profilesList: ArrayList<ProfileEntity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        firebaseAnalyticsManager.openChooseProfileEvent()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_profile)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        viewModel.getProfileList()

        setupProfilesRecyclerView()

        setupConnectionCallbacks()

        setupViewModelCallbacks()
    }

    private fun setupProfilesRecyclerView() {

        profilesList = ArrayList()

        adapter.profiles = profilesList
        adapter.currentSelectedProfileId = sharedPreferencesManager.userProfileId
        // A position outside the list yields null, so 0 is stored as the profile id.
        adapter.onItemClick = { position ->
            sharedPreferencesManager.userProfileId = profilesList?.getOrNull(position)?.id ?: 0
            MainActivity.start(this)
        }

        // The last argument is 25 screen widths in pixels; a 1080 px wide screen gives 27000.
        val layoutManager =
            PreCachingLayoutManager(this, RecyclerView.HORIZONTAL, false, resources.displayMetrics.widthPixels * 25)

        binding.profilesRecyclerView.layoutManager = layoutManager
        binding.profilesRecyclerView.adapter = adapter
    }

    private fun setupViewModelCallbacks() {

        viewModel.profilesLiveData.observe(this, Observer { list ->
            profilesList?.clear()
            profilesList?.addAll(list)
            adapter.notifyDataSetChanged()
            binding.profilesRecyclerView.requestFocus()
        })

        viewModel.requestError.observe(this, Observer { error ->

            if (error.type == "CONNECTION_ERROR") {
                // Content stays hidden until the connection observer sees a reconnect.
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            } else {
                showToast(getString(R.string.request_error))
            }
        })
    }

    private fun setupConnectionCallbacks() {

        connectionManager.isConnected().observe(this, Observer { connected ->

            if (connected && binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                binding.noConnectionPlaceholder.root.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
                viewModel.getProfileList()
            }
        })
    }

    override fun getDefaultFragment(): BaseFragment? {
        return null
    }
}
