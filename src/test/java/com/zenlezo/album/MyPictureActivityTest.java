/*
 * Tests MyPictureActivity, the photo grid opened from the profile tab's album entry. Media,
 * registered under MediaStore.AUTHORITY, answers queries with one DATA value per row. The page
 * lists only rows whose file exists, newest first, and a tap opens PicturePreviewActivity. Without
 * the media permissions the page starts UtilsTransActivity, where an explanation dialog shows
 * before the request. start follows the intent an activity has just started, and waitFor polls
 * with the main looper idled while images and rows load.
 */
package com.zenlezo.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.weltatra.jiepai.MainActivity;
import com.zenlezo.album.activity.MyPictureActivity;

import dialog.PermissionExplainDialog2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import preview.PicturePreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class MyPictureActivityTest {

    /** MediaStore stand-in: DATA rows, stored oldest first, sorted as the query asks. */
    public static class Media extends ContentProvider {
        /**
         * Paths in insertion order, oldest first, filled by the tests.
         */
        final List<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<String> rows = new ArrayList<>(paths);
            // Only the exact order "date_added DESC" reverses the rows; any other order keeps
            // insertion order.
            if ("date_added DESC".equals(sortOrder)) Collections.reverse(rows);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : rows) cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private Media media;

    @Before
    public void setUp() {
        // Registers Media under MediaStore.AUTHORITY, so resolver queries on MediaStore URIs reach
        // it. The instance is returned so tests can fill its paths.
        media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // a device creates the manifest's providers (this one initialises utilcode) at start;
        // Robolectric only on first use
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
    }

    @After
    public void tearDown() {
        // Resets Glide's shared instance, so each test starts with a fresh one.
        Glide.tearDown();
    }

    @Test
    public void grantedShowsPicturesNewestFirstAndTapOpensTheViewer() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // older is 60 by 20, wider than tall, and newer is 20 by 60, so the viewer's image shows
        // by its shape which file it loaded.
        String older = png("older.png", 60, 20), newer = png("newer.png", 20, 60);
        // The file that does not exist and the empty path are dropped. Sorted newest first, the
        // grid holds newer, then older.
        media.paths.addAll(Arrays.asList(older, dir.getRoot() + "/gone.png", "", newer));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.weltatra.jiepai.R.id.tab_profile).performClick();
        idle();
        main.findViewById(com.weltatra.jiepai.R.id.tvAlbum).performClick();
        MyPictureActivity page = start(main, MyPictureActivity.class);
        RecyclerView grid = page.findViewById(R.id.rvPictureList);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);

        assertEquals(Arrays.asList(newer, older), Arrays.asList(page.adapter.getItem(0), page.adapter.getItem(1)));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tvPictureNoData).getVisibility());
        // The page sets a white status bar with the light-status-bar flag.
        assertEquals(Color.WHITE, page.getWindow().getStatusBarColor());
        assertTrue((page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        ImageView cell = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPictureItemImg);
        // Glide loads on other threads, so the cell's drawable is polled.
        waitFor(() -> cell.getDrawable() != null);

        // Position 1 is older.png, and the viewer's indicator then reads 1/1.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        PicturePreviewActivity viewer = start(page, PicturePreviewActivity.class);
        ImageView picture = viewer.findViewById(com.weltatra.jiepai.R.id.ivPreviewImage);
        waitFor(() -> picture.getDrawable() != null);
        Drawable shown = picture.getDrawable();
        assertTrue("older.png is wide", shown.getIntrinsicWidth() > shown.getIntrinsicHeight());
        TextView indicator = viewer.findViewById(com.weltatra.jiepai.R.id.tvPreviewIndicator);
        assertEquals("1/1", indicator.getText().toString());
        assertEquals(View.VISIBLE, indicator.getVisibility());

        page.findViewById(R.id.ivMyPictureBack).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void noPictureOnTheDeviceShowsTheNoDataText() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The only row's file does not exist, so the page shows the no-data text and hides the
        // grid.
        media.paths.add(dir.getRoot() + "/gone.png");
        MyPictureActivity page = Robolectric.buildActivity(MyPictureActivity.class).setup().get();
        View noData = page.findViewById(R.id.tvPictureNoData);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.rvPictureList).getVisibility());
    }

    @Test
    public void notGrantedExplainsAtTheTopThenAsksAndDenialLoadsNothing() {
        MyPictureActivity page = Robolectric.buildActivity(MyPictureActivity.class).setup().get();
        // Without the permissions, the page starts UtilsTransActivity at once. The dialog checked
        // here is the latest one shown, placed at the top with its title.
        Activity asking = start(page, UtilsTransActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionExplainDialog2);
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.TOP, dialog.getWindow().getAttributes().gravity);
        assertEquals("存储权限使用说明", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

        // The request waits until 500 ms of main looper time have passed while the dialog is up.
        assertNull(shadowOf(asking).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_MEDIA_IMAGES));
        // Every asked permission is denied.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode, asked, denied);
        idle();
        // Denial dismisses the dialog, and nothing is loaded.
        assertFalse(dialog.isShowing());
        assertEquals(0, page.adapter.getItemCount());
    }

    private String png(String name, int width, int height) throws Exception {
        File file = dir.newFile(name);
        // Writes a blank RGB PNG of the given size with ImageIO on the JVM and returns its path.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Activity from, Class<T> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        assertTrue(cls.getName(), type.isAssignableFrom(cls));
        return (T) Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 250 tries, idling before each 20 ms sleep, for about 5 seconds, then a final assert.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
