/*
 * Background WorkManager job that uploads up to two local files from EventGatheringRepository in
 * one multipart request. If both the HTTP status and the body code are 2xx, it then asks the
 * repository to delete those files. doWork moves to the IO dispatcher, and upload then builds the
 * parts, sends them, checks the reply and removes the files. A rejected reply throws out of upload
 * instead of returning false.
 */
package kr.belravik.protector.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.belravik.protector.UncaughtExceptionHandler
import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.dataSource.EventGatheringLocalDataSource
import kr.belravik.protector.data.repository.EventGatheringRepository
import kr.belravik.protector.utils.LogUtil
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EGUploadWorker(
    context: Context,
    params: WorkerParameters,
): CoroutineWorker(context, params) {
    /**
     * Thrown when the HTTP status is not successful.
     */
    class ResponseError(message: String) : Exception(message)
    /**
     * Thrown when HTTP succeeds but the body is missing or its code is outside 200 to 299.
     */
    class ResponseBodyError(message: String) : Exception(message)

    companion object {
        private const val TAG_LOG = "EGUploadWorker"
        const val UNIQUE_NAME = "EG_UPLOAD_WORK"
    }

    /**
     * A single repository per worker instance supplies the files, performs the upload and deletes
     * the files afterwards.
     */
    private val repository =
        EventGatheringRepository(
            BaseRetrofitClient.eventGatheringService(),
            EventGatheringLocalDataSource(context))

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        UncaughtExceptionHandler(
            context,
            Thread.getDefaultUncaughtExceptionHandler()
        ).uncaughtException(Thread.currentThread(), exception)
    }

    private fun getFilePartList(): ArrayList<MultipartBody.Part> {
        val filePartList = arrayListOf<MultipartBody.Part>()
        // Null files are skipped, so the list holds zero, one or two parts. When both are null,
        // upload() sends nothing.
        listOfNotNull(repository.getHrf(), repository.getHsf()).forEach { file ->
            val requestFile = RequestBody.create(MultipartBody.FORM, file)
            // The form field name is the file extension. The filename is today's date as yyMMdd,
            // then an underscore and the original name.
            filePartList.add(
                MultipartBody.Part.createFormData(
                    file.extension,
                    "${SimpleDateFormat("yyMMdd", Locale.KOREA).format(Date())}_${file.name}",
                    requestFile
                )
            )
        }
        return filePartList
    }

    /**
     * Returns success whenever upload returns, including when it returns false because there was
     * nothing to send or a deletion failed.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO + coroutineExceptionHandler) {
        upload()
        return@withContext Result.success()
    }

    private suspend fun upload(): Boolean {
        var result = false
        // If neither file exists, this returns false without sending any request.
        if (getFilePartList().isEmpty()) return result
        val filePartList = getFilePartList()
        val response = repository.upload(filePartList)

        LogUtil.v(TAG_LOG, "upload: response: $response")

        if(response.isSuccessful) {
            val model = response.body()
            // A null body gives a null code, which isSuccess treats as failure. So code 200
            // passes, while 300 or null throws.
            if(!model?.code.isSuccess()) throw ResponseBodyError("upload : ${response.body()?.message}")
        }
        else throw ResponseError("upload: ${response.errorBody()?.string()}")

        with(repository) {
            val removeFilesResults = removeFiles()
            // Result is true only when every removal reports true. An empty result array also
            // yields true.
            result = removeFilesResults.toList().all { it }
            LogUtil.i(TAG_LOG, "remove files: $result")
        }
        return result
    }

    /**
     * 200 until 300 covers 200 to 299, and null yields false.
     */
    private fun Int?.isSuccess() = this?.let {
        it in 200.until(300)
    } ?: false
}
