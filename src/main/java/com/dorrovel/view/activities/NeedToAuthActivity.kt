/*
 * Shows a prompt telling the user that signing in is needed, with a log-in button that closes this
 * screen and opens LoginActivity, and a return button that only closes it. start() stores the
 * episode, project and channel ids as intent extras under the companion keys, and the log-in
 * handler reads them back with the same keys and forwards them unchanged. Focus listeners swap
 * frame drawables so a remote or D-pad user can see which of the two buttons is active.
 */
package com.dorrovel.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrovel.R
import com.dorrovel.databinding.ActivityNeedToAuthBinding
import com.dorrovel.view.fragments.BaseFragment

class NeedToAuthActivity : BaseActivity() {
    /**
     * Inflated on first access, which happens in onCreate. setupClicks then reuses this same
     * instance, so the listeners attach to the views that are actually on screen.
     */
    private val binding: ActivityNeedToAuthBinding by lazy {
        ActivityNeedToAuthBinding.inflate(layoutInflater)
    }

    /**
     * Returns null because the screen's content comes from the inflated binding layout, not from a
     * fragment.
     */
    override fun getDefaultFragment(): BaseFragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupClicks()
    }

    private fun setupClicks() {
        with(binding) {
            logInButton.setOnClickListener {
                // Finishing first removes this prompt from the task, so pressing back in the login
                // screen does not come back here. Any extra that start() received as null is
                // passed on as null.
                finish()
                LoginActivity.start(
                    this@NeedToAuthActivity,
                    false,
                    intent.getStringExtra(EPISODE_ID),
                    intent.getStringExtra(PROJECT_ID),
                    intent.getStringExtra(CHANNEL_ID)
                )
            }

            returnButton.setOnClickListener {
                finish()
            }

            // Only the focused button gets the selected frame, so remote
            // or D-pad users can see which button is active.
            logInButton.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus) {
                    logInButton.setBackgroundResource(R.drawable.selected_frame)

                } else {
                    logInButton.setBackgroundResource(R.drawable.unselected_frame)
                }
            }

            returnButton.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus) {
                    returnButton.setBackgroundResource(R.drawable.selected_frame)

                } else {
                    returnButton.setBackgroundResource(R.drawable.unselected_frame)
                }
            }
        }
    }

    companion object {
        const val PROJECT_ID = "PROJECT_ID"
        const val EPISODE_ID = "EPISODE_ID"
        const val CHANNEL_ID = "CHANNEL_ID"

        /**
         * Each id defaults to null. putExtra still stores the key with a null value, and
         * getStringExtra later returns null for it.
         */
        fun start(
            context: Context,
            episodeId: String? = null,
            projectId: String? = null,
            channelId: String? = null
        ) {
            val intent = Intent(context, NeedToAuthActivity::class.java)
            intent.putExtra(PROJECT_ID, projectId)
            intent.putExtra(EPISODE_ID, episodeId)
            intent.putExtra(CHANNEL_ID, channelId)
            context.startActivity(intent)
        }
    }

    /**
     * Back behaves exactly like the return button and just closes the prompt.
     */
    override fun onBackPressed() {
        finish()
    }
}
