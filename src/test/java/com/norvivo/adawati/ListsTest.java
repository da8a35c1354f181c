/*
 * Opens home cards 3, 4 and 5, changes their saved data by tapping and typing, then destroys the
 * screen and opens it again from home to check the data survived. Rows are read from the
 * ListView's laid-out children, so index 0 is the top row on screen.
 */
package com.norvivo.adawati;

import static com.norvivo.adawati.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 6, 7 and 8: prayer-bead counter, notes and tasks, each kept across reopening. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Pausing, stopping and destroying the old screen before a fresh launch means anything shown
     * afterwards must come from storage, not from the old activity's fields.
     */
    private static Activity reopen(ActivityController<? extends Activity> screen, int card) throws Exception {
        screen.pause().stop().destroy();
        return open(card);
    }

    private static View row(Activity a, int list, int i) {
        return ((ListView) a.findViewById(list)).getChildAt(i);
    }

    private static int rows(Activity a, int list) {
        return ((ListView) a.findViewById(list)).getCount();
    }

    private static String rowText(Activity a, int list, int i, int id) {
        return ((TextView) row(a, list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void tasbeehCountsPerPhraseAndKeepsCounts() throws Exception {
        ActivityController<? extends Activity> screen = openCard(3);
        Activity a = screen.get();
        // 35 taps pass the target of 33, yet the bar stops at 33.
        for (int i = 0; i < 35; i++) click(a, R.id.tapButton);
        assertText(a, R.id.count, "35");
        assertText(a, R.id.target, "من 33");
        ProgressBar bar = a.findViewById(R.id.progress);
        assertEquals(33, bar.getProgress());

        // Each phrase keeps its own count, so phrase 1 starts at 0 and reset clears only that
        // phrase.
        chip(a, R.id.dhikrRow, 1);
        assertText(a, R.id.dhikrName, "الحمد لله");
        assertText(a, R.id.count, "0");
        click(a, R.id.tapButton);
        assertText(a, R.id.count, "1");
        click(a, R.id.reset);
        assertText(a, R.id.count, "0");

        // Next from chip 6 wraps to phrase 0, which still holds its 35.
        chip(a, R.id.dhikrRow, 6);
        click(a, R.id.next);
        assertText(a, R.id.dhikrName, "سبحان الله");
        assertText(a, R.id.count, "35");

        // The count shown on reopening is still 35.
        a = reopen(screen, 3);
        assertText(a, R.id.count, "35");
    }

    @Test
    public void notesAddOnTopIgnoreBlankDeleteAndKeep() throws Exception {
        ActivityController<? extends Activity> screen = openCard(4);
        Activity a = screen.get();
        // Whitespace-only text adds nothing, so three saves make two notes, newest first.
        for (String s : new String[] {"الأولى", "   ", "الثانية"}) {
            type(a, R.id.noteInput, s);
            click(a, R.id.saveNote);
        }
        assertEquals(2, rows(a, R.id.noteList));
        assertText(a, R.id.noteInput, "");
        assertEquals("الثانية", rowText(a, R.id.noteList, 0, R.id.noteText));
        assertFalse(rowText(a, R.id.noteList, 0, R.id.noteDate).isEmpty());

        // Deleting the top row removes the newer note; only the older one comes back after
        // reopening.
        row(a, R.id.noteList, 0).findViewById(R.id.deleteNote).performClick();
        idle();
        assertEquals(1, rows(a, R.id.noteList));

        a = reopen(screen, 4);
        assertEquals(1, rows(a, R.id.noteList));
        assertEquals("الأولى", rowText(a, R.id.noteList, 0, R.id.noteText));
    }

    @Test
    public void tasksAddTickDeleteAndKeep() throws Exception {
        ActivityController<? extends Activity> screen = openCard(5);
        Activity a = screen.get();
        assertText(a, R.id.countLabel, "لا توجد مهام بعد");
        // The single space is skipped, leaving two tasks; unlike notes, they keep the order they
        // were added.
        for (String s : new String[] {"شراء خبز", " ", "مذاكرة"}) {
            type(a, R.id.taskInput, s);
            click(a, R.id.addTask);
        }
        assertText(a, R.id.countLabel, "خلصت 0 من 2");

        // Ticking the first task updates the count at once and restyles its text struck through in
        // the muted ink colour.
        row(a, R.id.taskList, 0).findViewById(R.id.done).performClick();
        idle();
        assertText(a, R.id.countLabel, "خلصت 1 من 2");
        TextView done = row(a, R.id.taskList, 0).findViewById(R.id.taskText);
        assertTrue((done.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(a.getColor(R.color.ink_muted), done.getCurrentTextColor());

        a = reopen(screen, 5);
        assertText(a, R.id.countLabel, "خلصت 1 من 2");
        // The done state is saved too, so the box is still ticked after reopening.
        assertTrue(((CheckBox) row(a, R.id.taskList, 0).findViewById(R.id.done)).isChecked());
        row(a, R.id.taskList, 0).findViewById(R.id.deleteTask).performClick();
        idle();
        assertText(a, R.id.countLabel, "خلصت 0 من 1");
        assertEquals("مذاكرة", rowText(a, R.id.taskList, 0, R.id.taskText));
        // Removing the last task brings back the empty-list label.
        row(a, R.id.taskList, 0).findViewById(R.id.deleteTask).performClick();
        idle();
        assertText(a, R.id.countLabel, "لا توجد مهام بعد");
    }
}
