/*
 * Checks that each data-binding layout of the app inflates through DataBindingUtil into its
 * expected binding class, accepts the variables its case sets, and shows an expected value after
 * binding. Each Case pairs a layout with its binding class, BR variable values and a predicate on
 * the inflated root, and shown() and visible() build most of those predicates from what the views
 * display. View models are built by hand over a proxy API client whose calls never complete. Every
 * case runs, and all failures are gathered into one assertion message that names each failing
 * layout.
 */
package com.dorrovel.databinding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorrovel.BR
import com.dorrovel.R
import com.dorrovel.managers.ConnectionManager
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.QualityEntity
import com.dorrovel.model.RateEntity
import com.dorrovel.model.entites.AccountDataEntity
import com.dorrovel.model.entites.ActorEntity
import com.dorrovel.model.entites.AllImagesEntity
import com.dorrovel.model.entites.BannerEntity
import com.dorrovel.model.entites.CaptionsEntity
import com.dorrovel.model.entites.ChannelEntity
import com.dorrovel.model.entites.ContinueEntity
import com.dorrovel.model.entites.DurationEntity
import com.dorrovel.model.entites.GenreEntity
import com.dorrovel.model.entites.ImagesEntity
import com.dorrovel.model.entites.LogoEntity
import com.dorrovel.model.entites.PrivacyPolicyEntity
import com.dorrovel.model.entites.ProfileEntity
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.SeasonEntity
import com.dorrovel.model.entites.info.Cover
import com.dorrovel.model.entites.info.InfoEntity
import com.dorrovel.model.entites.info.StreamLink
import com.dorrovel.model.entites.info.Streams
import com.dorrovel.model.network.ApiRequestService
import com.dorrovel.viewmodel.ContinueWatchingViewModel
import com.dorrovel.viewmodel.FavouritesViewModel
import com.dorrovel.viewmodel.GenreProgramsViewModel
import com.dorrovel.viewmodel.HomeViewModel
import com.dorrovel.viewmodel.PodcastsViewModel
import com.dorrovel.viewmodel.PrivacyPolicyViewModel
import com.dorrovel.viewmodel.ProfilesViewModel
import com.dorrovel.viewmodel.ProgramsViewModel
import com.dorrovel.viewmodel.ProjectFinalViewModel
import com.dorrovel.viewmodel.SearchViewModel
import com.dorrovel.viewmodel.SeriesViewModel
import com.dorrovel.viewmodel.SignInViewModel
import com.dorrovel.viewmodel.SultanViewModel
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import kotlin.reflect.KClass

/**
 * Plain Application replaces the manifest's application class, so the app's own startup does not
 * run and every dependency below is constructed here; the fixed landscape xhdpi qualifiers pick
 * which resource variants each layout inflates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land-xhdpi")
class BindingLayoutsTest {
    /**
     * layout is the resource id, impl the binding class DataBindingUtil must return, vars the (BR
     * id, value) pairs set in order, and shows the check run on the bound root.
     */
    private class Case(val layout: Int, val impl: KClass<*>, val vars: List<Pair<Int, Any?>>, val shows: (View) -> Boolean)

    /**
     * shows defaults to always true, so a case given only a layout and class checks just that it
     * inflates, gets the right binding class and binds without throwing.
     */
    private fun case(layout: Int, impl: KClass<*>, vararg vars: Pair<Int, Any?>, shows: (View) -> Boolean = { true }) =
        Case(layout, impl, vars.toList(), shows)

    /** Texts of the visible text views and the URLs Glide was asked to load into the visible image views. */
    private fun shown(view: View): List<String> = when {
        // Only each view's own visibility counts, and a GONE or INVISIBLE group hides its whole
        // subtree; the root is inflated with no parent, so isShown would be false everywhere.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are kept, unlike in TestApp.texts, since the predicates only test whether a
        // value is in the list.
        view is TextView -> listOf(view.text.toString())
        // Glide stores its request on the target view under this tag when into() runs, and the
        // request's private field model holds what was passed to load(), here a URL string. No tag
        // or a null model adds nothing; a request class without that field throws, which fails the
        // case.
        view is ImageView -> listOfNotNull(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
            ?.let { request -> request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)?.toString() })
        // Children are visited in index order, depth first.
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Predicate that the view with this id is VISIBLE; if the layout lacks the id, reading
     * visibility of the null view throws and the case is reported as failed.
     */
    private fun visible(id: Int): (View) -> Boolean = { it.findViewById<View>(id).visibility == View.VISIBLE }

    @Test
    fun everyBindingLayoutInflatesThroughDataBindingUtilAndShowsItsBoundValues() {
        // Under the config above this is the plain Application, shared by every case's managers
        // and view models.
        val app = RuntimeEnvironment.getApplication()
        val prefs = SharedPreferencesManager(app)
        // One preferences manager and one connection manager serve all cases, as view model
        // constructor arguments and as sharedPref binding variables.
        val net = ConnectionManager(app)
        // A dynamic proxy answers every ApiRequestService method with Single.never(), so a request
        // a view model starts never emits and cannot overwrite the LiveData values set in the
        // cases below.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiRequestService::class.java)) { _, _, _ -> Single.never<Any>() } as ApiRequestService
        // Common prefix of all image URLs, so strings collected by shown() can be compared with
        // the entities' fields.
        val img = "http://127.0.0.1:8080/img/"
        // Only the first slot is set; actor_item and vertical_program_item must both show
        // images.orig, which is that value.
        val images = ImagesEntity("${img}orig.jpg", null, null, null, null, null, null)
        // The program fills two slots of allImages with different URLs, so vertical_program_item
        // (orig.jpg) and vertical_program_item_34 (tv.jpg) each show which slot they read, while
        // the horizontal, grid and Sultan items must show image, 101.jpg.
        val program = ProjectEntity("101", title = "Desert Roads", description = "Across the dunes", image = "${img}101.jpg",
            allImages = AllImagesEntity(null, null, images, null, ImagesEntity("${img}tv.jpg", null, null, null, null, null, null)))
        // DurationEntity(0, 1, 5, 65) is what item_search_episode must render as "01:05", and
        // programTitle "Desert Roads" is what the latest-episode and search-result items must
        // show.
        val episode = ProjectEntity("5001", title = "Oasis", type = "trailer", programTitle = "Desert Roads", image = "${img}5001.jpg",
            duration = DurationEntity(0, 1, 5, 65), continueEntity = ContinueEntity("5001", 40, 10, "1", 65, "${img}cover.jpg", "1011", "1"))
        // The two LogoEntity values give distinct small and full logo URLs plus a cover, so each
        // channel case shows which one its layout binds: small.png for the popup, final and player
        // items, full.png for a selected horizontal item, cover.png for the Sultan fragment.
        val channel = ChannelEntity("6", "Sultan", "Sultan channel", LogoEntity("${img}small.png", "${img}full.png"), LogoEntity(null, "${img}cover.png"))
        // The banner wraps the program, so item_block_banner_slider showing "Across the dunes"
        // means it reads the program's description through the banner.
        val banner = BannerEntity("Slide", "${img}poster.jpg", "${img}logo.png", program, "program", null, null, null, null, null, "", null, null, null, null)
        // The title "Season 1" is what season_number_item must show.
        val season = SeasonEntity("1011", "Season 1", "1", 3, null, null, null, null)
        // The avatar URL is checked in activity_main and the full display name in
        // fragment_settings.
        val account = AccountDataEntity("t", "${img}avatar.png", "Sara", "User", "user@example.com", "Sara User", "", 0, 0, "u1")
        // Of this entity only cover.full is checked, by item_sultan_channel.
        val info = InfoEntity(Cover("${img}sultan-cover.jpg", "s"), "", emptyList(), true, true, 6, LogoEntity(null, "${img}sultan.png"),
            "", StreamLink("", ""), Streams("", "", ""), "Sultan", "live", "")

        // One case per binding layout; cases that give a view model with inProgress set to true
        // check only that its progress bar is VISIBLE.
        val cases = listOf(
            case(R.layout.activity_login, ActivityLoginBindingImpl::class,
                BR.viewModel to SignInViewModel(api, net).apply { email.value = "user@example.com" }) { "user@example.com" in shown(it) },
            case(R.layout.activity_main, ActivityMainBindingImpl::class, BR.account to account, BR.loggedIn to true, BR.sharedPref to prefs) {
                // With loggedIn true the sign-in drawer item must be GONE while the avatar URL is
                // loaded.
                account.avatar in shown(it) && it.findViewById<View>(R.id.drawerItemSignIn).visibility == View.GONE },
            case(R.layout.activity_need_to_auth, ActivityNeedToAuthBindingImpl::class),
            case(R.layout.activity_privacy_policy, ActivityPrivacyPolicyBindingImpl::class,
                BR.viewModel to PrivacyPolicyViewModel(api, net).apply { privacy.value = PrivacyPolicyEntity("1", "Privacy", "<p>Terms</p>") }) { "Privacy" in shown(it) },
            case(R.layout.activity_project_final, ActivityProjectFinalBindingImpl::class),
            case(R.layout.activity_search, ActivitySearchBindingImpl::class,
                BR.viewModel to SearchViewModel(api, net).apply { inProgress.value = true }, shows = visible(R.id.searchProgressBar)),
            case(R.layout.activity_select_profile, ActivitySelectProfileBindingImpl::class,
                BR.viewModel to ProfilesViewModel(api, prefs, net).apply { inProgress.value = true }, shows = visible(R.id.profilesProgressBar)),
            case(R.layout.activity_settings, ActivitySettingsBindingImpl::class),
            case(R.layout.actor_item, ActorItemBindingImpl::class,
                BR.actor to ActorEntity("", "", "Omar Haddad", "7", images, "actor", "Omar", "")) { "Omar Haddad" in shown(it) && images.orig in shown(it) },
            case(R.layout.banner_slider_item, BannerSliderItemBindingImpl::class, BR.banner to banner, BR.isFocused to true) { banner.logo in shown(it) },
            case(R.layout.channel_popup_item, ChannelPopupItemBindingImpl::class, BR.channel to channel) { channel.logo!!.small in shown(it) },
            case(R.layout.fragment_continue_watching, FragmentContinueWatchingBindingImpl::class, BR.viewModel to ContinueWatchingViewModel(api, prefs, net)),
            case(R.layout.fragment_favourite, FragmentFavouriteBindingImpl::class,
                BR.viewModel to FavouritesViewModel(api, prefs, net).apply { inProgress.value = true }, shows = visible(R.id.favProgressBar)),
            case(R.layout.fragment_genre_programs, FragmentGenreProgramsBindingImpl::class,
                BR.viewModel to GenreProgramsViewModel(api, net).apply { inProgress.value = true }, shows = visible(R.id.programsProgressBar)),
            case(R.layout.fragment_home, FragmentHomeBindingImpl::class,
                BR.viewModel to HomeViewModel(api, prefs, net).apply { inProgress.value = true }, shows = visible(R.id.homeProgressBar)),
            case(R.layout.fragment_podcasts, FragmentPodcastsBindingImpl::class,
                BR.viewModel to PodcastsViewModel(api, net).apply { inProgress.value = true }, shows = visible(R.id.podcastsProgressBar)),
            case(R.layout.fragment_privacy_policy, FragmentPrivacyPolicyBindingImpl::class),
            case(R.layout.fragment_profile, FragmentProfileBindingImpl::class),
            case(R.layout.fragment_programs, FragmentProgramsBindingImpl::class,
                BR.viewModel to ProgramsViewModel(api, net).apply { inProgress.value = true }, shows = visible(R.id.homeProgressBar)),
            case(R.layout.fragment_project_final, FragmentProjectFinalBindingImpl::class,
                BR.viewModel to ProjectFinalViewModel(api, net), BR.isSultan to true, BR.sharedPref to prefs) {
                // With isSultan true the header text container must be GONE; nothing else in this
                // layout is checked.
                it.findViewById<View>(R.id.projectFinalHeaderTextsContainer).visibility == View.GONE },
            case(R.layout.fragment_project_final_episodes, FragmentProjectFinalEpisodesBindingImpl::class),
            case(R.layout.fragment_search, FragmentSearchBindingImpl::class,
                BR.viewModel to SearchViewModel(api, net).apply { inProgress.value = true }, shows = visible(R.id.searchProgressBar)),
            case(R.layout.fragment_series, FragmentSeriesBindingImpl::class,
                BR.viewModel to SeriesViewModel(api, net).apply { channels.value = listOf(channel); selectedChannel.value = channel }) { "Sultan" in shown(it) },
            case(R.layout.fragment_settings, FragmentSettingsBindingImpl::class,
                BR.viewModel to ProfilesViewModel(api, prefs, net).apply { currentAccount.value = account }, BR.sharedPref to prefs) { "Sara User" in shown(it) },
            case(R.layout.fragment_slide, FragmentSlideBindingImpl::class, BR.slide to banner) { banner.poster in shown(it) },
            case(R.layout.fragment_sultan_channel, FragmentSultanChannelBindingImpl::class,
                BR.viewModel to SultanViewModel(api, prefs, net).apply { channelHeaderLiveData.value = channel; inProgress.postValue(false) }, BR.sharedPref to prefs) { channel.cover!!.full in shown(it) },
            case(R.layout.genres_final_project_item, GenresFinalProjectItemBindingImpl::class),
            case(R.layout.genres_for_channels_item, GenresForChannelsItemBindingImpl::class),
            case(R.layout.genres_item, GenresItemBindingImpl::class, BR.genre to GenreEntity("3", "Drama", "drama")) { "Drama" in shown(it) },
            case(R.layout.grid_channel_item, GridChannelItemBindingImpl::class),
            case(R.layout.horizontal_channel_final_item, HorizontalChannelFinalItemBindingImpl::class, BR.channel to channel) { channel.logo!!.small in shown(it) },
            case(R.layout.horizontal_channel_item, HorizontalChannelItemBindingImpl::class, BR.channel to channel, BR.isSelected to true) { channel.logo!!.full in shown(it) },
            case(R.layout.horizontal_program_item, HorizontalProgramItemBindingImpl::class, BR.program to program) { program.image in shown(it) },
            case(R.layout.horizontal_program_search_item, HorizontalProgramSearchItemBindingImpl::class, BR.program to program) { program.image in shown(it) },
            case(R.layout.horizontal_program_show_more_item, HorizontalProgramShowMoreItemBindingImpl::class, BR.image to program.image) { program.image in shown(it) },
            case(R.layout.item_block_banner_slider, ItemBlockBannerSliderBindingImpl::class, BR.slide to banner, BR.sharedPref to prefs) { "Across the dunes" in shown(it) },
            case(R.layout.item_block_channel_info, ItemBlockChannelInfoBindingImpl::class, BR.channel to channel) { "Sultan" in shown(it) },
            case(R.layout.item_block_nested_recycler, ItemBlockNestedRecyclerBindingImpl::class, BR.title to "Live channels") { "Live channels" in shown(it) },
            case(R.layout.item_block_search_result_empty, ItemBlockSearchResultEmptyBindingImpl::class, BR.message to "Nothing found") { "Nothing found" in shown(it) },
            case(R.layout.item_block_unknown, ItemBlockUnknownBindingImpl::class),
            case(R.layout.item_caption, ItemCaptionBindingImpl::class, BR.item to CaptionsEntity("Arabic", "", true)) { "Arabic" in shown(it) },
            case(R.layout.item_continue_watching, ItemContinueWatchingBindingImpl::class, BR.episode to episode) { "Oasis" in shown(it) },
            case(R.layout.item_horizontal_block, ItemHorizontalBlockBindingImpl::class),
            case(R.layout.item_latest_episode, ItemLatestEpisodeBindingImpl::class, BR.episode to episode) { "Desert Roads" in shown(it) },
            case(R.layout.item_most_watched, ItemMostWatchedBindingImpl::class, BR.project to program, BR.position to "1") { "1" in shown(it) },
            case(R.layout.item_most_watched_video, ItemMostWatchedVideoBindingImpl::class, BR.project to episode, BR.position to "2") { "Oasis" in shown(it) },
            case(R.layout.item_player_channel, ItemPlayerChannelBindingImpl::class, BR.channel to channel, BR.isSelected to true) { channel.logo!!.small in shown(it) },
            case(R.layout.item_search_episode, ItemSearchEpisodeBindingImpl::class, BR.project to episode) { "01:05" in shown(it) },
            case(R.layout.item_search_result_episode, ItemSearchResultEpisodeBindingImpl::class, BR.episode to episode) { "Desert Roads" in shown(it) },
            case(R.layout.item_sultan_channel, ItemSultanChannelBindingImpl::class, BR.info to info) { info.cover.full in shown(it) },
            case(R.layout.item_sultan_program, ItemSultanProgramBindingImpl::class, BR.program to program) { program.image in shown(it) },
            case(R.layout.item_sultan_project, ItemSultanProjectBindingImpl::class, BR.program to program) { program.image in shown(it) },
            case(R.layout.need_login_to_watch_item, NeedLoginToWatchItemBindingImpl::class),
            case(R.layout.no_connection_placeholder, NoConnectionPlaceholderBindingImpl::class),
            case(R.layout.player_quality_item, PlayerQualityItemBindingImpl::class, BR.quality to QualityEntity(720, true, false)) { "720p" in shown(it) },
            case(R.layout.player_rate_item, PlayerRateItemBindingImpl::class, BR.rateEntity to RateEntity("1.5x") {}) { "1.5x" in shown(it) },
            case(R.layout.profile_item, ProfileItemBindingImpl::class, BR.profile to ProfileEntity(11, "${img}sara.png", "Sara")) { "Sara" in shown(it) },
            case(R.layout.project_final_episode_item, ProjectFinalEpisodeItemBindingImpl::class, BR.episode to episode) { "Oasis" in shown(it) },
            case(R.layout.project_final_episode_redesign_item, ProjectFinalEpisodeRedesignItemBindingImpl::class),
            case(R.layout.season_number_item, SeasonNumberItemBindingImpl::class, BR.season to season) { "Season 1" in shown(it) },
            case(R.layout.season_number_item_project_final, SeasonNumberItemProjectFinalBindingImpl::class, BR.season to season) {
                // This case checks the binding's own season variable instead of shown text:
                // getBinding returns the binding attached to the root, and it must hold the season
                // set above.
                DataBindingUtil.getBinding<SeasonNumberItemProjectFinalBinding>(it)!!.season == season },
            case(R.layout.sultan_grid_item, SultanGridItemBindingImpl::class, BR.program to program) { program.image in shown(it) },
            case(R.layout.vertical_program_item, VerticalProgramItemBindingImpl::class, BR.program to program) { images.orig in shown(it) },
            case(R.layout.vertical_program_item_34, VerticalProgramItem34BindingImpl::class, BR.program to program) { "${img}tv.jpg" in shown(it) },
            case(R.layout.vertical_program_show_more_item, VerticalProgramShowMoreItemBindingImpl::class, BR.program to program) { program.image in shown(it) },
        )
        // Guards the list against a duplicated layout id; adding a case for a new layout means
        // raising this count.
        assertEquals(65, cases.map { it.layout }.distinct().size)
        // Runs pending main-looper tasks before any inflation, so values queued with postValue,
        // such as the Sultan view model's inProgress false, are set when the bindings read them.
        shadowOf(Looper.getMainLooper()).idle()

        // Every layout is inflated under AppTheme so the theme attributes it uses can resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        // Each failing case becomes one "layout name: exception" line; cases run independently, so
        // one broken layout does not hide the rest.
        val failures = cases.mapNotNull { c ->
            val name = app.resources.getResourceEntryName(c.layout)
            // Catches the check failures below as well as any inflation or binding exception.
            runCatching {
                // With no parent given, layout params from the root tag are not applied and the
                // root stays detached.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, c.layout, null, false)
                // The binding class must be exactly the expected one; on a mismatch the message
                // names the class DataBindingUtil actually used.
                check(binding.javaClass == c.impl.java) { "bound by ${binding.javaClass.simpleName}" }
                // setVariable returns false when the layout declares no variable with that BR id,
                // so a value the layout would silently ignore fails the case.
                c.vars.forEach { (id, value) -> check(binding.setVariable(id, value)) { "variable $id not taken" } }
                // Applies the set variables to the views now; without it the bindings would run on
                // a later frame and the check would see the views as inflated.
                binding.executePendingBindings()
                // On failure the message lists everything shown() found, for comparing with the
                // expected value.
                check(c.shows(binding.root)) { "shows ${shown(binding.root)}" }
            }.exceptionOrNull()?.let { "$name: $it" }
        }
        // The joined lines are the failure message; the test passes only when no case failed.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
