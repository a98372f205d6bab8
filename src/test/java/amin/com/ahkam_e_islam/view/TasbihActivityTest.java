/*
 * Drives TasbihActivity through clicks and checks what it shows: the counters, the pause hint
 * toast, the vibrator shadow, the background colour, the layout fit, the spinner and the menu.
 * open builds a fresh instance each time. Where a new instance shows the same numbers or mode, the
 * values are kept outside the activity instance, and two of the tests depend on that. assertShows
 * reads the four counters as their displayed texts.
 */
package amin.com.ahkam_e_islam.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.R;

import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TasbihActivityTest {

    /**
     * setup runs create, start, resume and visible, so every view exists and its listeners are set
     * before the test clicks.
     */
    private static TasbihActivity open() {
        return Robolectric.buildActivity(TasbihActivity.class).setup().get();
    }

    private static void click(TasbihActivity a, int id, int times) {
        for (int i = 0; i < times; i++) a.findViewById(id).performClick();
    }

    private static String text(TasbihActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ring, 99 counter, finished rounds, all-time total
    private static void assertShows(TasbihActivity a, int ring, int n99, int rounds, int total) {
        DonutProgress donut = a.findViewById(R.id.donut_progress);
        // The ring reports its count out of 33 both as text and as DonutProgress progress, and the
        // two must agree.
        assertEquals(ring + "/33", donut.getText());
        assertEquals(ring, donut.getProgress());
        assertEquals(n99 + "/99", text(a, R.id.tasbih_counter_tv_33));
        assertEquals(rounds + "/99+", text(a, R.id.tasbih_counter_tv_99));
        assertEquals(total + "", text(a, R.id.tv_total_count_tasbih_activity));
    }

    @Test
    public void tapsCountWrapAreKeptAndReset() {
        TasbihActivity a = open();
        assertShows(a, 0, 0, 0, 0);
        click(a, R.id.tasbih_click_layout, 33);
        // 33 taps fill the ring without wrapping it, so the ring and the 99 counter both read 33.
        assertShows(a, 33, 33, 0, 33);
        click(a, R.id.tasbih_click_layout, 2);
        // Two more taps wrap the ring to 2 while the 99 counter keeps climbing to 35.
        assertShows(a, 2, 35, 0, 35);
        TasbihActivity b = open();
        // A new instance shows the same 2, 35, 0, 35, so the counts outlive the activity.
        assertShows(b, 2, 35, 0, 35);
        click(b, R.id.tasbih_click_layout, 64);
        // 64 more taps reach 99. At an exact multiple of 33 the ring reads 33, not 0, since 99 = 3
        // × 33.
        assertShows(b, 33, 99, 0, 99);
        click(b, R.id.tasbih_click_layout, 1);
        // Tap 100 wraps both counters: ring 1, 99 counter 1, one finished round and a total of
        // 100.
        assertShows(b, 1, 1, 1, 100);
        assertShows(open(), 1, 1, 1, 100);
        // Reset clears all four counters, and a fresh instance shows the cleared values too.
        click(b, R.id.reset_iv_activity_tasbih, 1);
        assertShows(b, 0, 0, 0, 0);
        assertShows(open(), 0, 0, 0, 0);
    }

    @Test
    public void pausedTapsOnlyShowHint() {
        TasbihActivity a = open();
        click(a, R.id.tasbih_click_layout, 1);
        click(a, R.id.pause_play_iv_activity_tasbih, 1);
        click(a, R.id.tasbih_click_layout, 1);
        // While paused, the tap leaves every count at 1 and only shows the play hint.
        assertShows(a, 1, 1, 0, 1);
        assertEquals(a.getString(R.string.please_click_play_button), ShadowToast.getTextOfLatestToast());
        click(a, R.id.pause_play_iv_activity_tasbih, 1);
        click(a, R.id.tasbih_click_layout, 1);
        // After play is pressed again, counting resumes from where it stopped.
        assertShows(a, 2, 2, 0, 2);
    }

    @Test
    public void vibrationToggleStopsTapBuzz() {
        TasbihActivity a = open();
        Vibrator vibe = a.getSystemService(Vibrator.class);
        click(a, R.id.tasbih_click_layout, 1);
        // Each counted tap buzzes for 50 ms.
        assertTrue(shadowOf(vibe).isVibrating());
        assertEquals(50, shadowOf(vibe).getMilliseconds());
        // Idling for a second lets the 50 ms buzz end, so isVibrating afterwards reflects only the
        // later tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(a, R.id.vibration_iv_activity_tasbih, 1);
        // With vibration off the tap still counts but does not vibrate.
        click(a, R.id.tasbih_click_layout, 1);
        assertFalse(shadowOf(vibe).isVibrating());
        click(a, R.id.vibration_iv_activity_tasbih, 1); // back on: a 100 ms sample
        assertEquals(100, shadowOf(vibe).getMilliseconds());
        // Toggling vibration leaves the counts alone: two taps were made and two were counted.
        assertShows(a, 2, 2, 0, 2);
    }

    /**
     * This needs the layout background to be a ColorDrawable; any other drawable fails the cast.
     */
    private static int background(TasbihActivity a) {
        return ((ColorDrawable) a.findViewById(R.id.tasbih_layout).getBackground()).getColor();
    }

    @Test
    public void dayNightModeIsKept() {
        TasbihActivity a = open();
        int day = a.getColor(R.color.colorAccentBasic), night = a.getColor(R.color.colorNightBackground);
        assertEquals(day, background(a));
        click(a, R.id.day_night_mode_iv_activity_tasbih, 1);
        assertEquals(night, background(a));
        TasbihActivity b = open();
        // Night mode carries over to a new instance, and switching back to day carries over as
        // well.
        assertEquals(night, background(b));
        click(b, R.id.day_night_mode_iv_activity_tasbih, 1);
        assertEquals(day, background(b));
        assertEquals(day, background(open()));
    }

    /**
     * Bottom edge in window coordinates: the top y from getLocationInWindow plus the view's
     * height.
     */
    private static int bottom(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1] + v.getHeight();
    }

    @Test
    public void fitsDefaultScreenWithEachBarControlNamed() { // Robolectric's default 320x470 dp
        TasbihActivity a = open();
        // Idling lets the layout pass finish, so the heights and positions read below are real
        // values.
        shadowOf(getMainLooper()).idle();
        int screen = a.getWindow().getDecorView().getHeight();
        View total = a.findViewById(R.id.tv_total_count_tasbih_activity);
        // The total count must be visible and must end no lower than the tap area's bottom edge.
        assertTrue(total.isShown() && bottom(total) <= bottom(a.findViewById(R.id.tasbih_click_layout)));
        String[] words = {"Pause/Play", "Reset", "Vibration", "Day/Night"};
        int[] ids = {R.id.pause_play_iv_activity_tasbih, R.id.reset_iv_activity_tasbih,
                R.id.vibration_iv_activity_tasbih, R.id.day_night_mode_iv_activity_tasbih};
        for (int i = 0; i < ids.length; i++) {
            // Each control icon's parent must have its label as its second child; any other
            // nesting breaks this lookup.
            TextView label = (TextView) ((ViewGroup) a.findViewById(ids[i]).getParent()).getChildAt(1);
            assertEquals(words[i], label.getText().toString());
            // Each label must be shown, have a width above zero and end within the window height.
            assertTrue(label.isShown() && label.getWidth() > 0 && bottom(label) <= screen);
        }
    }

    @Test
    public void spinnerShowsPromptAndStepsWithinEnds() {
        TasbihActivity a = open();
        Spinner spinner = a.findViewById(R.id.spinnerTasbeehActivity);
        // Six entries: the prompt at position 0 and five tasbih entries after it, at positions 1
        // to 5.
        assertEquals(6, spinner.getCount());
        View row = spinner.getSelectedView();
        assertEquals("Select tasbih", ((TextView) row.findViewById(R.id.english_name_tasbeeh)).getText().toString());
        // The prompt row hides the Arabic name view.
        assertEquals(View.GONE, row.findViewById(R.id.arabic_name_tasbeeh).getVisibility());
        click(a, R.id.ib_previous_tasbih_activity, 1);
        // Previous at position 0 stays at 0; it does not wrap.
        assertEquals(0, spinner.getSelectedItemPosition());
        click(a, R.id.ib_next_tasbih_activity, 1);
        assertEquals(1, spinner.getSelectedItemPosition());
        // Idling lets the spinner rebuild its selected view before that view is read.
        shadowOf(getMainLooper()).idle();
        row = spinner.getSelectedView();
        assertEquals("Subhanallah", ((TextView) row.findViewById(R.id.english_name_tasbeeh)).getText().toString());
        click(a, R.id.ib_next_tasbih_activity, 5);
        // From position 1, five nexts stop at the last position, 5, without wrapping.
        assertEquals(5, spinner.getSelectedItemPosition());
        click(a, R.id.ib_previous_tasbih_activity, 1);
        assertEquals(4, spinner.getSelectedItemPosition());
    }

    @Test
    public void menuOpensHistorySaveIsComingSoonUpCloses() {
        TasbihActivity a = open();
        shadowOf(a).clickMenuItem(R.id.action_history_tasbih);
        assertEquals(TasbihHistoryActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(a).clickMenuItem(R.id.save_tasbih_ahkam_e_islam);
        assertEquals(a.getString(R.string.this_feature_coming_soon), ShadowToast.getTextOfLatestToast());
        // Save only shows the coming-soon toast and leaves the activity open; the home item is
        // what finishes it.
        assertFalse(a.isFinishing());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }
}
