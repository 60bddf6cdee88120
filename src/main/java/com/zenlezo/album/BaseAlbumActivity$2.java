package com.zenlezo.album;

/**
 * Runnable that calls invokeAlbumReady on the captured activity when run.
 */
class BaseAlbumActivity$2 implements Runnable {
    final BaseAlbumActivity activity;

    public BaseAlbumActivity$2(BaseAlbumActivity activity) {
        this.activity = activity;
    }

    public void run() {
        BaseAlbumActivity.invokeAlbumReady(this.activity);
    }
}
