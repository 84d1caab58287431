/*
 * Exercises search from two entry points: the main drawer's fragment and a standalone activity.
 * Both enter a query by setting the field text and firing the keyboard search action. A result row
 * is located by its visible title, then the code climbs to the row container to reach that row's
 * grid. Moving focus onto a late card is what loads the next page, so the tests move focus and
 * then poll for larger counts.
 */
package com.dorrovel.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.AppTest
import com.dorrovel.R
import com.dorrovel.TestApp
import com.dorrovel.eventbus.MessageEventBus
import com.dorrovel.eventbus.eventmodels.EventModel
import com.dorrovel.view.activities.MainActivity
import com.dorrovel.view.activities.SearchActivity
import com.dorrovel.view.adapters.recycler.HorizontalProgramsAdapter
import com.dorrovel.view.fragments.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Search from the drawer (SearchFragment) and the search screen started on its own (SearchActivity). */
class SearchTest : AppTest() {
    /**
     * Flattens the view tree in pre-order: the root first, then each child's subtree in child
     * order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The grid of the result row titled [title]. */
    private fun row(root: View, title: String): RecyclerView {
        // Only shown TextViews match, so a hidden row title never counts, and first throws when no
        // visible title matches. The loop then climbs to the row's block container by id.
        var v: View? = views(root).first { it is TextView && it.isShown && it.text.toString() == title }
        while (v!!.id != R.id.nestedItemBlockParentView) v = v.parent as View
        return v.findViewById(R.id.nestedItemRecycler)
    }

    private fun search(root: View, query: String) {
        val field = root.findViewById<EditText>(R.id.searchEditText)
        field.setText(query)
        // Sends the search action to the field, as pressing search on the keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Focuses the card in the last laid-out child, which is the last attached view rather than
     * necessarily the adapter's last item.
     */
    private fun focusLast(grid: RecyclerView) = grid.getChildAt(grid.childCount - 1).findViewById<View>(R.id.horizontalProgramItemParentView).requestFocus()

    @Test
    fun drawerSearchShowsResultsByTypePagesProgramsAndSaysWhenNothingMatches() {
        val activity = TestApp.launch().get() as MainActivity
        // Waits for home content to arrive before opening the drawer item, so search opens over a
        // settled main screen.
        assertTrue(TestApp.idleUntil { (activity.findViewById<RecyclerView>(R.id.homeRecyclerView).adapter?.itemCount ?: 0) > 0 })
        activity.findViewById<View>(R.id.drawerItemSearchLayout).performClick()
        assertTrue(TestApp.idleUntil { activity.getCurrentFragment() is SearchFragment })
        val screen = activity.getCurrentFragment()!!.requireView()

        search(screen, "the")
        assertTrue(TestApp.idleUntil { TestApp.texts(screen).containsAll(listOf("Programs", "Episodes", "Related programs", "Episode 1: The Well")) })
        val programs = row(screen, "Programs")
        // The first page of program results holds four programs.
        assertEquals(4, programs.adapter!!.itemCount)
        // A fetched project opens once, though the program and related rows both listen.
        MessageEventBus.send(EventModel.ProjectSearchFetched((programs.adapter as HorizontalProgramsAdapter).programs!![0]))
        assertTrue(TestApp.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals("101", shadowOf(activity).nextStartedActivity.getStringExtra("projectId"))
        // Gives a duplicate start up to 1000 ms to appear. The result is ignored on purpose,
        // because the next line asserts that none arrived.
        TestApp.idleUntil(1_000) { shadowOf(activity).peekNextStartedActivity() != null }
        assertNull(shadowOf(activity).peekNextStartedActivity())
        focusLast(programs)
        // Focusing the last card loads one more program, taking the count from 4 to 5, and all
        // five must be laid out as children.
        assertTrue(TestApp.idleUntil { programs.adapter!!.itemCount == 5 && programs.childCount == 5 })
        // The next page is appended after the first four, so earlier ids keep their order.
        assertEquals(listOf("101", "102", "103", "105", "106"), (programs.adapter as HorizontalProgramsAdapter).programs!!.map { it.id })

        // A query with no matches shows a message quoting the query, and the Programs row
        // disappears.
        search(screen, "zzz")
        assertTrue(TestApp.idleUntil { "No results for \"zzz\"" in TestApp.texts(screen) })
        assertFalse("Programs" in TestApp.texts(screen))
    }

    @Test
    fun searchScreenShowsResultsAndPagesEpisodes() {
        // Started alone, the search screen has no fragment, so the window's decor view serves as
        // the root for lookups.
        val activity: Activity = TestApp.start(SearchActivity::class.java).get()
        val screen = activity.window.decorView
        search(screen, "the")
        assertTrue(TestApp.idleUntil { TestApp.texts(screen).containsAll(listOf("Programs", "Episodes", "Episode 1: The Last Caravan")) })
        val episodes = row(screen, "Episodes")
        assertEquals(4, episodes.adapter!!.itemCount)
        // Focusing the fourth episode card (index 3) loads another page, and the row then holds
        // eight children: four more than before.
        episodes.getChildAt(3).findViewById<View>(R.id.verticalProgramItemParentView).requestFocus()
        assertTrue(TestApp.idleUntil { episodes.childCount == 8 })
        // The first argument prints the row's texts if the check fails.
        assertTrue(TestApp.texts(episodes).toString(), TestApp.texts(episodes).containsAll(listOf("Episode 1: The Crown", "Episode 1: The Barber")))
        assertFalse(TestApp.texts(screen).any { it.startsWith("No results") })
    }
}
