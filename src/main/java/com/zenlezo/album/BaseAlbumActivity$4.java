package com.zenlezo.album;

/**
 * Runnable that calls invokeAlbumDestroyed on the captured activity when run.
 */
class BaseAlbumActivity$4 implements Runnable {
    final BaseAlbumActivity activity;

    public BaseAlbumActivity$4(BaseAlbumActivity activity) {
        this.activity = activity;
    }

    public void run() {
        BaseAlbumActivity.invokeAlbumDestroyed(this.activity);
    }
}
