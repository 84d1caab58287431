/*
 * After a block request succeeds, these Rx extensions collect the project ids from every block's
 * projects and items, request labels for them and write the labels onto the matching projects in
 * place, then emit the original block response. A failed block response skips the label request. A
 * failed label response leaves the projects as they were but still emits the block response. An
 * error signalled by the getLabels Single propagates down the chain.
 */
package com.dorrovel.utils.extensions

import com.google.gson.Gson
import com.dorrovel.model.entites.ProjectEntity
import com.dorrovel.model.entites.block.BlockEntity
import com.dorrovel.model.entites.block.BlockListEntity
import com.dorrovel.model.entites.labels.LabelEntity
import com.dorrovel.model.entites.labels.LabelResponseDataEntity
import com.dorrovel.model.entites.request.BlockResponseEntity
import com.dorrovel.model.network.ApiRequestService
import io.reactivex.Single
import org.json.JSONObject
import retrofit2.Response

fun Single<Response<BlockResponseEntity>>.mapLabels(apiRequestService: ApiRequestService) =
  flatMap {
    if (it.isSuccessful){
      // The ids and the label assignment both read the same body blocks, so the labels land on the
      // objects the caller receives.
      apiRequestService.getLabels(getProgramsIds(it.body()?.blocks)).flatMap { labelsRaw ->
        if (labelsRaw.isSuccessful) {
          setupLabelsForTheProjects(labelsRaw.body()?.string(), it.body()?.blocks)
        }
        Single.just(it)
      }
    } else Single.just(it)
  }

fun Single<Response<ArrayList<BlockEntity>>>.mapLabelsBlockEntity(apiRequestService: ApiRequestService) =
  flatMap {
    if (it.isSuccessful){
      apiRequestService.getLabels(getProgramsIds(it.body())).flatMap { labelsRaw ->
        if (labelsRaw.isSuccessful) {
          setupLabelsForTheProjects(labelsRaw.body()?.string(), it.body())
        }
        Single.just(it)
      }
    } else Single.just(it)
  }

fun Single<Response<BlockListEntity>>.mapLabelsBlockListEntity(apiRequestService: ApiRequestService) =
  flatMap {
    if (it.isSuccessful){
      // The copied ArrayList is shallow, so labels set on its elements still reach the blocks
      // inside the emitted BlockListEntity.
      apiRequestService.getLabels(getProgramsIds(ArrayList(it.body()?.blocks ?: ArrayList()))).flatMap { labelsRaw ->
        if (labelsRaw.isSuccessful) {
          setupLabelsForTheProjects(labelsRaw.body()?.string(), ArrayList(it.body()?.blocks ?: ArrayList()))
        }
        Single.just(it)
      }
    } else Single.just(it)
  }


/**
 * Builds a comma-separated id list of each block's projects followed by its items, e.g. projects
 * [a, b] and items [c] give "a,b,c". Duplicates are kept, and a null list gives "".
 */
private fun getProgramsIds(blocksList: ArrayList<BlockEntity>?): String {
    val ids  = StringBuilder("")
  blocksList?.forEach {
    arrayListOf<ProjectEntity>().apply {
      if (!it.projects.isNullOrEmpty()) addAll(it.projects!!)
      if (!it.items.isNullOrEmpty()) addAll(it.items!!)
    }.forEach { project ->
      if (ids.toString().isNotEmpty()) ids.append(",")
      ids.append(project.id)
    }
  }
  return ids.toString()
}

/**
 * Expects a JSON object keyed by project id, with each value parsed as LabelResponseDataEntity.
 * Projects without a key keep their current labels.
 */
private fun setupLabelsForTheProjects(labelsRaw: String?, blocks: ArrayList<BlockEntity>?) {
  // A literal "[]" is skipped because JSONObject would reject a JSON array.
  if (labelsRaw != null && labelsRaw != "[]" && blocks != null)
    // Any parse failure is printed and ends the method before the assignment loop, so no labels
    // are set.
    try {
      val labelsResponse = JSONObject(labelsRaw)
      val iterator: Iterator<String> = labelsResponse.keys()
      val labelsByProjectId = hashMapOf<String, List<LabelEntity>>()
      while (iterator.hasNext()) {
        val currentKey = iterator.next()
        val projectLabelsJson = labelsResponse.getJSONObject(currentKey)
        val currentLabels = Gson().fromJson(projectLabelsJson.toString(), LabelResponseDataEntity::class.java)
        // Keys whose labels are null or empty are left out, so such projects keep their existing
        // labels.
        if (!currentLabels?.data?.labels.isNullOrEmpty()) { labelsByProjectId[currentKey] = currentLabels?.data?.labels!! }
      }
      blocks.forEach { block ->
        if (block.projects != null) {
          block.projects?.forEach { project ->
            if (labelsByProjectId.containsKey(project.id)) { project.labels = labelsByProjectId[project.id] }
          }
        }
        if (block.items != null) {
          block.items?.forEach { project ->
            if (labelsByProjectId.containsKey(project.id)) { project.labels = labelsByProjectId[project.id] }
          }
        }
      }
    } catch (e: Exception) { e.printStackTrace() }
}
