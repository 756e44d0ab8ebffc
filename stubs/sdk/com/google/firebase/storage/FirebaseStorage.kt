// Stand-in for firebase-storage (com.google.firebase.storage.FirebaseStorage), which Maven Central
// does not serve. Uploads land in a local folder: the JVM system property stub.storage.dir, or
// target/stub-storage when it is unset.
package com.google.firebase.storage

import java.io.File

class FirebaseStorage internal constructor(private val root: File) {

    val reference: StorageReference
        get() = StorageReference(root, "")

    internal companion object {
        val instance: FirebaseStorage by lazy {
            FirebaseStorage(File(System.getProperty("stub.storage.dir") ?: "target/stub-storage"))
        }
    }
}
