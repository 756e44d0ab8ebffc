/*
 * Writes app log lines to a rotating set of files under the app's files directory through a
 * java.util.logging Logger. Each record is timestamped and passed through Utils.aes256Encryption
 * before it is written. init must be called before any logging method, because logger is lateinit
 * and every method goes through it. The level-letter methods prefix each message with a letter and
 * a tag, and the remaining helpers build multi-line text for Retrofit calls, a preferences
 * snapshot and incoming Firebase messages before passing it to those methods.
 */
package kr.belravik.protector.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

import okhttp3.RequestBody

import okio.Buffer

import retrofit2.Call
import retrofit2.Response

object LogUtil {
    /**
     * Up to 5 files of 2,097,152 bytes each are rotated, and %g in the name becomes the generation
     * number 0 to 4, so roughly 10 MiB is kept at most.
     */
    private const val LOG_FILE_MAX_COUNT = 5
    private const val LOG_FILE_SIZE_LIMIT = 1024 * 1024 * 2
    private const val LOG_FILE_NAME = "log_%g.txt"

    private lateinit var logger: Logger

    /**
     * The pattern ends with a colon and a space so that the record message follows the timestamp
     * directly.
     */
    internal val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS: ", Locale.US)

    fun init(context: Context) {
        val logDir: String = context.filesDir.absolutePath + File.separator + "/" + "log"
        File(logDir).mkdirs()
        val logFileName = logDir + File.separator + LOG_FILE_NAME
        // Passing true for append keeps earlier content across app restarts instead of truncating
        // the current file.
        val fileHandler = FileHandler(
            logFileName, LOG_FILE_SIZE_LIMIT, LOG_FILE_MAX_COUNT, true
        ).apply {
            // Each log line is timestamped and written encrypted
            formatter = object : Formatter() {
                // The date prefix and the message are encrypted together, and the line separator
                // is added afterwards, so each record becomes one encrypted entry per line.
                override fun format(record: LogRecord): String {
                    return Utils.aes256Encryption(LogUtil.formatter.format(Date()) + record.message) + System.lineSeparator()
                }
            }
        }

        // useParentHandlers = false keeps records away from the root logger's handlers, and
        // Level.ALL lets every record reach the file handler.
        logger = Logger.getLogger(javaClass.simpleName).apply {
            addHandler(fileHandler)
            level = Level.ALL
            useParentHandlers = false
        }
    }

    /**
     * All six methods log at Level.INFO, and the severity shows only in the letter prefix. For
     * example, d("Main", "ok") writes "D/Main: ok".
     */
    fun v(tag: String, msg: String) {
        logger.log(Level.INFO, String.format(Locale.KOREA, "V/%s: %s", tag, msg))
    }

    fun i(tag: String, msg: String) {
        logger.log(Level.INFO, String.format(Locale.KOREA, "I/%s: %s", tag, msg))
    }

    fun d(tag: String, msg: String) {
        logger.log(Level.INFO, String.format(Locale.KOREA, "D/%s: %s", tag, msg))
    }

    fun e(tag: String, msg: String) {
        logger.log(Level.INFO, String.format(Locale.KOREA, "E/%s: %s", tag, msg))
    }

    fun w(tag: String, msg: String) {
        logger.log(Level.INFO, String.format(Locale.KOREA, "W/%s: %s", tag, msg))
    }

    fun a(tag: String, msg: String) {
        logger.log(Level.INFO, String.format(Locale.KOREA, "A/%s: %s", tag, msg))
    }


    /**
     * Collects the method, host, path segments as a JSON array, headers, query and request body
     * into one text, adds the response body serialized by Gson, and logs the result through v.
     */
    fun <T> restfulAPISuccessLog(call: Call<T>, response: Response<T?>) {
        val request = call.request()
        val rst = "---- REQUEST(" + call.request().method + ") ----" +
            System.lineSeparator() + "url: ${request.url.host}" +
            System.lineSeparator() + "path segments: ${Gson().toJson(request.url.pathSegments)}" +
            System.lineSeparator() + "header: ${request.headers}" +
            "query: ${request.url.query}" +
            System.lineSeparator() + "body: ${request.body.readBodyAsString()}" +
            System.lineSeparator() + "---- RESPONSE ----" +
            System.lineSeparator() + "body: ${Gson().toJson(response.body())}"
        v("Restful API", rst)
    }

    /**
     * The request part is built the same way as in the success log, but the response part is the
     * stack trace text of throwable, and the entry goes through w.
     */
    fun <T> restfulAPIFailLog(call: Call<T>, throwable: Throwable) {
        val request = call.request()
        val rst = "---- REQUEST(" + call.request().method + ") ----" +
            System.lineSeparator() + "url: ${request.url.host}" +
            System.lineSeparator() + "path segments: ${Gson().toJson(request.url.pathSegments)}" +
            System.lineSeparator() + "header: ${request.headers}" +
            "query: ${request.url.query}" +
            System.lineSeparator() + "body: ${request.body.readBodyAsString()}" +
            System.lineSeparator() + "---- RESPONSE ----" +
            System.lineSeparator() + "throwable: ${getStackTrace(throwable)}"
        w("Restful API", rst)
    }

    /**
     * Converts the whole preference map to JSON and parses it back as a JsonObject so that the
     * AUTHORIZATION key can be removed. Every other stored value is logged as it is.
     */
    fun registerSharedPreferencesLog(sharedPreferences: SharedPreferences) {
        val prefs = Gson().toJson(sharedPreferences.all)
        val jsonObject = JsonParser().parse(prefs) as JsonObject
        jsonObject.remove("AUTHORIZATION")
        i("Preferences", "---- Register Shared Preferences ----" +
            System.lineSeparator() + jsonObject.toString())
    }

    /**
     * Only the message's data payload map is logged.
     */
    fun firebaseMessageReceiveLog(remoteMessage: RemoteMessage) {
        v("Firebase Message Received", "---- Message Received ----" +
            System.lineSeparator() + "data: ${remoteMessage.data}")
    }

    /**
     * Walks the cause chain and prints each throwable's trace into the same string, starting with
     * the outermost one.
     */
    private fun getStackTrace(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        var tr: Throwable? = throwable
        while (tr != null) {
            tr.printStackTrace(pw)
            tr = tr.cause
        }
        val rst = sw.toString()
        pw.close()
        return rst
    }

    /**
     * Returns null when the request has no body. Otherwise the body is written into an in-memory
     * okio Buffer and read back as UTF-8 text.
     */
    private fun RequestBody?.readBodyAsString(): String? =
        if (this != null) {
            val buffer = Buffer()
            writeTo(buffer)
            buffer.readUtf8()
        } else {
            null
        }
}
