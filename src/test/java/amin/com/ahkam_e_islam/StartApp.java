/*
 * Drives the launcher by hand inside Robolectric. start routes HTTP through a local proxy port,
 * sets up MainActivity and prints it. It then optionally clicks the button whose text matches
 * -Dopen, builds the activity that the click asked for from the recorded intent, idles the main
 * looper and prints that screen too. views flattens a view tree in pre-order, and print keeps only
 * shown, non-empty TextViews from it.
 */
package amin.com.ahkam_e_islam;

import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.view.MainActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Started by tools/start.sh, not a test: opens the launcher under Robolectric, with the app pointed at
 * the stubs/ content server on -Dcontent.port, and prints what it shows. With -Dopen=<button text> it
 * then presses that button and prints what the opened screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The JVM proxy properties send the app's plain HTTP requests to the local content server;
        // port 8089 is used when -Dcontent.port is not given.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", System.getProperty("content.port", "8089"));
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        print(launcher);
        String open = System.getProperty("open");
        if (open == null || open.isEmpty()) {
            return;
        }
        // Every TextView whose text equals open, ignoring case, is clicked. open must match some
        // button: with no match, no intent is recorded and started is null on the next step.
        for (View button : views(launcher.getWindow().getDecorView())) {
            if (button instanceof TextView && open.equalsIgnoreCase(((TextView) button).getText().toString())) {
                button.performClick();
            }
        }
        // Under Robolectric the click only records the intent. The target class is loaded by name
        // and built with that same intent, so it gets the intent's extras.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(launcher.getClassLoader().loadClass(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        // 50 rounds of 100 ms, about 5 s, of sleeping and idling give posted network callbacks
        // time to reach the main looper before the screen is printed.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(screen);
    }

    private static void print(Activity activity) {
        for (View view : views(activity.getWindow().getDecorView())) {
            // Buttons are TextViews too, but they print in brackets: a button reading Tasbih
            // prints as [ Tasbih ].
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                System.out.println(view instanceof android.widget.Button ? "[ " + ((TextView) view).getText() + " ]"
                        : ((TextView) view).getText());
            }
        }
    }

    private static java.util.List<View> views(View root) {
        java.util.List<View> all = new java.util.ArrayList<>();
        all.add(root);
        // Rechecking instanceof in the loop condition makes a leaf add only itself. Children are
        // appended after their parent, in child order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }
}
