/*
 * Binding adapter that overlays a project's label images on a FrameLayout, placing each one by its
 * position. Old label views are found by their tag and removed right away. New ones are built
 * inside post, so the frame's measured size can cap them. The stored app language picks which
 * image of each label is loaded.
 */
package com.dorrovel.view.adapters.binder

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.dorrovel.R
import com.dorrovel.managers.SharedPreferencesManager
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.labels.LabelEntity
import com.dorrovel.model.entites.labels.Position
import com.dorrovel.utils.extensions.dpToPx

/**
 * Adds one ImageView per label to this FrameLayout, in place of the label images of an earlier
 * bind. Null or empty labels add nothing.
 */
@BindingAdapter("labels")
fun FrameLayout.setLabels(project: ProjectEntity?) {
    (childCount - 1 downTo 0).filter { getChildAt(it).tag is LabelEntity }.forEach { removeViewAt(it) }
    // This returns only after the old label views are removed, so a null project or one with no
    // labels leaves the frame with no labels.
    val labels = project?.labels
    if (labels == null || labels.isEmpty()) return

    // Any stored language other than "ar" falls back to "en".
    val lang = SharedPreferencesManager(context).lang.let {
        if (it == "ar") "ar" else "en"
    }

    labels.forEach { label ->
        label ?: return@forEach
        // A missing position is passed as an empty string, and the when below maps each Position
        // value to one gravity.
        val position = Position.getPosition(label.position ?: "")
        val gravity = when (position) {
            Position.TOP_LEFT -> Gravity.LEFT or Gravity.TOP
            Position.TOP_CENTER -> Gravity.CENTER_HORIZONTAL or Gravity.TOP
            Position.TOP_RIGHT -> Gravity.RIGHT or Gravity.TOP
            Position.MIDDLE_LEFT -> Gravity.LEFT or Gravity.CENTER_VERTICAL
            Position.MIDDLE_CENTER -> Gravity.CENTER
            Position.MIDDLE_RIGHT -> Gravity.RIGHT or Gravity.CENTER_VERTICAL
            Position.BOTTOM_LEFT -> Gravity.LEFT or Gravity.BOTTOM
            Position.BOTTOM_CENTER -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            Position.BOTTOM_RIGHT -> Gravity.RIGHT or Gravity.BOTTOM
        }
        // This runs after the current layout pass so that width and height are measured. Read
        // synchronously before layout, they could still be zero.
        post {
            val padding = dpToPx(2f)
            val horizontalPadding = when (position) {
                Position.TOP_CENTER, Position.BOTTOM_CENTER -> padding
                else -> 0
            }
            val verticalPadding = when (position) {
                Position.MIDDLE_LEFT, Position.MIDDLE_RIGHT -> padding
                else -> 0
            }

            val parentHeight = height
            val parentWidth = width

            val imageView = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    gravity
                )
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                adjustViewBounds = true
                // The tag is what the removal at the start of the next bind looks for.
                tag = label
                // This caps the image at a third of the frame, for example 100 px for a 300 px
                // high frame. adjustViewBounds lets the cap keep the image's aspect ratio.
                maxHeight = parentHeight / 3
                maxWidth = parentWidth / 3
            }

            // If no image matches the language, the empty ImageView is still added.
            label.getImageByLang(lang)?.let { image ->
                // Swap the API path of the base URL for the image path to get the full image URL
                setLabelImage(imageView, context.getString(R.string.api_base_url).replace("/api/v1/", image.tiny ?: ""))
            }
            addView(imageView)
        }
    }
}
