/*
 * Inflates every file under src/main/res/layout and collects each failure's message instead of
 * stopping at the first one, so a single run reports every broken layout together in the assertion
 * message.
 */
package com.norrotia.app.wenwen;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates in a themed activity, custom views included. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    public static class Host extends AppCompatActivity {
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(host);
        List<String> failures = new ArrayList<>();
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = host.getResources().getIdentifier(name, "layout", host.getPackageName());
            // A layout whose root is <merge> can only be inflated when it is attached to a parent,
            // so finding that tag in the file text decides the attachToRoot argument.
            boolean merge = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("<merge");
            try {
                inflater.inflate(id, new FrameLayout(host), merge);
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Passes only when more than 280 files were listed, so a relative path that finds an empty
        // or nearly empty directory cannot pass with zero failures.
        assertEquals(true, files.length > 280);
    }
}
