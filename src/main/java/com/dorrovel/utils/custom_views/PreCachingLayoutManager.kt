/*
 * A LinearLayoutManager that reports extra layout space, so RecyclerView binds items beyond the
 * visible area ahead of scrolling. The constructor supplies the amount, and a value of zero or
 * less is replaced by 1000 pixels.
 */
package com.dorrovel.utils.custom_views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager : LinearLayoutManager {
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (extraLayoutSpace <= 0) DEFAULT_EXTRA_LAYOUT_SPACE else extraLayoutSpace
    }

    private var context:Context?=null
    private var extraLayoutSpace = -1


    constructor(context: Context, extraLayoutSpace:Int):super(context){
        this.context = context
        this.extraLayoutSpace = extraLayoutSpace
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean,extraLayoutSpace:Int)
            :super(context,orientation, reverseLayout
    ){
        this.context = context
        this.extraLayoutSpace = extraLayoutSpace}



    companion object {
        private const val DEFAULT_EXTRA_LAYOUT_SPACE = 1000
    }
}
