/*
 * Keeps a list of text notes with their creation times, saved across launches. items is the single
 * in-memory list, with the newest note first. load() fills it from a JSON array string in prefs,
 * and the adapter renders it. Every add or delete changes items, calls save() to rewrite the whole
 * array, and calls notifyDataSetChanged() to redraw.
 */
package com.norvivo.adawati;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotesActivity extends ToolActivity {
    /**
     * when holds milliseconds since the epoch, taken from System.currentTimeMillis().
     */
    private static class Note { String text; long when; }
    private final List<Note> items = new ArrayList<>();
    private SharedPreferences prefs;
    private BaseAdapter adapter;
    private EditText input;
    private ListView list;

    @Override protected int layoutId() { return R.layout.activity_notes; }
    @Override protected String title() { return "ملاحظات"; }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        prefs = U.prefs(this, "notes");
        input = findViewById(R.id.noteInput);
        list = findViewById(R.id.noteList);
        // Must run before the adapter is first asked for rows, since the adapter reads items
        // directly.
        load();

        adapter = new BaseAdapter() {
            public int getCount() { return items.size(); }
            public Object getItem(int i) { return items.get(i); }
            public long getItemId(int i) { return i; }
            public View getView(int i, View v, ViewGroup p) {
                // Reuses a recycled row when one is given and inflates a new one otherwise.
                if (v == null) v = LayoutInflater.from(NotesActivity.this)
                        .inflate(R.layout.item_note, p, false);
                Note n = items.get(i);
                ((TextView) v.findViewById(R.id.noteText)).setText(n.text);
                String when = new SimpleDateFormat("d MMM yyyy · h:mm a", new Locale("ar"))
                        .format(new Date(n.when));
                ((TextView) v.findViewById(R.id.noteDate)).setText(when);
                // The listener captures this row's position at bind time. Each deletion is
                // followed by notifyDataSetChanged, which rebinds the rows and refreshes their
                // captured positions.
                v.findViewById(R.id.deleteNote).setOnClickListener(bv -> {
                    items.remove(i);
                    save();
                    adapter.notifyDataSetChanged();
                });
                return v;
            }
        };
        list.setAdapter(adapter);

        findViewById(R.id.saveNote).setOnClickListener(v -> {
            String t = input.getText().toString().trim();
            // Input that is empty after trimming is ignored.
            if (t.isEmpty()) return;
            Note n = new Note();
            n.text = t;
            n.when = System.currentTimeMillis();
            items.add(0, n); // الأحدث في الأعلى
            input.setText("");
            save();
            adapter.notifyDataSetChanged();
        });
    }

    private void load() {
        try {
            // Stored as an array of objects with "t" for the text and "w" for the millis, under
            // the key data. A missing key yields an empty list, and a parse error stops loading
            // but keeps the notes read before it.
            JSONArray a = new JSONArray(prefs.getString("data", "[]"));
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                Note n = new Note();
                n.text = o.getString("t");
                n.when = o.getLong("w");
                items.add(n);
            }
        } catch (Exception e) {}
    }

    private void save() {
        try {
            JSONArray a = new JSONArray();
            for (Note n : items) {
                JSONObject o = new JSONObject();
                o.put("t", n.text);
                o.put("w", n.when);
                a.put(o);
            }
            // apply() writes in the background, and the whole list replaces the previous value.
            prefs.edit().putString("data", a.toString()).apply();
        } catch (Exception e) {}
    }
}
