/*
 * Shows the privacy policy text from PrivacyPolicyViewModel as HTML and shows the progress bar
 * while inProgress is true. Each time the view is created, it logs an analytics event and
 * registers the observers. When the view is destroyed, it asks the hosting SettingsActivity to
 * unselect its privacy policy entry, so the fragment must be hosted by that activity. The view
 * model and the analytics manager are created lazily, on first use.
 */
package com.dorrovel.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.dorrovel.databinding.FragmentPrivacyPolicyBinding
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.view.activities.SettingsActivity
import com.dorrovel.viewmodel.PrivacyPolicyViewModel

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PrivacyPolicyFragment : BaseFragment() {
    // region fragment variables
    private lateinit var binding: FragmentPrivacyPolicyBinding
    /**
     * Synchronization is off because the view model is only reached from lifecycle callbacks on
     * the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PrivacyPolicyViewModel>()
    }
    /**
     * Taken from Koin on first use, which is the first onCreateView.
     */
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<FirebaseAnalyticsManager>()
    }

    // override var
    override var slideMenuPosition: Int = 1
    // endregion

    // region fragment methods override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // update binding
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)

        // initialize composite disposable
        compositeDisposable = CompositeDisposable()

        // log event
        firebaseAnalyticsManager.openPrivacyPolicyEvent()

        // initialize viewModel callbacks
        setupViewModelCallbacks()

        // super.onCreateView is not called, so the CompositeDisposable above is created here in
        // its place.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // remove selection from setting
        val settingsActivity = requireActivity() as SettingsActivity
        // The cast throws ClassCastException if the host is any other activity.
        settingsActivity.unselectSettingsPrivacyPolicy()
    }
    // endregion

    // region setup functions

    private fun setupViewModelCallbacks() {
        // The observers are bound to the view lifecycle, so they stop at onDestroyView and are
        // added again for each new view without piling up.
        viewModel.privacy.observe(viewLifecycleOwner, {
            binding.privatePolicyText.text =
                HtmlCompat.fromHtml(it.text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        })
        // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
        viewModel.inProgress.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    companion object {
        fun newInstance(): PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }
// endregion
}
