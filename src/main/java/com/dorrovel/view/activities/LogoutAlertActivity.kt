/*
 * Shows a sign-out confirmation dialog as its own screen. Cancel closes the screen, while okay
 * wipes stored preferences and opens the main screen. The dialog reports the chosen action id back
 * through onActionSelect, so the ids given to the builder must match the ones checked there.
 */
package com.dorrovel.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import com.dorrovel.R
import com.dorrovel.listeners.DialogActionListener
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.view.fragments.AlertDialogFragment
import com.dorrovel.view.fragments.BaseFragment
import org.koin.android.ext.android.inject

class LogoutAlertActivity : BaseActivity(), DialogActionListener {

    /**
     * Ids are passed to addAction as Long and compared as Int in onActionSelect, so both sides
     * must use the same values.
     */
    private val ACTION_STAY = 0

    private val ACTION_EXIT = 1

    private val sharedPreferencesManager: SharedPreferencesManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logout)
        val dialogFragment = AlertDialogFragment.newBuilder()
                .setDialogTitle(getString(R.string.sign_out))
                .setDialogMessage(getString(R.string.sign_out_dialog_message))
                .setDialogActionListener(this)
                .addAction(ACTION_STAY.toLong(), getString(R.string.cancel))
                .addAction(ACTION_EXIT.toLong(), getString(R.string.okay))
                .build()
        // Must follow setContentView, because the dialog goes into that layout's logout_fragment
        // container. A recreated screen gets its dialog back from the system and only needs the
        // listener again.
        if (savedInstanceState == null) GuidedStepSupportFragment.add(supportFragmentManager, dialogFragment, R.id.logout_fragment)
        else (supportFragmentManager.findFragmentById(R.id.logout_fragment) as? AlertDialogFragment)?.Builder()?.setDialogActionListener(this)
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, LogoutAlertActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onActionSelect(actionId: Int) {
        if (actionId == ACTION_STAY) {
            finish()
        } else if (actionId == ACTION_EXIT) {
            // Preferences are cleared before the main screen is started, so it opens without
            // stored data.
            sharedPreferencesManager.clearAllSharedPreferences()
            MainActivity.start(this)
        }
    }

    /**
     * Back closes the screen like cancel and leaves preferences untouched.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * No default fragment is provided, because onCreate places the dialog itself.
     */
    override fun getDefaultFragment(): BaseFragment? {
        return null
    }
}
