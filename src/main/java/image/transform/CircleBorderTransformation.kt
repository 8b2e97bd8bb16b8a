/*
 * Glide transformation that center-crops the source to a square and draws it unscaled on a larger
 * transparent canvas. It then paints a circle textured with that canvas, leaving a transparent
 * margin of borderWidth around the circle. Only the source's shorter side sets the output size,
 * and the disk cache key is the class name alone.
 */
package image.transform

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CircleBorderTransformation : BitmapTransformation() {
  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(CircleBorderTransformation::class.java.name.toByteArray(Charsets.UTF_8))
  }

  override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
    val diameter = Math.min(toTransform.width, toTransform.height)

    val x = (toTransform.width - diameter) / 2
    val y = (toTransform.height - diameter) / 2

    val squared = Bitmap.createBitmap(toTransform, x, y, diameter, diameter)

    // Enlarge the canvas so the square fits inside the circle.
    val downscaledSquareSize = (diameter / circleScale).toInt()
    // The side is the crop divided by circleScale, plus two borders. For example, a 100 px crop at
    // density 2 gives 141 + 8 = 149 px.
    val squareWithBorder = pool.get(
            downscaledSquareSize + borderWidth * 2,
            downscaledSquareSize + borderWidth * 2,
            Bitmap.Config.ARGB_8888)

    val squareWithBorderCanvas = Canvas(squareWithBorder)
    val offset = ((1 - circleScale) * (downscaledSquareSize + borderWidth * 2)).toFloat() / 2f + borderWidth
    squareWithBorderCanvas.drawBitmap(squared, offset, offset, null)

    val result = pool.get(
            downscaledSquareSize + borderWidth * 2,
            downscaledSquareSize + borderWidth * 2,
            Bitmap.Config.ARGB_8888)

    val canvas = Canvas(result)
    val paint = Paint()

    val shader = BitmapShader(squareWithBorder, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

    paint.shader = shader
    paint.isAntiAlias = true

    val r = downscaledSquareSize / 2f
    canvas.drawCircle(r + borderWidth, r + borderWidth, r, paint)

    return result
  }

  companion object {
    /**
     * Two density-independent pixels converted to device pixels, read once from the system display
     * metrics.
     */
    private val borderWidth = (2 * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * The ratio of an inscribed square's side to its circle's diameter, about 0.707.
     */
    private val circleScale = Math.sqrt(2.0) / 2
  }
}
