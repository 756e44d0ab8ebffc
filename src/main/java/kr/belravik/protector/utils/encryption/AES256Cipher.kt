package kr.belravik.protector.utils.encryption

import android.util.Base64
import android.util.Log

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5 over a key string, in the form of Utils.aes256Encryption: the AES key is the
 * first 32 bytes of the key and the IV its first 16 bytes. A key shorter than that (a user id)
 * is filled up with zero bytes. encode gives single-line Base64.
 */
class AES256Cipher(key: String) {

    private val keySpec = SecretKeySpec(key.toByteArray().copyOf(AES_KEY_LENGTH), "AES")
    private val ivSpec = IvParameterSpec(key.toByteArray().copyOf(IV_PARAM_LENGTH))

    fun encode(str: String): String {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            Base64.encodeToString(cipher.doFinal(str.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            Log.e("AES256Cipher", "encode: encrypt failed", e)
            "e.f"
        }
    }

    companion object {
        private const val AES_KEY_LENGTH = 32
        private const val IV_PARAM_LENGTH = 16
    }
}
