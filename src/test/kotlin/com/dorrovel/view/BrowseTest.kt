/*
 * Drives a launched MainActivity under Robolectric through the browsing screens reached from the
 * drawer, and expects fixed titles and counts from the data the app loads. Helpers search the
 * current fragment's view tree for shown text. From a match they climb to the nearest clickable
 * view, or to the block parent that holds a row's tile list. Every wait goes through
 * TestApp.idleUntil, and its result is asserted unless noted. Several tests cut the network with
 * network(false) and then pass the activity to reloadsOnceAfterTheViewIsMadeAgain from AppTest.
 */
package com.dorrovel.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.eventbus.MessageEventBus
import com.dorrovel.eventbus.eventmodels.FavouritesChangedEvent
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.adapters.recycler.GridChannelsAdapter
import com.dorrovel.view.adapters.recycler.HorizontalProgramsAdapter
import com.dorrovel.view.adapters.recycler.SultanGridAdapter
import com.dorrovel.view.fragments.GenreProgramsFragment
import com.dorrovel.view.fragments.KadimounaFragment
import com.dorrovel.view.fragments.PodcastsFragment
import com.dorrovel.view.fragments.ProgramsFragment
import com.dorrovel.view.fragments.SultanProgramsFragment
import com.dorrovel.viewmodel.GenreProgramsViewModel
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/** Programs tab, its Sultan and Kadimouna tabs, the see-all genre list and Podcasts, reached from the drawer. */
class BrowseTest : AppTest() {
    private lateinit var activity: MainActivity
    /**
     * Read again on each use, because the current fragment changes as the tests navigate; !! fails
     * at once if no fragment is showing.
     */
    private val screen get() = activity.getCurrentFragment()!!.requireView()

    private fun launch() {
        activity = TestApp.launch().get() as MainActivity
        // The home list having at least one item marks the launch as loaded before any drawer item
        // is clicked.
        assertTrue(TestApp.idleUntil { (activity.findViewById<RecyclerView>(R.id.homeRecyclerView).adapter?.itemCount ?: 0) > 0 })
    }

    private fun open(drawerItem: Int) = activity.findViewById<View>(drawerItem).performClick()

    private fun shows(vararg texts: String) = TestApp.idleUntil { TestApp.texts(screen).containsAll(texts.toList()) }

    /**
     * Depth first, parent before children, so first() in text returns the earliest match in layout
     * order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Only shown TextViews count, so hidden views with the same text are skipped; first() throws
     * if nothing matches.
     */
    private fun text(root: View, text: String) = views(root).first { it is TextView && it.isShown && it.text.toString() == text }

    private fun click(root: View, text: String) {
        var v: View? = text(root, text)
        // A label may not be clickable itself, so the click goes to its nearest clickable
        // ancestor; !! fails when there is none.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** The tiles of the row titled [title]. */
    private fun row(root: View, title: String): RecyclerView {
        var v: View? = text(root, title)
        // The cast throws if the climb passes the top of the hierarchy, that is, if the title is
        // not inside a block.
        while (v!!.id != R.id.nestedItemBlockParentView) v = v.parent as View
        return v.findViewById(R.id.nestedItemRecycler)
    }

    private fun clickChannel(id: String) {
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerViewChannels)
        // The position comes from the adapter's data, but the tile must also be laid out for its
        // view holder to exist.
        val position = (grid.adapter as GridChannelsAdapter).channels!!.indexOfFirst { it.id == id }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.horizontalChannelItemParentView).performClick()
    }

    @Test
    fun programsTabOpensChannelPagesFromItsGridAndTheDrawer() {
        launch()
        open(R.id.drawerItemProgramsLayout)
        // Five laid-out channel tiles mark the grid as loaded.
        assertTrue(TestApp.idleUntil { screen.findViewById<RecyclerView>(R.id.recyclerViewChannels).childCount == 5 })
        assertTrue("All channels" in TestApp.texts(screen))

        clickChannel("6")
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is SultanProgramsFragment })
        // The screen's texts are passed as the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(TestApp.texts(screen).toString(), shows("Drama", "History", "Comedy", "Sultan", "Episode 3: The Letter"))
        // The Sultan grid's trailing tile opens its see-all list.
        val sultan = views(screen).filterIsInstance<RecyclerView>().first { it.adapter is SultanGridAdapter }
        val seeAll = sultan.adapter!!.itemCount - 1
        // The last tile's view holder may not exist until the grid has laid it out, hence the wait
        // before the click.
        assertTrue(TestApp.idleUntil { sultan.findViewHolderForAdapterPosition(seeAll) != null })
        sultan.findViewHolderForAdapterPosition(seeAll)!!.itemView.findViewById<View>(R.id.horizontalProgramItemParentView).performClick()
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is GenreProgramsFragment })
        // Back must return to the Sultan page that opened the list.
        activity.onBackPressed()
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is SultanProgramsFragment })

        open(R.id.drawerItemKadimounaLayout)
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is KadimounaFragment })
        assertTrue(TestApp.texts(screen).toString(), shows("Kadimouna Classics", "Comedy", "Episode 4: The Exam"))

        open(R.id.drawerItemProgramsLayout)
        // The check waits for the fragment type and its loaded grid together, so the click below
        // finds the channel tiles.
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is ProgramsFragment && screen.findViewById<RecyclerView>(R.id.recyclerViewChannels).childCount == 5 })
        clickChannel("3")
        assertTrue(TestApp.texts(screen).toString(), shows("Drama", "History", "Latest episodes", "Episode 2: The Map"))
        // Channel 3 opens inside the Programs screen: its programs show while the channel grid is
        // hidden.
        assertFalse(screen.findViewById<View>(R.id.recyclerViewChannels).isShown)
        assertEquals(3, row(screen, "Drama").adapter!!.itemCount)

        // A favourite change rebinds the tile, which keeps one image per label.
        val drama = row(screen, "Drama")
        val first = (drama.adapter as HorizontalProgramsAdapter).programs!![0]
        // One base image plus one per label, so a tile with two labels holds 3 images.
        val labelled = 1 + first.labels!!.size
        fun images() = views(drama.findViewHolderForAdapterPosition(0)!!.itemView).count { it is ImageView }
        assertTrue(TestApp.idleUntil { images() == labelled })
        MessageEventBus.send(FavouritesChangedEvent(first.id!!, true))
        // The wait's result is ignored: it only gives a rebind up to a second to add images, and
        // the next line asserts that the count is unchanged.
        TestApp.idleUntil(1_000) { images() > labelled }
        assertEquals(labelled, images())
    }

    /**
     * The see-all page loads its genres and programs more than once as its requests cross; a chip
     * picked before the last of these lands is overridden by it. This holds once no request has
     * been out for three checks in a row.
     */
    private fun pageLoaded(): () -> Boolean {
        val calls = get<OkHttpClient>().dispatcher
        var quiet = 0
        // The counter lives in the returned closure, so each call of pageLoaded starts a fresh
        // count, and the same closure must be reused across checks.
        return { quiet = if (calls.runningCallsCount() == 0) quiet + 1 else 0; quiet >= 3 }
    }

    /** Opens Drama's see-all list from channel 3's programs page and waits until it has loaded. */
    private fun openDramaSeeAll() {
        launch()
        open(R.id.drawerItemProgramsLayout)
        assertTrue(TestApp.idleUntil { screen.findViewById<RecyclerView>(R.id.recyclerViewChannels).childCount == 5 })
        clickChannel("3")
        assertTrue(shows("Drama", "See all"))
        click(row(screen, "Drama"), "See all")
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is GenreProgramsFragment })
        val loaded = pageLoaded()
        val list = screen.findViewById<RecyclerView>(R.id.programsRecyclerView)
        // The list starts filtered to Drama: one row title and two laid-out tiles.
        assertTrue(TestApp.idleUntil { TestApp.texts(list) == listOf("Drama") && row(list, "Drama").childCount == 2 })
        assertTrue(TestApp.idleUntil(done = loaded))
    }

    @Test
    fun seeAllListFiltersItsProgramsByGenreChips() {
        openDramaSeeAll()
        val chips = screen.findViewById<RecyclerView>(R.id.programsGenresRecyclerView)
        val list = screen.findViewById<RecyclerView>(R.id.programsRecyclerView)
        assertTrue(TestApp.texts(screen).toString(), shows("Drama Channel", "All", "Drama", "History"))

        click(chips, "History")
        // Picking a chip replaces the list with that genre's single row.
        assertTrue(TestApp.idleUntil { TestApp.texts(list) == listOf("History") && row(list, "History").childCount == 1 })
        // Focusing a tile shows its title in the page header.
        row(list, "History").getChildAt(0).findViewById<View>(R.id.horizontalProgramItemParentView).requestFocus()
        assertEquals("The Last Caravan", screen.findViewById<TextView>(R.id.textViewProjectTitle).text.toString())

        // On this page, All returns to the Programs page rather than listing every genre.
        click(chips, "All")
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is ProgramsFragment })
    }

    @Test
    fun seeAllListShowsAResultThatArrivesOverAnEarlierOne() {
        openDramaSeeAll()
        val model = (activity.getCurrentFragment() as GenreProgramsFragment).getViewModel<GenreProgramsViewModel>()
        val chips = screen.findViewById<RecyclerView>(R.id.programsGenresRecyclerView)
        val list = screen.findViewById<RecyclerView>(R.id.programsRecyclerView)
        click(chips, "History")
        assertTrue(TestApp.idleUntil { TestApp.texts(list) == listOf("History") && row(list, "History").childCount == 1 })
        // Keeps the History result so it can be replayed after the Drama result is showing.
        val history = model.blocks.value

        click(chips, "Drama")
        assertTrue(TestApp.idleUntil { TestApp.texts(list) == listOf("Drama") && row(list, "Drama").childCount == 2 })
        // Setting blocks directly stands for a History response that arrives late; the list must
        // show it even though Drama was picked last.
        model.blocks.value = history
        assertTrue(TestApp.idleUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.let { TestApp.texts(it) } == listOf("History") })
    }

    @Test
    fun programsPageMadeAgainReloadsOnceWhenTheNetworkIsBack() {
        launch()
        // The network is cut before the page opens, so the page is first made with no connection.
        network(false)
        open(R.id.drawerItemProgramsLayout)
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is ProgramsFragment })
        reloadsOnceAfterTheViewIsMadeAgain(activity)
    }

    @Test
    fun podcastsPageMadeAgainReloadsOnceWhenTheNetworkIsBack() {
        launch()
        network(false)
        open(R.id.drawerItemPodcastsLayout)
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is PodcastsFragment })
        reloadsOnceAfterTheViewIsMadeAgain(activity)
    }

    @Test
    fun seeAllPageMadeAgainReloadsOnceWhenTheNetworkIsBack() {
        openDramaSeeAll()
        network(false)
        // The chip is picked while offline, so the page's next load has no connection.
        click(screen.findViewById<RecyclerView>(R.id.programsGenresRecyclerView), "History")
        reloadsOnceAfterTheViewIsMadeAgain(activity)
    }

    @Test
    fun podcastsShowAudioChannelsAndRowsAndOpenAChannelPage() {
        launch()
        open(R.id.drawerItemPodcastsLayout)
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is PodcastsFragment })
        assertTrue(TestApp.texts(screen).toString(), shows("Live channels", "Channels", "Talk", "Episode 1: On first drafts"))
        // Live channels and Channels each hold one item in the loaded data.
        assertEquals(1, row(screen, "Live channels").adapter!!.itemCount)
        val channels = row(screen, "Channels")
        assertEquals(1, channels.adapter!!.itemCount)

        channels.getChildAt(0).findViewById<View>(R.id.horizontalChannelItemParentView).performClick()
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is ProgramsFragment })
        assertTrue(TestApp.texts(screen).toString(), shows("Talk", "Latest episodes", "Episode 3: On translation"))
    }

    @Test
    fun podcastsShowTheNoConnectionPlaceholderAndReloadWhenTheNetworkIsBack() {
        launch()
        // Unlike network(false), this sets the connectivity shadow directly: it marks the active
        // network disconnected and tells every registered callback that the network was lost.
        val connectivity = shadowOf(TestApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The same Network instance is passed to both onLost and onAvailable, so the callbacks see
        // a single network come and go.
        val network = ShadowNetwork.newInstance(1)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        connectivity.networkCallbacks.forEach { it.onLost(network) }

        open(R.id.drawerItemPodcastsLayout)
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is PodcastsFragment })
        assertTrue(shows("No connection"))
        // While offline, the placeholder replaces the podcasts list.
        assertFalse(screen.findViewById<View>(R.id.podcastsRecyclerView).isShown)

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Restoring the network info and signalling onAvailable must reload the page with no other
        // action.
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(TestApp.texts(screen).toString(), shows("Channels", "Talk"))
        assertFalse("No connection" in TestApp.texts(screen))
    }
}
