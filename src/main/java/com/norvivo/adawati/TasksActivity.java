/*
 * Keeps a to-do list. Tasks live in memory in items and are loaded once from the "tasks"
 * preferences as a JSON array under "data". They are shown through an inline list adapter. Adding,
 * ticking or deleting a task edits items, calls save to rewrite the whole array and refresh the
 * done count, then notifies the adapter to redraw.
 */
package com.norvivo.adawati;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TasksActivity extends ToolActivity {
    /**
     * One list entry, stored as {"t": text, "d": done}.
     */
    private static class Task { String text; boolean done; }

    private final List<Task> items = new ArrayList<>();
    private SharedPreferences prefs;
    private BaseAdapter adapter;
    private EditText input;
    private TextView countLabel;

    @Override protected int layoutId() { return R.layout.activity_tasks; }
    @Override protected String title() { return "المهام"; }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        prefs = U.prefs(this, "tasks");
        input = findViewById(R.id.taskInput);
        countLabel = findViewById(R.id.countLabel);
        ListView list = findViewById(R.id.taskList);
        // Must fill items before the adapter is attached and before updateCount runs, so the first
        // drawing and the count label show the stored tasks.
        load();
        adapter = new BaseAdapter() {
            public int getCount() { return items.size(); }
            public Object getItem(int i) { return items.get(i); }
            public long getItemId(int i) { return i; }
            public View getView(int i, View v, ViewGroup p) {
                if (v == null) v = LayoutInflater.from(TasksActivity.this)
                        .inflate(R.layout.item_task, p, false);
                Task t = items.get(i);
                TextView text = v.findViewById(R.id.taskText);
                CheckBox done = v.findViewById(R.id.done);
                text.setText(t.text);
                // Clears the listener before setChecked because a recycled row still carries the
                // previous task's listener, which would otherwise fire and overwrite that task's
                // done flag.
                done.setOnCheckedChangeListener(null);
                done.setChecked(t.done);
                // Sets or clears strike-through and colour on both branches, since recycled rows
                // keep the flags of whatever task they showed before.
                if (t.done) { text.setPaintFlags(text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); text.setTextColor(getResources().getColor(R.color.ink_muted)); }
                else { text.setPaintFlags(text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); text.setTextColor(getResources().getColor(R.color.ink)); }
                done.setOnCheckedChangeListener((btn, checked) -> {
                    t.done = checked; save(); notifyDataSetChanged();
                });
                v.findViewById(R.id.deleteTask).setOnClickListener(vv -> {
                    // i is the position this row was bound with; notifyDataSetChanged rebinds
                    // every row, so later rows pick up their shifted positions.
                    items.remove(i); save(); notifyDataSetChanged();
                });
                return v;
            }
        };
        list.setAdapter(adapter);
        findViewById(R.id.addTask).setOnClickListener(v -> {
            String s = input.getText().toString().trim();
            // Ignores blank or whitespace-only entries.
            if (s.isEmpty()) return;
            Task t = new Task(); t.text = s; items.add(t);
            input.setText(""); save(); adapter.notifyDataSetChanged();
        });
        // save refreshes the count after each change; this call covers the initial load, which
        // does not go through save.
        updateCount();
    }

    private void updateCount() {
        int done = 0; for (Task t : items) if (t.done) done++;
        countLabel.setText(items.isEmpty() ? "لا توجد مهام بعد"
                : "خلصت " + done + " من " + items.size());
    }

    private void load() {
        try {
            JSONArray arr = new JSONArray(prefs.getString("data", "[]"));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                // optBoolean yields false when "d" is absent, while a missing "t" throws.
                Task t = new Task(); t.text = o.getString("t"); t.done = o.optBoolean("d");
                items.add(t);
            }
        } catch (Exception ignored) {}
    }

    private void save() {
        try {
            JSONArray arr = new JSONArray();
            for (Task t : items) {
                JSONObject o = new JSONObject(); o.put("t", t.text); o.put("d", t.done);
                arr.put(o);
            }
            // Rewrites the full array every time, so the stored list always mirrors items in
            // order.
            prefs.edit().putString("data", arr.toString()).apply();
            updateCount();
        } catch (Exception ignored) {}
    }
}
