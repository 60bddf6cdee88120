package com.zenlezo.album;

/**
 * Style resource id. The value must match the packaged resource table.
 */
public final class R$style {
  public static int BaseDialog=0x7f110127;
}
