/*
 * Event carrying a project id and whether that project is now a favourite.
 */
package com.dorrovel.eventbus.eventmodels

class FavouritesChangedEvent(val projectId: String, val isFavForNow: Boolean) : EventModel()
