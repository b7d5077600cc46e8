package net.quanolia.avatars.square.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class SquareUtils {

  /**
   * Picks the centred source region that has the destination's aspect ratio. For a 400x200 source
   * and a square destination, that is (100,0)-(300,200).
   */
  private Rect calculateBitmapRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
    Rect srcRect = null;
    Float s1 = (float) dstWidth / dstHeight;
    Float s2 = (float) srcWidth / srcHeight;

    if (s2 > s1) {
      int desireWidth = (int) (s1 * srcHeight);
      int b1 = (srcWidth - desireWidth) / 2;
      int b2 = b1 + desireWidth;
      srcRect = new Rect(b1, 0, b2, srcHeight);
    } else {
      int desireHeight = (int) (srcWidth / s1);
      int b1 = (srcHeight - desireHeight) / 2;
      int b2 = b1 + desireHeight;
      srcRect = new Rect(0, b1, srcWidth, b2);
    }
    return srcRect;
  }

  public Bitmap createScaledBitmap(Bitmap bitmap, int dstWidth, int dstHeight) {
    Rect smallest = calculateBitmapRect(bitmap.getWidth(), bitmap.getHeight(), dstWidth, dstHeight);
    Rect sideLength = new Rect(0, 0, dstWidth, dstHeight);
    Bitmap scaledBitmap = Bitmap.createBitmap(sideLength.width(), sideLength.height(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(scaledBitmap);
    // The cropped region fills the whole destination, so the image scales without distortion.
    canvas.drawBitmap(bitmap, smallest, sideLength, null);
    return scaledBitmap;
  }
}
