/*
 * Draws a circular avatar inside a colored ring. A filled circle in the border color is painted
 * first, then the avatar is drawn as a smaller circle on top with the inherited paint, leaving a
 * ring visible.
 */
package net.quanolia.avatars.round;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import net.quanolia.avatars.AvatarBorder;

public class BorderedRoundedAvatarDrawable extends RoundedAvatarDrawable {

  private final AvatarBorder mAvatarBorder;

  public BorderedRoundedAvatarDrawable(AvatarBorder avatarBorder, Bitmap bitmap) {
    super(bitmap);
    mAvatarBorder = avatarBorder;
  }

  @Override public void draw(Canvas canvas) {

    float curveWidth = mAvatarBorder.getRoundWidth();

    Paint circlePaint = new Paint();
    circlePaint.setAntiAlias(true);
    circlePaint.setColor(mAvatarBorder.getColor());
    circlePaint.setStyle(Paint.Style.FILL);
    circlePaint.setStrokeWidth(curveWidth);

    android.util.Log.e("AVATER", "bitmap width= " + getIntrinsicWidth() + ", height= " + getIntrinsicHeight());

    int cX = getIntrinsicWidth() / 2;
    int cY = getIntrinsicHeight() / 2;
    int radius;

    // The radius comes from the smaller intrinsic side, inset by the border on both sides.
    if (getIntrinsicWidth() < getIntrinsicHeight()) {
      // The border is cast to int before doubling, so 4.7 counts as 8. Example: 100x120 with
      // border 4 gives (100 - 8) / 2 = 46.
      radius = (getIntrinsicWidth() - (int) curveWidth * 2) / 2;
    } else if (getIntrinsicWidth() > getIntrinsicHeight()) {
      radius = (getIntrinsicHeight() - (int) curveWidth * 2) / 2;
    } else {
      radius = (getIntrinsicWidth() - (int) curveWidth * 2) / 2;
    }

    android.util.Log.e("AVATAR", "radius = " + radius);
    // The ring circle reaches curveWidth past the avatar radius, less 2 pixels (46 gives 48 for
    // border 4). It must be drawn before the avatar so the avatar covers its center.
    canvas.drawCircle(cX, cY, radius + curveWidth - 2, circlePaint);
    canvas.drawCircle(cX, cY, radius, getPaint());
  }
}
