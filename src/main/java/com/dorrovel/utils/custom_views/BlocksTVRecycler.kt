/*
 * A RecyclerView for D-pad focus that tracks which adapter position holds focus and reports each
 * change of position to a listener. Each time a child takes focus, requestChildFocus updates the
 * tracked position and view. With a horizontal LinearLayoutManager it then rewrites the focused
 * view's next-focus ids so that moves past an edge stay on that view. isOnTop and isOnBottom are
 * only read here, while isOnRight and isOnLeft are also written here.
 */
package com.dorrovel.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovel.listeners.RecyclerBlockSelectedListener

class BlocksTVRecycler : RecyclerView {
    // region Members
    var currentFocusedItemPosition = NO_POSITION
    var currentFocusedView: View? = null
    var isOnRight = false
    var isOnLeft = false
    var isOnTop = false
    var isOnBottom = false
    var recyclerBlockSelectedListener: RecyclerBlockSelectedListener? = null
    /**
     * When false, focus still reaches super and the edge handling below, but the tracked position,
     * view and listener are left untouched.
     */
    var shouldListenFocusChanges = true
    // endregion Members
    // region C.Tor

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(
        context, attrs, defStyle
    )

    // endregion C.Tor
    // region Overriden Methods
    override fun requestChildFocus(
        child: View?,
        focused: View?
    ) {
        super.requestChildFocus(child, focused)
        try {
            if (child != null && focused != null) {
                if (shouldListenFocusChanges) {
                    currentFocusedView = focused
                    // The listener fires only when the adapter position changes, so moving focus
                    // between views inside the same item does not call it again; the y passed is
                    // the child's y relative to this RecyclerView, truncated to Int.
                    if (getChildAdapterPosition(child) != currentFocusedItemPosition) {
                        currentFocusedItemPosition = getChildAdapterPosition(child)
                        if (recyclerBlockSelectedListener != null) {
                            recyclerBlockSelectedListener!!.onBlockSelected(
                                currentFocusedItemPosition,
                                child.y.toInt(), child
                            )
                        }
                    }
                }
                val linearLayoutManager =
                    layoutManager as? LinearLayoutManager
                if (linearLayoutManager != null && linearLayoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                    if (isOnTop) {
                        focused.nextFocusUpId = focused.id //Freeze up focus
                    } else if (isOnBottom) {
                        focused.nextFocusDownId = focused.id //Freeze down focus
                    }
                    // Example with 5 items: position 0 locks right, position 4 locks left, and
                    // positions 1 to 3 clear both. Each lock is applied only while that side's id
                    // is still unset, so an id set elsewhere is kept.
                    if (currentFocusedItemPosition == 0) {
                        if (focused.nextFocusRightId == View.NO_ID) {
                            focused.nextFocusRightId = focused.id //Freeze right focus.
                            focused.nextFocusLeftId = View.NO_ID
                            isOnRight = true
                        }
                    } else if (currentFocusedItemPosition == linearLayoutManager.itemCount - 1) {
                        if (focused.nextFocusLeftId == View.NO_ID) {
                            focused.nextFocusRightId = View.NO_ID
                            focused.nextFocusLeftId = focused.id // Freeze left focus
                            isOnLeft = true
                        }
                    } else {
                        // Middle items reset both ids so default focus search resumes, which also
                        // undoes a lock left on a recycled view from when it was bound at an edge
                        // position.
                        focused.nextFocusRightId = View.NO_ID
                        focused.nextFocusLeftId = View.NO_ID
                        isOnRight = false
                        isOnLeft = false
                    }
                }
                val gridLayoutManager =
                    layoutManager as? GridLayoutManager
                if (gridLayoutManager != null) {
                    gridLayoutManager.orientation
                }
            }
        } catch (ignored: Exception) {
        }
    }

    // endregion Overriden Methods
}
