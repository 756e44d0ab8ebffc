/*
 * Accepts any SNS login error and takes no action on it.
 */
package kr.belravik.protector.ui

object SnsLoginErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
