/*
 * Draws a horizontal bar split into up to three percentage segments: a gradient primary part from
 * the left, a solid secondary part, and a gradient remainder reaching the right edge, separated by
 * slanted gaps. setValues or the value setter store the percentages, rebuild the gradients and
 * request a redraw. onSizeChanged stores the bounds that every position is measured against.
 * onDraw picks, for each segment, a full rounded bar, an end piece with one rounded side, or a
 * middle parallelogram, and records the secondary segment's x range.
 */
package cyber.ru.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.tan
import ru.cyber.R

class ScoreBar (
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    private var drawn = false

    private var currentValue = 0f

    /**
     * Setting value alone makes combined equal to value and remainder equal to 100 minus value, so
     * the remainder starts right where the primary segment ends, while secondValue keeps whatever
     * it held.
     */
    var value: Float
        get() = currentValue
        set(value) {
            currentValue = value
            remainder   = 100 - value
            combined    = value
            updateGradients()

            invalidate()
            requestLayout()
        }

    /**
     * These are percentages of the bar width, and combined, which is value plus secondValue, is
     * where the remainder begins. startPos and endPos are pixel x positions.
     */
    private var secondValue = 0f
    private var remainder   = 0f
    private var combined    = 0f
    private var startPos    = 0f
    private var endPos      = 0f

    private val primaryPaint    = Paint(Paint.ANTI_ALIAS_FLAG)
    private val secondaryPaint  = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tertiaryPaint   = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds          = RectF()

    private val primaryPath         = Path()
    private val secondaryPath       = Path()
    private val tertiaryPath        = Path()
    private val cornerRectTopLeft   = RectF()
    private val cornerRectBottomLeft = RectF()
    private val cornerRectTopRight  = RectF()
    private val cornerRectBottomRight = RectF()

    var primaryStartColor       = 0
    var primaryEndColor         = 0
    var secondaryStartColor     = 0
    var secondaryEndColor       = 0
    var secondaryColor          = 0
    private var cornerSize          = 0f
    private var dashWidth           = 0f
    private var dashAngleDegrees    = 0
    private var cornerRadius        = 0f

    private var primaryGradient: LinearGradient?    = null
    private var secondaryGradient: LinearGradient?  = null

    val xStartPos: Float
        get() = startPos

    val xEndPos: Float
        get() = endPos

    /** True once the bar has been drawn, so xStartPos and xEndPos hold its segment positions. */
    val isMeasured: Boolean
        get() = drawn

    /**
     * Gives half the horizontal shift of a slanted edge across the full height: height 20 at 45
     * degrees gives 10, and at 90 degrees about 0, a vertical edge. The angle must be above 0.
     */
    private val dashAngle: Float
        get() = ((bounds.height() / tan(dashAngleDegrees * Math.PI / 180)) / 2).toFloat()

    /**
     * Each side of a boundary gives up half the dash width, so neighbouring segments end up
     * dashWidth apart.
     */
    private val dashSpace: Float
        get() = dashWidth / 2

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ScoreBar, 0, 0)

        typedArray.apply {
            try {
                primaryStartColor   = getInt(4, primaryStartColor)
                primaryEndColor     = getInt(3, primaryEndColor)
                secondaryStartColor = getInt(7, secondaryStartColor)
                secondaryEndColor   = getInt(6, secondaryEndColor)
                secondaryColor      = getInt(5, secondaryColor)
                // The value is read into currentValue without the setter, so remainder and
                // combined stay 0 and only the primary segment is drawn until new values are set.
                currentValue        = getInt(8, 0).toFloat()
                cornerSize          = getDimension(0, cornerSize)
                dashWidth           = getDimension(2, dashWidth)
                dashAngleDegrees    = getInt(1, dashAngleDegrees)
            } finally {
                recycle()
            }
        }

        cornerRadius = cornerSize / 2

        primaryPaint.style      = Paint.Style.FILL
        secondaryPaint.style    = Paint.Style.FILL
        tertiaryPaint.style     = Paint.Style.FILL
    }

    private fun drawRoundedBar(canvas: Canvas, paint: Paint) {
        canvas.drawRoundRect(
            RectF(bounds.left, bounds.top, bounds.right, bounds.bottom),
            cornerRadius, cornerRadius, paint
        )
    }

    /**
     * Converts a percentage to pixels of the current width, so 25 on a 200 px bar gives 50.
     */
    private fun percentToWidth(percentage: Float): Float {
        return bounds.width() * percentage / 100
    }

    /**
     * Left end piece with rounded left corners and a slanted right edge. Its top sits dashAngle
     * right of xPos and its bottom sits dashAngle left of it, half a dash before the percentage
     * mark.
     */
    private fun drawLeftSegment(path: Path, paint: Paint, canvas: Canvas, percentage: Float) {
        val topLeftCornerBottom = bounds.top + cornerRadius
        val topLeftCornerRight = bounds.left + cornerSize
        val xPos = percentToWidth(percentage) + bounds.left - dashSpace

        path.reset()

        path.moveTo(bounds.left, topLeftCornerBottom)
        cornerRectTopLeft.set(bounds.left, bounds.top, topLeftCornerRight, bounds.top + cornerSize)
        // A 90 degree sweep from -180 traces the top-left quarter of the corner oval and ends on
        // the top edge.
        path.arcTo(cornerRectTopLeft, -180f, 90f, true)
        path.lineTo(xPos + dashAngle, bounds.top)
        path.lineTo(xPos - dashAngle, bounds.bottom)
        path.lineTo(bounds.left + cornerRadius, bounds.bottom)
        cornerRectBottomLeft.set(bounds.left, bounds.bottom - cornerSize, topLeftCornerRight,
            bounds.bottom)
        path.arcTo(cornerRectBottomLeft, -270f, 90f, true)
        path.lineTo(bounds.left, topLeftCornerBottom)

        canvas.drawPath(path, paint)
    }

    @Suppress("SameParameterValue")
    private fun drawRightSegment(path: Path, paint: Paint, canvas: Canvas, percentage: Float) {
        val bottomRightCornerTop = bounds.bottom - cornerRadius
        val bottomRightCornerLeft = bounds.right - cornerSize

        val xPos = percentToWidth(percentage) + bounds.left + dashSpace

        path.reset()

        path.moveTo(bounds.right, bottomRightCornerTop)
        cornerRectBottomRight.set(bottomRightCornerLeft, bounds.bottom - cornerSize, bounds.right,
            bounds.bottom)
        path.arcTo(cornerRectBottomRight, 0f, 90f, true)
        path.lineTo(xPos - dashAngle, bounds.bottom)
        path.lineTo(xPos + dashAngle, bounds.top)
        path.lineTo(bounds.right - cornerRadius, bounds.top)
        cornerRectTopRight.set(bottomRightCornerLeft, bounds.top, bounds.right,
            bounds.top + cornerSize)
        path.arcTo(cornerRectTopRight, -90f, 90f, true)
        path.lineTo(bounds.right, bottomRightCornerTop)

        canvas.drawPath(path, paint)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw primary bar, if set
        if (value > 0) {
            primaryPaint.shader = primaryGradient

            if (value < 100) {
                drawLeftSegment(primaryPath, primaryPaint, canvas, value)
            } else {
                drawRoundedBar(canvas, primaryPaint)
            }
        }

        // draw parallelogram, if secondary value is set and primary bar is not full
        if (value < 100 && secondValue > 0) {
            secondaryPaint.color = secondaryColor

            // Below 100, the secondary segment is a left end piece when there is no primary part,
            // a right end piece when nothing remains after it, and otherwise a parallelogram
            // between value and combined.
            if (secondValue < 100) {
                if (value == 0f) {
                    drawLeftSegment(secondaryPath, secondaryPaint, canvas, secondValue)
                } else if (remainder == 0f) {
                    drawRightSegment(secondaryPath, secondaryPaint, canvas, value)
                } else {
                    val path = secondaryPath
                    val paint = secondaryPaint

                    path.reset()
                    // For example, a 200 px bar with value 30, combined 80 and dashWidth 8 gives
                    // leftDash 64 and rightDash 156, and each corner then shifts by dashAngle to
                    // match the neighbouring slants.
                    val leftDash = bounds.left + percentToWidth(value) + dashSpace
                    val rightDash = bounds.left + percentToWidth(combined) - dashSpace

                    val leftTop = leftDash - dashAngle
                    val rightTop = leftDash + dashAngle
                    val leftBottom = rightDash + dashAngle
                    val rightBottom = rightDash - dashAngle

                    // Only this branch and the full-width branch below update startPos and endPos,
                    // and every other case keeps the previous values.
                    startPos = rightTop
                    endPos = leftBottom

                    path.moveTo(leftTop, bounds.bottom)
                    path.lineTo(rightTop, bounds.top)
                    path.lineTo(leftBottom, bounds.top)
                    path.lineTo(rightBottom, bounds.bottom)
                    path.lineTo(leftTop, bounds.bottom)

                    canvas.drawPath(path, paint)
                }
            } else {
                startPos = bounds.left
                endPos = bounds.right
                drawRoundedBar(canvas, secondaryPaint)
            }
        }

        // render right rounded part, if any
        if (value < 100 || secondValue < 100) {
            // The remainder is a right end piece starting at combined when value plus secondValue
            // is above 0, and the full rounded bar when both are 0.
            if (remainder > 0) {
                tertiaryPaint.shader = secondaryGradient

                if (100 - secondValue - value < 100) {
                    drawRightSegment(tertiaryPath, tertiaryPaint, canvas, combined)
                } else {
                    drawRoundedBar(canvas, tertiaryPaint)
                }
            }
        }

        drawn = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // Gradients take value and combined as they stand at this size change. They are also
        // rebuilt when the values change later.
        updateGradients()
    }

    private fun updateGradients() {
        // The primary gradient runs from x 0 to the top of the primary segment's slanted edge, so
        // its end color lands at that edge.
        primaryGradient = LinearGradient(0f, 0f, bounds.left + percentToWidth(value) - dashSpace +
                dashAngle, 0f, primaryStartColor, primaryEndColor, Shader.TileMode.CLAMP)
        // The secondary gradient starts at the bottom of the remainder's slanted edge and ends at
        // the right border.
        secondaryGradient = LinearGradient(bounds.left + percentToWidth(combined) + dashSpace -
                dashAngle, 0f, bounds.right, 0f, secondaryStartColor, secondaryEndColor, Shader.TileMode.CLAMP)
    }

    /**
     * Takes three integer shares and normalises them so small non-zero shares stay visible, then
     * stores them as value, secondValue and remainder.
     */
    fun setValues(firstValue: Int, secondValue: Int, thirdValue: Int) {
        val integers = intArrayOf(firstValue, secondValue, thirdValue)
        normalizeValues(integers)

        currentValue = integers[0].toFloat()
        this.secondValue = integers[1].toFloat()
        remainder = integers[2].toFloat()
        // combined uses the normalised values, so inputs 5, 60 and 35 give 10 + 57 = 67.
        combined = this.secondValue + value
        updateGradients()

        invalidate()
        requestLayout()
    }

    companion object {
        // raises values below 10 to 10 and takes the difference from the values above 10
        fun normalizeValues(values: IntArray) {
            // sum collects how much the small shares were raised, and ids holds the indices of
            // shares above 10, which pay for the raise.
            var sum = 0
            var any = false
            val ids = HashSet<Int>()

            for (i in 0..2) {
                val value = values[i]

                // Shares of 0 and of exactly 10 are left untouched; only shares from 1 to 9 are
                // raised.
                if (value in 1..9) {
                    sum += 10 - value
                    values[i] = 10
                    any = true
                } else if (value > 10) {
                    ids.add(i)
                }
            }

            // Each large share loses sum divided by their count, and the leftover of the integer
            // division comes off the largest. With 5, 60, 35, sum is 5, each loses 2 to give 10,
            // 58, 33, and then 58 loses 1, ending at 10, 57, 33.
            if (ids.isNotEmpty()) {
                for (id in ids) {
                    values[id] -= sum / ids.size
                }
                values[ids.maxByOrNull { values[it] }!!] -= sum % ids.size
            }

            var total = 0

            for (i in 0..2) {
                total += values[i]
            }

            // When the shares still add up to more than 100 and some were raised, the whole pass
            // runs again on the adjusted values.
            if (total > 100) {
                if (any) {
                    normalizeValues(values)
                } else {
                    values.maxOrNull()
                }
            }
        }
    }
}
