package com.zenlezo.album;

/**
 * Resource ids of the album screens. The values must match the packaged resource table
 * (res/values/public.xml pins them).
 */
public final class R {

  public static final class drawable {
    public static int back=0x7f07007a;

    public static int permission_bg=0x7f070239;
  }

  /**
   * View ids used with findViewById.
   */
  public static final class id {
    public static int ivMyPictureBack=0x7f080138;

    public static int ivPictureItemImg=0x7f080139;

    public static int rvPictureList=0x7f0804b0;

    public static int tvContent=0x7f08054f;

    public static int tvPictureNoData=0x7f080551;

    public static int tvTitle=0x7f080553;
  }

  /**
   * Layout resource ids. item_picture is the one DataBinderMapperImpl maps to a binding.
   */
  public static final class layout {
    public static int activity_my_picture=0x7f0b001f;

    public static int album_dialog_permission_explain=0x7f0b0025;

    public static int item_picture=0x7f0b0046;
  }

  public static final class style {
    public static int BaseDialog=0x7f110127;
  }
}
