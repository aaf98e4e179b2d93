/*
 * Draws three concentric progress rings, each a light grey full circle with a coloured arc on top
 * whose sweep is its value taken as a percentage of 360 degrees. Every constructor builds the
 * paints, onMeasure caches the measured size, and setData stores new values and requests a redraw.
 * onDraw insets the rings by 6, 26 and 46 dp inside that cached size. All three values start at
 * 100, so the rings show full before setData is called.
 */
package com.prinerex.mysample.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleScoreView : View{
    /**
     * Set in onMeasure and used for the arc bounds; they stay zero until the first measure pass.
     */
    var mWidth: Int = 0
    var mHeight: Int = 0
    lateinit var mDefaultPaint: Paint
    lateinit var mFirstPaint: Paint
    lateinit var mSecondPaint: Paint
    lateinit var mThirdPaint: Paint

    /**
     * Values are not clamped: 150 gives a computed sweep of 540 degrees.
     */
    var mFirst = 100
    var mSceond = 100
    var mThird = 100

    constructor(context: Context) :super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) :super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :super(context, attrs, defStyleAttr) {
        initPaint()
    }

    /**
     * The four paints share a 10 dp stroke width and stroke style and differ only in colour; the
     * first one draws the grey track behind each arc.
     */
    private fun initPaint() {
        mDefaultPaint = Paint()
        mDefaultPaint.color = Color.parseColor("#FFE8E8E8")
        mDefaultPaint.isAntiAlias = true
        mDefaultPaint.strokeWidth = dp2px(10F).toFloat()
        mDefaultPaint.style = Paint.Style.STROKE

        mFirstPaint = Paint()
        mFirstPaint.color = Color.parseColor("#FFFF7517")
        mFirstPaint.isAntiAlias = true
        mFirstPaint.strokeWidth = dp2px(10F).toFloat()
        mFirstPaint.style = Paint.Style.STROKE

        mSecondPaint = Paint()
        mSecondPaint.color = Color.parseColor("#FF0057FF")
        mSecondPaint.isAntiAlias = true
        mSecondPaint.strokeWidth = dp2px(10F).toFloat()
        mSecondPaint.style = Paint.Style.STROKE

        mThirdPaint = Paint()
        mThirdPaint.color = Color.parseColor("#FF00C877")
        mThirdPaint.isAntiAlias = true
        mThirdPaint.strokeWidth = dp2px(10F).toFloat()
        mThirdPaint.style = Paint.Style.STROKE

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mHeight = measuredHeight
        mWidth = measuredWidth
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 10 dp gives 10*2+0.5 = 20.5, which truncates to
     * 20 px.
     */
    fun dp2px(dp: Float): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * requestLayout makes onMeasure run again so the cached size is refreshed, and invalidate
     * schedules onDraw with the new values.
     */
    fun setData(first: Int,second: Int,third: Int){
        mFirst = first
        mSceond = second
        mThird = third
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Rotate so the outer arc starts at the top of the view
        canvas?.save()
        canvas?.rotate(-90F, (width * 1.0F) / 2, height / 2F);
        canvas?.drawArc(RectF(0F + dp2px(6F), 0F + dp2px(6F),
            mWidth * 1.0F - dp2px(6F), mHeight * 1.0F - dp2px(6F)), 0f,
            360F, false, mDefaultPaint)
        // The integer product is divided as a float: a value of 75 gives 27000/100F = 270 degrees,
        // three quarters of the ring.
        canvas?.drawArc(RectF(0F + dp2px(6F), 0F + dp2px(6F), mWidth * 1.0F - dp2px(6F), mHeight * 1.0F - dp2px(6F)), 0f, if(mFirst == 0) 0F else  mFirst * 360 / 100F, false, mFirstPaint)
        canvas?.restore()

        // This ring is drawn without rotation, so its arc starts at the three o'clock position and
        // sweeps clockwise.
        canvas?.drawArc(RectF(0F + dp2px(26F), 0F + dp2px(26F),
            mWidth * 1.0F - dp2px(26F), mHeight * 1.0F - dp2px(26F)), 0f,
            360F, false, mDefaultPaint)
        canvas?.drawArc(RectF(0F + dp2px(26F), 0F + dp2px(26F), mWidth * 1.0F - dp2px(26F), mHeight * 1.0F - dp2px(26F)), 0f, if(mSceond == 0) 0F else  mSceond * 360F / 100F, false, mSecondPaint)

        canvas?.save()
        // Turning 270 degrees gives the same result as the -90 used above, so the inner arc also
        // starts at the top.
        canvas?.rotate(270F, (width * 1.0F) / 2, height / 2F);
        canvas?.drawArc(RectF(0F + dp2px(46F), 0F + dp2px(46F),
            mWidth * 1.0F - dp2px(46F), mHeight * 1.0F - dp2px(46F)), 0f,
            360F, false, mDefaultPaint)
        canvas?.drawArc(RectF(0F + dp2px(46F), 0F + dp2px(46F), mWidth * 1.0F - dp2px(46F), mHeight * 1.0F - dp2px(46F)), 0f, if(mThird == 0) 0F else  mThird * 360F / 100F, false, mThirdPaint)
        canvas?.restore()
    }

}
