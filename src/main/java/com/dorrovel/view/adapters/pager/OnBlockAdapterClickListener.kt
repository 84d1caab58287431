/*
 * Click callbacks for adding or removing favorites by id, tapping dots, and tapping nested items,
 * extending OnRecyclerItemClickListener.
 */
package com.dorrovel.view.adapters.pager

import com.dorrovel.listeners.OnRecyclerItemClickListener

interface OnBlockAdapterClickListener: OnRecyclerItemClickListener{
    fun addToFavoriteClick(id: String)
    /**
     * The position defaults to null, so callers may omit it.
     */
    fun removeFromFavorite(id: String, position: Int?=null)
    fun onDotsClick(position: Int)
    fun onRecyclerItemClick(innerPosition: Int, position: Int)
}
