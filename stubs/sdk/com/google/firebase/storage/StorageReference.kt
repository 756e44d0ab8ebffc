// Stand-in for a firebase-storage path (com.google.firebase.storage.StorageReference), which Maven
// Central does not serve. putStream writes the stream to the same path under the local folder of
// FirebaseStorage.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.InputStream

class StorageReference internal constructor(private val root: File, private val path: String) {

    fun child(pathString: String): StorageReference =
        StorageReference(root, listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /**
     * Copies the stream to the file and closes the stream; the upload is done when this returns,
     * and the task it gives is complete.
     */
    fun putStream(stream: InputStream): Task<Unit> {
        val file = File(root, path)
        file.parentFile?.mkdirs()
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return Tasks.forResult(Unit)
    }
}
