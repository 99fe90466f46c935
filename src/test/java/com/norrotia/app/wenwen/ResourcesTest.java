/*
 * Guards resource ids that are set by hand rather than generated with the build. Each listed id
 * must resolve to its expected entry name and to a drawable that loads, and the app_name of every
 * extra R class must match the app's own, either by value or by id.
 */
package com.norrotia.app.wenwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** The hand-written R classes and AddCommNoteFileActivity's "drawable://2130837831" hold fixed ids. */
    @Test
    public void handWrittenIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The two arrays are read in parallel, so they must keep the same length and order. The
        // final literal id is checked against the ninth name.
        int[] ids = {
                com.norrotia.payment.R.drawable.ic_on_new_msg, com.norrotia.payment.R.drawable.logo_weixin_pay,
                com.norrotia.payment.R.drawable.logo_zhifubao_pay, com.norrotia.payment.R.drawable.web_view_progressbar_color,
                com.norrotia.library.drawable.R.drawable.ic_on_new_msg, com.norrotia.library.drawable.R.drawable.logo_weixin_pay,
                com.norrotia.library.drawable.R.drawable.logo_zhifubao_pay,
                com.norrotia.library.drawable.R.drawable.web_view_progressbar_color, 2130837831};
        String[] names = {"ic_on_new_msg", "logo_weixin_pay", "logo_zhifubao_pay", "web_view_progressbar_color",
                "ic_on_new_msg", "logo_weixin_pay", "logo_zhifubao_pay", "web_view_progressbar_color", "morepic"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(names[i], res.getResourceEntryName(ids[i]));
            assertNotNull(names[i], res.getDrawable(ids[i], null));
        }
        for (int id : new int[]{com.norrotia.payment.R.string.app_name, com.norrotia.library.drawable.R.string.app_name,
                com.norrotia.library.tts.R.string.app_name}) {
            // For the payment, drawable and tts R classes only the string values must match, not
            // the ids.
            assertEquals(res.getString(R.string.app_name), res.getString(id));
        }
    }

    @Test
    public void extraPackagesShareTheAppIds() {
        Context context = RuntimeEnvironment.getApplication();
        // Here the ids themselves must be equal, so these three R classes index the app's own
        // resource table. The package name check fixes the application they resolve in.
        assertEquals(R.string.app_name, com.norrotia.app.wenwen.library.R.string.app_name);
        assertEquals(R.string.app_name, com.norrotia.library.group.R.string.app_name);
        assertEquals(R.string.app_name, com.norrotia.share.R.string.app_name);
        assertEquals("com.norrotia.app.wenwen", context.getPackageName());
    }
}
