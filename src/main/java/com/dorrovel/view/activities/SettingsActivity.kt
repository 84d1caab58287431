/*
 * Settings screen with a side menu on the left and a fragment container for its pages. Taps on the
 * side menu items reach onClick, which picks a fragment, updates the menu highlight through
 * SettingsNavigationManager and swaps the fragment in. When the fragment back stack changes, the
 * highlight is re-synced to the fragment now in the container. Whether the user counts as logged
 * in is read from the stored access token, and this decides both the account label and what the
 * account item does.
 */
package com.dorrovel.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

import com.dorrovel.R
import com.dorrovel.databinding.ActivitySettingsBinding
import com.dorrovel.managers.SettingsNavigationManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.view.fragments.BaseFragment
import com.dorrovel.view.fragments.PrivacyPolicyFragment
import com.dorrovel.view.fragments.ProfileFragment

import org.koin.android.ext.android.inject

class SettingsActivity : BaseActivity(), View.OnClickListener, FragmentManager.OnBackStackChangedListener {

    private lateinit var binding: ActivitySettingsBinding
    private lateinit var settingsNavigationManager: SettingsNavigationManager
    /**
     * The base class uses this container id, and onBackStackChanged looks the current fragment up
     * by it.
     */
    override var fragmentContainerId = R.id.fragmentContainerSettings

    private val sharedPreferencesManager: SharedPreferencesManager by inject()

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /********************************************************************
     * ************************** INIT SECTION ************************* *
     ********************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        // Runs after inflation because the manager needs binding.sideMenu, and it also registers
        // the back stack listener before any fragment change.
        setupNavigationManager()
        setupViews()
        setContentView(binding.root)
    }

    private fun setupViews() {
        binding.settingsAccountText.text =
            getString(if (isUserLoggedIn()) R.string.account else R.string.sign_in)
    }

    /********************************************************************
     * ************************ INTERFACE SECTION ********************** *
     ********************************************************************/

    override fun onClick(view: View?) {
        var currentFragment: BaseFragment? = null
        // Stays -1 when the tap opens no fragment: the account item while logged out, exit, or an
        // unknown id. selectMenuItem still receives it.
        var menuPosition = -1
        when(view?.id) {
            R.id.settingsAccount -> {
                if (isUserLoggedIn()) {
                    menuPosition = 0
                    currentFragment = ProfileFragment.newInstance()
                } else {
                    // Opens the login screen instead of a fragment, so currentFragment stays null
                    // and nothing is replaced.
                    LoginActivity.start(this, false)
                }
            }
            R.id.settingsPrivacyPolicy -> {
                menuPosition = 1
                currentFragment = PrivacyPolicyFragment.newInstance()
            }
            R.id.settingsExitApp -> {
                // Closes this activity and those below it in the task that share its affinity.
                finishAffinity()
            }
        }
        settingsNavigationManager.selectMenuItem(menuPosition)
        // Comparing fragmentName skips the replace when the tapped page is already shown, so
        // repeated taps do not stack duplicates.
        if (currentFragment != null && currentFragment.fragmentName != getCurrentFragment()?.fragmentName)
            replaceFragment(fragment = currentFragment)
    }

    override fun onBackStackChanged() {
        // The cast yields null for a fragment that is not a BaseFragment, and then no menu item is
        // selected.
        setCurrentFragment(currentFragment = supportFragmentManager.findFragmentById(fragmentContainerId) as? BaseFragment)
        val currentFragment = getCurrentFragment()
        if (currentFragment != null) {
            settingsNavigationManager.selectMenuItem(currentFragment.slideMenuPosition)
        }
    }

    override fun getDefaultFragment(): BaseFragment {
        return ProfileFragment.newInstance()
    }

    fun unselectSettingsProfile() {
        binding.settingsAccount.isSelected = false
    }

    fun unselectSettingsPrivacyPolicy() {
        binding.settingsPrivacyPolicy.isSelected = false
    }

    /********************************************************************
     * ************************** HELPERS SECTION ************************* *
     ********************************************************************/

    private fun setupNavigationManager() {
        // Passing this activity as the listener routes the side menu clicks to onClick.
        settingsNavigationManager = SettingsNavigationManager(settingsContainer = binding.sideMenu, onClickListener = this)
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    private fun isUserLoggedIn(): Boolean {
        val accessToken = sharedPreferencesManager.userAccessToken
        // A null token and an empty token both count as logged out.
        return !accessToken.isNullOrEmpty()
    }
}
