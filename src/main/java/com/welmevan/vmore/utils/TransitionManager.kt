/*
 * Shows and hides panels with 200 ms YoYo animations and adds a View extension that drives a float
 * over time. Visibility changes around the animation: expandPanel makes the view VISIBLE when the
 * animation starts, the two-argument collapsePanel sets GONE when it ends, and each call does
 * nothing unless the view is in the opposite state.
 */
package com.welmevan.vmore.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class TransitionManager {

    companion object {
        /**
         * onFinishBlock runs after the entrance animation ends; a view that is not GONE gets no
         * animation and no callback.
         */
        fun expandPanel(view: View?, techniques: Techniques, onFinishBlock: (() -> Unit)? = null) {
            if (view != null && view?.visibility == View.GONE) {
                YoYo.with(techniques)
                        .withListener(object : Animator.AnimatorListener{
                            override fun onAnimationStart(animation: Animator?) {
                                view?.visibility = View.VISIBLE
                            }

                            override fun onAnimationRepeat(animation: Animator?) {}
                            override fun onAnimationEnd(animation: Animator?) {
                                onFinishBlock?.let { it() }
                            }

                            override fun onAnimationCancel(animation: Animator?) {}
                        })
                        .duration(200)
                        .playOn(view)
            }
        }

        /**
         * Hiding waits for onAnimationEnd so the exit animation is seen before the view leaves the
         * layout.
         */
        fun collapsePanel(view: View?, techniques: Techniques) {
            if (view != null && view?.visibility == View.VISIBLE) {
                YoYo.with(techniques)
                        .withListener(object : Animator.AnimatorListener{
                            override fun onAnimationRepeat(animation: Animator?) {}
                            override fun onAnimationEnd(animation: Animator?) {
                                view?.visibility = View.GONE
                            }

                            override fun onAnimationCancel(animation: Animator?) {}
                            override fun onAnimationStart(animation: Animator?) {}
                        })
                        .duration(200)
                        .playOn(view)
            }
        }

        /**
         * Unlike the two-argument form, this one never sets GONE; the view stays VISIBLE and the
         * caller must hide it in onAnimationEnd.
         */
        fun collapsePanel(view: View?, techniques: Techniques, transitionListener: TransitionListener?) {
            if (view != null && view?.visibility == View.VISIBLE) {
                YoYo.with(techniques)
                        .withListener(object : Animator.AnimatorListener{
                            override fun onAnimationRepeat(animation: Animator?) {}
                            override fun onAnimationEnd(animation: Animator?) {
                                transitionListener?.onAnimationEnd()
                            }

                            override fun onAnimationCancel(animation: Animator?) {}
                            override fun onAnimationStart(animation: Animator?) {}
                        })
                        .duration(200)
                        .playOn(view)
            }
        }
    }

    interface TransitionListener {
        fun onAnimationEnd()
    }
}

/**
 * Animates a float from initialValue to targetValue over duration ms and hands each frame's value
 * with the receiver view to onRunningBlock, e.g. (300, 0f, 1f, { v, view -> view.alpha = v })
 * fades the view in. It starts at once, so call it on a thread with a Looper.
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
    // Android's Animator calls onAnimationEnd after a cancel too, so onFinishBlock also runs when
    // the animation is cancelled.
    anim.addListener(object : Animator.AnimatorListener {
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
