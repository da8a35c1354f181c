/*
 * Starts the app the way a phone's launcher does and checks the home screen's dates and its eight
 * tool cards, then opens one tool to check its header and back button.
 */
package com.norvivo.adawati;

import static com.norvivo.adawati.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Job 1, and the README's start command: the launcher starts the home screen. */
    @Test
    public void launcherShowsTodayAndEightCardsThatOpenTheirTools() throws Exception {
        // launch resolves the manifest's launcher intent, so this also checks that MainActivity is
        // the entry point.
        Activity home = launch();
        assertTrue(home instanceof MainActivity);
        LocalDate today = LocalDate.now();
        assertText(home, R.id.dateGregorian, U.gregFull(today));
        assertText(home, R.id.dateHijri, U.hijri(today));
        assertTrue(text(home, R.id.dateHijri).endsWith(" هـ"));

        ViewGroup grid = home.findViewById(R.id.grid);
        assertEquals(8, grid.getChildCount());
        assertEquals("محوّل الوحدات", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("حاسبة الفاتورة", ((TextView) grid.getChildAt(7).findViewById(R.id.name)).getText().toString());

        // Each tap records an intent on the home activity; getNextStartedActivity hands them back
        // in order, so each check reads the tap just made.
        grid.getChildAt(2).performClick();
        assertEquals(DateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        grid.getChildAt(7).performClick();
        assertEquals(BillActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 2: every tool screen shows its title in the header, and back closes it. */
    @Test
    public void toolHeaderShowsTitleAndBackCloses() throws Exception {
        // Card 5 opens the task list, whose title appears in the shared header.
        Activity tool = open(5);
        assertText(tool, R.id.toolTitle, "المهام");
        // Back must finish the tool activity.
        click(tool, R.id.back);
        assertTrue(tool.isFinishing());
    }
}
