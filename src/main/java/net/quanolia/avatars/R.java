package net.quanolia.avatars;

public final class R {

  public static final class color {
    public static final int avatar_border = 0x7f0b0006;
  }

  public static final class dimen {
    public static final int avatar_round_border_size = 0x7f07002c;
    public static final int avatar_square_border_size = 0x7f070000;
  }
}
