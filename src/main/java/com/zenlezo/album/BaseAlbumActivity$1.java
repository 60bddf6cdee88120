package com.zenlezo.album;

/**
 * Runnable that hands msg to showMessage on the captured activity when run.
 */
class BaseAlbumActivity$1 implements Runnable {
    final BaseAlbumActivity activity;

    final String msg;

    public BaseAlbumActivity$1(BaseAlbumActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    public void run() {
        BaseAlbumActivity.showMessage(this.activity, this.msg);
    }
}
