/*
 * UI tests of the friend list and the phone's contacts. PhoneBook is a content provider registered
 * under the contacts authority that serves three fixed people; the app marks each one by its
 * relation on the server. The tests cover adding a friend from the contacts or by a typed number,
 * inviting by SMS, deleting with a long press, and refusing contacts access. tap turns a row
 * position into real touch events. friendsOnServer reads the server's list as raw JSON text for
 * contains checks.
 */
package com.norrotia.app.wenwen.ui.app.phonebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.phonebook.friend.FriendActivity;
import com.norrotia.app.wenwen.ui.app.phonebook.list.PhoneBookListActivity;
import com.norrotia.app.wenwen.ui.app.phonebook.list.adapter.PhoneBookItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.State;

public class FriendsTest extends AppTest {

    /** The phone book of the phone: a friend, an app user who is no friend yet, and somebody not using the app. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Each entry is {contact id, name, number}. The asserts below expect Tom as a friend, Mia
         * as an app user who is not a friend, and Zhang as unregistered, in that order.
         */
        static final String[][] PEOPLE = {{"1", "Tom", "13800000002"}, {"2", "Mia", "138 0000 0003"}, {"3", "Zhang", "13712345678"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A path starting with /contacts returns every person's id and name. Any other path is
            // treated as a phone lookup and returns the number of the person whose id equals
            // args[0].
            boolean people = uri.getPath().startsWith("/contacts");
            MatrixCursor cursor = new MatrixCursor(people ? new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}
                    : new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] person : PEOPLE) {
                if (people) {
                    cursor.addRow(new Object[]{person[0], person[1]});
                } else if (person[0].equals(args[0])) {
                    cursor.addRow(new Object[]{person[2]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME types are given, and insert, delete and update change nothing; the tests
            // only read.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * J25: the friend list, the phone's contacts marked friend / not friend / not registered, adding one of them as a
     * friend and inviting another by SMS.
     */
    @Test
    public void contactsAreMarkedAddedAndInvited() {
        State.User lily = logIn("13800000001");
        // Registers PhoneBook under ContactsContract.AUTHORITY, so queries on contacts URIs reach
        // it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Granted before the page opens, so the add-friend menu goes straight to the contact list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Activity friends = friendPage();
        RecyclerView list = view(friends, R.id.m_recycler_view);
        waitFor("Tom in the list", () -> texts(list).contains("Tom"));

        shadowOf(friends).clickMenuItem(R.id.m_add_friend);
        Activity contacts = next();
        assertTrue(contacts instanceof PhoneBookListActivity);
        RecyclerView rows = view(contacts, R.id.m_recycler_view);
        waitFor("the contacts", () -> texts(rows).containsAll(List.of("Tom", "Mia", "Zhang")));
        // View types follow the provider's order: Tom is a friend, Mia is not a friend, Zhang is
        // not registered.
        assertEquals(PhoneBookItem.TYPE_FRIEND, rows.getAdapter().getItemViewType(0));
        assertEquals(PhoneBookItem.TYPE_NOT_FRIEND, rows.getAdapter().getItemViewType(1));
        assertEquals(PhoneBookItem.TYPE_NOT_IN_SYSTEM, rows.getAdapter().getItemViewType(2));

        // Presses Mia's add button on row 1.
        tap(rows, 1, R.id.m_add_friend_btn, false);
        waitFor("the new friend", () -> texts(contacts.getWindow().getDecorView()).contains("添加闻友成功"));
        assertEquals(PhoneBookItem.TYPE_FRIEND, rows.getAdapter().getItemViewType(1));
        // The provider gives "138 0000 0003", while the server holds "13800000003", so the spaces
        // were removed before the request.
        assertTrue(friendsOnServer().contains("\"mobile\":\"13800000003\""));
        // Two friends after the refresh: Tom and Mia.
        waitFor("the friend list to refresh", () -> list.getAdapter().getItemCount() == 2);

        // Presses Zhang's SMS button; the next started activity is the SENDTO intent to his
        // number, carrying the user's invitation code.
        tap(rows, 2, R.id.m_send_sms, false);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13712345678", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains("邀请码: " + lily.profile.get("invitation").getAsString()));
    }

    /** J25 rules: adding by an empty number is refused, a long press deletes a friend, and denied contacts say so. */
    @Test
    public void emptyNumbersDeletionAndDeniedContacts() {
        logIn("13800000001");
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        Activity friends = friendPage();
        RecyclerView list = view(friends, R.id.m_recycler_view);

        shadowOf(friends).clickMenuItem(R.id.m_add_friend);
        // Contacts access is not granted here, so the menu requests it; asked holds the requested
        // permissions.
        String[] asked = shadowOf(friends).getLastRequestedPermission().requestedPermissions;
        for (String permission : asked) {
            // the user says no (and may be asked again)
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // Delivers the result by hand with one DENIED code for each of the two requested
        // permissions.
        friends.onRequestPermissionsResult(shadowOf(friends).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(texts(friends.getWindow().getDecorView()).contains("用户拒绝读取联系人信息权限"));

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // After granting, the contact list is opened by its route instead of through the menu.
        Routers.open(app, "wenwen://native.app.phonebook.contactlist");
        Activity contacts = next();
        shadowOf(contacts).clickMenuItem(R.id.m_add_other);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.m_edit_text)).setText("  ");
        input.findViewById(R.id.m_commit_btn_layout).performClick();
        idle();
        assertTrue(texts(contacts.getWindow().getDecorView()).contains("手机号码不能为空"));
        ((TextView) input.findViewById(R.id.m_edit_text)).setText("13800000003");
        input.findViewById(R.id.m_commit_btn_layout).performClick();
        // The dialog closing is taken as the sign that the number was accepted; the server is then
        // checked.
        waitFor("the friend added by number", () -> !input.isShowing());
        assertTrue(friendsOnServer().contains("\"mobile\":\"13800000003\""));

        waitFor("the friend list to refresh", () -> list.getAdapter().getItemCount() == 2);
        // childId 0 targets the whole row: a long press on Tom's row opens a sheet whose first
        // entry is 删除.
        tap(list, 0, 0, true);
        RecyclerView sheet = view(friends, R.id.m_recyclerview);
        assertTrue(texts(sheet).contains("删除"));
        tap(sheet, 0, 0, false);
        // After the deletion only Mia remains.
        waitFor("the deletion", () -> texts(list).contains("Mia") && !texts(list).contains("Tom"));
        assertTrue(!friendsOnServer().contains("\"mobile\":\"13800000002\""));
    }

    /** Deleting the only friend leaves an empty list with its empty-state title, not the deleted friend's row. */
    @Test
    public void deletingTheLastFriendEmptiesTheList() {
        logIn("13800000001");
        Activity friends = friendPage();
        RecyclerView list = view(friends, R.id.m_recycler_view);
        waitFor("Tom in the list", () -> texts(list).contains("Tom"));
        tap(list, 0, 0, true);
        tap(view(friends, R.id.m_recyclerview), 0, 0, false);
        // The placeholder appears once the list is empty.
        waitFor("the deletion", () -> view(friends, R.id.m_no_content_title).getVisibility() == View.VISIBLE);
        assertTrue(!friendsOnServer().contains("\"mobile\":\"13800000002\""));
        // The list's texts are passed as the failure message.
        assertTrue(texts(list).toString(), !texts(list).contains("Tom"));
    }

    private Activity friendPage() {
        // Waits for at least one friend, so callers need a user who already has a friend on the
        // server, such as 13800000001 with Tom.
        Routers.open(app, "wenwen://native.app.ego.pk.mine.friend");
        Activity friends = next();
        assertTrue(friends instanceof FriendActivity);
        RecyclerView list = view(friends, R.id.m_recycler_view);
        waitFor("the friends", () -> list.getAdapter().getItemCount() > 0);
        return friends;
    }

    /** The user's friends as the server holds them. */
    private String friendsOnServer() {
        // The first page of up to 20 friends, returned as raw JSON text.
        return ask(token(), "system/friend/list", "{\"pageBegin\":0,\"pageLimit\":20}");
    }

    /** A tap (or a long press) on a row of a list, on its view with the id childId when that is not 0. */
    private static void tap(RecyclerView list, int position, int childId, boolean longPress) {
        // Scrolls so the row is laid out, then idles for 100 ms so the layout pass has run before
        // findViewByPosition.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View item = list.getLayoutManager().findViewByPosition(position);
        View target = childId == 0 ? item : item.findViewById(childId);
        android.graphics.Rect rect = new android.graphics.Rect();
        target.getDrawingRect(rect);
        // The target's drawing rect is converted into the list's coordinates, and both events are
        // dispatched at its center.
        list.offsetDescendantRectToMyCoords(target, rect);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        if (longPress) {
            // Advancing the main looper by a second between down and up goes beyond the platform's
            // long-press timeout, so the gesture counts as a long press.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // The up event keeps the down time and uses the current uptime as its event time.
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        // Idles for 300 ms so the handlers the tap triggers run before the caller reads the
        // screen.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }
}
