/*
 * Runs either a countdown or a stopwatch on one clock display. While running, a Runnable on the
 * main thread's handler reposts itself every 200 ms. Each tick measures the real time since the
 * last tick, so scheduling delays do not skew the total. It adds that time to elapsed in stopwatch
 * mode or subtracts it from remaining in countdown mode. The start/pause button, the mode chips
 * and reset all change running, remaining and elapsed, then call render to format whichever value
 * the mode uses.
 */
package com.norvivo.adawati;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class TimerActivity extends ToolActivity {
    private boolean stopwatch = false, running = false;
    /**
     * All values are in milliseconds; lastTick is the wall-clock time of the previous tick and
     * must be set just before the first post.
     */
    private long total = 0, remaining = 0, elapsed = 0, lastTick = 0;
    private TextView clock, hint;
    private Button startPause;
    private LinearLayout modeRow, inputsRow;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        public void run() {
            long now = System.currentTimeMillis();
            long delta = now - lastTick;
            lastTick = now;
            if (stopwatch) {
                elapsed += delta;
            } else {
                remaining -= delta;
                // Ends the countdown without reposting, clamps any overshoot so the display reads
                // 00:00, and plays the notification sound.
                if (remaining <= 0) {
                    remaining = 0;
                    running = false;
                    startPause.setText("ابدأ");
                    hint.setText("انتهى الوقت");
                    ring();
                    render();
                    return;
                }
            }
            render();
            // Reposts only while running, so clearing running ends the loop after the current
            // tick.
            if (running) handler.postDelayed(this, 200);
        }
    };

    @Override protected int layoutId() { return R.layout.activity_timer; }
    @Override protected String title() { return "المؤقت"; }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        clock = findViewById(R.id.clock);
        hint = findViewById(R.id.hint);
        startPause = findViewById(R.id.startPause);
        inputsRow = findViewById(R.id.inputsRow);
        modeRow = findViewById(R.id.modeRow);

        String[] modes = {"مؤقت", "ساعة إيقاف"};
        for (int i = 0; i < modes.length; i++) {
            TextView chip = new TextView(this);
            chip.setText(modes[i]);
            chip.setTextSize(14);
            chip.setBackgroundResource(R.drawable.chip_bg);
            chip.setTextColor(getResources().getColorStateList(R.drawable.chip_text));
            int p = Math.round(16 * getResources().getDisplayMetrics().density);
            chip.setPadding(p, p / 2, p, p / 2);
            LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clp.setMargins(4, 0, 4, 0);
            chip.setLayoutParams(clp);
            chip.setSelected(i == 0);
            int ix = i;
            chip.setOnClickListener(v -> {
                stopwatch = ix == 1;
                for (int j = 0; j < modeRow.getChildCount(); j++)
                    modeRow.getChildAt(j).setSelected(j == ix);
                inputsRow.setVisibility(stopwatch ? View.INVISIBLE : View.VISIBLE);
                // Switching mode halts the clock and clears both values, so a countdown never
                // carries over into stopwatch mode.
                stop(); remaining = 0; elapsed = 0; hint.setText("جاهز"); render();
            });
            modeRow.addView(chip);
        }

        startPause.setOnClickListener(v -> {
            if (running) {
                running = false;
                handler.removeCallbacks(tick);
                startPause.setText("استمر");
                hint.setText("متوقف مؤقتاً");
            } else {
                // Reads the minutes and seconds fields only when no countdown is paused midway;
                // for 2 and 30 this gives (2 * 60 + 30) * 1000 = 150000 ms. A paused countdown
                // keeps its remaining time and resumes from it.
                if (!stopwatch && remaining <= 0) {
                    total = ((long) U.parse(((EditText) findViewById(R.id.minutes)).getText().toString()) * 60
                            + (long) U.parse(((EditText) findViewById(R.id.seconds)).getText().toString())) * 1000L;
                    remaining = total;
                }
                // A zero total leaves the timer stopped.
                if (!stopwatch && remaining <= 0) return;
                running = true;
                // Resets the reference time so the paused interval is not counted on resume.
                lastTick = System.currentTimeMillis();
                startPause.setText("إيقاف مؤقت");
                hint.setText(stopwatch ? "بيعدّ" : "بيعدّ تنازلي");
                handler.postDelayed(tick, 200);
            }
            render();
        });
        findViewById(R.id.resetTimer).setOnClickListener(v -> {
            stop(); remaining = 0; elapsed = 0; hint.setText("جاهز"); render();
        });
        render();
    }

    private void ring() {
        // Any failure getting or playing the sound is ignored; the finish still shows in the hint.
        try {
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(),
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (r != null) r.play();
        } catch (Exception ignored) {}
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(tick);
        startPause.setText("ابدأ");
    }

    private void render() {
        long ms = stopwatch ? elapsed : remaining;
        // For 125430 ms: s = 125, mm = 2, ss = 5, tenth = 4, shown as "02:05.4" in stopwatch mode
        // and "02:05" in countdown mode. Minutes are never folded into hours.
        long s = ms / 1000, mm = s / 60, ss = s % 60, tenth = (ms % 1000) / 100;
        String base = String.format(Locale.US, "%02d:%02d", mm, ss);
        clock.setText(stopwatch ? base + "." + tenth : base);
    }

    @Override
    protected void onDestroy() { handler.removeCallbacks(tick); super.onDestroy(); }
}
