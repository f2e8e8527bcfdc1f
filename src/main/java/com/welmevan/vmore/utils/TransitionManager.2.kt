package com.welmevan.vmore.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

/**
 * Animates a float from initialValue to targetValue over duration milliseconds and passes each
 * frame's value with this view to onRunningBlock. The animation starts as soon as this is called
 * and is not returned, so callers cannot cancel it.
 */
fun View.animFloat(
    duration: Long,
    initialValue: Float,
    targetValue: Float,
    onRunningBlock: (Float,View) -> Unit,
    onFinishBlock: (() -> Unit)? = null,
    onStartBlock: (() -> Unit)? = null
) {
    val anim = ValueAnimator.ofFloat(initialValue, targetValue)
    anim.duration = duration
    anim.addListener(object : Animator.AnimatorListener {
        // Android also calls onAnimationEnd after a cancel, so onFinishBlock runs whether the
        // animation completes or is cancelled.
        override fun onAnimationEnd(animation: Animator) {
            onFinishBlock?.invoke()
        }

        override fun onAnimationStart(animatipn: Animator) {
            onStartBlock?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    })
    anim.addUpdateListener { animation ->
        onRunningBlock(animation.animatedValue as Float, this)
    }
    anim.start()
}
