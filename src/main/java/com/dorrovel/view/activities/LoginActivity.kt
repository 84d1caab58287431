/*
 * Runs a sign-in screen whose email and password fields are bound to SignInViewModel. A throttled
 * button checks the fields and asks the view model to sign in, and the account it returns swaps
 * the form for a profile list. Picking a profile saves the token and profile id to shared
 * preferences and posts success, which opens MainActivity or, when start was given an episode or
 * channel id, closes this screen and opens the video player instead. The view model's LiveData
 * (inProgress, email, password, account, success, requestError) drives what the screen shows, and
 * the click subscriptions go into compositeDisposable.
 */
package com.dorrovel.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.ActivityLoginBinding
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.utils.extensions.getDeviceId as getAndroidId
import com.dorrovel.utils.extensions.hideKeyBoard
import com.dorrovel.utils.extensions.isValidEmail
import com.dorrovel.view.adapters.recycler.ProfilesAdapter
import com.dorrovel.view.fragments.BaseFragment
import com.dorrovel.viewmodel.SignInViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val viewModel: SignInViewModel by viewModel()

    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private val profilesAdapter: ProfilesAdapter by inject()

    override fun getDefaultFragment(): BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Firebase.analytics.logEvent("open_sign_in_page",null)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // This is set before the click handlers exist, so the id is already there when signInUser
        // can first run.
        viewModel.uniqueDeviceId.value = this.getAndroidId()
        setupFocuses()
        setupClicks()
        setupViewModelCallbacks()
    }

    private fun setupFocuses() {
        binding.loginEmailText.requestFocus()

        // When focus moves onto either button, the soft keyboard left open by the text fields is
        // hidden.
        binding.signInBtn.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                hideKeyBoard()
        }
        binding.returnBtn.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                hideKeyBoard()
        }
    }

    private fun setupClicks() {
        // Only the first tap in each 500 ms window gets through. The inProgress check also blocks
        // a second request while one is running, and a null inProgress counts as not running.
        compositeDisposable.add(
            binding.signInBtn.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        if (viewModel.inProgress.value != true && areFieldsValid()) {

                            viewModel.signInUser()
                        }
                    }
                )
        )

        compositeDisposable.add(
            binding.returnBtn.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        finish()
                    }
                )
        )
    }

    private fun setupViewModelCallbacks() {
        viewModel.inProgress.observe(this, Observer {
            binding.loginProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
        // Any edit to either field clears both errors, because requestError marks both fields at
        // once.
        viewModel.email.observe(this, Observer {
            binding.loginEmailTextInput.error = null
            binding.loginPasswordTextInput.error = null
        })
        viewModel.password.observe(this, Observer {
            binding.loginEmailTextInput.error = null
            binding.loginPasswordTextInput.error = null
        })
        // Each account emission rebuilds the profile list and swaps the form for it.
        viewModel.account.observe(this, Observer { account ->
            binding.profilesLayout.visibility = View.VISIBLE
            binding.loginLayout.visibility = View.GONE
            profilesAdapter.profiles = account.profiles
            profilesAdapter.notifyDataSetChanged()
            // Picking a profile stores the session and finishes the sign-in
            profilesAdapter.onItemClick = { profileIndex ->
                sharedPreferencesManager.userAccessToken = account.data.authToken
                sharedPreferencesManager.userProfileId =
                    account.profiles?.getOrNull(profileIndex)?.id ?: 0
                viewModel.success.postValue(true)
            }
            // This line and the onItemClick lambda run again on each emission, so the click
            // handler always uses the latest account.
            binding.profilesRecycler.adapter = profilesAdapter
        })

        viewModel.success.observe(this, Observer {
            // If both extras are null, MainActivity opens. Otherwise this screen finishes, and an
            // empty or missing episode id means live playback of the channel. For example, a null
            // episode and channel "7" call playLive with "7".
            if (intent.getStringExtra("EPISODE_ID") == null && intent.getStringExtra("CHANNEL_ID") == null) {
                MainActivity.start(context = this)
            } else {
                finish()
                if (intent.getStringExtra("EPISODE_ID").isNullOrEmpty()) {
                    VideoPlayerActivity.playLive(this, intent.getStringExtra("CHANNEL_ID"))
                } else {
                    VideoPlayerActivity.playVOD(this, intent.getStringExtra("EPISODE_ID"))
                }
            }

        })
        viewModel.requestError.observe(this, Observer {
            // Invalid credentials don't say which field was wrong, so both show the same message.
            binding.loginEmailTextInput.error = getString(R.string.credentials_are_invalid)
            binding.loginPasswordTextInput.error = getString(R.string.credentials_are_invalid)
        })
    }

    /**
     * Every check runs without stopping early, so all field errors show together. An empty email
     * is reported as empty, and the format check is skipped.
     */
    private fun areFieldsValid(): Boolean {
        var isValid = true

        if (viewModel.password.value.isNullOrEmpty()) {
            isValid = false
            binding.loginPasswordTextInput.error = getString(R.string.pass_is_empty)
        }

        val email = viewModel.email.value
        if (email.isNullOrEmpty()) {
            isValid = false
            binding.loginEmailTextInput.error = getString(R.string.email_is_empty)
        } else if (!email.isValidEmail()) {
            isValid = false
            binding.loginEmailTextInput.error = getString(R.string.invalid_email_format)
        }

        return isValid
    }


    companion object {

        /**
         * Every extra is put even when null. This activity reads only EPISODE_ID and CHANNEL_ID.
         */
        fun start(context: Context,clearPreviousActivities: Boolean = true,
                  episodeId: String? = null,projectId: String? = null, channelId:String? = null) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("EPISODE_ID", episodeId)
            intent.putExtra("CHANNEL_ID", channelId)
            intent.putExtra("PROJECT_ID", projectId)
            // CLEAR_TASK needs NEW_TASK to take effect, and together they empty the task so that
            // Back cannot return to earlier screens.
            if (clearPreviousActivities)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }
}
