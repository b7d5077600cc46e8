/*
 * Builds avatar drawables from bitmaps, giving each a new AvatarBorder made from the stored
 * resources.
 */
package net.quanolia.avatars;

import android.content.res.Resources;
import android.graphics.Bitmap;

import net.quanolia.avatars.round.BorderedRoundedAvatarDrawable;

public class AvatarDrawableFactory {

  /**
   * Kept so that each drawable's border can be built from the app's resources.
   */
  private final Resources mResources;

  public AvatarDrawableFactory(Resources resources) {
    mResources = resources;
  }

  /**
   * The bitmap drawn as a circle inside a ring in the avatar border colour.
   */
  public BorderedRoundedAvatarDrawable getBorderedRoundedAvatarDrawable(Bitmap bitmap) {
    return new BorderedRoundedAvatarDrawable(new AvatarBorder(mResources), bitmap);
  }
}
