/*
 * Sets up every tool screen: onCreate inflates the subclass layout, then wires the shared back
 * button and title, so subclasses must call super.onCreate before looking up their own views.
 */
package com.norvivo.adawati;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Base for tool screens: sets layout, header back button + title. */
public abstract class ToolActivity extends Activity {
    protected abstract int layoutId();
    protected abstract String title();

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(layoutId());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.toolTitle)).setText(title());
    }
}
