/*
 * Helpers that drive the app for the tests and StartApp. Robolectric's main looper runs only when
 * told to, so idle advances fake time and lets posted ad callbacks and timers run. startGame
 * builds MainActivity with the host's real wall clock. screen and text read what is on screen, and
 * clickClose presses the buttons that close ads. withConfig temporarily rewrites the config.ini
 * resource for a single job.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Drives the app as its host would. */
class AppTestSupport {
    /**
     * What the game view shows once the engine runs; tests compare screen() against it.
     */
    static final String GAME = "Game: http://stand.alone.version/index.js";

    static void idle(long ms) {
        // idleFor runs every task due within ms of fake time, so idle(0) runs only the tasks that
        // are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The app reads the date through the framework, whose clock starts at 1970 here. */
    static MainActivity startGame() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during setup finish before the caller looks at the screen.
        idle(0);
        return activity;
    }

    /** Text of the top view of the activity's content, null when it has none. */
    static String screen(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int n = content.getChildCount();
        // Later children draw over earlier ones, so the last child is the top one. For example,
        // with the game view plus a template container, the container's text is returned.
        return n == 0 ? null : text(content.getChildAt(n - 1));
    }

    /** The first text in the view tree, depth first. */
    static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String t = text(((ViewGroup) view).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Clicks every Button in the tree, not only the first; each ad view closes through one such
     * button.
     */
    static void clickClose(View view) {
        if (view instanceof Button) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickClose(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Runs job with config.ini holding text, as the app reads it. */
    static void withConfig(String text, Runnable job) throws Exception {
        // The resource is a writable file on the test classpath. The finally block writes the old
        // bytes back even if job throws, so later tests read the original config.
        Path file = Paths.get(MainActivity.class.getResource("/assets/config.ini").toURI());
        byte[] old = Files.readAllBytes(file);
        Files.write(file, text.getBytes());
        try {
            job.run();
        } finally {
            Files.write(file, old);
        }
    }
}
