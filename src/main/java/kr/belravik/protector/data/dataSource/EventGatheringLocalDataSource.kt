package kr.belravik.protector.data.dataSource

import android.content.Context

import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Event-gathering records kept in files until EGUploadWorker sends them: the hrf file holds one
 * touch per record (x, y as two big-endian shorts), the hsf file one scroll amount per record (one
 * short). Records are appended; a file that does not exist has no records yet.
 */
class EventGatheringLocalDataSource(context: Context) {

    private val dir = File(context.filesDir, DIRECTORY)
    private val hrfFile = File(dir, HRF_FILE_NAME)
    private val hsfFile = File(dir, HSF_FILE_NAME)

    /**
     * The file, or null while it holds no record.
     */
    fun loadHrf(): File? = hrfFile.takeIf { it.length() > 0 }

    fun loadHsf(): File? = hsfFile.takeIf { it.length() > 0 }

    suspend fun saveHrf(x: Short, y: Short) = append(hrfFile) {
        it.writeShort(x.toInt())
        it.writeShort(y.toInt())
    }

    suspend fun saveHsf(scrollAmount: Short) = append(hsfFile) {
        it.writeShort(scrollAmount.toInt())
    }

    /**
     * True when the file is gone afterwards (also when there was none).
     */
    suspend fun removeHrf(): Boolean = remove(hrfFile)

    suspend fun removeHsf(): Boolean = remove(hsfFile)

    private suspend fun append(file: File, write: (DataOutputStream) -> Unit) = withContext(Dispatchers.IO) {
        lock.withLock {
            dir.mkdirs()
            DataOutputStream(FileOutputStream(file, true).buffered()).use(write)
        }
    }

    private suspend fun remove(file: File): Boolean = withContext(Dispatchers.IO) {
        lock.withLock { !file.exists() || file.delete() }
    }

    companion object {
        private const val DIRECTORY = "eventGathering"
        private const val HRF_FILE_NAME = "touch.hrf"
        private const val HSF_FILE_NAME = "scroll.hsf"

        // One lock for every instance: the screens write while the upload worker removes.
        private val lock = Mutex()
    }
}
