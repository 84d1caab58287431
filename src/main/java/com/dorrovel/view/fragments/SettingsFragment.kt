/*
 * Settings screen that binds its layout to the shared preferences manager and the profiles view
 * model, logs the page opening, asks the view model for the current account info and wires four
 * buttons that each start an activity. Button clicks are throttled and delayed, and their
 * subscriptions go into the inherited compositeDisposable. Focus is kept on this screen's content:
 * up/down movement stops at the first and last button for the current login state, and the options
 * container takes focus again when the fragment is shown or the drawer loses focus.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.FragmentSettingsBinding
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.view.activities.LoginActivity
import com.dorrovel.view.activities.LogoutAlertActivity
import com.dorrovel.view.activities.PrivacyPolicyActivity
import com.dorrovel.view.activities.SelectProfileActivity
import com.dorrovel.viewmodel.ProfilesViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class SettingsFragment : BaseFragment() {
    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()

    private lateinit var binding: FragmentSettingsBinding
    private val viewModel by viewModel<ProfilesViewModel>()

    override var slideMenuPosition = 8

    companion object {
        fun newInstance() = SettingsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the returned root is added to the container by the
        // fragment manager, not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)

        binding.sharedPref = sharedPreferencesManager
        binding.viewModel = viewModel
        // Without a lifecycle owner, observable values used by the layout would not refresh the
        // bound views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The opening is logged twice: once directly through Firebase here and once through the
        // analytics manager on the next line.
        Firebase.analytics.logEvent("open_settings_page", null)
        firebaseAnalyticsManager.openSettingsPageEvent()

        // Called on every view creation, so account info is requested again when the view is
        // recreated.
        viewModel.getCurrentAccountInfo()
        setupSettingsButtons()
    }

    private fun setupSettingsButtons() {
        // throttleFirst lets through the first click and drops the rest for 350 ms, and delay then
        // holds it back 350 ms. For taps at 0, 100 and 400 ms, the taps at 0 and 400 ms pass and
        // launch at about 350 and 750 ms. delay emits off the main thread, so observeOn is needed
        // before starting an activity.
        compositeDisposable.add(binding.settingsAccountManagmentButton.clicks()
            .throttleFirst(
                350L, TimeUnit.MILLISECONDS
            ).delay(350L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                SelectProfileActivity.start(requireContext(), false)
            })
        )

        compositeDisposable.add(binding.settingsLoginButton.clicks()
            .throttleFirst(
                350L, TimeUnit.MILLISECONDS
            ).delay(350L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                LoginActivity.start(requireContext(), false)
            })
        )

        compositeDisposable.add(binding.settingsPrivacyButton.clicks()
            .throttleFirst(
                350L, TimeUnit.MILLISECONDS
            ).delay(350L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                PrivacyPolicyActivity.start(requireContext())
            })
        )

        compositeDisposable.add(binding.settingsLogoutButton.clicks()
            .throttleFirst(
                350L, TimeUnit.MILLISECONDS
            ).delay(350L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                LogoutAlertActivity.start(requireContext())
            })
        )

        // Keep focus inside the visible button list depending on login state
        if (sharedPreferencesManager.userAccessToken.isNullOrEmpty()) {
            binding.settingsLoginButton.nextFocusUpId = R.id.settingsLoginButton
            binding.settingsPrivacyButton.nextFocusDownId = R.id.settingsPrivacyButton
        } else {
            // When logged in, account management is the top button and logout the bottom one.
            binding.settingsAccountManagmentButton.nextFocusUpId =
                R.id.settingsAccountManagmentButton
            binding.settingsLogoutButton.nextFocusDownId = R.id.settingsLogoutButton
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Focus is taken back only when the fragment becomes visible, not when it is hidden.
        if (hidden.not()) {
            requestFocus()
        }
    }

    override fun requestFocus() {
        binding.settingsOptionsContainer.requestFocus()
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)

        // When focus leaves the drawer, it goes back to the settings options.
        if (hasFocus.not()) {
            requestFocus()
        }
    }
}
