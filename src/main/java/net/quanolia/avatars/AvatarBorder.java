/*
 * Reads the avatar border's color and its round and square widths from app resources, so drawables
 * share one source of border styling.
 */
package net.quanolia.avatars;

import android.content.res.Resources;

public class AvatarBorder {

  private final Resources mResources;

  public AvatarBorder(Resources resources) {
    mResources = resources;
  }

  public int getColor() {
    return mResources.getColor(R.color.avatar_border);
  }

  public float getRoundWidth() {
    return mResources.getDimension(R.dimen.avatar_round_border_size);
  }

  /**
   * Truncated to whole pixels, unlike the float round width.
   */
  public int getSquareWidth() {
    return (int) mResources.getDimension(R.dimen.avatar_square_border_size);
  }
}
