/*
 * Shows banners in a RecyclerView, one data-bound layout per item, and reports user interaction
 * through callbacks. Each bind subscribes to the item's focus changes and clicks. When an item
 * gains focus, the binding's isFocused flag is set and the adapter position goes to both
 * focusObservable and onItemFocused. Clicks, throttled to one per 750 ms, go to onItemClick. A
 * null list counts as empty, giving zero items.
 */
package com.dorrovel.view.adapters.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.dorrovel.databinding.BannerSliderItemBinding
import com.dorrovel.model.entites.BannerEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SliderAdapter(private val bannersList: ArrayList<BannerEntity>?): RecyclerView.Adapter<SliderAdapter.BannerViewHolder>() {

    var onItemClick: ((position: Int) -> Unit)? = null
    var onItemFocused: ((position: Int) -> Unit)? = null

    /**
     * Emits the position of each banner that gains focus; as a PublishSubject it does not replay,
     * so subscribers only get positions emitted after they subscribe.
     */
    var focusObservable: PublishSubject<Int> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = BannerSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // getOrNull yields null for an out-of-range position, so the layout is bound with no
        // banner instead of throwing.
        holder.bind(bannersList?.getOrNull(position))
    }

    override fun getItemCount(): Int = bannersList?.size ?: 0

    inner class BannerViewHolder(private val binding: BannerSliderItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(
            bannerEntity: BannerEntity?
        ) {
            // The last banner keeps the focus when moving left
            if (adapterPosition == itemCount - 1) binding.bannerItemParentView.nextFocusLeftId =
                binding.bannerItemParentView.id
            else binding.bannerItemParentView.nextFocusLeftId = View.NO_ID


            binding.bannerItemParentView.focusChanges().observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        binding.isFocused = it
                        if (it) {
                            focusObservable.onNext(adapterPosition)
                            onItemFocused?.invoke(adapterPosition)

                        }

                    }
                )

            // throttleFirst passes the first click and drops any others within the following 750
            // ms, so a quick double tap fires onItemClick once.
            binding.bannerItemParentView.clicks().throttleFirst(750, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // adapterPosition is read when the click arrives, so it reflects the holder's
                    // current place in the list rather than the position at bind time.
                    onItemClick?.invoke(adapterPosition)
                }
            binding.banner = bannerEntity
            // Applies the banner to the views right away rather than on the next frame, so a
            // recycled holder does not briefly show the old banner.
            binding.executePendingBindings()



        }

    }
}
