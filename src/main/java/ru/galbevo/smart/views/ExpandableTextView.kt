/*
 * Shows a description text clipped to six lines with a fading gradient, and toggles it between
 * that clipped height and its full height with an animated height change and a turning arrow. A
 * click on the root starts two animators together. One drives this view's layout height, and the
 * other turns the arrow and swaps the shader. The text view's maxLines holds the collapsed or
 * expanded state, while isCollapsing and isArrowUp record the direction of the running animation.
 * A click during an animation reverses both animators, and when the height animation ends the view
 * returns to WRAP_CONTENT.
 */
package ru.galbevo.smart.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import ru.galbevo.smart.databinding.ViewExpandableTextBinding

import timber.log.Timber

class ExpandableTextView : ConstraintLayout, View.OnClickListener {
    /**
     * Inflated without attaching; the constructor adds its root to this layout before setting up
     * the gradient, line limit and listeners.
     */
    val binding = ViewExpandableTextBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Both animators are built at the end of the constructor; their -1 values are replaced in
     * animatorStart before each run.
     */
    private lateinit var textExpandAnimator: ValueAnimator
    private lateinit var expandArrowAnimator: ValueAnimator

    private var originalText: String = ""
    /**
     * Direction of the next arrow turn: true means 180 to 0 degrees and a switch to the plain
     * white shader.
     */
    private var isArrowUp = true
    /**
     * Set while the height is shrinking, so onAnimationEnd knows to restore the six-line limit.
     */
    private var isCollapsing = false

    var text: String? = null
        set(value) {
            originalText = value.orEmpty()
            binding.serialDescription = value
            field = value
        }

    /**
     * Top plus bottom compound padding, added to text-layout heights so the targets cover the
     * padded text view.
     */
    private val paddingHeight
        get() = binding.descriptionTextView.compoundPaddingBottom + binding.descriptionTextView.compoundPaddingTop

    /**
     * Any maxLines other than Int.MAX_VALUE, including the initial COLLAPSED_MAX_LINES, counts as
     * collapsed.
     */
    private val isCollapsed: Boolean
        get() = Int.MAX_VALUE != binding.descriptionTextView.maxLines

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
        setGradient()
        binding.run {
            descriptionTextView.maxLines = COLLAPSED_MAX_LINES
            root.setOnClickListener(this@ExpandableTextView)
            // A finger lift becomes a click only while the root is clickable; otherwise the event
            // is not consumed.
            root.setOnTouchListener { _, motionEvent: MotionEvent? ->
                if (motionEvent?.action == MotionEvent.ACTION_UP && root.isClickable) {
                    root.performClick()
                    true
                } else {
                    false
                }
            }
        }
        initAnimation()
    }

    private fun initAnimation() {
        textExpandAnimator = ValueAnimator.ofInt(-1, -1).setDuration(ANIMATION_DURATION).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Int
                Timber.d("textExpandAnimator = $value")
                updateExpandTextViewHeight(value)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
                // Expanding lifts the line limit at the start so every line draws while the height
                // grows. Collapsing keeps all lines until the end, or the text would drop to six
                // lines before the height does.
                override fun onAnimationStart(animator: Animator) {
                    when {
                        isCollapsed -> {
                            isCollapsing = false
                            binding.descriptionTextView.maxLines = Int.MAX_VALUE
                        }
                        else -> isCollapsing = true
                    }
                }

                override fun onAnimationEnd(animator: Animator) {
                    // An unlimited maxLines together with isCollapsing means a shrink just
                    // finished, even if it was a reversed expand, so the six-line limit goes back
                    // on.
                    if (!isCollapsed && isCollapsing) {
                        binding.descriptionTextView.maxLines = COLLAPSED_MAX_LINES
                        isCollapsing = false
                    }
                    // Height returns to measuring in either direction, so the view follows later
                    // text changes instead of keeping the last animated pixel value.
                    setWrapContent()
                }
            })
        }

        expandArrowAnimator = ValueAnimator.ofInt(-1, -1).setDuration(ANIMATION_DURATION).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Int
                Timber.d("expandArrowAnimator = $value")
                updateArrowAngle(value)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) {
                    isArrowUp = !isArrowUp
                }

                override fun onAnimationStart(animator: Animator) {
                    when {
                        isArrowUp -> removeGradient()
                        else -> setGradient()
                    }
                }
            })
        }

    }

    // Fades the collapsed text out towards the bottom
    private fun setGradient() {
        // Gradient from y 0 to 300 px with CLAMP: text fades from white to transparent over those
        // pixels and stays transparent below them.
        val gradient: Shader = LinearGradient(
            0f,
            0f,
            0f,
            300f,
            intArrayOf(Color.WHITE, Color.TRANSPARENT),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )

        binding.descriptionTextView.paint.setShader(gradient)
    }

    private fun removeGradient() {
        // Both stops are white, so every glyph is painted solid white with no fade.
        val gradient: Shader = LinearGradient(
            0f,
            0f,
            0f,
            300f,
            intArrayOf(Color.WHITE, Color.WHITE),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )

        binding.descriptionTextView.paint.setShader(gradient)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only text longer than six lines can toggle; with five lines the root stays unclickable
        // and lifts are ignored.
        binding.root.isClickable = binding.descriptionTextView.lineCount > COLLAPSED_MAX_LINES
    }

    override fun onClick(view: View?) {
        animatorStart()
    }

    private fun animatorStart() {
        when {
            textExpandAnimator.isRunning -> {
                animatorReverse()
            }
            else -> {
                // Starts from the current height, and the target is computed before start, while
                // maxLines still reflects the state before the click.
                textExpandAnimator.setIntValues(height, animateTo())
                textExpandAnimator.start()

                expandArrowAnimator.setIntValues(
                    if (isArrowUp) 180 else 0,
                    if (isArrowUp) 0 else 180
                )
                expandArrowAnimator.start()
            }
        }
    }

    private fun animatorReverse() {
        // Flipping both flags makes the end handlers act for the opposite direction. A reversed
        // expand ends with isCollapsing true and restores the limit, and the arrow flag, flipped
        // again at its end, returns to its starting value.
        isCollapsing = !isCollapsing
        isArrowUp = !isArrowUp
        textExpandAnimator.reverse()
        expandArrowAnimator.reverse()
    }

    /**
     * Collapsed: the text layout's height plus padding. Expanded: the bottom of the last line if
     * there are fewer than six, else of the sixth line, plus both paddings. For example, a
     * sixth-line bottom of 240 with padding 8+8 gives 256.
     */
    private fun animateTo() = when {
        isCollapsed -> binding.descriptionTextView.layout.height + paddingHeight
        binding.descriptionTextView.layout
            .lineCount < COLLAPSED_MAX_LINES -> binding.descriptionTextView.layout
                .run {
                    getLineBottom(this.lineCount - 1) +
                            bottomPadding + paddingHeight
                }
        else -> {
            binding.descriptionTextView.layout
                .run {
                    getLineBottom(COLLAPSED_MAX_LINES - 1) +
                            bottomPadding + paddingHeight
                }
        }
    }

    /**
     * Sets the height of this whole view, not of the text view.
     */
    private fun updateExpandTextViewHeight(value: Int) =
        updateLayoutParams { height = value }

    private fun updateArrowAngle(value: Int) = binding.arrowImageView.apply {
        rotation = value.toFloat()
    }

    private fun setWrapContent() {
        updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
        private const val COLLAPSED_MAX_LINES = 6
    }
}
