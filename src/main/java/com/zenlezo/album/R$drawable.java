package com.zenlezo.album;

/**
 * Drawable resource ids. The values must match the packaged resource table.
 */
public final class R$drawable {
  public static int back=0x7f07007a;

  public static int permission_bg=0x7f070239;
}
