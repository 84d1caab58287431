/*
 * Supplies a ranked list of program cards to a RecyclerView, showing placeholder rows until a
 * program list is assigned. Each bind goes from onBindViewHolder into the holder's bindView. That
 * method reads the holder's own adapter position instead of the passed index, wires a throttled
 * click and a focus listener on the card, and fills the data-binding variables. Clicks hand the
 * program at that position to onItemClick, and focus gains hand the position to onItemFocused.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.databinding.ItemMostWatchedBinding
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.utils.extensions.scaleAccordingToFocus
import com.dorrovel.view.adapters.binder.IBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class TopWatchedProgramsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While null, every row binds a null project.
     */
    var programs: ArrayList<ProjectEntity>? = null
    var onItemClick: ((ProjectEntity?) -> Unit)? = null
    var onItemFocused: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TopWatchedProgramHolder(
            ItemMostWatchedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    // Shows 10 items until the list is set
    override fun getItemCount(): Int = programs?.size ?: 10

    /**
     * The position argument is unused because the holder reads adapterPosition itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IBinder)
            holder.bindView()
    }

    inner class TopWatchedProgramHolder(
        private val binding: ItemMostWatchedBinding,
    ) : RecyclerView.ViewHolder(binding.root), IBinder {

        override fun bindView() {
            // Keeps only the first click in each 750 ms window, so a quick double press opens one
            // program.
            binding.imageCardView
                .clicks()
                .throttleFirst(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // getOrNull yields null for a placeholder row or an index outside the list, so
                    // the callback can receive null.
                    onItemClick?.invoke(programs?.getOrNull(adapterPosition))
                }

            binding.imageCardView.setOnFocusChangeListener { view, hasFocus ->
                view.scaleAccordingToFocus(hasFocus)
                if (hasFocus)
                    onItemFocused?.invoke(adapterPosition)
            }

            binding.project = programs?.getOrNull(adapterPosition)
            // The rank label is one-based, so the row at adapter position 0 shows "1".
            binding.position = (adapterPosition + 1).toString()
            binding.executePendingBindings()
        }

        override fun unbindView() {
        }

    }

}
