// Stand-in for the style ids of the image viewer library com.king.image.imageviewer (not served by any
// registry here): ImageViewerTheme is the app's own style of that name (res/values/album.xml).
package com.king.image.imageviewer;

public final class R {

    public static final class style {
        public static int ImageViewerTheme = com.weltatra.jiepai.R.style.ImageViewerTheme;
    }
}
