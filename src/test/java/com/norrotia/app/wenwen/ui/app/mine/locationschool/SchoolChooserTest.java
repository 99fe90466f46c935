/*
 * Walks the school chooser through its diploma, province, city, county and school lists, each
 * filled by the server. One test starts from the profile's school row and the other starts from
 * the diploma screen directly. The rows helper waits for a list to load and returns its item
 * titles. The choose helper calls rows before tapping, so the tap never lands on an empty list,
 * and then returns the screen the tap opened. The second test also types into the school search
 * box and checks that the list narrows and then comes back.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.adapter.LocationSchoolItem;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.CountyActivity;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.DiplomaActivity;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.PrefrectureActivity;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.ProvinceActivity;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.SchoolActivity;
import com.norrotia.app.wenwen.ui.app.mine.userinfo.UserInfoActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.State;

public class SchoolChooserTest extends AppTest {
    /**
     * These are row positions in the diploma and province lists, where position 0 is the header;
     * for example, MIDDLE = 2 taps 初中 in [选择学历, 小学, 初中, ...].
     */
    private static final int PRIMARY = 1, MIDDLE = 2, HIGH = 4, UNIVERSITY = 5;
    private static final int BEIJING = 1, GUANGDONG = 3;

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.m_recycler_view);
    }

    /** The rows of a screen's list once the server's answer is in (header first). */
    private static List<String> rows(Activity screen) {
        RecyclerView list = list(screen);
        // More than one item means that something beyond the header row has arrived.
        waitFor("the list of " + screen.getClass().getSimpleName(), () -> list.getAdapter().getItemCount() > 1);
        List<String> titles = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Every data item is cast to LocationSchoolItem, and the header is one of those items,
            // so its title comes first.
            titles.add(((LocationSchoolItem) item).mTitle);
        }
        return titles;
    }

    /** Taps the row and follows the screen it opens. */
    private Activity choose(Activity screen, int row) {
        rows(screen);
        tapRow(list(screen), row);
        return next();
    }

    /** From the profile's 学校 row: 初中 → 广东省 → 广州市 → 越秀区 → a school; the profile on the server keeps it. */
    @Test
    public void chosenSchoolIsSavedInTheProfile() {
        State.User lily = logIn("13800000001");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        waitFor("the profile rows", () -> info.findViewById(R.id.m_swipe_layout).<RecyclerView>findViewById(R.id.m_recyclerview)
                .getAdapter().getItemCount() == 8);
        // Profile row 6 is the school row, and it opens the diploma list.
        tapRow(info.findViewById(R.id.m_swipe_layout).findViewById(R.id.m_recyclerview), 6);
        Activity diploma = next();
        assertEquals("[选择学历, 小学, 初中, 中专技校, 高中, 大学及以上]", rows(diploma).toString());
        Activity province = choose(diploma, MIDDLE);
        assertEquals("[选择省份(直辖市), 北京市, 上海市, 广东省, 江苏省, 浙江省]", rows(province).toString());
        Activity city = choose(province, GUANGDONG);
        assertTrue(city instanceof PrefrectureActivity);
        assertEquals("[选择市(州), 广州市, 深圳市]", rows(city).toString());
        Activity county = choose(city, 1);
        assertEquals("[选择县(区), 越秀区, 天河区]", rows(county).toString());
        Activity school = choose(county, 1);
        assertEquals("[选择学校, 广州市第二中学]", rows(school).toString());
        tapRow(list(school), 1);
        // The result of the save is announced on the profile screen, not on the school list.
        waitFor("the school saved", () -> "修改学校成功".equals(alert(info)));
        assertEquals("广州市第二中学", lily.profile.get("school").getAsString());
        // Once the school is saved, the school, county and diploma screens are all finishing,
        // which returns the user to the profile.
        assertTrue(school.isFinishing() && county.isFinishing() && diploma.isFinishing());
    }

    /** A university skips city and county; a municipality skips the city; the school list is searched locally. */
    @Test
    public void universitiesAndMunicipalitiesSkipStepsAndSchoolsAreSearched() {
        logIn("13800000001");
        Activity diploma = start(DiplomaActivity.class, new Intent());
        Activity universities = choose(choose(diploma, UNIVERSITY), BEIJING);
        assertTrue(universities instanceof SchoolActivity);
        assertEquals("[选择学校, 北京大学, 清华大学, 北京师范大学]", rows(universities).toString());

        // The same diploma screen is reused for each branch; choosing 高中 and then 北京市 opens the
        // county list directly.
        Activity county = choose(choose(diploma, HIGH), BEIJING);
        assertTrue(county instanceof CountyActivity);
        Activity schools = choose(county, 2);
        assertEquals("[选择学校, 北京市第四中学, 北京师范大学附属实验中学]", rows(schools).toString());
        type(schools, R.id.m_search_text, "师范");
        // Filtering keeps the header, so a single match gives a count of 2: 师范 keeps only
        // 北京师范大学附属实验中学, and 大学 matches that same name.
        waitFor("the search", () -> list(schools).getAdapter().getItemCount() == 2);
        assertEquals("[选择学校, 北京师范大学附属实验中学]", rows(schools).toString());
        type(schools, R.id.m_search_text, "大学");
        waitFor("the search", () -> list(schools).getAdapter().getItemCount() == 2);
        type(schools, R.id.m_search_text, "");
        // Clearing the search brings back the header and both schools, for a count of 3.
        waitFor("the whole list", () -> list(schools).getAdapter().getItemCount() == 3);

        // Choosing 小学, then 北京市, then county row 1 reaches the primary schools.
        Activity primary = choose(choose(choose(diploma, PRIMARY), BEIJING), 1);
        assertEquals("[选择学校, 北京市史家小学]", rows(primary).toString());
    }
}
