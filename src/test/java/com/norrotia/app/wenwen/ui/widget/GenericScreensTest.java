/*
 * Starts three generic screens with the extras their callers pass, then checks what they show and
 * return. The editor tests read the result code and intent from the shadow activity after the
 * commit menu click. They also listen on the RxManager event code that the intent names, because
 * the editor posts the committed value there. The chooser test taps a laid-out row and reads the
 * returned position.
 */
package com.norrotia.app.wenwen.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.rx.RxManager;
import com.norrotia.app.wenwen.support.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** J48: the editor, the error page and the chooser, started the way their callers start them. */
public class GenericScreensTest extends AppTest {

    /** As the profile page opens the nickname editor. */
    private static Intent nicknameEditor(String value) {
        // The title also forms the blank-input message, MAX_LENGTH caps the text, and the
        // EDIT_TEXT_FILL_DONE key names the event the editor posts on commit.
        Bundle bundle = new Bundle();
        bundle.putString("HINT", "请输入用户昵称");
        bundle.putString("TITLE", "昵称");
        bundle.putString("CONTENT_VALUE", value);
        bundle.putInt("LINES", 1);
        bundle.putInt("MAX_LENGTH", 50);
        bundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_USER_NICKNAME_SUCCESS.code);
        return new Intent().putExtras(bundle);
    }

    @Test
    public void editorReturnsTheTrimmedValueAndTellsTheCaller() {
        List<Object> posted = new ArrayList<>();
        // Subscribed before the editor starts, so the single post made on commit is captured in
        // posted.
        new RxManager().on(app, OBSERVABLE_CODE.FILL_USER_NICKNAME_SUCCESS.code, posted::add);
        EditTextActivity editor = start(EditTextActivity.class, nicknameEditor("Ann"));
        EditText field = view(editor, R.id.m_edit_text);
        assertEquals("昵称", ((TextView) view(editor, R.id.m_toolbar_title)).getText().toString());
        assertEquals("Ann", field.getText().toString());
        assertEquals("请输入用户昵称", field.getHint().toString());
        // new char[60] is sixty NUL characters replaced by x; the field keeps only 50 of them, the
        // MAX_LENGTH given.
        field.setText(new String(new char[60]).replace('\0', 'x'));
        assertEquals(50, field.length());

        // The surrounding spaces must be trimmed from both the result extra and the posted value.
        field.setText("  Annie  ");
        shadowOf(editor).clickMenuItem(R.id.m_commit_btn);
        idle();
        ShadowActivity shadow = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Annie", shadow.getResultIntent().getStringExtra(EditTextActivity.CONTENT_VALUE));
        assertTrue(editor.isFinishing());
        assertEquals(1, posted.size());
        assertEquals("Annie", posted.get(0));
    }

    /** Blank input is refused with "<title>不能为空" and the editor stays open. */
    @Test
    public void editorRefusesBlankInput() {
        // Three spaces trim to empty, so the editor shows the title followed by 不能为空 and sets no
        // result, leaving the default RESULT_CANCELED.
        EditTextActivity editor = start(EditTextActivity.class, nicknameEditor(""));
        ((EditText) view(editor, R.id.m_edit_text)).setText("   ");
        shadowOf(editor).clickMenuItem(R.id.m_commit_btn);
        idle();
        assertTrue(shows(editor.getWindow().getDecorView(), "昵称不能为空"));
        assertFalse(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }

    @Test
    public void errorPageShowsTheUriAndTheFailure() {
        // The page text starts with the URI line, then holds the throwable's text, here its class
        // and message.
        Intent intent = ErrorStackActivity.makeIntent(app, Uri.parse("wenwen://native.app.mine.main"),
                new IllegalStateException("no such page"));
        Activity page = start(ErrorStackActivity.class, intent);
        assertEquals("页面发生错误", ((TextView) view(page, R.id.m_toolbar_title)).getText().toString());
        String error = ((TextView) view(page, R.id.m_error_title)).getText().toString();
        assertTrue(error, error.startsWith("Error on open uri wenwen://native.app.mine.main\n"));
        assertTrue(error, error.contains("java.lang.IllegalStateException: no such page"));
        click(page, R.id.m_back_btn);
        assertTrue(page.isFinishing());
    }

    /** The chosen entries are ticked; a tap returns the row's position. */
    @Test
    public void chooserMarksTheChosenAndReturnsTheTappedPosition() {
        // CHOOSEN_LIST is matched against DATA_LIST by value. 八年级 is row 1, so only that row's
        // tick icon is visible.
        Intent intent = new Intent()
                .putExtra(ChooseItemActivity.TITLE, "年级")
                .putExtra(ChooseItemActivity.DATA_LIST, new String[]{"七年级", "八年级", "九年级"})
                .putExtra(ChooseItemActivity.CHOOSEN_LIST, new String[]{"八年级"});
        ChooseItemActivity chooser = start(ChooseItemActivity.class, intent);
        assertEquals("年级", ((TextView) view(chooser, R.id.m_toolbar_title)).getText().toString());
        RecyclerView list = view(chooser, R.id.m_recyclerview);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.m_more_icon).getVisibility());
        }

        // Touching the third row returns position 2; the default -1 would show that the extra was
        // missing.
        touch(list, list.getChildAt(2));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(2, shadowOf(chooser).getResultIntent().getIntExtra(ChooseItemActivity.CHOOSEN_ITEM, -1));
        assertTrue(chooser.isFinishing());
    }
}
