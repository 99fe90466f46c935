/*
 * Drives the walkman player and its album screens through the real UI, then checks each effect
 * against the server's walkman endpoints. Each test logs in through the @Before method and seeds
 * words or albums with direct server calls. It then opens a screen by its route and reads it with
 * small helpers: at for the "current/total" label, word for the letters shown, and filled for the
 * progress bar's fraction. The album test chains screens in a fixed order (player, album list,
 * modify page, source album, word picker), taking each new activity from next() and waiting on
 * waitFor before reading, because loads arrive asynchronously. shelf turns the server's albums
 * into one string, so a whole album state is compared at once.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.greendao.util.AutoSignBeanUtil;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The walkman (随身听): the player and its albums, against the server's walkman. */
public class WalkmanTest extends AppTest {
    /**
     * Logs the same user in before every test, so the words put on the server and the player that
     * reads them share one walkman.
     */
    @Before
    public void logIn() {
        logIn("13912340001");
    }

    /**
     * The letter layout spreads the word over several views and line joins their texts with "|";
     * removing the bars gives the word, so "r|e|d|" reads as "red".
     */
    private static String word(Activity player) {
        return line(view(player, R.id.m_letter_layout)).replace("|", "");
    }

    /**
     * Text of the index label in the form "current/total", such as "2/3", which the assertions
     * compare whole or by its "/total" end.
     */
    private static String at(Activity player) {
        return text(player, R.id.m_cur_index_total_view);
    }

    /** How much of the progress bar is filled, as its drawing takes it (progress over max, 0 with no max). */
    private static float filled(Activity player) throws ReflectiveOperationException {
        // getDeclaredField looks only at the bar's own class, not its superclasses, so mProgress
        // and mMax must be declared on that class or a NoSuchFieldException is thrown.
        View bar = view(player, R.id.m_progress_bar);
        java.lang.reflect.Field progress = bar.getClass().getDeclaredField("mProgress");
        java.lang.reflect.Field max = bar.getClass().getDeclaredField("mMax");
        progress.setAccessible(true);
        max.setAccessible(true);
        // getFloat widens the int field, so the division is in float: on the first of three words,
        // progress 1 over max 3 gives 0.333. A max of 0 yields 0 instead of dividing by zero.
        return max.getInt(bar) > 0 ? progress.getFloat(bar) / max.getInt(bar) : 0;
    }

    /**
     * walkmanNum tells the player how many words to expect; callers get the activity only once its
     * label ends in that total, so they never read a half-loaded album.
     */
    private Activity open(int words) {
        Routers.open(app, "wenwen://native.app.ego.walkman.main?walkmanNum=" + words + "&albumName=默认专辑");
        Activity player = next();
        // Waits on the data arriving rather than on a fixed delay; with words 3 it holds until the
        // label reads "…/3".
        waitFor("the album's words", () -> at(player).endsWith("/" + words));
        return player;
    }

    /**
     * Sends one add request per id, in the order given; each goes out with the logged-in user's
     * token.
     */
    private void put(String... wordIds) throws Exception {
        for (String w : wordIds) {
            askJson(token(), "wordUserInfo/walkman/add", "{\"wordId\":\"" + w + "\"}");
        }
    }

    /** The player: steps with wrap-around, plays on by itself after each word's audio, 认识 takes a word out. */
    @Test
    public void playsTheAlbumFromTheServer() throws Exception {
        // Three words give the positions 1/3, 2/3 and 3/3 checked below.
        put("w1", "w2", "w3");
        Activity player = open(3);
        assertEquals("1/3", at(player));
        assertEquals(1 / 3f, filled(player), 0.01);
        assertEquals("red", word(player));
        assertEquals("默认专辑", ((TextView) view(player, R.id.m_album_name)).getText().toString());
        // Previous on the first word wraps to the last: 3/3 and a full bar.
        click(player, R.id.m_pre_btn_layout);
        assertEquals("3/3 green", at(player) + " " + word(player));
        assertEquals(1f, filled(player), 0.01);
        // Next on the last word wraps back to the first.
        click(player, R.id.m_next_btn_layout);
        assertEquals("1/3 red", at(player) + " " + word(player));

        // play: after the word's audio ends the next word comes 2 s later, and so on
        click(player, R.id.m_play_btn_layout);
        // The looper clock moves on cumulatively. At 1 s the first word is still current, at 3 s
        // in all the second shows, and at 6 s the third.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1/3", at(player));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("2/3 blue", at(player) + " " + word(player));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("3/3", at(player));
        // pause: it stays
        click(player, R.id.m_play_btn_layout);
        // Six more seconds would be two more steps if the timer still ran; the label staying at
        // 3/3 shows the pause stopped it.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("3/3", at(player));

        // 认识 on the third word removes it on the server, and the player drops to two words and
        // lands on blue.
        click(player, R.id.m_renshi_btn);
        assertEquals("提示|单词已从随身听中删除|", line(alertBar(player)));
        waitFor("the word to go", () -> at(player).equals("2/2"));
        assertEquals("blue", word(player));
        // The server's own total shows the removal happened there and not only on screen.
        assertEquals(2, askJson(token(), "wordUserInfo/walkman/listWord", "{}").getAsJsonObject("data").get("total").getAsInt());

        // the position is kept on the phone: the player opens again where it was
        player.finish();
        // idle lets the finish run through the activity's lifecycle before the player is opened
        // again with two words.
        idle();
        assertEquals("blue", word(open(2)));
    }

    /** Shuffle keeps the word on screen and mixes the rest; order asks the server again; a saved place past the end starts over. */
    @Test
    public void playOrderAndSavedPlace() throws Exception {
        // Five words, so two presses of next from 1/5 reach 3/5.
        put("w1", "w2", "w3", "w4", "w5");
        Activity player = open(5);
        click(player, R.id.m_next_btn_layout);
        click(player, R.id.m_next_btn_layout);
        assertEquals("green", word(player));
        // The shuffle button only opens the panel of play modes; a mode is chosen in it.
        click(player, R.id.m_shuffle_btn_layout);
        assertEquals(View.VISIBLE, view(player, R.id.m_shuffle_set_content_layout).getVisibility());
        click(player, R.id.m_shuffle_play_layout);
        assertEquals(View.GONE, view(player, R.id.m_shuffle_set_content_layout).getVisibility());
        assertEquals("green", word(player));
        // Five presses of next over five words: if shuffle mixes every word, all five are seen,
        // green included once the cycle comes round.
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            click(player, R.id.m_next_btn_layout);
            seen.add(word(player));
        }
        assertEquals(Set.of("red", "blue", "green", "yellow", "orange"), seen);

        click(player, R.id.m_shuffle_btn_layout);
        click(player, R.id.m_order_play_layout);
        // After going back to order the player reloads from the server, so it is awaited rather
        // than read at once.
        settle();
        // In order mode green sits at its server place 3/5 again, not at its shuffled index.
        waitFor("the server's order", () -> at(player).equals("3/5") && word(player).equals("green"));
        click(player, R.id.m_next_btn_layout);
        assertEquals("4/5 yellow", at(player) + " " + word(player));
        // Stepping back to 3/5 makes the third word the place saved when the player closes.
        click(player, R.id.m_pre_btn_layout);
        player.finish();
        idle();

        // three words go: the saved place (the 3rd) is past the end of the 2 left
        for (String w : new String[]{"w1", "w2", "w3"}) {
            // The removals go straight to the server, with no player open to see them.
            askJson(token(), "wordUserInfo/walkman/remove", "{\"wordId\":\"" + w + "\"}");
        }
        Activity again = open(2);
        // Two words are left and the saved place is 3; the player shows 1/2 rather than the last
        // word, 2/2.
        assertEquals("1/2 yellow", at(again) + " " + word(again));
    }

    @Test
    public void emptyAlbumShowsNoContent() {
        // Opened by its route instead of through open, because open waits on the index label while
        // an empty album is judged by its empty view.
        Routers.open(app, "wenwen://native.app.ego.walkman.main?walkmanNum=0&albumName=默认专辑");
        Activity player = next();
        waitFor("the empty view", () -> view(player, R.id.m_no_content_layout).getVisibility() == View.VISIBLE);
        // Next on an empty album neither fails nor hides the empty view.
        click(player, R.id.m_next_btn_layout);
        assertEquals(View.VISIBLE, view(player, R.id.m_no_content_layout).getVisibility());
    }

    /** Taps the middle of a view in a list as a finger would (lists hear taps through their touch listeners). */
    private static void tap(View v) {
        // Climbs the parents until it reaches a RecyclerView. With none above v, the climb ends in
        // an exception once getParent runs out of views.
        View list = v;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        touch((ViewGroup) list, v);
        // Runs the work the touch posted, so the next screen or alert is in place for the caller.
        idle();
    }

    /** The row of the list that shows this text. */
    private static View row(Activity activity, String text) {
        // Only the list's attached children are scanned, so a row scrolled out of view is not
        // found and the AssertionError is thrown.
        RecyclerView list = view(activity, R.id.m_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Turns row's AssertionError into false, so waitFor can poll until a row appears or
     * disappears.
     */
    private static boolean hasRow(Activity activity, String text) {
        try {
            row(activity, text);
            return true;
        } catch (AssertionError none) {
            return false;
        }
    }

    /** Types into the app's input dialog and presses its OK. */
    private static void enter(String text) {
        // Acts on the most recently shown dialog, so it must come right after the click that
        // opened the input dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.m_edit_text)).setText(text);
        dialog.findViewById(R.id.m_commit_btn_layout).performClick();
        idle();
    }

    private JsonArray albums() throws Exception {
        // The listAlbum reply's "data" array, in the server's order; later checks index into it.
        return askJson(token(), "wordUserInfo/walkman/listAlbum", "{}").getAsJsonArray("data");
    }

    /** The server's albums as "name words, ..." */
    private String shelf() throws Exception {
        // For 默认专辑 with 3 words and 旅行 with 0 this gives "默认专辑 3, 旅行 0". The separator is added
        // only once text is non-empty, so it falls between entries.
        StringBuilder text = new StringBuilder();
        for (JsonElement album : albums()) {
            text.append(text.length() > 0 ? ", " : "").append(album.getAsJsonObject().get("name").getAsString())
                    .append(' ').append(album.getAsJsonObject().get("wordNum").getAsInt());
        }
        return text.toString();
    }

    /** Albums: add one, fill it with words ticked in another, rename it, play it, delete the other one. */
    @Test
    public void managesAlbums() throws Exception {
        put("w1", "w2", "w3");
        AutoSignBeanUtil.sign();
        // The main screen is started first, so the player and the screens opened from it sit above
        // it.
        start(MainActivity.class, new Intent());
        Activity player = open(3);
        click(player, R.id.m_album_list_btn);
        Activity list = next();
        waitFor("the albums", () -> hasRow(list, "默认专辑"));
        click(list, R.id.m_add_album_btn);
        enter("旅行");
        waitFor("the new album", () -> hasRow(list, "旅行"));
        assertEquals("提示|添加专辑成功|", line(alertBar(list)));
        assertEquals("默认专辑 3, 旅行 0", shelf());

        // The modify button sits inside a list row, so it is reached through tap and not click.
        tap(row(list, "旅行").findViewById(R.id.m_modify_btn_layout));
        Activity modify = next();
        click(modify, R.id.m_rename_btn_layout);
        enter("旅途");
        waitFor("the new name", () -> "旅途".equals(((TextView) view(modify, R.id.m_album_name)).getText().toString()));
        assertEquals("提示|修改专辑名称成功|", line(alertBar(modify)));
        // The move button lists the albums to take words from; the album being edited is not among
        // them, as the next check shows.
        click(modify, R.id.m_move_btn_layout);
        Activity from = next();
        waitFor("the other albums", () -> hasRow(from, "默认专辑"));
        assertTrue(!hasRow(from, "旅途"));
        tap(row(from, "默认专辑"));
        Activity words = next();
        waitFor("the words", () -> hasRow(words, "red"));
        // Ticks red and green. Committing from the menu then moves both into 旅途.
        tap(row(words, "red").findViewById(R.id.m_choose_btn));
        tap(row(words, "green").findViewById(R.id.m_choose_btn));
        shadowOf(words).clickMenuItem(R.id.m_commit_btn);
        waitFor("the move", words::isFinishing);
        // Moving two of three words leaves 默认专辑 with 1 and 旅途 with 2.
        assertEquals("默认专辑 1, 旅途 2", shelf());
        // The album list opened earlier is still alive beneath, and its row for 旅途 must show the
        // new count.
        waitFor("the list to show the move", () -> line(row(list, "旅途")).contains("|2|"));

        // play it: the server plays it, the player says so
        tap(row(list, "旅途").findViewById(R.id.m_title));
        waitFor("the choice", list::isFinishing);
        assertEquals("旅途", ((TextView) view(player, R.id.m_album_name)).getText().toString());
        // Index 1 of the server's albums is 旅途 here, as the shelf "默认专辑 1, 旅途 2" showed.
        assertTrue(albums().get(1).getAsJsonObject().get("selected").getAsBoolean());
        waitFor("the player on its words", () -> at(player).endsWith("/2"));

        // delete: not the one playing
        click(player, R.id.m_album_list_btn);
        Activity list2 = next();
        waitFor("the albums", () -> hasRow(list2, "默认专辑"));
        // The album now playing cannot be deleted.
        tap(row(list2, "旅途").findViewById(R.id.m_delete_btn_layout));
        assertEquals("提示|不能删除当前播放专辑|", line(alertBar(list2)));
        tap(row(list2, "默认专辑").findViewById(R.id.m_delete_btn_layout));
        // Deleting asks for confirmation; the latest dialog's commit confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_commit_btn_layout).performClick();
        waitFor("the delete", () -> !hasRow(list2, "默认专辑"));
        assertEquals("提示|删除成功|", line(alertBar(list2)));
        assertEquals("旅途 2", shelf());
    }

    /** What the album screens refuse: a blank name, playing an empty album, a move with no word ticked. */
    @Test
    public void albumRules() throws Exception {
        put("w1");
        // An empty album made directly on the server, so the refusals below have one to act on.
        askJson(token(), "wordUserInfo/walkman/addAlbum", "{\"albumName\":\"空的\"}");
        Routers.open(app, "wenwen://native.app.ego.walkman.album.listcomplex");
        Activity list = next();
        waitFor("the albums", () -> hasRow(list, "空的"));
        click(list, R.id.m_add_album_btn);
        // A name of two spaces counts as blank. The dialog stays open after the refusal, so it is
        // dismissed before the next step.
        enter("  ");
        assertEquals("提示|专辑名称不能为空|", line(alertBar(list)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Playing an album with no words is refused and the list stays open.
        tap(row(list, "空的").findViewById(R.id.m_title));
        assertEquals("提示|当前专辑没有单词, 不能播放|", line(alertBar(list)));
        assertTrue(!list.isFinishing());

        tap(row(list, "空的").findViewById(R.id.m_modify_btn_layout));
        Activity modify = next();
        click(modify, R.id.m_rename_btn_layout);
        // An empty name on rename gets the same refusal as a blank one on add.
        enter("");
        assertEquals("提示|专辑名称不能为空|", line(alertBar(modify)));
        ShadowDialog.getLatestDialog().dismiss();
        click(modify, R.id.m_move_btn_layout);
        Activity from = next();
        waitFor("the other albums", () -> hasRow(from, "默认专辑"));
        // Tapping a source album's title opens its words for ticking.
        tap(row(from, "默认专辑").findViewById(R.id.m_title));
        Activity words = next();
        waitFor("the words", () -> hasRow(words, "red"));
        // Committing with no word ticked is refused, and nothing moves on the server.
        shadowOf(words).clickMenuItem(R.id.m_commit_btn);
        assertEquals("提示|请选择单词|", line(alertBar(words)));
        assertEquals("默认专辑 1, 空的 0", shelf());
    }
}
