/*
 * Shows the privacy policy layout through data binding with a PrivacyPolicyViewModel, and logs an
 * analytics event whenever the screen is created. onCreate sets the bound content, attaches the
 * lifecycle owner and the view model, records the event, and then wires the back button. The back
 * button's click stream is throttled and closes the screen, and its subscription is kept in the
 * inherited compositeDisposable.
 */
package com.dorrovel.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.ActivityPrivacyPolicyBinding
import com.dorrovel.managers.FirebaseAnalyticsManager
import com.dorrovel.view.fragments.BaseFragment
import com.dorrovel.viewmodel.PrivacyPolicyViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class PrivacyPolicyActivity : BaseActivity() {

    private lateinit var binding: ActivityPrivacyPolicyBinding

    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()

    private val viewModel: PrivacyPolicyViewModel by viewModel()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PrivacyPolicyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_privacy_policy
        )

        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when the
        // view model's values change.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Runs on every onCreate, so a recreated activity, for example after rotation, logs the
        // event again.
        firebaseAnalyticsManager.openPrivacyPolicyEvent()

        setupClicks()
    }

    override fun getDefaultFragment(): BaseFragment? {
        return null
    }

    private fun setupClicks() {
        // throttleFirst keeps the first click and drops any others within the next 500 ms. For
        // taps at 0, 200 and 600 ms, the taps at 0 and 600 pass, so finish() can still be called
        // twice.
        compositeDisposable.add(
            binding.privacyBackButton
                .clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    finish()
                }
        )
    }
}
