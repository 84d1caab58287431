/*
 * Shows a list of caption entries in a RecyclerView and reports taps by position. The host sets
 * captions and onItemClick, and getItemCount reads the list size. onBindViewHolder hands each
 * entry to the holder's bind, which pushes it into the data binding and gives focus to the
 * selected row, then subscribes to clicks on the row's parent view.
 */
package com.dorrovel.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.dorrovel.R
import com.dorrovel.databinding.ItemCaptionBinding
import com.dorrovel.model.entites.CaptionsEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class CaptionsAdapter : RecyclerView.Adapter<CaptionsAdapter.CaptionViewHolder>() {

  var onItemClick: ((Int) -> Unit)? = null

  /**
   * A null list counts as zero rows, and reassigning this property does not by itself refresh the
   * list.
   */
  var captions: List<CaptionsEntity>? = null


  inner class CaptionViewHolder(private val binding: ItemCaptionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(caption: CaptionsEntity?) {
      binding.item = caption
      // Focus moves only when the flag is exactly true, so a null entry or a null flag leaves
      // focus where it is.
      if (caption?.isSelected == true) binding.qualityItemParentView.requestFocus()
      binding.executePendingBindings()
    }
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptionViewHolder =
    CaptionViewHolder(ItemCaptionBinding.inflate(LayoutInflater.from(parent.context)))

  override fun onBindViewHolder(holder: CaptionViewHolder, position: Int) {
    holder.bind(captions?.get(position))
    holder.itemView.findViewById<ConstraintLayout>(R.id.qualityItemParentView).clicks()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // This passes the position captured at bind time, not the holder's current adapter
        // position.
        onItemClick?.invoke(position)
      }
  }

  override fun getItemCount(): Int = captions?.size ?: 0


}
