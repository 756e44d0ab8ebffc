/*
 * Records a crash when an uncaught exception reaches this handler. It gathers the non-empty log_
 * files and writes an encrypted crash report, then packs them all into an AES-256 zip and uploads
 * it to Firebase Storage, waiting up to about ten seconds. Afterwards the report and zip files are
 * deleted and the throwable is handed on to the handler that was installed before, when one was
 * given. The steps run in a fixed order: loadLogFiles creates the log directory that
 * saveCrashReportFile writes into, and compress reads the files made by the earlier steps. A
 * failure in any step is printed and the remaining steps are skipped, but the hand-off in the
 * finally block still runs.
 */
package kr.belravik.protector

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kr.belravik.protector.utils.E777SharedPreferences
import kr.belravik.protector.utils.Utils
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.EncryptionMethod

class UncaughtExceptionHandler(private val context: Context, private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    /**
     * Set on the first call and never cleared, so any later uncaught exception in the same process
     * skips the report and goes straight to the hand-off.
     */
    private var isCrashing = false
    private val tagLog = this.javaClass.simpleName
    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            if(!isCrashing){
                isCrashing = true

                val logFiles = loadLogFiles(context)
                val file = saveCrashReportFile(context, e)
                val files = logFiles + file
                val compressedFile = compress(files)

                // Names the upload after the cause's class when there is one, otherwise after the
                // exception's own class: an IllegalStateException caused by an IOException gives
                // "c_IOException", and a NullPointerException with no cause gives
                // "e_NullPointerException".
                val uploadFileName = e.cause?.let {
                    "c_${it.javaClass.simpleName}"
                } ?: "e_${e.javaClass.simpleName}"

                // Example: "CN_<app version>_c_IOException_<device model>.zip".
                // Waits for the upload: the finally block deletes the zip and hands the exception on.
                uploadToFStorage(compressedFile, String.format("CN_%s_%s_%s.zip", Utils.getAppVersion(context), uploadFileName, Utils.deviceModel)).join()
                Log.d(tagLog, "uncaughtException: upload")
            }
        } catch (e: Exception) {
            // Report failures are only printed, and the finally block still passes the original
            // throwable on.
            e.printStackTrace()
        } finally {
            throwToDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler, t, e)
        }
    }

    private fun saveCrashReportFile(context: Context, e: Throwable): File{
        // Removes any earlier report first. The name lacks the "log_" prefix, so loadLogFiles
        // never collects it, and it reaches the zip only because uncaughtException appends it.
        val file = File(context.filesDir.absolutePath + "/log/crash_report.log")
        if(file.exists()) file.delete()

        val crashReport = makeCrashInfo(context, e)
        saveToFile(file, Utils.aes256Encryption(crashReport))
        return file
    }

    private fun makeCrashInfo(context: Context, e: Throwable): String {
        // Layout is the timestamp, a blank line, the device block, a blank line, then the stack
        // traces.
        return getFormattedCrashTime() + System.lineSeparator() + System.lineSeparator() +
                getFormattedDeviceInfo(context) + System.lineSeparator() + System.lineSeparator() +
                getStackTrace(e)
    }

    private fun getFormattedCrashTime(): String {
        // Uses the time of formatting, not of the throw, on a 24-hour clock with milliseconds in
        // the device's default time zone.
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.KOREA)
        return sdf.format(Date())
    }

    private fun getFormattedDeviceInfo(context: Context): String {
        return """
        OS version: ${Utils.deviceOS}
        Device ID: ${Utils.getDeviceId(context)}
        Device model: ${Utils.deviceModel}
        APP version: ${Utils.getAppVersion(context)}
        FE version: ${E777SharedPreferences.getInstance(context).frontendVersion}
        BE version: ${E777SharedPreferences.getInstance(context).backendVersion}
        """.trimIndent()
    }

    private fun getStackTrace(th: Throwable?): String {
        val result = StringWriter()
        val printWriter = PrintWriter(result)
        var throwable = th
        // Prints the throwable and then each cause in turn until the chain ends; a null argument
        // gives an empty string.
        while (throwable != null) {
            throwable.printStackTrace(printWriter)
            throwable = throwable.cause
        }
        val stacktraceAsString = result.toString()
        printWriter.close()

        return stacktraceAsString
    }
    private fun saveToFile(file: File, message: String) {
        // Write errors are printed and swallowed, so saveCrashReportFile still returns the file
        // even if nothing was written.
        try {
            val fos = FileOutputStream(file)
            // Kotlin's toByteArray encodes the text as UTF-8.
            fos.write(message.toByteArray())
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadLogFiles(context: Context): List<File> {
        val dir = File(context.filesDir.absolutePath + "/log")
        // Creates the log directory that saveCrashReportFile and compress later write into without
        // checking for it.
        if(!dir.exists()) dir.mkdirs()

        // Keeps only non-empty files whose names start with "log_"; when listFiles returns null
        // because the directory cannot be read, the result is an empty list.
        val files = dir.listFiles { file -> file.length() > 0 && file.name.startsWith("log_") }
        return if (files.isNullOrEmpty()) {
            emptyList()
        } else {
            files.toList()
        }
    }

    private fun compress(files: List<File>): File {

        val zipFilePath = context.filesDir.absolutePath + "/log/crash_report.zip"
        // Every entry added below is AES-256 encrypted with the password given here.
        val zipFile = ZipFile(zipFilePath, "ZIP_PASSWORD_PLACEHOLDER".toCharArray())
        val zipParameters = ZipParameters()
        zipParameters.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
        zipParameters.isEncryptFiles = true
        zipParameters.encryptionMethod = EncryptionMethod.AES
        zipFile.addFiles(files, zipParameters)

        return zipFile.file
    }

    private fun throwToDefaultUncaughtExceptionHandler(
            defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?,
            t: Thread,
            e: Throwable
    ) {
        // delete crash report log and zip files
        listOf(
            File(context.filesDir.absolutePath + "/log/crash_report.log"),
            File(context.filesDir.absolutePath + "/log/crash_report.zip")
        ).forEach {
            if(it.exists()) it.delete()
        }

        // Re-installs the earlier handler as the process default and calls it with the same thread
        // and throwable; when none was given, the crash is not passed on.
        defaultUncaughtExceptionHandler?.apply {
            Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler)
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(t, e)
        }
    }

    /**
     * thread(true) starts the worker at once and returns it, so the caller's join blocks until the
     * await below ends.
     */
    private fun uploadToFStorage(compressedFile: File, uploadFileName: String) =
        thread(true) {
            // putStream only starts the upload: the wait is for the upload itself, at most 10 s.
            try {
                Tasks.await(Firebase.storage.reference.child("native/android/log/real/${uploadFileName}").putStream(FileInputStream(compressedFile)), 10, TimeUnit.SECONDS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
}
