/*
 * Crops a bitmap about its center to the destination's aspect ratio, then scales that crop into a
 * new ARGB_8888 bitmap of the requested size.
 */
package net.quanolia.avatars.square.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class SquareUtils {

  private Rect calculateBitmapRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
    Rect srcRect = null;
    Float dstRatio = (float) dstWidth / dstHeight;
    Float srcRatio = (float) srcWidth / srcHeight;

    // A source wider than the target loses equal columns at both sides; otherwise rows go from top
    // and bottom. Example: 200x100 into 50x50 keeps x 50 to 150.
    if (srcRatio > dstRatio) {
      int desireWidth = (int) (dstRatio * srcHeight);
      int start = (srcWidth - desireWidth) / 2;
      int end = start + desireWidth;
      srcRect = new Rect(start, 0, end, srcHeight);
    } else {
      int desireHeight = (int) (srcWidth / dstRatio);
      int start = (srcHeight - desireHeight) / 2;
      int end = start + desireHeight;
      srcRect = new Rect(0, start, srcWidth, end);
    }
    return srcRect;
  }

  public Bitmap createScaledBitmap(Bitmap bitmap, int dstWidth, int dstHeight) {
    Rect srcRect = calculateBitmapRect(bitmap.getWidth(), bitmap.getHeight(), dstWidth, dstHeight);
    Rect dstRect = new Rect(0, 0, dstWidth, dstHeight);
    Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(scaledBitmap);
    // Drawing srcRect into dstRect stretches the crop to fill the output.
    canvas.drawBitmap(bitmap, srcRect, dstRect, null);
    return scaledBitmap;
  }
}
