/*
 * Records touch coordinates and scroll amounts through EventGatheringLocalDataSource, exposes the
 * stored hrf and hsf files as nullable Files, and removes them on request. Unlike the other
 * repositories, upload is a suspend call that returns a Response directly instead of a Call.
 */
package kr.belravik.protector.data.repository

import java.io.File
import kr.belravik.protector.data.api.EventGatheringService
import kr.belravik.protector.data.dataSource.EventGatheringLocalDataSource
import kr.belravik.protector.data.model.CommonModel
import okhttp3.MultipartBody
import retrofit2.Response

class EventGatheringRepository(
    private val service: EventGatheringService,
    private val dataSource: EventGatheringLocalDataSource
) {

    suspend fun upload(file: List<MultipartBody.Part>): Response<CommonModel> = service.upload(file)

    fun getHrf(): File? = dataSource.loadHrf()

    fun getHsf(): File? = dataSource.loadHsf()

    suspend fun saveTouchEvent(x: Short, y: Short) {
        dataSource.saveHrf(x, y)
    }

    suspend fun saveScrollEvent(scrollAmount: Short) {
        dataSource.saveHsf(scrollAmount)
    }

    /**
     * removeHsf runs even when removeHrf returns false. The pair holds the hrf result first and
     * the hsf result second.
     */
    suspend fun removeFiles(): Pair<Boolean, Boolean> {
        val hrfDelete = dataSource.removeHrf()
        val hsfDelete = dataSource.removeHsf()

        return Pair(hrfDelete, hsfDelete)
    }
}
