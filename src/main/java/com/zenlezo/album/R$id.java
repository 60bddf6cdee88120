package com.zenlezo.album;

/**
 * View ids used with findViewById. The values must match the packaged resource table.
 */
public final class R$id {
  public static int ivMyPictureBack=0x7f080138;

  public static int ivPictureItemImg=0x7f080139;

  public static int rvPictureList=0x7f0804b0;

  public static int tvContent=0x7f08054f;

  public static int tvPictureNoData=0x7f080551;

  public static int tvTitle=0x7f080553;
}
