/*
 * Shows a description text clipped to six lines under a fading gradient and, on click, animates
 * this view's own height between the clipped and the full text height while rotating an arrow. A
 * click runs animatorStart, which sets the text animator to run from the current height to the
 * target from animateTo. Its listeners lift the line limit before expanding, restore it after
 * collapsing, and return to wrap-content at the end. A second animator rotates the arrow and swaps
 * the gradient in parallel. Clicking during a run reverses both animators, and clicks are only
 * taken while the text has more than six lines.
 */
package ru.galbevo.cinema.views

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
import ru.galbevo.smart.databinding.ViewExpandableTextBinding
import timber.log.Timber

class ExpandableTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    val binding: ViewExpandableTextBinding

    /**
     * Animates this view's layout height frame by frame; its value range is set anew before every
     * start.
     */
    private lateinit var textExpandAnimator: ValueAnimator
    /**
     * Animates the arrow rotation in degrees, running beside the text animator with the same
     * duration.
     */
    private lateinit var expandArrowAnimator: ValueAnimator

    private var text: String? = null

    private var originalText: String = ""

    /**
     * isArrowUp picks the arrow's direction and the gradient change on the next run; isCollapsing
     * tells the end listener whether the finished run was a collapse.
     */
    private var isArrowUp = true
    private var isCollapsing = false

    companion object {
        private const val COLLAPSED_MAX_LINES = 6
        private const val ANIMATION_DURATION = 300L
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the binding root can be added explicitly as this layout's
        // only child.
        binding = ViewExpandableTextBinding.inflate(inflater, this, false)
        addView(binding.root)
        // The view starts collapsed: the gradient fades the lower text and the line limit matches
        // what isCollapsed treats as collapsed.
        setGradient()
        binding.descriptionTextView.maxLines = COLLAPSED_MAX_LINES
        binding.root.setOnClickListener(this)
        // A release turns into a click only while the root is clickable, which onLayout allows for
        // text longer than six lines; every other event is left unconsumed.
        binding.root.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP && v.isClickable) {
                binding.root.performClick()
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }

        initAnimation()
    }

    /**
     * Computes the target height, and is called before onAnimationStart changes maxLines, so
     * isCollapsed still reflects the state before the click.
     */
    private fun animateTo(): Int {
        return if (isCollapsed()) {
            binding.descriptionTextView.layout.height + paddingHeight
        } else {
            // When expanded, the target ends at the bottom of the sixth line, or at the last line
            // for shorter text, e.g. four lines give getLineBottom(3) plus padding.
            if (binding.descriptionTextView.layout.lineCount < COLLAPSED_MAX_LINES)
                binding.descriptionTextView.layout.getLineBottom(binding.descriptionTextView.layout.lineCount - 1) +
                        binding.descriptionTextView.layout.bottomPadding +
                        paddingHeight
            else
                binding.descriptionTextView.layout.getLineBottom(COLLAPSED_MAX_LINES - 1) +
                        binding.descriptionTextView.layout.bottomPadding + paddingHeight
        }

    }

    /**
     * Both flags are flipped so the end listeners act for the reversed direction rather than the
     * one first started.
     */
    private fun animatorReverse() {
        isCollapsing = !isCollapsing
        isArrowUp = !isArrowUp
        textExpandAnimator.reverse()
        expandArrowAnimator.reverse()
    }

    private fun animatorStart() {
        // A click during a run plays both animators back from their current point instead of
        // starting over.
        if (textExpandAnimator.isRunning) {
            animatorReverse()
            return
        }

        // Starts from the current measured height, so the first frame does not jump.
        textExpandAnimator.setIntValues(height, animateTo())
        textExpandAnimator.start()

        // While isArrowUp holds, the arrow turns from 180 to 0 degrees; otherwise it turns from 0
        // to 180.
        expandArrowAnimator.setIntValues(
                if (isArrowUp) 180 else 0,
                if (isArrowUp) 0 else 180
        )
        expandArrowAnimator.start()
    }

    /**
     * Top plus bottom compound padding, added to every target so the padding is not cut off.
     */
    private val paddingHeight: Int
        get() = binding.descriptionTextView.compoundPaddingBottom +
                binding.descriptionTextView.compoundPaddingTop

    private fun initAnimation() {
        // Prepare text expand animator.
        textExpandAnimator = ValueAnimator.ofInt(-1, -1)
                .setDuration(ANIMATION_DURATION)
        textExpandAnimator.interpolator = AccelerateDecelerateInterpolator()
        textExpandAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            Timber.d("textExpandAnimator = $value")
            updateExpandTextViewHeight(value)
        }
        textExpandAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Expanding needs an unlimited line count before the first frame, or the taller
                // heights would show empty space below six lines.
                if (isCollapsed()) {
                    isCollapsing = false
                    binding.descriptionTextView.maxLines = Int.MAX_VALUE
                } else {
                    isCollapsing = true
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // The six-line limit is restored only once a collapse finishes, so text stays
                // visible while the height shrinks.
                if (!isCollapsed() && isCollapsing) {
                    binding.descriptionTextView.maxLines = COLLAPSED_MAX_LINES
                    isCollapsing = false
                }
                // After each run the height goes back to wrap-content, so later text changes are
                // measured normally.
                setWrapContent()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // Prepare expand arrow animator.
        expandArrowAnimator = ValueAnimator.ofInt(-1, -1)
                .setDuration(ANIMATION_DURATION)
        expandArrowAnimator.interpolator = AccelerateDecelerateInterpolator()
        expandArrowAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            Timber.d("expandArrowAnimator = $value")
            updateArrowAngle(value)
        }
        expandArrowAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The fade is removed as the arrow starts turning for an expand and restored as it
                // starts for a collapse.
                if (isArrowUp)
                    removeGradient()
                else
                    setGradient()
            }


            override fun onAnimationEnd(animation: Animator) {
                isArrowUp = !isArrowUp
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Any finite maxLines counts as collapsed; only Int.MAX_VALUE means expanded.
     */
    private fun isCollapsed(): Boolean {
        return Int.MAX_VALUE != binding.descriptionTextView.maxLines
    }

    private fun removeGradient() {
        // Both gradient stops are white, so the text paint draws solid white with no fade.
        val shader: Shader = LinearGradient(
                0f,
                0f,
                0f,
                300f,
                intArrayOf(
                        Color.WHITE,
                        Color.WHITE
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
        )
        binding.descriptionTextView.paint.shader = shader
    }

    private fun setGradient() {
        // Fades from white to transparent over the first 300 pixels; CLAMP keeps everything below
        // that transparent.
        val shader: Shader = LinearGradient(
                0f, 0f, 0f, 300f,
                intArrayOf(Color.WHITE, Color.TRANSPARENT),
                floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        )
        binding.descriptionTextView.paint.shader = shader
    }

    private fun setWrapContent() {
        val layout = layoutParams
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The params are reassigned because setLayoutParams is what requests a new layout.
        layoutParams = layout
    }

    private fun updateArrowAngle(animatedValue: Int) {
        binding.arrowImageView.rotation = animatedValue.toFloat()
    }

    private fun updateExpandTextViewHeight(animatedValue: Int) {
        val layout = layoutParams
        layout.height = animatedValue
        layoutParams = layout
    }

    fun getText(): String? {
        return this.text
    }

    override fun onClick(v: View?) {
        animatorStart()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Recomputed on every layout, so clicks are ignored whenever the text fits in six lines.
        binding.root.isClickable = binding.descriptionTextView.lineCount > COLLAPSED_MAX_LINES
    }

    fun setText(description: String?) {
        // originalText keeps a non-null copy, with null stored as an empty string, while the
        // binding and getText receive the value as given.
        originalText = description ?: ""
        binding.serialDescription = description
        this.text = description
    }
}
