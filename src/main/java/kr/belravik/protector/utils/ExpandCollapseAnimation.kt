/*
 * Adds two View extension functions that animate a view's height between zero and its content
 * height. Each frame changes layoutParams.height and requests layout. expand measures the view
 * first and ends at WRAP_CONTENT, while collapse starts from the last measured height and ends by
 * hiding the view with GONE. Both set the duration from the height in dp, so taller views animate
 * longer.
 */
package kr.belravik.protector.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.core.widget.NestedScrollView

fun View.expand(scrollView: NestedScrollView? = null) {
    // The width is fixed to the parent's width and the height is left unconstrained, so
    // measuredHeight gives the full content height even while the view is hidden. The parent must
    // be a View.
    measure(View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val actualHeight = measuredHeight

    layoutParams.height = 0
    visibility = View.VISIBLE

    val animation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // For example, actualHeight 300 at interpolatedTime 0.5 gives 150. On the last frame
            // the height becomes WRAP_CONTENT, so the view can still resize when its content
            // changes later.
            layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (actualHeight * interpolatedTime).toInt()
            requestLayout()
        }
    }.apply {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // 애니메이션 종료 후, 스크롤을 최하단으로 이동
                scrollView?.fullScroll(View.FOCUS_DOWN)
            }

        })
    }

    // The duration is one millisecond per dp: 300 px at density 2.0 gives 150 ms.
    animation.duration = (actualHeight / context.resources.displayMetrics.density).toLong()

    startAnimation(animation)
}

fun View.collapse() {
    // This uses the size from the last measure pass, so the view should already be laid out.
    val actualHeight = measuredHeight

    val animation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height = actualHeight - (actualHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }
    }

    animation.duration = (actualHeight / context.resources.displayMetrics.density).toLong()

    startAnimation(animation)
}
