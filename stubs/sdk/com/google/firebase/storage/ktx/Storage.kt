// Stand-in for the firebase-storage Kotlin extension (com.google.firebase.storage.ktx.storage),
// which Maven Central does not serve.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.instance
