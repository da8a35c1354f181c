/*
 * Opens home card 6 and drives the countdown and the stopwatch with real waits, checking the clock
 * text, the start button's label and the end hint after each step.
 */
package com.norvivo.adawati;

import static com.norvivo.adawati.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: countdown and stopwatch. The tick reads the wall clock, so time really passes. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    /** Lets ms of real time pass and runs the ticks that fell due meanwhile. */
    private static void pass(long ms) throws InterruptedException {
        // The sleep moves the wall clock the ticks read; idleFor then runs the ticks posted for
        // that span on the main looper.
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void countdownPausesResumesAndEnds() throws Exception {
        Activity a = open(6);
        type(a, R.id.seconds, "2");
        click(a, R.id.startPause);
        assertText(a, R.id.startPause, "إيقاف مؤقت");
        assertText(a, R.id.clock, "00:02");
        // After 0.6 s of 2 s, 1.4 s remain and show as 00:01.
        pass(600);
        click(a, R.id.startPause);
        assertText(a, R.id.startPause, "استمر");
        assertText(a, R.id.clock, "00:01");
        // While paused, 1.5 s of waiting must not lower the clock.
        pass(1500);
        assertText(a, R.id.clock, "00:01");

        click(a, R.id.startPause);
        // 1.6 s covers the remaining 1.4 s, so the countdown ends and the button returns to start.
        pass(1600);
        assertText(a, R.id.clock, "00:00");
        assertText(a, R.id.startPause, "ابدأ");
        assertText(a, R.id.hint, "انتهى الوقت");
    }

    @Test
    public void zeroTimeStaysStopped() throws Exception {
        Activity a = open(6);
        // With no seconds typed, the start tap does nothing.
        click(a, R.id.startPause);
        assertText(a, R.id.startPause, "ابدأ");
        assertText(a, R.id.clock, "00:00");
    }

    @Test
    public void stopwatchCountsUpInTenths() throws Exception {
        Activity a = open(6);
        chip(a, R.id.modeRow, 1);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.inputsRow).getVisibility());
        assertText(a, R.id.clock, "00:00.0");
        click(a, R.id.startPause);
        // 1.2 s shows as 00:01 plus a tenths digit; the exact tenth depends on timing, so only the
        // pattern is checked.
        pass(1200);
        click(a, R.id.startPause);
        String shown = text(a, R.id.clock);
        assertTrue(shown, shown.matches("00:01\\.[0-9]"));
        pass(600);
        assertEquals(shown, text(a, R.id.clock));
        click(a, R.id.resetTimer);
        assertText(a, R.id.clock, "00:00.0");
    }
}
