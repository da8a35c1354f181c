/*
 * Runs a prayer-bead counter. A row of chips picks one of seven phrases, and a large button counts
 * taps for the chosen phrase. Each phrase keeps its own tally in the "tasbeeh" preferences under
 * the key "c" plus its index. Every action changes idx or the stored count and then calls render,
 * which rereads the count and refreshes the text, the progress bar and the chip selection.
 */
package com.norvivo.adawati;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TasbeehActivity extends ToolActivity {
    private static final String[] DHIKR = {
            "سبحان الله", "الحمد لله", "الله أكبر",
            "لا إله إلا الله", "أستغفر الله",
            "لا حول ولا قوة إلا بالله", "اللهم صلِّ على محمد"};
    /**
     * Parallel to DHIKR by index, so both arrays must keep the same length; TARGETS[i] is the goal
     * shown for phrase i and also the progress bar maximum.
     */
    private static final int[] TARGETS = {33, 33, 34, 100, 100, 100, 100};

    private SharedPreferences prefs;
    private TextView count, name, target;
    private ProgressBar progress;
    private LinearLayout row;
    /**
     * Index of the selected phrase. It is kept only in memory, so a recreated screen starts at the
     * first phrase while the counts survive in preferences.
     */
    private int idx = 0;

    @Override protected int layoutId() { return R.layout.activity_tasbeeh; }
    @Override protected String title() { return "المسبحة"; }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        prefs = U.prefs(this, "tasbeeh");
        count = findViewById(R.id.count);
        name = findViewById(R.id.dhikrName);
        target = findViewById(R.id.target);
        progress = findViewById(R.id.progress);
        row = findViewById(R.id.dhikrRow);

        for (int i = 0; i < DHIKR.length; i++) {
            TextView chip = new TextView(this);
            chip.setText(DHIKR[i]);
            chip.setTextSize(13);
            chip.setBackgroundResource(R.drawable.chip_bg);
            chip.setTextColor(getResources().getColorStateList(R.drawable.chip_text));
            // Converts 12 dp to pixels, e.g. 24 px on a density-2 screen, giving 24 px side
            // padding and 12 px vertical padding.
            int p = Math.round(12 * getResources().getDisplayMetrics().density);
            chip.setPadding(p, p / 2, p, p / 2);
            LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clp.setMargins(4, 0, 4, 0);
            chip.setLayoutParams(clp);
            // Copies the loop index into a variable the click lambda can capture, since i itself
            // changes.
            int ix = i;
            chip.setOnClickListener(v -> { idx = ix; render(); });
            row.addView(chip);
        }

        findViewById(R.id.tapButton).setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            // Reads the stored count for the current phrase, adds one and writes it back; apply
            // saves in the background, and render rereads the new value.
            int c = prefs.getInt("c" + idx, 0) + 1;
            prefs.edit().putInt("c" + idx, c).apply();
            render();
        });
        findViewById(R.id.reset).setOnClickListener(v -> {
            prefs.edit().putInt("c" + idx, 0).apply();
            render();
        });
        findViewById(R.id.next).setOnClickListener(v -> {
            // Wraps from the last phrase back to the first: with seven phrases, index 6 becomes (6
            // + 1) % 7 = 0.
            idx = (idx + 1) % DHIKR.length;
            render();
        });
        render();
    }

    private void render() {
        int c = prefs.getInt("c" + idx, 0);
        name.setText(DHIKR[idx]);
        count.setText(String.valueOf(c));
        target.setText("من " + TARGETS[idx]);
        progress.setMax(TARGETS[idx]);
        // Caps the bar at the target while the number keeps rising, e.g. 40 taps on a target of 33
        // shows 40 with a full bar.
        progress.setProgress(Math.min(c, TARGETS[idx]));
        for (int i = 0; i < row.getChildCount(); i++)
            row.getChildAt(i).setSelected(i == idx);
    }
}
