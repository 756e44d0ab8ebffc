package kr.belravik.protector.utils.encryption

import android.util.Base64
import android.util.Log

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

/**
 * RSA/ECB/PKCS1 encryption with the server's public key: the `data` of GET
 * v3_0/common/user/key, an X.509 key in Base64 (kept in E777SharedPreferences.rsaPublicKey).
 * encode gives single-line Base64; without a usable key it gives "e.f" as
 * Utils.aes256Encryption does.
 */
object RSAChiper {

    @JvmStatic fun encode(publicKey: String?, plainText: String): String {
        return try {
            val keySpec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
            val key = KeyFactory.getInstance("RSA").generatePublic(keySpec)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            Base64.encodeToString(cipher.doFinal(plainText.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            Log.e("RSAChiper", "encode: encrypt failed", e)
            "e.f"
        }
    }
}
