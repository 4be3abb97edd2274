// Stand-in for jenly1314's ViewfinderView (com.github.jenly1314:viewfinderview, not served): a square scan frame,
// centred across, framePaddingTop from the top (or centred), with the area outside it masked and the frame bitmap
// (or a border) drawn inside.
package com.king.view.viewfinderview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

open class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var frame: Rect? = null
    private var frameBitmap: Bitmap? = null
    private var framePaddingTop = -1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setFrameBitmap(bitmap: Bitmap?) {
        frameBitmap = bitmap
        invalidate()
    }

    fun setFramePaddingTop(padding: Float) {
        if (padding != framePaddingTop) {
            framePaddingTop = padding
            requestLayout()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val size = (minOf(width, height) * 0.7f).toInt()
        val x = (width - size) / 2
        val y = if (framePaddingTop >= 0) framePaddingTop.toInt() else (height - size) / 2
        frame = Rect(x, y, x + size, y + size)
    }

    /**
     * This stub draws only the dimmed mask and the frame bitmap or a plain white border, with no
     * laser line or labels, unlike the library view, which also animates a laser inside the frame.
     */
    override fun onDraw(canvas: Canvas) {
        val rect = frame ?: return
        paint.style = Paint.Style.FILL
        paint.color = 0x60000000
        canvas.drawRect(0f, 0f, width.toFloat(), rect.top.toFloat(), paint)
        canvas.drawRect(0f, rect.bottom.toFloat(), width.toFloat(), height.toFloat(), paint)
        canvas.drawRect(0f, rect.top.toFloat(), rect.left.toFloat(), rect.bottom.toFloat(), paint)
        canvas.drawRect(rect.right.toFloat(), rect.top.toFloat(), width.toFloat(), rect.bottom.toFloat(), paint)
        val bitmap = frameBitmap
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rect, null)
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 4f
            paint.color = Color.WHITE
            canvas.drawRect(rect, paint)
        }
    }
}
