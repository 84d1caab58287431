/*
 * Hosts the main TV-style screen: a navigation drawer, a fragment container that shows one section
 * at a time, and a header bound to the current account. onCreate reads the saved access token to
 * decide whether to load account info, sets up the drawer manager, shows the home section, then
 * observes the account LiveData. dispatchKeyEvent intercepts D-pad presses to open or close the
 * drawer when focus reaches an edge. The listenToMenuFocus flag it sets decides whether later
 * focus changes toggle the drawer. Drawer clicks map views to section positions, and back-stack
 * changes resync the highlighted item and focus.
 */
package com.dorrovel.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.dorrovel.R
import com.dorrovel.databinding.ActivityMainBinding
import com.dorrovel.listeners.DrawerNavigationFocusListener
import com.dorrovel.managers.DrawerNavigationManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.view.fragments.BaseFragment
import com.dorrovel.view.fragments.FavouritesFragment
import com.dorrovel.view.fragments.HomeFragment
import com.dorrovel.view.fragments.KadimounaFragment
import com.dorrovel.view.fragments.PodcastsFragment
import com.dorrovel.view.fragments.ProgramsFragment
import com.dorrovel.view.fragments.SearchFragment
import com.dorrovel.view.fragments.SultanProgramsFragment
import com.dorrovel.viewmodel.ProfilesViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener, View.OnClickListener,
    View.OnFocusChangeListener, DrawerNavigationFocusListener {

    /**
     * Records login state at creation; onResume compares it with the current token so a sign-in or
     * sign-out made elsewhere rebuilds the screen.
     */
    private var isLoggedIn = false

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every existing activity in the task, so
            // this one becomes the task's only entry.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMainBinding
    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private val accountViewModel: ProfilesViewModel by viewModel()
    private lateinit var drawerNavigationManager: DrawerNavigationManager

    /**
     * Only dispatchKeyEvent sets this flag. It is true after an unconsumed left or right key-down,
     * so onFocusChange toggles the drawer only after sideways D-pad moves.
     */
    private var listenToMenuFocus = false
    override var fragmentContainerId: Int = R.id.mainFragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.sharedPref = sharedPreferencesManager
        // A null token and an empty token both count as logged out.
        isLoggedIn = !sharedPreferencesManager.userAccessToken.isNullOrEmpty()
        if (isLoggedIn) accountViewModel.getCurrentAccountInfo()

        // The drawer manager is lateinit, and dispatchKeyEvent, onClick and onBackPressed all use
        // it, so it must be created before any input arrives.
        setupNavigationDrawer()
        showDefaultFragment()
        setupViewModelCallbacks()
        setupClicks()
    }

    override fun onResume() {
        super.onResume()
        // For example, the activity starts with no token (false), the user then signs in
        // elsewhere, and the check now gives true. The mismatch recreates the activity, so
        // onCreate runs again and fetches the account.
        if (isLoggedIn != !sharedPreferencesManager.userAccessToken.isNullOrEmpty())
            recreate()
    }

    private fun setupViewModelCallbacks() {
        accountViewModel.currentAccount.observe(this, Observer {
            // A non-null account stores its login as the saved email and fills the header; a null
            // one marks the header logged out.
            it?.let {
                sharedPreferencesManager.userEmail = it.login
                binding.account = it
                binding.loggedIn = true
            } ?: kotlin.run { binding.loggedIn = false }

            // Applies the binding changes immediately instead of waiting for the next frame.
            binding.executePendingBindings()
        })
    }

    private fun setupClicks() {
        binding.avatarLayout.setOnClickListener { startActivity(Intent(this, SelectProfileActivity::class.java)) }
    }


    private fun setupNavigationDrawer() {
        drawerNavigationManager = DrawerNavigationManager(this, binding.mainDrawerLayout, this)
        drawerNavigationManager.setFocusChangeListener(this)
        drawerNavigationManager.selectMenuItem(1)
        drawerNavigationManager.setDrawerNavigationFocusListener(this)
        setCurrentFragment(getDefaultFragment())
        // Lets onBackStackChanged keep the current fragment, menu highlight and focus in step with
        // every push or pop.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun dispatchKeyEvent(e: KeyEvent?): Boolean {

        if (e != null && e.action == KeyEvent.ACTION_DOWN) {

            val eventKeyCode = e.keyCode
            val isAnimated = drawerNavigationManager.isDrawerAnimated

            // While the drawer animates, every key-down is swallowed, so focus cannot move
            // mid-animation.
            if (isAnimated) return true

            // Focus cannot move further right or up from the current view, so open the drawer instead
            if (eventKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT && currentFocus?.id == currentFocus?.nextFocusRightId) {
                listenToMenuFocus = false
                drawerNavigationManager.openDrawer(true)
                return true
            }

            if (eventKeyCode == KeyEvent.KEYCODE_DPAD_UP && currentFocus?.id == currentFocus?.nextFocusUpId) {
                listenToMenuFocus = false
                drawerNavigationManager.openDrawer(true)
                return true
            }

            // Left with the drawer open closes it and returns focus to the current fragment; with
            // the drawer closed, the key falls through.
            if (eventKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (drawerNavigationManager.isDrawerOpened) {
                    drawerNavigationManager.openDrawer(false)
                    getCurrentFragment()?.requestFocus()
                    return true
                }
            }
            // For example, Right pressed with a view further right sets the flag and dispatches
            // normally. If focus lands on a view the drawer manager reports focus for,
            // onFocusChange then opens the drawer.
            listenToMenuFocus =
                eventKeyCode == KeyEvent.KEYCODE_DPAD_LEFT || eventKeyCode == KeyEvent.KEYCODE_DPAD_RIGHT
            return if (drawerNavigationManager.isDrawerAnimated) true
            else super.dispatchKeyEvent(e)
        }
        // Key-up and null events pass straight through.
        return super.dispatchKeyEvent(e)
    }

    override fun getDefaultFragment(): BaseFragment = HomeFragment.newInstance()

    override fun onBackStackChanged() {
        val fragmentInContainer = supportFragmentManager.findFragmentById(fragmentContainerId)
        // An empty container or a non-BaseFragment clears the current fragment, so the block below
        // is skipped.
        setCurrentFragment(if (fragmentInContainer is BaseFragment) fragmentInContainer else null)
        getCurrentFragment()?.let {
            drawerNavigationManager.selectMenuItem(it.slideMenuPosition)
            it.requestFocus()
        }
    }

    fun navigateToSultan() {
        drawerNavigationManager.navigateToSultan()
    }

    fun navigateToKadimouna() {
        drawerNavigationManager.navigateToKadimouna()
    }

    override fun onClick(v: View?) {
        // Sign-in, live, settings and unknown ids leave position at -1 and fragmentToShow null.
        // The drawer still closes, selectMenuItem receives -1, and showFragment does nothing.
        var position: Int = -1
        var fragmentToShow: BaseFragment? = null
        val id = v?.id

        when {
            id == R.id.drawerItemSignIn -> {
                LoginActivity.start(this, false)
            }
            id == R.id.drawerItemSearchLayout -> {
                position = 1
                fragmentToShow = SearchFragment.newInstance()
            }

            id == R.id.drawerItemHomeLayout -> {
                position = 2
                fragmentToShow = getDefaultFragment()
            }

            id == R.id.drawerItemProgramsLayout -> {
                position = 3
                fragmentToShow = ProgramsFragment.newInstance(null)
            }
            id == R.id.drawerItemLiveLayout -> {
                VideoPlayerActivity.playLive(this)
            }

            id == R.id.drawerItemPodcastsLayout -> {
                position = 5
                fragmentToShow = PodcastsFragment.newInstance()
            }

            id == R.id.drawerItemFavouriteLayout -> {
                position = 6
                fragmentToShow = FavouritesFragment.newInstance()
            }

            id == R.id.drawerItemKadimounaLayout -> {
                position = 7
                fragmentToShow = KadimounaFragment.newInstance()
            }
            id == R.id.drawerItemSultanLayout -> {
                position = 8
                fragmentToShow = SultanProgramsFragment.newInstance()
            }

            id == R.id.drawerItemSettingsLayout -> {
                SettingsActivity.start(this)
            }
        }

        // The home player is stopped before any change and restarted below only if home is both
        // chosen and current. For example, tapping Settings from Home stops it and leaves it
        // stopped, while tapping Home from Programs clears back to home and prepares it.
        val fragmentToHide = getCurrentFragment()
        if (fragmentToHide is HomeFragment)
            fragmentToHide.stopPlayer()
        drawerNavigationManager.selectMenuItem(position)
        drawerNavigationManager.openDrawer(false)
        showFragment(fragmentToShow)

        val fragmentToPrepare = getCurrentFragment()
        if (fragmentToPrepare is HomeFragment && fragmentToShow is HomeFragment) {
            fragmentToPrepare.preparePlayer()
        }
    }

    fun navigateToPrograms() {
        drawerNavigationManager.selectMenuItem(3)
        showFragment(ProgramsFragment.newInstance(null))
    }

    private fun showFragment(fragmentToShow: BaseFragment?) {
        fragmentToShow?.let {
            // The home section is matched by name and pops back to the base entry instead of
            // stacking a second copy. The name comparison is case-sensitive.
            if (it.fragmentName.equals(getDefaultFragment().fragmentName, false)) return clearStackToBaseFragment()
            // Choosing the section already shown adds nothing, so repeated taps do not stack
            // duplicates.
            if (!it.fragmentName.equals(getCurrentFragment()?.fragmentName, false))
                addFragment(getCurrentFragment(), fragmentToShow, false)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (listenToMenuFocus)
            drawerNavigationManager.openDrawer(hasFocus)
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        getCurrentFragment()?.onDrawerNavigationFocusChanged(hasFocus)
        // Fades the shadow overlay in or out over 400 ms. setListener(null) drops any listener
        // left on the view's reused animator by an earlier animation.
        binding.mainShadowLayout.animate().alpha(if (hasFocus) 1f else 0f).setDuration(400).setListener(null).start()
    }

    override fun onBackPressed() {
        when {
            // Back is ignored while the drawer animates, and an open drawer is closed before any
            // fragment is popped.
            drawerNavigationManager.isDrawerAnimated -> return
            drawerNavigationManager.isDrawerOpened -> drawerNavigationManager.openDrawer(false)
            else -> if (supportFragmentManager.backStackEntryCount > 1) {
                super.onBackPressed()

                val current = getCurrentFragment()
                if (current is HomeFragment)
                    current.preparePlayer()
            } else finish()
        }
    }
}
