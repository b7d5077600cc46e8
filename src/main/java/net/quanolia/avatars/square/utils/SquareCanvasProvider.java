/*
 * Wraps each given Canvas in a new SquareCanvas, handing over the SquareUtils and AvatarBorder
 * this provider was built with.
 */
package net.quanolia.avatars.square.utils;

import android.graphics.Canvas;

import net.quanolia.avatars.AvatarBorder;

public class SquareCanvasProvider {

  private final SquareUtils mSquareUtils;
  private final AvatarBorder mAvatarBorder;

  public SquareCanvasProvider(SquareUtils squareUtils, AvatarBorder avatarBorder) {
    mSquareUtils = squareUtils;
    mAvatarBorder = avatarBorder;
  }

  /**
   * Makes a new wrapper on every call and keeps none.
   */
  public SquareCanvas getSquareCanvas(Canvas canvas) {
    return new SquareCanvas(mSquareUtils, mAvatarBorder, canvas);
  }
}
