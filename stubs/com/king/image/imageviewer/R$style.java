package com.king.image.imageviewer;

// SKELETON: to be written by its issue
public final class R$style {
    public static int ImageViewerTheme = 0;
}
