/*
 * Shows the device's images in a three-column grid, newest first, and opens a full-screen
 * previewer when an item is tapped. initData starts the permission request. Only onGranted goes on
 * to loadPictures, whose RxUtil task runs the media-store query in emit and, in accept, fills the
 * adapter or shows the empty-state text. One explanation dialog is shared: the explain callback
 * shows it, and both the grant and deny callbacks dismiss it.
 */
package com.zenlezo.album.activity;

import previewloader.PreviewImageLoader;

import dialog.PermissionExplainDialog2;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.zenlezo.album.BaseAlbumAcNoBinding;
import com.zenlezo.album.R;
import com.zenlezo.album.adapter.MyPictureAdapter;
import com.zenlezo.album.utils.RxUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的图片
 */
public class MyPictureActivity extends BaseAlbumAcNoBinding implements View.OnClickListener {

    public ImageView backButton;
    public RecyclerView pictureList;
    public TextView noDataView;
    public MyPictureAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_picture;
    }

    @Override
    public void initView() {
        this.backButton = findViewById(R.id.ivMyPictureBack);
        this.pictureList = findViewById(R.id.rvPictureList);
        this.noDataView = findViewById(R.id.tvPictureNoData);

        // Going through the back-press dispatcher lets any registered back callbacks run before
        // the screen closes.
        this.backButton.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        this.pictureList.setLayoutManager(new GridLayoutManager(this, 3));
        this.adapter = new MyPictureAdapter();
        pictureList.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // Opens the previewer on the tapped item at its grid position, with a page indicator,
            // locked to portrait.
            preview.PicturePreview.load(adapter.getItem(position))
                    .setImageLoader(new PreviewImageLoader())
                    .setSelection(position)
                    .showIndicator(true)
                    .setTheme(com.king.image.imageviewer.R.style.ImageViewerTheme)
                    .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .start(this);
        });
    }

    @Override
    public void initData() {
        // 开启异步任务加载图片
        requestStoragePermission();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 异步任务加载图片列表
     */
    public final void loadPictures() {
        RxUtil.subscribeWithoutLifecycle(new RxUtil.RxTask() {

            @Override
            public void emit(ObservableEmitter emitter) {
                // The query runs only when RxUtil calls emit. A single list is emitted, and an
                // empty one still reaches accept so the empty state can show.
                List imagePaths = queryImagePaths();
                emitter.onNext(imagePaths);
            }

            @Override
            public void accept(Object paths) {
                showPictures((List) paths);
            }

            void showPictures(List paths) {
                // An empty result, e.g. when every listed file is missing on disk, hides the grid
                // and shows noDataView. setList is not called in that case, so the adapter keeps
                // whatever list it had.
                if (paths.size() > 0) {
                    // 列表不为空时展示
                    adapter.setList(paths);
                    pictureList.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                } else {
                    //图片列表为空时，应进行特殊处理
                    pictureList.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 申请权限
     */
    public final void requestStoragePermission() {
        PermissionExplainDialog2 dialog = new PermissionExplainDialog2(this);
        List<String> permissions = new ArrayList<>();
        // 判断是否Android 13以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            // Android 13以下使用传统权限
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // explain is called when the library decides a rationale is needed, and the request
        // resumes only through shouldRequest.start.
        PermissionUtils.permission(permissions.toArray(new String[permissions.size()]))
                .explain(new PermissionUtils.OnExplainListener() {
                    @Override
                    public void explain(UtilsTransActivity activity, List<String> denied, ShouldRequest shouldRequest) {
                        // 显示权限说明弹窗，延迟500毫秒后继续请求权限
                        dialog.show();
                        // The explanation dialog shows first, and the request continues 500 ms
                        // later through shouldRequest.start(true). Handler() binds to the looper of
                        // the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shouldRequest.start(true);
                            }
                        }, 500);
                    }
                }).callback(new PermissionUtils.SimpleCallback() {
            public void onDenied() {
                // Denial only closes the dialog; loadPictures is never called, so the grid is not
                // filled.
                dialog.dismiss();
            }
            public void onGranted() {
                dialog.dismiss();
                // 权限申请成功，开始异步加载图片列表
                loadPictures();
            }
        }).request();
    }

    /**
     * 查询图片
     * @return 图片路径列表
     */
    public final List<String> queryImagePaths() {
        List<String> paths = new ArrayList<>();

        // 定义要查询的列
        String[] projection = {MediaStore.Images.Media.DATA};

        // 查询图片
        ContentResolver resolver = getContentResolver();
        // Reads only the DATA file-path column, newest added first. A null cursor leaves the list
        // empty.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

        if (cursor != null) {
            // getColumnIndexOrThrow throws if the result lacks DATA, rather than returning -1.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(columnIndex);
                // 检查路径是否有效
                if (path != null && !path.isEmpty()) {
                    File file = new File(path);
                    // Rows whose file is gone or is a directory are dropped, so the list can be
                    // shorter than the cursor's row count.
                    if (file.exists() && file.isFile()) {
                        paths.add(path);
                    }
                }
            }
            cursor.close();
        }
        return paths;
    }
}
