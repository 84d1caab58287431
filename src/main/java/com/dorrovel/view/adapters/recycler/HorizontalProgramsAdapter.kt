/*
 * Shows a list of program entities as a row or grid, and adds one "see all" tile at the end when
 * endpoint is not blank. getItemCount and getItemViewType work out the rows from programs and
 * endpoint, and onCreateViewHolder picks a layout from the view type and isGridLayout. Each holder
 * binds itself through IBinder, reading programs and adapterPosition at bind time. Clicks and
 * focus changes go out through the nullable callback properties, and focusListener is the signal
 * to load more programs when focus nears the end.
 */
package com.dorrovel.view.adapters.recycler

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.HorizontalProgramItemBinding
import com.dorrovel.databinding.HorizontalProgramSearchItemBinding
import com.dorrovel.databinding.HorizontalProgramShowMoreItemBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import com.dorrovel.view.adapters.binder.IBinder
import io.reactivex.android.schedulers.AndroidSchedulers

class HorizontalProgramsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * SEE_ALL and COMMON are the view-type codes returned by getItemViewType and checked in
     * onCreateViewHolder.
     */
    val SEE_ALL = 0
    val COMMON = 1

    var programs: ArrayList<ProjectEntity>? = null
    var endpoint: String? = null

    /**
     * Read only in onCreateViewHolder, so a change affects only holders created after it.
     */
    var isGridLayout = false

    var onItemClick: ((Int) -> Unit)? = null
    var onSeeAllItemClick: ((String?) -> Unit)? = null
    var focusListener: (() -> Unit)? = null
    var selectionFocusListener: ((Int) -> Unit)? = null
    var focusListenerWithProjectEntity: ((ProjectEntity?, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == SEE_ALL) {
            val showMoreItemBinding: HorizontalProgramShowMoreItemBinding =
                HorizontalProgramShowMoreItemBinding.inflate(LayoutInflater.from(parent.context))

            viewHolder = SeeMoreHolder(showMoreItemBinding)
        } else {
            // Program items use the search layout in grid mode and the horizontal item layout
            // otherwise.
            if (isGridLayout) {
                val itemBinding = HorizontalProgramSearchItemBinding.inflate(LayoutInflater.from(parent.context))
                viewHolder = HorizontalProgramSearchViewHolder(itemBinding)
            } else {
                val itemBinding: HorizontalProgramItemBinding =
                    HorizontalProgramItemBinding.inflate(LayoutInflater.from(parent.context))
                viewHolder = HorizontalProgramViewHolder(itemBinding)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that do not implement IBinder are left unbound; all three holders here implement
        // it.
        if (holder is IBinder) {
            holder.bindView()
        }
    }

    override fun getItemCount(): Int {
        val size = programs?.size ?: 0
        // With 10 programs and a non-blank endpoint this gives 11 items, and 10 when endpoint is
        // null or blank; with null programs and an endpoint it gives just the tile.
        val countSeeAllItem = if (endpoint.isNullOrBlank()) 0 else 1
        return size + countSeeAllItem
    }

    override fun getItemViewType(position: Int): Int {
        // The see-all tile takes the position equal to the program count, right after the last
        // program; with 10 programs that is position 10.
        return if (!endpoint.isNullOrBlank() && (programs?.size ?: 0) == position) {
            SEE_ALL
        } else {
            COMMON
        }
    }

    inner class HorizontalProgramViewHolder(val binding: HorizontalProgramItemBinding) :
        RecyclerView.ViewHolder(binding.root), IBinder {

        override fun bindView() {
            // getOrNull gives null instead of throwing when the position is outside the list.
            binding.program = programs?.getOrNull(adapterPosition)

            binding.horizontalProgramItemParentView
                .clicks().observeOn(AndroidSchedulers.mainThread())
                .subscribe { onItemClick?.invoke(adapterPosition) }

            binding.horizontalProgramItemParentView.setOnFocusChangeListener { view, hasFocus ->
                focusListenerWithProjectEntity?.invoke(programs?.getOrNull(adapterPosition), adapterPosition)
                /**
                 * Если текущая позиция фокуса среди последних шести элементов списка, то обновляем лист
                 * */
                Log.d("PAGINATION",
                        "current focus = $adapterPosition; focus when paginate ${programs?.let { it.size - 6 }}; max ${programs?.size}")

                // With 20 programs the threshold is 14, so positions 14 to 19 call focusListener;
                // with fewer than six programs every position does, and with null programs the
                // threshold is -1. The check runs on both gaining and losing focus.
                if (adapterPosition >= (programs?.let { it.size - 6 } ?: -1)) focusListener?.invoke()
                if (hasFocus) {
                    selectionFocusListener?.invoke(adapterPosition)
                }
                view.scaleAccordingToFocus(hasFocus)
            }
            binding.executePendingBindings()
        }

        override fun unbindView() {
        }
    }

    inner class HorizontalProgramSearchViewHolder(val binding: HorizontalProgramSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root), IBinder {

        override fun bindView() {
            // The program is looked up again on each bind, so the holder follows the current
            // contents of programs.
            binding.program = programs?.getOrNull(adapterPosition)

            binding.horizontalProgramItemParentView
                .clicks().observeOn(AndroidSchedulers.mainThread())
                .subscribe { onItemClick?.invoke(adapterPosition) }

            binding.horizontalProgramItemParentView.setOnFocusChangeListener { view, hasFocus ->
                /**
                 * Если текущая позиция фокуса среди последних шести элементов списка, то обновляем лист
                 * */
                Log.d("PAGINATION",
                        "current focus = $adapterPosition; focus when paginate ${programs?.let { it.size - 6 }}; max ${programs?.size}")

                // Uses the same threshold as the row holder, but this holder sends no selection or
                // entity focus events.
                if (adapterPosition >= (programs?.let { it.size - 6 } ?: -1)) focusListener?.invoke()
                view.scaleAccordingToFocus(hasFocus)
            }
            binding.executePendingBindings()
        }

        override fun unbindView() {
        }
    }

    inner class SeeMoreHolder(val binding: HorizontalProgramShowMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root), IBinder {

        override fun bindView() {
            val lastOne = programs?.lastOrNull()
            // Uses the last program's image_internal, falls back to its image, and is null when
            // programs is null or empty.
            binding.image = lastOne?.image_internal ?: lastOne?.image

            binding.horizontalProgramItemParentView
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSeeAllItemClick?.invoke(endpoint) }

            binding.horizontalProgramItemParentView.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // Reports the index of the last program, so focusing the tile counts as
                    // selecting the final item; null programs give 0 and an empty list gives -1.
                    selectionFocusListener?.invoke((programs?.size ?: 1) - 1)
                }
                view.scaleAccordingToFocus(hasFocus)
            }

            binding.executePendingBindings()
        }

        override fun unbindView() {
        }
    }
}
