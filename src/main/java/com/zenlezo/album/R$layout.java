package com.zenlezo.album;

/**
 * Layout resource ids. item_picture is the one DataBinderMapperImpl maps to a binding.
 */
public final class R$layout {
  public static int activity_my_picture=0x7f0b001f;

  public static int album_dialog_permission_explain=0x7f0b0025;

  public static int item_picture=0x7f0b0046;
}
