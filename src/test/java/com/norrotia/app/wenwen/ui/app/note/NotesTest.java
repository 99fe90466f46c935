/*
 * UI tests of the notebook: folders, new folder, rename, delete, search, edit mode with move, and
 * the note editor with photo attachments. Each test drives the screens through a route, clicks,
 * menu items and dialogs. It then checks both what the list shows (shown, row) and what the server
 * holds (held, idOf, both through note/getNoteList). gallery fills the media store with real files
 * and pickPhotos drives the image picker, so uploads can be traced back to file names.
 */
package com.norrotia.app.wenwen.ui.app.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The notebook: folders and notes kept on the server. A tall screen, so that every row of a folder is on it. */
@Config(qualifiers = "w360dp-h1600dp")
public class NotesTest extends AppTest {
    /**
     * Runs before each test, so every test starts logged in as the same number.
     */
    @Before
    public void logIn() {
        logIn("13912340002");
    }

    /** The server's listing of a folder: "folder/, note" names in order. */
    private String held(String parentId) throws Exception {
        // The request body is built by string concatenation; the tests pass "0" for the top level
        // and a folder id for anything deeper.
        JsonObject data = askJson(token(), "note/getNoteList", "{\"parentId\":\"" + parentId + "\"}").getAsJsonObject("data");
        List<String> names = new ArrayList<>();
        // Folders come first, each with a trailing "/", then files, so two folders and a note read
        // "英语笔记/, 错题本/, 单词笔记".
        for (JsonElement f : data.getAsJsonArray("folders")) {
            names.add(f.getAsJsonObject().get("name").getAsString() + "/");
        }
        for (JsonElement f : data.getAsJsonArray("files")) {
            names.add(f.getAsJsonObject().get("name").getAsString());
        }
        return String.join(", ", names);
    }

    /**
     * Searches folders before files and returns the id of the first entry with the exact name;
     * when nothing matches it fails the test with an AssertionError.
     */
    private String idOf(String parentId, String name) throws Exception {
        JsonObject data = askJson(token(), "note/getNoteList", "{\"parentId\":\"" + parentId + "\"}").getAsJsonObject("data");
        for (String kind : new String[]{"folders", "files"}) {
            for (JsonElement f : data.getAsJsonArray(kind)) {
                if (f.getAsJsonObject().get("name").getAsString().equals(name)) {
                    return f.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        throw new AssertionError("no " + name);
    }

    /** The titles of the list rows, in order. */
    private static String shown(Activity activity) {
        RecyclerView list = view(activity, R.id.main_note_recycle_view);
        List<String> names = new ArrayList<>();
        // Reads only the children currently laid out, not the adapter data, so a row that is
        // off-screen would be missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.note_title);
            // A row without a note_title view, such as the empty-folder placeholder, falls back to
            // line(...), which gives the "暂时还没有笔记|" form used in writesANoteWithPhotos.
            names.add(title != null ? title.getText().toString() : line(list.getChildAt(i)));
        }
        return String.join(", ", names);
    }

    /**
     * Returns the first laid-out row whose title matches exactly and throws when there is none; it
     * is looked up again before each use instead of being kept.
     */
    private static View row(Activity activity, String title) {
        RecyclerView list = view(activity, R.id.main_note_recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.note_title);
            if (t != null && t.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Clicks a view inside a row, then idles so the click's effects are in place before the next
     * step reads the screen.
     */
    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    /** Types into the latest AlertDialog and presses its OK. */
    private static void answer(String text) {
        // Expects the latest dialog to be an AppCompat AlertDialog; the cast fails for any other
        // kind.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<TextView> edits = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), edits);
        // Types into the first EditText found in depth-first order, then presses the positive
        // button.
        edits.get(0).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first walk that collects every EditText; it does not look into an EditText's own
     * children.
     */
    private static void find(View view, List<TextView> edits) {
        if (view instanceof android.widget.EditText) {
            edits.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), edits);
            }
        }
    }

    @Test
    public void keepsNotesInFolders() throws Exception {
        // Seeds a top-level note through the API before the screen opens, with id "0" and folderId
        // "0".
        askJson(token(), "note/file/add", "{\"id\":\"0\",\"folderId\":\"0\",\"name\":\"单词笔记\",\"content\":\"apple 苹果\"}");
        Routers.open(app, "wenwen://native.app.note.main");
        Activity notes = next();
        waitFor("the notes", () -> shown(notes).contains("单词笔记"));
        // The two folders already on the server come before the seeded note.
        assertEquals("英语笔记, 错题本, 单词笔记", shown(notes));

        // a new folder
        click(notes, R.id.m_new_note_btn);
        // After 新建 opens its choices, the 新建文件夹 item is clicked directly on the activity's view
        // tree.
        notes.findViewById(R.id.note_new_dir).performClick();
        idle();
        answer("期末");
        waitFor("the folder", () -> shown(notes).contains("期末"));
        assertEquals("提示|添加成功|", line(alertBar(notes)));
        // On the server the new folder sits after the existing folders and before the note.
        assertEquals("英语笔记/, 错题本/, 期末/, 单词笔记", held("0"));

        // into a folder and back
        tap(row(notes, "英语笔记"), R.id.note_content);
        // Inside 英语笔记 the rows are its two subfolders; pressing back returns to the top-level
        // list.
        waitFor("the folder's notes", () -> shown(notes).equals("语法, 作文"));
        notes.onBackPressed();
        waitFor("the top", () -> shown(notes).startsWith("英语笔记"));

        // rename, delete
        tap(row(notes, "期末"), R.id.drop_down);
        tap(row(notes, "期末"), R.id.rename);
        answer("期中");
        waitFor("the new name", () -> shown(notes).contains("期中"));
        assertEquals("提示|重命名成功|", line(alertBar(notes)));
        tap(row(notes, "单词笔记"), R.id.drop_down);
        tap(row(notes, "单词笔记"), R.id.delete);
        // Confirms the delete prompt; the server listing is checked only after the row has gone.
        commitDialog();
        waitFor("the delete", () -> !shown(notes).contains("单词笔记"));
        assertEquals("提示|删除成功|", line(alertBar(notes)));
        assertEquals("英语笔记/, 错题本/, 期中/", held("0"));

        // search
        TextView search = view(notes, R.id.search_ev);
        search.setText("错题");
        // The search runs on an Enter key event; afterwards the list holds only the one match for
        // "错题".
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the search", () -> shown(notes).equals("错题本"));
        search.setText("");

        // edit mode: tick a folder and move it into another
        shadowOf(notes).clickMenuItem(R.id.m_edit_btn);
        Activity edit = next();
        waitFor("the notes", () -> shown(edit).contains("期中"));
        tap(row(edit, "期中"), R.id.note_checkbox);
        click(edit, R.id.move);
        Activity move = next();
        waitFor("the folders", () -> shown(move).startsWith("英语笔记"));
        // The folder being moved is not offered as a destination.
        assertTrue(!shown(move).contains("期中"));
        tap(row(move, "英语笔记"), R.id.note_content);
        waitFor("its folders", () -> shown(move).equals("语法, 作文"));
        // Commit moves the ticked item into the folder open in the picker at that moment, here
        // 英语笔记.
        shadowOf(move).clickMenuItem(R.id.m_commit_btn);
        waitFor("the move", move::isFinishing);
        assertEquals("提示|移动成功|", line(alertBar(move)));
        // held takes a folder id, so idOf first resolves 英语笔记's id; the moved 期中 is now listed
        // after that folder's two subfolders.
        assertEquals("语法/, 作文/, 期中/", held(idOf("0", "英语笔记")));
        assertEquals("英语笔记/, 错题本/", held("0"));
    }

    /** Edit mode wants something ticked; a ticked delete asks first, then goes to the server. */
    @Test
    public void editModeRules() throws Exception {
        Activity notes = notesList();
        shadowOf(notes).clickMenuItem(R.id.m_edit_btn);
        Activity edit = next();
        waitFor("the notes", () -> shown(edit).contains("错题本"));
        click(edit, R.id.delete);
        // With nothing ticked, delete and move only show a toast, and the edit screen stays open.
        assertEquals("请先选择需要删除的项", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.move);
        assertEquals("请先选择需要移动的项", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());

        tap(row(edit, "错题本"), R.id.note_checkbox);
        click(edit, R.id.delete);
        // Before commitDialog the server still holds 错题本, so the ticked delete asks first and only
        // then goes to the server.
        assertEquals("英语笔记/, 错题本/", held("0"));
        commitDialog();
        waitFor("the delete", () -> shown(edit).equals("英语笔记"));
        assertEquals("英语笔记/", held("0"));
    }

    /** The notes screen, opened by its route, once its folders show. */
    private Activity notesList() {
        Routers.open(app, "wenwen://native.app.note.main");
        Activity notes = next();
        // Waits for 错题本 because the folder list loads from the server after the activity starts.
        waitFor("the notes", () -> shown(notes).contains("错题本"));
        return notes;
    }

    /** The editor of a new note, opened with 新建 → 新建笔记 on the notes screen. */
    private Activity newNote(Activity notes) {
        click(notes, R.id.m_new_note_btn);
        // 新建 shows its choices, and the 新建笔记 item is clicked on the activity's view tree; the
        // editor is the next started activity.
        notes.findViewById(R.id.note_new_file).performClick();
        return next();
    }

    /** The phone's gallery: its storage mounted, and photos in the media store; answers their file names. */
    private List<String> gallery(int count) throws Exception {
        // Marks external storage as mounted before the media store is filled.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + i + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The insert gives a row whose DATA column is a file path; that path is read back and
            // real bytes are written there, so the picker and the upload have a file to read.
            try (Cursor row = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                File file = new File(row.getString(0));
                file.getParentFile().mkdirs();
                // Each file gets different content, "photo 0", "photo 1" and so on.
                Files.write(file.toPath(), ("photo " + i).getBytes(StandardCharsets.UTF_8));
                // Returns bare file names, which are later matched against the names decoded from
                // the saved attachments.
                names.add(file.getName());
            }
        }
        return names;
    }

    /** Taps the "+" photo tile, 打开相册, ticks the first n images and presses 完成. */
    private void pickPhotos(Activity note, int n) {
        ViewGroup grid = view(note, R.id.layout_nine_grid);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        idle();
        RecyclerView sheet = view(note, R.id.m_recyclerview);
        // The first entry of the sheet is 打开相册, which starts the picker activity.
        touch(sheet, sheet.getChildAt(0));
        idle();
        Activity picker = next();
        GridView images = view(picker, R.id.ip_grid);
        for (int i = 0; i < n; i++) {
            // Clicks positions 0 to n-1 in order; each click toggles that image, so a second
            // pickPhotos(note, 1) unticks image 0 when the picker reopens with both ticked.
            images.performItemClick(null, i, i);
        }
        click(picker, R.id.ip_done);
    }

    /** A note written in a folder, with photos from the gallery uploaded; opened again it is read-only. */
    @Test
    public void writesANoteWithPhotos() throws Exception {
        List<String> photos = gallery(3);
        Activity notes = notesList();
        tap(row(notes, "错题本"), R.id.note_content);
        // An empty folder shows only the placeholder row.
        waitFor("the folder", () -> shown(notes).equals("暂时还没有笔记|"));
        Activity note = newNote(notes);
        type(note, R.id.note_file_title, "第一课");
        type(note, R.id.note_file_content, "apple 苹果");
        pickPhotos(note, 2);
        // Two photo tiles plus the "+" tile make 3 children.
        assertEquals(3, ((ViewGroup) view(note, R.id.layout_nine_grid)).getChildCount());
        shadowOf(note).clickMenuItem(R.id.m_save_btn);
        waitFor("the save", note::isFinishing);

        JsonObject saved = askJson(token(), "note/getNoteList", "{\"parentId\":\"" + idOf("0", "错题本") + "\"}")
                .getAsJsonObject("data").getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("第一课 apple 苹果", saved.get("name").getAsString() + " " + saved.get("content").getAsString());
        List<String> uploaded = new ArrayList<>();
        for (JsonElement code : saved.getAsJsonArray("attachments")) {
            // Each attachment is URL-safe Base64 text; the part after '#' in the decoded text is a
            // file name, which is compared with the gallery's names.
            String plain = new String(Base64.getUrlDecoder().decode(code.getAsString()), StandardCharsets.UTF_8);
            uploaded.add(plain.substring(plain.indexOf('#') + 1));
        }
        // Two distinct names show that both picked photos were uploaded, not one photo twice.
        assertEquals(2, uploaded.stream().distinct().count());
        assertTrue(photos.containsAll(uploaded));

        waitFor("the list", () -> shown(notes).equals("第一课"));
        tap(row(notes, "第一课"), R.id.note_content);
        Activity open = next();
        assertEquals("第一课", ((TextView) view(open, R.id.note_file_title_bk)).getText().toString());
        // Opened again, the note is read-only: its content is disabled, 编辑 is shown and 保存 is
        // hidden.
        assertTrue(!view(open, R.id.note_file_content).isEnabled());
        assertEquals(2, ((ViewGroup) view(open, R.id.layout_nine_grid)).getChildCount());
        Menu menu = ((Toolbar) view(open, R.id.m_toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.m_edit_btn).isVisible());
        assertTrue(!menu.findItem(R.id.m_save_btn).isVisible());
    }

    /** A photo taken out again in the gallery leaves the note's grid and is not saved with the note. */
    @Test
    public void deselectedPhotoLeavesTheNote() throws Exception {
        gallery(2);
        Activity note = newNote(notesList());
        type(note, R.id.note_file_title, "第三课");
        pickPhotos(note, 2);
        // the gallery opens with both photos ticked; the first is taken out
        pickPhotos(note, 1);
        // One photo tile plus the "+" tile make 2 children.
        assertEquals(2, ((ViewGroup) view(note, R.id.layout_nine_grid)).getChildCount());
        shadowOf(note).clickMenuItem(R.id.m_save_btn);
        waitFor("the save", note::isFinishing);
        // The note was made at the top level, which is listed here with an empty request body.
        JsonObject saved = askJson(token(), "note/getNoteList", "{}").getAsJsonObject("data").getAsJsonArray("files").get(0).getAsJsonObject();
        // The name and the attachment count are checked together: only 1 attachment is left.
        assertEquals("第三课 1", saved.get("name").getAsString() + " " + saved.getAsJsonArray("attachments").size());
    }

    /** A note needs a title and some text or photo; the gallery gives at most 9 photos; a saved note can be edited. */
    @Test
    public void noteRules() throws Exception {
        gallery(10);
        Activity notes = notesList();
        Activity note = newNote(notes);
        shadowOf(note).clickMenuItem(R.id.m_save_btn);
        // The title is checked first and the content second; neither refused save reaches the
        // server, as the following held("0") shows.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(note, R.id.note_file_title, "第二课");
        shadowOf(note).clickMenuItem(R.id.m_save_btn);
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        assertEquals("英语笔记/, 错题本/", held("0"));

        // Ten images are ticked, and the picker stops at 9 with a toast.
        pickPhotos(note, 10);
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
        // Nine children for nine photos, whereas two photos gave three, so a full grid has no
        // extra tile.
        assertEquals(9, ((ViewGroup) view(note, R.id.layout_nine_grid)).getChildCount());
        // With photos but no text the save goes through, so photos count as the note's content.
        shadowOf(note).clickMenuItem(R.id.m_save_btn);
        waitFor("the save", note::isFinishing);
        String id = idOf("0", "第二课");

        // open it again and change its text through the edit menu
        waitFor("the list", () -> shown(notes).contains("第二课"));
        tap(row(notes, "第二课"), R.id.note_content);
        Activity open = next();
        Menu menu = ((Toolbar) view(open, R.id.m_toolbar)).getMenu();
        // onOptionsItemSelected is called directly with items from the opened note's toolbar menu.
        open.onOptionsItemSelected(menu.findItem(R.id.m_edit_btn));
        assertTrue(view(open, R.id.note_file_content).isEnabled());
        assertTrue(menu.findItem(R.id.m_save_btn).isVisible());
        type(open, R.id.note_file_content, "orange 橙子");
        open.onOptionsItemSelected(menu.findItem(R.id.m_save_btn));
        waitFor("the save", open::isFinishing);
        JsonObject saved = askJson(token(), "note/getNoteList", "{}").getAsJsonObject("data").getAsJsonArray("files").get(0).getAsJsonObject();
        // The same id shows that the edit updated the note instead of adding another; all 9
        // attachments are kept.
        assertEquals(id + " orange 橙子 9", saved.get("id").getAsString() + " " + saved.get("content").getAsString() + " "
                + saved.getAsJsonArray("attachments").size());
    }
}
