/*
 * Robolectric tests for saving the avatar shown by HeaderShowActivity to the gallery. Tapping save
 * shows an explanation dialog; confirming it requests READ_MEDIA_IMAGES. Only after a grant does a
 * second dialog ask to confirm the save, and confirming inserts a MediaStore row and writes a JPEG
 * to the stream registered for it. Both answerPermission and click act on
 * ShadowDialog.getLatestDialog, so each step depends on the dialog just shown being the latest.
 * idle after each click runs the main-thread work the click posted.
 */
package com.seldelix.new_love_8;

import static com.seldelix.new_love_8.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.ui.mime.main.one.HeaderShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import resourceserver.ResourceServer;

@RunWith(RobolectricTestRunner.class)
public class HeaderShowTest {
    private ResourceServer server;
    private HeaderShowActivity activity;
    /**
     * Records every insert the activity makes, so the tests can check the relative path or that
     * nothing was inserted.
     */
    private ShadowContentResolver resolver;
    // No MediaStore provider in Robolectric: inserts answer .../media/N, whose stream is this sink.
    private final ByteArrayOutputStream gallery = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        server = ResourceServer.startAsProxy(ResourceServer.DATA);
        // The avatar URL is answered by the proxy from the bundled data folder.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeaderShowActivity.class).putExtra("url", "http://resource.example/img/avatar1.png");
        activity = Robolectric.buildActivity(HeaderShowActivity.class, intent).setup().get();
        resolver = shadowOf(activity.getContentResolver());
        // Id 1 is the row the first insert in each test yields, so the saved bytes land in
        // gallery.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsAvatarAndSavesItToTheGallery() throws Exception {
        // Waits until the proxied image is in the view before the save starts.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.headerImg)).getDrawable() != null);

        answerPermission(PackageManager.PERMISSION_GRANTED);
        click(R.id.tv_dialog_confirm);
        waitFor(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));

        // The first insert must place the image under Pictures/dearxy.
        assertEquals("Pictures/dearxy", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        byte[] jpeg = gallery.toByteArray();
        // A JPEG begins with the bytes FF D8. The & 0xFF masks stop sign extension: byte -1
        // becomes 255, so the pair combines to 0xFFD8 instead of a negative number.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Decoding back to the source size shows that the save did not scale the image.
        assertEquals(64, saved.getWidth()); // avatar1.png is 64 x 64
        assertEquals(64, saved.getHeight());
    }

    @Test
    public void refusalOrCancelSavesNothing() throws Exception {
        Dialog before = answerPermission(PackageManager.PERMISSION_DENIED);
        // After a refusal, the explanation dialog is still the latest one, which proves no
        // confirmation dialog opened.
        assertSame(before, ShadowDialog.getLatestDialog()); // no confirmation follows a refusal

        answerPermission(PackageManager.PERMISSION_GRANTED);
        click(R.id.tv_dialog_cancel);
        // Gives any background save time to run before the test checks that no insert and no toast
        // happened after the cancel.
        Thread.sleep(300);
        idle();
        assertTrue(resolver.getInsertStatements().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Save, confirm the explanation, answer the system's request; returns the explanation. */
    private Dialog answerPermission(int result) {
        // The save button opens the explanation dialog, and its confirm button sends the
        // permission request.
        activity.findViewById(R.id.ic_save).performClick();
        Dialog dialog = click(R.id.tv_dialog_confirm);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant is recorded in the shadow application first, so a permission check in the
            // callback agrees with the result passed in.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Robolectric does not deliver the result itself, so the callback is called with the
        // request's own code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        idle();
        return dialog;
    }

    /**
     * Clicks a view in whatever dialog is currently latest and returns that dialog, so the caller
     * can compare it later.
     */
    private Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
