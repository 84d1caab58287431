/*
 * Base type for bus messages; nested subclasses carry fetched content, a found project or a found
 * episode.
 */
package com.dorrovel.eventbus.eventmodels

import com.dorrovel.model.entites.ProjectEntity

abstract class EventModel {
    class VideoContentFetched(val data: ArrayList<ProjectEntity>?) : EventModel()
    class ProjectSearchFetched(val project: ProjectEntity) : EventModel()
    class EpisodeSearchFetched(val episode: ProjectEntity) : EventModel()
}
