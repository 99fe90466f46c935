/*
 * Drives the profile screen row by row. Text rows open an editor whose commit is triggered
 * directly, and choice rows open a bottom sheet or a dialog. Each save is confirmed both by the
 * alert and by the server-side profile. For the avatar, the image picker is fed by a content
 * provider registered under the MediaStore authority, whose rows come from a static path array. A
 * second test checks that a blank name and an image file that does not exist leave the profile
 * unchanged.
 */
package com.norrotia.app.wenwen.ui.app.mine.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.imagepicker.ui.ImageGridActivity;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.widget.EditTextActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import backend.State;

public class UserInfoTest extends AppTest {
    /** The images on the device (MediaStore). */
    public static class DeviceImages extends ContentProvider {
        /**
         * The array is static, so a test sets it before registering the provider, and it keeps its
         * value into later tests until it is reset.
         */
        static String[] paths = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * These are positions of rows in the eight-row profile list; position 6 is the school row,
     * which the chooser test covers.
     */
    private static final int AVATAR = 0, NICKNAME = 1, NAME = 2, SEX = 3, BIRTHDAY = 4, CITY = 5, INVITATION = 7;

    private UserInfoActivity openProfile() {
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor("the profile rows", () -> list(info).getAdapter().getItemCount() == 8);
        return info;
    }

    private static RecyclerView list(Activity info) {
        return info.findViewById(R.id.m_swipe_layout).findViewById(R.id.m_recyclerview);
    }

    /** Taps a row that opens the text editor, enters the text and commits it. */
    private EditTextActivity edit(UserInfoActivity info, int row, String value) {
        // The editor's commit is invoked through onOptionsItemSelected with a fake menu item, and
        // idle lets the save request finish.
        tapRow(list(info), row);
        EditTextActivity editor = (EditTextActivity) next();
        editor.mEditText.setText(value);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.m_commit_btn));
        idle();
        return editor;
    }

    private void saved(UserInfoActivity info, String what, String key, String value, State.User user) {
        // The wait needs both the 修改…成功 alert and the matching server value, so a save that only
        // shows the alert does not pass.
        waitFor(what, () -> ("修改" + what + "成功").equals(alert(info)) && value.equals(user.profile.get(key).getAsString()));
    }

    private static void pick(ListView items, int position) {
        // The item view is built through the adapter, so the click listener receives a real view
        // along with the position and id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idle();
    }

    /** A user edits every field of the profile; each save reaches the server, the avatar is uploaded, the code copied. */
    @Test
    public void editingTheProfileSavesEachFieldOnTheServer() throws Exception {
        State.User lily = logIn("13800000001");
        MainActivity home = homeOnMine().get();
        UserInfoActivity info = openProfile();

        // The padded nickname is saved as Lulu, which shows the input is trimmed before it is
        // sent.
        edit(info, NICKNAME, "  Lulu ");
        saved(info, "昵称", "nickname", "Lulu", lily);
        // the home's 我的 shows the new name at once
        assertEquals("Lulu", text(home.currentShowFragment.getView(), R.id.m_user_nickname));
        edit(info, NAME, "李丽");
        saved(info, "真实姓名", "name", "李丽", lily);

        tapRow(list(info), SEX);
        // Row 0 of the sex sheet saves the value male.
        tapRow(sheetList(view(info, R.id.m_bottomsheet)), 0);
        saved(info, "性别", "sex", "male", lily);

        tapRow(list(info), BIRTHDAY);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 4 is saved as 05.
        date.updateDate(2009, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        saved(info, "生日", "birthday", "2009-05-06", lily);

        tapRow(list(info), CITY);
        // The first dialog picks a province; picking one brings up a city dialog, which is read
        // again as the latest dialog.
        pick(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        pick(cities.getListView(), 0);
        waitFor("the city saved", () -> "修改地区成功".equals(alert(info)));
        String city = lily.profile.get("city").getAsString();
        // Only the shape is checked: two non-blank words separated by one space, for province and
        // city.
        assertTrue(city, city.matches("\\S+ \\S+"));
        // every save sent the whole profile, so the earlier edits are still there
        assertEquals("Lulu", lily.profile.get("nickname").getAsString());
        assertEquals("male", lily.profile.get("sex").getAsString());

        // the avatar: 相册, then an image of the device
        File image = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8 by 8 PNG is written to the cache so that the picked path names a real file that
            // can be uploaded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DeviceImages.paths = new String[]{image.getAbsolutePath()};
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        // External storage is set to mounted before the picker opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tapRow(list(info), AVATAR);
        // The first sheet row opens the image grid, whose first cell is the file registered above.
        tapRow(sheetList(view(info, R.id.m_bottomsheet)), 0);
        ImageGridActivity grid = (ImageGridActivity) next();
        GridView photos = view(grid, R.id.ip_grid);
        photos.performItemClick(null, 0, 0);
        waitFor("the avatar saved", () -> "修改头像成功".equals(alert(info)) && lily.profile.has("photo"));
        // the server keeps the file under the code it answered (Base64 of "<n>#<file name>")
        String code = new String(Base64.getUrlDecoder().decode(lily.profile.get("photo").getAsString()), "UTF-8");
        assertTrue(code, code.endsWith("#me.png"));

        tapRow(list(info), INVITATION);
        assertEquals("复制成功，可以发给朋友们了", alert(info));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WW100000", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    /** An empty (blank) name is refused without a save; an image that cannot be uploaded leaves the avatar as it was. */
    @Test
    public void blankNameAndFailedUploadChangeNothing() {
        State.User tom = logIn("13800000002");
        UserInfoActivity info = openProfile();
        // A name of only spaces trims to empty, so the editor stays open and nothing is sent.
        EditTextActivity editor = edit(info, NAME, "   ");
        assertFalse(editor.isFinishing());
        editor.finish();
        idle();
        assertFalse(tom.profile.has("name"));
        // The absence of any alert shows that no request reached the server.
        assertEquals(null, alert(info));

        // This path names a file that was never written, so the upload fails.
        DeviceImages.paths = new String[]{new File(app.getCacheDir(), "gone.png").getAbsolutePath()};
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tapRow(list(info), AVATAR);
        tapRow(sheetList(view(info, R.id.m_bottomsheet)), 0);
        ((GridView) view(next(), R.id.ip_grid)).performItemClick(null, 0, 0);
        waitFor("the upload to fail", () -> "头像设置失败".equals(alert(info)));
        assertFalse(tom.profile.has("photo"));
    }
}
