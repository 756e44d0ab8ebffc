package kr.belravik.protector

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kr.belravik.protector.data.api.BaseRetrofitClient
import kr.belravik.protector.data.dataSource.EventGatheringLocalDataSource
import kr.belravik.protector.data.repository.EventGatheringRepository
import kr.belravik.protector.worker.EGUploadWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Touch and scroll records saved by the screens, sent by EGUploadWorker to event/ptr. */
@RunWith(RobolectricTestRunner::class)
class EventUploadTest {

    @Test
    fun workerUploadsRecords() {
        val app = Stubs.app()
        val repository = EventGatheringRepository(BaseRetrofitClient.eventGatheringService(), EventGatheringLocalDataSource(app))
        runBlocking {
            repository.saveTouchEvent(120, 640)
            repository.saveTouchEvent(-3, 32767)
            repository.saveScrollEvent(-250)
        }
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        val result = AtomicReference<ListenableWorker.Result>()
        // The worker waits for Retrofit, whose callbacks run on the main looper that await turns.
        thread { result.set(runBlocking { EGUploadWorker(app, params).doWork() }) }
        assertEquals(ListenableWorker.Result.success(), Stubs.await { result.get() })

        val upload = Stubs.servers.backend.uploads().last()
        assertEquals(listOf(listOf(120, 640), listOf(-3, 32767)), (upload["touches"] as List<*>).map { (it as ShortArray).map(Short::toInt) })
        assertEquals(listOf<Short>(-250), upload["scrolls"])
        assertNull(repository.getHrf() ?: repository.getHsf())
    }
}
