/*
 * A GridLayoutManager that tells RecyclerView to lay out extra space beyond the visible area, so
 * items just off screen are bound before they scroll in. The amount is passed to the constructor,
 * and zero or a negative value falls back to 1000 pixels.
 */
package com.dorrovel.utils.custom_views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingGridLayoutManager : GridLayoutManager {
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (extraLayoutSpace <= 0) DEFAULT_EXTRA_LAYOUT_SPACE else extraLayoutSpace
    }

    private var context:Context?=null
    private var extraLayoutSpace = -1


    constructor(
        context: Context,
        spanCount: Int,
        extraLayoutSpace: Int):super(context,spanCount)
    {
        this.context = context
        this.extraLayoutSpace = extraLayoutSpace;
    }

    constructor(
        context: Context,
        spanCount: Int,
        orientation:Int,
        reverseLayout:Boolean,
        extraLayoutSpace: Int):super(context,spanCount,orientation,reverseLayout)
    {
        this.context = context
        this.extraLayoutSpace = extraLayoutSpace;
    }

    companion object {
        private const val DEFAULT_EXTRA_LAYOUT_SPACE = 1000
    }
}
