/*
 * Shows one main project card above two rows of two smaller project cards, and reports clicks and
 * focus changes on them. The constructor inflates the layout, looks up every view and attaches
 * click and focus listeners once. setProjects then stores a main project and a list and shows,
 * hides, labels and loads images into the cards to match. The listeners read the stored
 * mainProject and projects only when an event fires, so they always report whatever the latest
 * setProjects call stored.
 */
package com.dorrovel.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.listeners.OnProjectItemClickListener
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.block.ProjectHorizontalEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import com.dorrovel.view.adapters.binder.setGlideImage
import com.dorrovel.view.adapters.binder.setLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class HorizontalProjectGridLayout : LinearLayout{
    /**
     * Holds the five click subscriptions made in setupClickListeners.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Both constructors end up here, so init() runs exactly once per instance. The property
     * initializers have already run at this point, so compositeDisposable exists before init()
     * adds to it.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    // The delegated constructor already inflates and wires the layout
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Every lateinit view field is assigned here before any listener is attached, because the
     * listener setup reads those fields.
     */
    private fun init() {
        inflate(context, R.layout.horizontal_grid_layout, this)

        topLinear = findViewById(R.id.topLinear)
        bottomLinear = findViewById(R.id.bottomLinear)
        cardIV = findViewById(R.id.cardImageView)
        cardIV1 = findViewById(R.id.cardImageView1)
        cardIV2 = findViewById(R.id.cardImageView2)
        cardIV3 = findViewById(R.id.cardImageView3)
        cardIV4 = findViewById(R.id.cardImageView4)

        mainImageHolder = findViewById(R.id.mainImageHolder)
        imageHolder1 = findViewById(R.id.imageHolder1)
        imageHolder2 = findViewById(R.id.imageHolder2)
        imageHolder3 = findViewById(R.id.imageHolder3)
        imageHolder4 = findViewById(R.id.imageHolder4)

        mainImageView = findViewById(R.id.imageView)
        imageView1 = findViewById(R.id.imageView1)
        imageView2 = findViewById(R.id.imageView2)
        imageView3 = findViewById(R.id.imageView3)
        imageView4 = findViewById(R.id.imageView4)

        setupClickListeners()
        setupFocusListeners()
    }

    /**
     * The cards are bound to slots, not to particular projects: card 0 reports mainProject and
     * cards 1 to 4 report list indexes 0 to 3, read at click time.
     */
    private fun setupClickListeners() {
        // throttleFirst passes the first click and drops any further clicks on the same card for
        // the next 750 ms, so a double tap opens the project once.
        compositeDisposable.add(
            cardIV.clicks()
                .throttleFirst(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onProjectItemClickListener?.onProjectItemClicked(mainProject)
                }
        )

        compositeDisposable.add(
            cardIV1.clicks()
                .throttleFirst(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // getOrNull sends null to the listener when projects is null or shorter than
                    // the index, instead of throwing.
                    onProjectItemClickListener?.onProjectItemClicked(projects?.getOrNull(0))
                }
        )

        compositeDisposable.add(
            cardIV2.clicks()
                .throttleFirst(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onProjectItemClickListener?.onProjectItemClicked(projects?.getOrNull(1))
                }
        )

        compositeDisposable.add(
            cardIV3.clicks()
                .throttleFirst(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onProjectItemClickListener?.onProjectItemClicked(projects?.getOrNull(2))
                }
        )

        compositeDisposable.add(
            cardIV4.clicks()
                .throttleFirst(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onProjectItemClickListener?.onProjectItemClicked(projects?.getOrNull(3))
                }
        )
    }
    /**
     * Focus listeners run on both gaining and losing focus, so onItemFocused is called on every
     * change with the card's slot project, and the card scales up or back.
     */
    private fun setupFocusListeners() {
        // On the main card the view scales before the callback runs, while cards 1 to 4 call back
        // first and then scale.
        cardIV.setOnFocusChangeListener { v, hasFocus ->
            v.scaleAccordingToFocus(hasFocus)
            onItemFocused?.invoke(mainProject)
        }

        cardIV1.setOnFocusChangeListener { v, hasFocus ->
            onItemFocused?.invoke(projects?.getOrNull(0))
            v.scaleAccordingToFocus(hasFocus)
        }

        cardIV2.setOnFocusChangeListener { v, hasFocus ->
            onItemFocused?.invoke(projects?.getOrNull(1))
            v.scaleAccordingToFocus(hasFocus)
        }

        cardIV3.setOnFocusChangeListener { v, hasFocus ->
            onItemFocused?.invoke(projects?.getOrNull(2))
            v.scaleAccordingToFocus(hasFocus)
        }

        cardIV4.setOnFocusChangeListener { v, hasFocus ->
            onItemFocused?.invoke(projects?.getOrNull(3))
            v.scaleAccordingToFocus(hasFocus)
        }
    }

    /**
     * A null entity returns early and leaves the current cards, images and stored projects
     * untouched. A list longer than four items shows its first four.
     */
    fun setProjects(projectHorizontalEntity: ProjectHorizontalEntity?){
        // The new entity replaces both stored fields before any view is touched, so the listeners
        // see the new data right away.
        projectHorizontalEntity?.let { projectHorizontalEntity ->

            //Main Project
            mainProject = projectHorizontalEntity.projectEntity
            //Projects
            projects = projectHorizontalEntity.projects

            // A null main project hides the main card entirely with GONE, so it takes no space.
            mainProject?.let { project ->
                cardIV.visibility = VISIBLE
                mainImageHolder.setLabels(project)
                setGlideImage(mainImageView, project.image)
            } ?: run { cardIV.visibility = GONE }

            // A null list skips this whole block, which leaves both rows as the last call left
            // them.
            projects?.let { list ->
                when (list.size) {
                    // With an empty list only the row containers are hidden. The cards inside keep
                    // their old visibility, labels and images.
                    0 -> {
                        topLinear.visibility = GONE
                        bottomLinear.visibility = GONE
                    }
                    // INVISIBLE, unlike GONE, keeps the empty slot's space, so the single card
                    // keeps its place in the row.
                    1 -> {
                        topLinear.visibility = VISIBLE
                        bottomLinear.visibility = GONE

                        cardIV1.visibility = VISIBLE
                        cardIV2.visibility = INVISIBLE

                        imageHolder1.setLabels(list[0])
                        setGlideImage(imageView1, list[0].image)
                    }
                    2 -> {
                        topLinear.visibility = VISIBLE
                        bottomLinear.visibility = GONE

                        cardIV1.visibility = VISIBLE
                        cardIV2.visibility = VISIBLE

                        imageHolder1.setLabels(list[0])
                        imageHolder2.setLabels(list[1])

                        setGlideImage(imageView1, list[0].image)
                        setGlideImage(imageView2, list[1].image)
                    }
                    // For example, a list of three shows cards 1 and 2 in the top row and card 3
                    // in the bottom row. Card 4 is INVISIBLE, so card 3 keeps its width.
                    3 -> {
                        topLinear.visibility = VISIBLE
                        bottomLinear.visibility = VISIBLE

                        cardIV1.visibility = VISIBLE
                        cardIV2.visibility = VISIBLE
                        cardIV3.visibility = VISIBLE
                        cardIV4.visibility = INVISIBLE

                        imageHolder1.setLabels(list[0])
                        imageHolder2.setLabels(list[1])
                        imageHolder3.setLabels(list[2])

                        setGlideImage(imageView1, list[0].image)
                        setGlideImage(imageView2, list[1].image)
                        setGlideImage(imageView3, list[2].image)
                    }
                    // Four or more: the first four fill both rows.
                    else -> {
                        topLinear.visibility = VISIBLE
                        bottomLinear.visibility = VISIBLE

                        cardIV1.visibility = VISIBLE
                        cardIV2.visibility = VISIBLE
                        cardIV3.visibility = VISIBLE
                        cardIV4.visibility = VISIBLE

                        imageHolder1.setLabels(list[0])
                        imageHolder2.setLabels(list[1])
                        imageHolder3.setLabels(list[2])
                        imageHolder4.setLabels(list[3])

                        setGlideImage(imageView1, list[0].image)
                        setGlideImage(imageView2, list[1].image)
                        setGlideImage(imageView3, list[2].image)
                        setGlideImage(imageView4, list[3].image)
                    }
                }
            }
        }
    }

    /**
     * Both fields stay null until setProjects gets a non-null entity, so earlier events send null
     * to the callbacks.
     */
    private var mainProject: ProjectEntity? = null
    private var projects: List<ProjectEntity>? = null

    /**
     * Read at each click, so it can be set or replaced at any time after construction.
     */
    var onProjectItemClickListener: OnProjectItemClickListener? = null

    /**
     * Receives the slot's project, or null when that slot has none, each time a card gains or
     * loses focus.
     */
    var onItemFocused: ((projectEntity: ProjectEntity?) -> Unit)? = null

    /**
     * The lateinit views are set in init() from the inflated layout. Using one before that throws.
     */
    private lateinit var mainImageView: ImageView
    private lateinit var imageView1: ImageView
    private lateinit var imageView2: ImageView
    private lateinit var imageView3: ImageView
    private lateinit var imageView4: ImageView

    private lateinit var cardIV: MaterialCardView
    private lateinit var cardIV1: MaterialCardView
    private lateinit var cardIV2: MaterialCardView
    private lateinit var cardIV3: MaterialCardView
    private lateinit var cardIV4: MaterialCardView

    private lateinit var topLinear: LinearLayout
    private lateinit var bottomLinear: LinearLayout

    private lateinit var mainImageHolder: FrameLayout
    private lateinit var imageHolder1: FrameLayout
    private lateinit var imageHolder2: FrameLayout
    private lateinit var imageHolder3: FrameLayout
    private lateinit var imageHolder4: FrameLayout
}
