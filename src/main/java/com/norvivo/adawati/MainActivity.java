/*
 * Home screen that shows today's date in Gregorian and Hijri above a grid of tool cards, each
 * opening its own activity. Four parallel arrays describe the tools, and entry i of ICONS, TITLES,
 * DESCS and SCREENS all belong to the same card. The arrays must therefore keep equal length and
 * matching order, and a new tool needs an entry in each one.
 */
package com.norvivo.adawati;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.LocalDate;

public class MainActivity extends Activity {
    private static final int[] ICONS = {
            R.drawable.ic_units, R.drawable.ic_percent, R.drawable.ic_date,
            R.drawable.ic_tasbeeh, R.drawable.ic_notes, R.drawable.ic_tasks,
            R.drawable.ic_timer, R.drawable.ic_bill };
    private static final int[] TITLES = {
            R.string.t_units, R.string.t_percent, R.string.t_date,
            R.string.t_tasbeeh, R.string.t_notes, R.string.t_tasks,
            R.string.t_timer, R.string.t_bill };
    private static final int[] DESCS = {
            R.string.d_units, R.string.d_percent, R.string.d_date,
            R.string.d_tasbeeh, R.string.d_notes, R.string.d_tasks,
            R.string.d_timer, R.string.d_bill };
    private static final Class<?>[] SCREENS = {
            UnitsActivity.class, PercentActivity.class, DateActivity.class,
            TasbeehActivity.class, NotesActivity.class, TasksActivity.class,
            TimerActivity.class, BillActivity.class };

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_main);

        LocalDate today = LocalDate.now();
        ((TextView) findViewById(R.id.dateGregorian)).setText(U.gregFull(today));
        ((TextView) findViewById(R.id.dateHijri)).setText(U.hijri(today));

        GridLayout grid = findViewById(R.id.grid);
        LayoutInflater inf = LayoutInflater.from(this);
        // 6dp converted to pixels, used on every side of each card.
        int margin = Math.round(6 * getResources().getDisplayMetrics().density);

        // The loop length comes from TITLES, so a shorter ICONS, DESCS or SCREENS array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < TITLES.length; i++) {
            // The click lambda needs an effectively final copy of the changing loop counter.
            final int idx = i;
            // attachToRoot is false, so the card joins the grid only through addView below, after
            // its own params are set.
            View card = inf.inflate(R.layout.item_tool, grid, false);
            ((ImageView) card.findViewById(R.id.icon)).setImageResource(ICONS[i]);
            ((TextView) card.findViewById(R.id.name)).setText(TITLES[i]);
            ((TextView) card.findViewById(R.id.desc)).setText(DESCS[i]);

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // Zero width with a column weight of 1 makes the cards in a row share its width
            // equally.
            lp.width = 0;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            lp.setMargins(margin, margin, margin, margin);
            card.setLayoutParams(lp);

            card.setOnClickListener(v -> {
                // Opens the activity at the same index as the card's title.
                startActivity(new Intent(this, SCREENS[idx]));
            });
            grid.addView(card);
        }
    }
}
