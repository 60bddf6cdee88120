package com.zenlezo.album;

/**
 * Runnable that calls invokeAlbumReady on the captured activity when run.
 */
class BaseAlbumActivity$3 implements Runnable {
    final BaseAlbumActivity activity;

    public BaseAlbumActivity$3(BaseAlbumActivity activity) {
        this.activity = activity;
    }

    public void run() {
        BaseAlbumActivity.invokeAlbumReady(this.activity);
    }
}
