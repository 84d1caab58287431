/*
 * Drives a side navigation drawer of up to ten items. It finds each item's container, title and
 * icon inside the given drawer view, puts the click listener on the containers, and animates
 * titles and icons as the drawer widens or narrows. The constructor fills the three view lists
 * before hiding titles and resetting icons, because those steps only iterate the lists. openDrawer
 * hands the width animation to expandOrCollapseHorizontal and tracks the open, animating and
 * selected state from its callbacks, while closeDrawerAnyway cancels it and collapses at once. A
 * null drawer leaves every list empty, so all view work becomes a no-op.
 */
package com.dorrovel.managers

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrovel.R
import com.dorrovel.listeners.DrawerAnimationListener
import com.dorrovel.listeners.DrawerNavigationFocusListener
import com.dorrovel.utils.extensions.expandOrCollapseHorizontal

class DrawerNavigationManager(
    private val context: Context,
    private val drawerContainer: ViewGroup?,
    private var onClickListener: View.OnClickListener?,
) {

    /**
     * Filled in the fixed item order by the setup methods, skipping ids that are not found, so
     * later entries shift down and positions match the item order only when all ten views exist;
     * selectMenuItem and selectedItemPosition index this list.
     */
    private val menuItemContainers = arrayListOf<View>()
    private val menuTitlesTxtViews = arrayListOf<TextView>()
    private val menuIconsImageViews = arrayListOf<ImageView>()

    /**
     * Null until the first selectMenuItem call, so the default position has no view marked
     * selected yet.
     */
    private var selectedContainer: View? = null
    /**
     * Applied to every container each time setFocusChangeListener is called.
     */
    private var focusChangeListener: View.OnFocusChangeListener? = null
    /**
     * Told the requested state before each open or close animation starts.
     */
    private var drawerNavigationFocusListener: DrawerNavigationFocusListener? = null

    /**
     * Index into menuItemContainers that starts at 2, the home container when all ten are found;
     * this container takes focus when the drawer opens.
     */
    var selectedItemPosition = 2
        private set
    /**
     * Changes only in the finish callback or in closeDrawerAnyway, so during an animation it still
     * holds the previous state.
     */
    var isDrawerOpened = false
        private set
    /**
     * True from the animation's start callback until its finish callback.
     */
    var isDrawerAnimated = false
        private set

    /**
     * Kept so closeDrawerAnyway can cancel a running animation; cleared when it finishes.
     */
    private var currentAnimation: ValueAnimator? = null

    /**
     * Bounds the loops in the three setup methods, where each when maps indices 0 to 9 to one id.
     */
    private val sideMenuItemsCount = 10

    init {
        setupTitlesTextViews()
        setupItemsImageViews()
        setupMenuItemContainers()
        // Starts collapsed, with titles hidden and icons at zero translation, which matches
        // isDrawerOpened being false.
        hideTitles()
        makeIconsOnBasicPositions()
    }

    private fun setupTitlesTextViews() {
        drawerContainer?.let { drawer ->
            for (i in 0 until sideMenuItemsCount) {
                val menuItemTxt = when (i) {
                    0 -> drawer.findViewById<TextView>(R.id.drawerItemSignInLayoutTxt)
                    1 -> drawer.findViewById<TextView>(R.id.drawerItemSearchTxt)
                    2 -> drawer.findViewById<TextView>(R.id.drawerItemHomeLayoutTxt)
                    3 -> drawer.findViewById<TextView>(R.id.drawerItemProgramsTxt)
                    4 -> drawer.findViewById<TextView>(R.id.drawerItemLiveTxt)
                    5 -> drawer.findViewById<TextView>(R.id.drawerItemPodcastsTxt)
                    6 -> drawer.findViewById<TextView>(R.id.drawerItemFavouriteTxt)
                    7 -> drawer.findViewById<TextView>(R.id.drawerItemKadimounaTxt)
                    8 -> drawer.findViewById<TextView>(R.id.drawerItemSultanTxt)
                    9 -> drawer.findViewById<TextView>(R.id.drawerItemSettingsTxt)
                    else -> null
                }
                // Missing ids are dropped instead of being stored as null, so hideTitles and
                // showTitles touch only existing views.
                menuItemTxt?.let { menuTitlesTxtViews.add(it) }
            }
        }
    }

    private fun setupItemsImageViews() {
        drawerContainer?.let { drawer ->
            for (i in 0 until sideMenuItemsCount) {
                val menuItemImg = when (i) {
                    0 -> drawer.findViewById<ImageView>(R.id.drawerItemSignInImg)
                    1 -> drawer.findViewById<ImageView>(R.id.drawerItemSearchImg)
                    2 -> drawer.findViewById<ImageView>(R.id.drawerItemHomeImg)
                    3 -> drawer.findViewById<ImageView>(R.id.drawerItemProgramsImg)
                    4 -> drawer.findViewById<ImageView>(R.id.drawerItemLiveImg)
                    5 -> drawer.findViewById<ImageView>(R.id.drawerItemPodcastsImg)
                    6 -> drawer.findViewById<ImageView>(R.id.drawerItemFavouriteImg)
                    7 -> drawer.findViewById<ImageView>(R.id.drawerItemKadimounaImg)
                    8 -> drawer.findViewById<ImageView>(R.id.drawerItemSultanImg)
                    9 -> drawer.findViewById<ImageView>(R.id.drawerItemSettingsImg)
                    else -> null
                }
                menuItemImg?.let { menuIconsImageViews.add(it) }
            }
        }
    }

    private fun setupMenuItemContainers() {
        drawerContainer?.let { drawer ->
            for (i in 0 until sideMenuItemsCount) {
                val menuItem = when (i) {
                    0 -> drawer.findViewById<ConstraintLayout>(R.id.drawerItemSignIn)
                    1 -> drawer.findViewById<ConstraintLayout>(R.id.drawerItemSearchLayout)
                    2 -> drawer.findViewById<ConstraintLayout>(R.id.drawerItemHomeLayout)
                    3 -> drawer.findViewById<ConstraintLayout>(R.id.drawerItemProgramsLayout)
                    4 -> drawer.findViewById<ConstraintLayout>(R.id.drawerItemLiveLayout)
                    5 -> drawer.findViewById<ConstraintLayout>(R.id.drawerItemPodcastsLayout)
                    6 -> drawer.findViewById<ConstraintLayout>(R.id.drawerItemFavouriteLayout)
                    7 -> drawer.findViewById<ConstraintLayout>(R.id.drawerItemKadimounaLayout)
                    8 -> drawer.findViewById<ConstraintLayout>(R.id.drawerItemSultanLayout)
                    9 -> drawer.findViewById<ConstraintLayout>(R.id.drawerItemSettingsLayout)
                    else -> null
                }

                // One shared listener goes on each found container, so the listener must tell
                // items apart by the clicked view, for example by its id.
                menuItem?.let {
                    menuItemContainers.add(it)

                    val listener = onClickListener
                    if (listener != null) {
                        it.setOnClickListener(listener)
                    }
                }
            }
        }
    }

    /**
     * Calls the click listener directly with the Kadimouna container, as if that item were
     * clicked; this method itself changes neither selection nor focus, and does nothing without a
     * listener.
     */
    fun navigateToKadimouna() {
        onClickListener?.onClick(drawerContainer?.findViewById(R.id.drawerItemKadimounaLayout))
    }

    /**
     * Same as navigateToKadimouna, for the Sultan container.
     */
    fun navigateToSultan() {
        onClickListener?.onClick(drawerContainer?.findViewById(R.id.drawerItemSultanLayout))
    }

    /**
     * Runs only when both the drawer and a listener exist, so passing null leaves listeners
     * already set on the containers in place.
     */
    private fun setupItemFocusListeners() {
        if (drawerContainer != null && focusChangeListener != null) {
            menuItemContainers.onEach {
                it.setOnFocusChangeListener(focusChangeListener)
            }
        }
    }

    fun openDrawer(isNeedToOpen: Boolean) {
        // A request that matches the current state is ignored; for example, openDrawer(true) while
        // isDrawerOpened is true returns before notifying anyone.
        if (isNeedToOpen == isDrawerOpened)
            return

        // The focus listener learns the target state before the width animation starts.
        drawerNavigationFocusListener?.onDrawerNavigationFocusChanged(isNeedToOpen)

        currentAnimation = drawerContainer?.expandOrCollapseHorizontal(
            isNeedToOpen,
            object : DrawerAnimationListener {

                override fun onAnimationStarted(isDrawerOpening: Boolean) {
                    isDrawerAnimated = true

                    // Closing an open drawer hides titles and resets icons at once; in any other
                    // case, such as opening, the selected container takes focus and titles and
                    // icons animate in after a 150 ms delay.
                    if (!isDrawerOpening && isDrawerOpened) {
                        hideTitles()
                        makeIconsOnBasicPositions()
                    } else {
                        menuItemContainers[selectedItemPosition].requestFocus()
                        // Handler() binds to the calling thread's looper, so openDrawer must run
                        // on a thread with a looper, normally the main thread.
                        Handler().postDelayed({
                            showTitles()
                            changeIconsPositions()
                        }, 150)
                    }
                }

                override fun onAnimationFinished(wasDrawerOpened: Boolean) {
                    isDrawerAnimated = false
                    // The finish callback reports the resulting state, which becomes the new
                    // isDrawerOpened.
                    isDrawerOpened = wasDrawerOpened
                    currentAnimation = null
                }
            })
    }

    fun closeDrawerAnyway() {
        currentAnimation?.cancel()
        // Collapses the drawer at once by zero width, without the animation. Cancelling ends an
        // animation as finished, so the closed state is set after it.
        drawerContainer?.layoutParams?.width = 0
        isDrawerOpened = false
        // Titles and icons are reset directly here because no start callback runs for this
        // collapse.
        hideTitles()
        makeIconsOnBasicPositions()
    }

    /**
     * Fades each title out and shifts it 140 px to the right over 10 ms, then sets it to GONE when
     * the animation ends, so titles stop taking layout space only after the fade.
     */
    fun hideTitles() {
        menuTitlesTxtViews.onEach { menuItemTxt ->
            menuItemTxt.animate()
                .alpha(0.0f)
                .translationX(140f)
                .setDuration(10)
                .withEndAction { menuItemTxt.visibility = View.GONE }
                .start()
        }
    }

    /**
     * Each title is reset to transparent, visible and 200 px to the right, then slides to 0 over
     * 150 ms after a staggered delay of 40 × (index + 1) ms: the first title starts at 40 ms, the
     * tenth at 400 ms.
     */
    fun showTitles() {
        menuTitlesTxtViews.onEachIndexed { index, menuItemTxt ->
            menuItemTxt.alpha = 0.0f
            menuItemTxt.visibility = View.VISIBLE
            menuItemTxt.translationX = 200f

            menuItemTxt.animate()
                .alpha(1.0f)
                .setStartDelay(40 * (index + 1).toLong())
                .translationX(0f)
                .setDuration(150)
                .start()
        }
    }

    /**
     * Same 10 ms fade and 140 px shift as hideTitles, applied to the bottom logo; nothing happens
     * when the drawer or the logo is missing.
     */
    fun hideBottomLogo() {
        drawerContainer?.findViewById<View>(R.id.drawerBottomLogo)?.let { bottomLogo ->
            bottomLogo.animate()
                .alpha(0.0f)
                .translationX(140f)
                .setDuration(10)
                .withEndAction { bottomLogo.visibility = View.GONE }
                .start()
        }
    }

    /**
     * Mirrors showTitles for the logo, using a fixed start delay of 240 ms.
     */
    fun showBottomLogo() {
        drawerContainer?.findViewById<View>(R.id.drawerBottomLogo)?.apply {
            this.alpha = 0.0f
            this.visibility = View.VISIBLE
            this.translationX = 200f

            this.animate()
                .alpha(1.0f)
                .setStartDelay(240)
                .translationX(0f)
                .setDuration(150)
                .start()
        }
    }

    /**
     * Animates each icon back to zero translation over a duration that grows with its index: 40 ms
     * for the first icon, 400 ms for the tenth.
     */
    fun makeIconsOnBasicPositions() {
        menuIconsImageViews.onEachIndexed { index, menuItemImg ->
            menuItemImg.animate().translationX(0f).setDuration(40 * (index + 1).toLong()).start()
        }
    }

    fun changeIconsPositions() {
        menuIconsImageViews.onEachIndexed { index, menuItemImg ->
            menuItemImg.translationX = 0f
            menuItemImg.animate().setStartDelay(40 * index.toLong()).setDuration(150).start()
        }
    }

    /**
     * Stores the listener and applies it to the containers at once, so it can be set after
     * construction.
     */
    fun setFocusChangeListener(listener: View.OnFocusChangeListener?) {
        this.focusChangeListener = listener
        setupItemFocusListeners()
    }

    /**
     * Negative positions are ignored. A different position clears the old container's selected
     * state first, so only one container stays selected; for example, moving from 2 to 5 unselects
     * container 2 and selects container 5. Selecting the current position again just marks it once
     * more.
     */
    fun selectMenuItem(position: Int) {
        if (position > -1) {
            if (selectedItemPosition != position) {
                selectedContainer?.isSelected = false
            }

            selectedContainer = menuItemContainers[position]
            selectedItemPosition = position

            selectedContainer?.isSelected = true
        }
    }

    fun setDrawerNavigationFocusListener(listener: DrawerNavigationFocusListener?) {
        this.drawerNavigationFocusListener = listener
    }
}
