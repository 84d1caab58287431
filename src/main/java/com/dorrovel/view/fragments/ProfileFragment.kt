/*
 * Shows the account's name and login and offers a logout card that clears stored preferences and
 * opens MainActivity. onCreateView inflates the binding, creates a new disposable container,
 * attaches the click and focus listeners and the LiveData observers, then asks the view model to
 * load account details. The observers fill the progress bar and text views from the view model's
 * state. When the view is destroyed, the fragment tells its host, which must be a
 * SettingsActivity, to unselect the profile entry.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrovel.databinding.FragmentProfileBinding
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.AccountDataEntity
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.SettingsActivity
import com.dorrovel.viewmodel.ProfileViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment() {

    private val viewModel: ProfileViewModel by viewModel()
    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private lateinit var binding: FragmentProfileBinding
    /**
     * Position 0 is this fragment's value for the base fragment's slide-menu position.
     */
    override var slideMenuPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentProfileBinding.inflate(inflater, container, false)

        // The container field comes from the base fragment and is replaced each time the view is
        // created.
        compositeDisposable = CompositeDisposable()
        setupClickFocusesListeners()
        setupViewModelCallbacks()
        // The load starts only after the observers are registered, so its progress and result
        // reach this view.
        viewModel.getAccountDetails()

        return binding.root
    }

    /**
     * The cast throws if the fragment is hosted by anything other than a SettingsActivity.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        (requireActivity() as SettingsActivity).unselectSettingsProfile()
    }

    private fun setupClickFocusesListeners() {
        binding.cardViewLogout.also { cardViewLogout ->
            cardViewLogout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Every stored preference is wiped before MainActivity is started.
                    sharedPreferencesManager.clearAllSharedPreferences()

                    MainActivity.start(requireContext())
                }
            })

            // Focus gives the card a stroke width of 2, and losing focus resets it to 0, so the
            // card is outlined only while focused.
            cardViewLogout.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    cardViewLogout.strokeWidth = 2
                } else {
                    cardViewLogout.strokeWidth = 0
                }
            }
        }
    }

    private fun setupViewModelCallbacks() {
        // Observers are bound to the view lifecycle, so they stop before the binding they write to
        // is gone.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        viewModel.currentAccount.observe(viewLifecycleOwner) { accountEntity: AccountDataEntity ->
            binding.textViewProfileName.text = accountEntity.name
            binding.textViewProfileEmail.text = accountEntity.login
        }
    }

    companion object {
        /**
         * Takes no arguments, so the new fragment has no argument bundle.
         */
        fun newInstance(): ProfileFragment = ProfileFragment()
    }
}
