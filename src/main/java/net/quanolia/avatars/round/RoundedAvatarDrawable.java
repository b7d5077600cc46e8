/*
 * Paints a bitmap through a shader onto a circle. The drawable's size is the bitmap's, and alpha
 * and colour filter changes go to the one paint and trigger a redraw.
 */
package net.quanolia.avatars.round;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws its bitmap as a circle. The shader works in bitmap coordinates, so the drawable's own
 * coordinates are the bitmap's pixels.
 */
public class RoundedAvatarDrawable extends Drawable {

  private final Bitmap mBitmap;
  private final Paint mPaint;

  public RoundedAvatarDrawable(Bitmap bitmap) {
    mBitmap = bitmap;
    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    // CLAMP repeats the edge pixels outside the bitmap, an area the circle never reaches because
    // it fits inside.
    mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
  }

  @Override public void draw(Canvas canvas) {
    // The circle is centred in the bitmap with a radius of half the shorter side: 200x100 gives
    // radius 50 at (100, 50), so a wide bitmap loses its sides.
    canvas.drawCircle(getIntrinsicWidth() / 2f, getIntrinsicHeight() / 2f,
        Math.min(getIntrinsicWidth(), getIntrinsicHeight()) / 2f, mPaint);
  }

  @Override public int getIntrinsicWidth() {
    return mBitmap.getWidth();
  }

  @Override public int getIntrinsicHeight() {
    return mBitmap.getHeight();
  }

  @Override public void setAlpha(int alpha) {
    mPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    mPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override public int getOpacity() {
    // The corners outside the circle are transparent whatever the bitmap holds.
    return PixelFormat.TRANSLUCENT;
  }

  public Paint getPaint() {
    return mPaint;
  }
}
