package com.norvivo.adawati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a user does: from the launcher, through the home cards, into the fields. */
final class Screens {
    private Screens() {}

    /** The activity that the launcher intent from the manifest starts, as a phone's launcher does. */
    static Activity launch() throws Exception {
        Intent it = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return controller(it).get();
    }

    /** Taps home card i and starts the screen that the tap asked for. */
    static ActivityController<? extends Activity> openCard(int i) throws Exception {
        Activity home = launch();
        ((ViewGroup) home.findViewById(R.id.grid)).getChildAt(i).performClick();
        return controller(shadowOf(home).getNextStartedActivity());
    }

    static Activity open(int card) throws Exception {
        return openCard(card).get();
    }

    private static ActivityController<? extends Activity> controller(Intent it) throws Exception {
        Class<? extends Activity> c = Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, it).setup();
        idle();
        return ctl;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void chip(Activity a, int row, int i) {
        ((ViewGroup) a.findViewById(row)).getChildAt(i).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void assertText(Activity a, int id, String expected) {
        assertEquals(expected, text(a, id));
    }
}
