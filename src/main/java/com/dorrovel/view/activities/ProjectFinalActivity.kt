/*
 * Hosts ProjectFinalFragment for a single project whose id arrives through start(). onCreate
 * inflates the layout and reads the project id and the sultan channel flag from the intent. If the
 * id is missing it stops; otherwise it shows the default fragment and asks the view models for the
 * program, the player settings and the content rating. projectId and isSultanChannel can be read
 * from outside but are only set here. Back pops fragments while more than one back-stack entry
 * exists and otherwise closes the activity.
 */
package com.dorrovel.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.exoplayer2.audio.AudioListener
import com.dorrovel.R
import com.dorrovel.databinding.ActivityProjectFinalBinding
import com.dorrovel.view.fragments.BaseFragment
import com.dorrovel.view.fragments.ProjectFinalFragment
import com.dorrovel.viewmodel.FavouritesViewModel
import com.dorrovel.viewmodel.ProjectFinalViewModel
import com.dorrovel.viewmodel.VideoPlayerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProjectFinalActivity : BaseActivity(), AudioListener {
    private lateinit var binding: ActivityProjectFinalBinding
    /**
     * Set only in parseIntent. Whenever onCreate gets past its finishing check, this is non-null
     * and non-empty.
     */
    var projectId: String? = null
        private set

    var isSultanChannel = false
        private set

    private val viewModel: ProjectFinalViewModel by viewModel()
    private val videoPlayerViewModel : VideoPlayerViewModel by viewModel()
    private val favViewModel: FavouritesViewModel by viewModel()
    override var fragmentContainerId: Int = R.id.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProjectFinalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        parseIntent()
        if (isFinishing) return
        showDefaultFragment()
        // orEmpty only satisfies the String parameter type, because the id is known to be
        // non-empty at this point.
        viewModel.getProgram(projectId.orEmpty())
        videoPlayerViewModel.getSettings()
        // The rating is requested with the content type PROGRAM, which is "programs".
        videoPlayerViewModel.getContentRating(projectId.orEmpty(), PROGRAM)
    }

    private fun parseIntent() {
        projectId = intent?.getStringExtra(PROJECT_ID)
        // getBooleanExtra returns false when the extra is absent, and the elvis operator covers a
        // null intent.
        isSultanChannel = intent?.getBooleanExtra(SULTAN_CHANNEL, false) ?: false
        // finish() does not stop onCreate, so onCreate returns when the activity is finishing.
        if (projectId.isNullOrEmpty()) finish()
    }

    override fun getDefaultFragment(): BaseFragment? {
        return ProjectFinalFragment.newInstance()
    }

    companion object {
        private const val PROJECT_ID = "projectId"
        private const val SULTAN_CHANNEL = "sultan_channel"
        private const val PROGRAM = "programs"

        const val TRAILER = "trailer"
        const val PROMO = "promo"
        const val EPISODE = "episode"
        const val PROGRAM_COVER = "programcover"
        const val SEASON_COVER = "seasoncover"
        const val SEASON_DEFAULT = "seasondefault"
        const val CONTENT_RATING_LIKE = "like"
        const val CONTENT_RATING_DISLIKE = "dislike"

        /**
         * A null projectId is still stored and makes the new activity finish right away in
         * parseIntent. sultanChannel defaults to false.
         */
        fun start(context: Context, projectId: String?, sultanChannel: Boolean = false) {
            val intent = Intent(context, ProjectFinalActivity::class.java)
            intent.putExtra(PROJECT_ID, projectId)
            intent.putExtra(SULTAN_CHANNEL, sultanChannel)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // With two entries, super pops back to one. With one entry or none, the activity finishes
        // instead of popping the last fragment.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

}
