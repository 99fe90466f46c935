package com.norrotia.app.wenwen.ui.app.ego.walkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.ego.walkman.main.EgoWalkManActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class WalkmanTest extends AppTest {
    private String token;

    @Before
    public void logIn() {
        token = server.state.logIn(server.state.userFor("13912340001"));
        UserBean u = new UserBean();
        u.token = token;
        u.mobile = "13912340001";
        WenWenApplication.setCurrentUser(u);
        Api.setLogin(true);
    }

    /** Asks the server directly, as the logged-in user. */
    private JsonObject ask(String route, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/action/" + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String msg(Activity activity) {
        View bar = activity.getWindow().getDecorView().findViewWithTag("Alerter");
        StringBuilder text = new StringBuilder();
        collect(bar, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static String word(Activity player) {
        StringBuilder text = new StringBuilder();
        collect(view(player, R.id.m_letter_layout), text);
        return text.toString().replace("|", "");
    }

    private static String at(Activity player) {
        return ((TextView) view(player, R.id.m_cur_index_total_view)).getText().toString();
    }

    private Activity open(int words) {
        Routers.open(app, "wenwen://native.app.ego.walkman.main?walkmanNum=" + words + "&albumName=默认专辑");
        Activity player = next();
        waitFor("the album's words", () -> at(player).endsWith("/" + words));
        return player;
    }

    private void put(String... wordIds) throws Exception {
        for (String w : wordIds) {
            ask("wordUserInfo/walkman/add", "{\"wordId\":\"" + w + "\"}");
        }
    }

    /** The player: steps with wrap-around, plays on by itself after each word's audio, 认识 takes a word out. */
    @Test
    public void playsTheAlbumFromTheServer() throws Exception {
        put("w1", "w2", "w3");
        Activity player = open(3);
        assertEquals("1/3", at(player));
        assertEquals("red", word(player));
        assertEquals("默认专辑", ((TextView) view(player, R.id.m_album_name)).getText().toString());
        click(player, R.id.m_pre_btn_layout);
        assertEquals("3/3 green", at(player) + " " + word(player));
        click(player, R.id.m_next_btn_layout);
        assertEquals("1/3 red", at(player) + " " + word(player));

        // play: after the word's audio ends the next word comes 2 s later, and so on
        click(player, R.id.m_play_btn_layout);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1/3", at(player));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("2/3 blue", at(player) + " " + word(player));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("3/3", at(player));
        // pause: it stays
        click(player, R.id.m_play_btn_layout);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("3/3", at(player));

        click(player, R.id.m_renshi_btn);
        assertEquals("提示|单词已从随身听中删除|", msg(player));
        waitFor("the word to go", () -> at(player).equals("2/2"));
        assertEquals("blue", word(player));
        assertEquals(2, ask("wordUserInfo/walkman/listWord", "{}").getAsJsonObject("data").get("total").getAsInt());

        // the position is kept on the phone: the player opens again where it was
        player.finish();
        idle();
        assertEquals("blue", word(open(2)));
    }

    /** Shuffle keeps the word on screen and mixes the rest; order asks the server again; a saved place past the end starts over. */
    @Test
    public void playOrderAndSavedPlace() throws Exception {
        put("w1", "w2", "w3", "w4", "w5");
        Activity player = open(5);
        click(player, R.id.m_next_btn_layout);
        click(player, R.id.m_next_btn_layout);
        assertEquals("green", word(player));
        click(player, R.id.m_shuffle_btn_layout);
        assertEquals(View.VISIBLE, view(player, R.id.m_shuffle_set_content_layout).getVisibility());
        click(player, R.id.m_shuffle_play_layout);
        assertEquals(View.GONE, view(player, R.id.m_shuffle_set_content_layout).getVisibility());
        assertEquals("green", word(player));
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            click(player, R.id.m_next_btn_layout);
            seen.add(word(player));
        }
        assertEquals(Set.of("red", "blue", "green", "yellow", "orange"), seen);

        click(player, R.id.m_shuffle_btn_layout);
        click(player, R.id.m_order_play_layout);
        waitFor("the server's order", () -> at(player).equals("3/5") && word(player).equals("green"));
        click(player, R.id.m_next_btn_layout);
        assertEquals("4/5 yellow", at(player) + " " + word(player));
        click(player, R.id.m_pre_btn_layout);
        player.finish();
        idle();

        // three words go: the saved place (the 3rd) is past the end of the 2 left
        for (String w : new String[]{"w1", "w2", "w3"}) {
            ask("wordUserInfo/walkman/remove", "{\"wordId\":\"" + w + "\"}");
        }
        Activity again = open(2);
        assertEquals("1/2 yellow", at(again) + " " + word(again));
    }

    @Test
    public void emptyAlbumShowsNoContent() {
        Routers.open(app, "wenwen://native.app.ego.walkman.main?walkmanNum=0&albumName=默认专辑");
        Activity player = next();
        waitFor("the empty view", () -> view(player, R.id.m_no_content_layout).getVisibility() == View.VISIBLE);
        click(player, R.id.m_next_btn_layout);
        assertEquals(View.VISIBLE, view(player, R.id.m_no_content_layout).getVisibility());
    }
}
