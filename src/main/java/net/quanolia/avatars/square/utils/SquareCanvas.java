/*
 * Holds a canvas with the utils and border used to draw a square avatar; all three are fixed at
 * construction.
 */
package net.quanolia.avatars.square.utils;

import android.graphics.Canvas;

import net.quanolia.avatars.AvatarBorder;

/**
 * A canvas together with the utils and border a square avatar is drawn with.
 */
public class SquareCanvas {

  private final SquareUtils mSquareUtils;
  private final AvatarBorder mAvatarBorder;
  private final Canvas mCanvas;

  public SquareCanvas(SquareUtils squareUtils, AvatarBorder avatarBorder, Canvas canvas) {
    mSquareUtils = squareUtils;
    mAvatarBorder = avatarBorder;
    mCanvas = canvas;
  }
}
