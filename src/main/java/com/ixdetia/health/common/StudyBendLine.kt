/*
 * Draws a line chart of integer values above a row of text labels. updateTime stores both lists
 * and calls invalidate, and onDraw then redraws everything from those fields. Values are scaled
 * against the largest value, so the biggest point always reaches the top. Labels and points share
 * the x helper, so they line up only when both lists have the same length.
 */
package com.ixdetia.health.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ixdetia.health.R

/**
 * A line chart of the laps per day, with its labels spread along the bottom.
 */
class StudyBendLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var values: List<Int> = emptyList()
    private var labels: List<String> = emptyList()
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.common_txt_active_color)
        strokeWidth = 2 * density
        style = Paint.Style.STROKE
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    fun updateTime(values: List<Int>, labels: List<String>) {
        this.values = values
        this.labels = labels
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Two text heights are kept free at the bottom for the labels and one at the top; for
        // example, a height of 200 px and a textSize of 24 give chartBottom 152 and top 24.
        val chartBottom = height - textPaint.textSize * 2
        val top = textPaint.textSize
        // Labels are drawn before the empty check, so they still show when there are no values;
        // each baseline sits half a text height above the bottom edge.
        labels.forEachIndexed { i, label ->
            canvas.drawText(label, x(i, labels.size), height - textPaint.textSize / 2, textPaint)
        }
        if (values.isEmpty()) return
        // The floor of 1 keeps the division below from dividing by zero, so a list of all zeros
        // draws a flat line along chartBottom.
        val max = maxOf(values.maxOrNull() ?: 0, 1)
        val path = Path()
        values.forEachIndexed { i, value ->
            val y = chartBottom - (chartBottom - top) * value / max
            if (i == 0) path.moveTo(x(i, values.size), y) else path.lineTo(x(i, values.size), y)
            canvas.drawCircle(x(i, values.size), y, 2 * density, linePaint)
        }
        canvas.drawPath(path, linePaint)
    }

    /** The x of point i of n, the first and last a margin in from the edges. */
    private fun x(i: Int, n: Int): Float {
        val margin = 16 * density
        // A single point is centred. Otherwise the points are spread evenly: with width 400,
        // density 1 and n = 5, the margin is 16 and the points fall at 16, 108, 200, 292 and 384.
        return if (n < 2) width / 2f else margin + (width - 2 * margin) * i / (n - 1)
    }
}
