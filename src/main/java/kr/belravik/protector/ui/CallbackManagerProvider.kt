/*
 * Supplies a new Facebook CallbackManager each time it is invoked.
 */
package kr.belravik.protector.ui

import com.facebook.CallbackManager

object CallbackManagerProvider : () -> CallbackManager {
    override fun invoke(): CallbackManager = CallbackManager.Factory.create()
}
