/*
 * Glide transformation that center-crops the source to a square of its shorter side and paints it
 * as an anti-aliased circle, inset by the border width. Unless the colour is -1, it also strokes a
 * ring in the border colour on that edge. The cache key covers both parameters.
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

 class CircleCropTransformation(
 private val borderWidthDp: Int,
 private val borderColor: Int
) : BitmapTransformation() {

 /**
  * -0x1 equals -1, the value that skips the ring, so this form draws only the inset circle.
  */
 constructor() : this(borderWidthDp = 2, borderColor = -0x1)

 /**
  * The key holds the class name, border width and colour.
  */
 override fun updateDiskCacheKey(messageDigest: MessageDigest) {
  messageDigest.update(CircleCropTransformation::class.java.name.toByteArray(Charsets.UTF_8))
  messageDigest.update(";$borderWidthDp;$borderColor".toByteArray(Charsets.UTF_8))
 }

 override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

  val diameter = Math.min(toTransform.width, toTransform.height)

  val x = (toTransform.width - diameter) / 2
  val y = (toTransform.height - diameter) / 2

  val squared = Bitmap.createBitmap(toTransform, x, y, diameter, diameter)

  val result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888)

  val canvas = Canvas(result)
  val paint = Paint()

  val shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

  paint.shader = shader
  paint.isAntiAlias = true

  val r = diameter / 2f
  // The radius shrinks by the border in pixels. For example, a 100 px crop with a 2 dp border at
  // density 3 gives 50 - 6 = 44.
  canvas.drawCircle(r, r, r - (borderWidthDp * Resources.getSystem().displayMetrics.density).toInt(),
          paint)

  // -1 means no border
  if (borderColor != -0x1) {
   paint.reset()
   paint.style = Paint.Style.STROKE
   paint.flags = Paint.ANTI_ALIAS_FLAG
   paint.color =borderColor
   // The stroke is centred on the same radius, so half of it falls outside the filled circle but
   // within the inset margin.
   paint.strokeWidth = (borderWidthDp * Resources.getSystem().displayMetrics.density).toInt().toFloat()
   canvas.drawCircle(r, r, r - (borderWidthDp * Resources.getSystem().displayMetrics.density).toInt(),
           paint)
  }

  return result
 }
}
