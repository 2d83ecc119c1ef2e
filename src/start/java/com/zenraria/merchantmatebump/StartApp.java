/*
 * Runs the app as a device would, driving Robolectric's paused main looper in step with the wall
 * clock until an optional time limit. Two parallel stacks, screens and startIntents, hold the
 * running activities and the intents that started them, front on top. Each pass advances the
 * looper, follows any activity the front screen started or a finished screen's result, and
 * rebuilds a text description of the front screen. Only when that description changes is it
 * printed and the screen redrawn to a PNG. At the end every screen is torn down from the top and
 * the version server stopped.
 */
package com.zenraria.merchantmatebump;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.zenraria.merchantmatebump.utility.NetworkUtils;
import com.zenraria.merchantmatebump.view.main.OrdersActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import versionserver.VersionServer;

/**
 * The start command: runs the app as a device would, with Robolectric as the host (see README).
 * It launches the orders screen, keeps the main looper in step with real time, starts what the
 * app starts, and prints the screen as text (and writes it as a PNG) after each change.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h640dp-mdpi")
public class StartApp {

    /**
     * Stack of running screens; peek() is always the front one, and the bottom one is the first
     * orders screen.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Pushed and popped together with screens, so the top intent is the one that started the top
     * screen.
     */
    private final Deque<Intent> startIntents = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        // Zero (the default) or a negative value means run until the process is killed; for
        // example -Dseconds=30 ends about 30000 ms after launch.
        long seconds = Long.getLong("seconds", 0);
        File png = new File(System.getProperty("screen.png", "target/screen.png")).getAbsoluteFile();
        // The server listens on the port taken from the app's own URL, so the app's version
        // requests reach it.
        VersionServer versionServer = VersionServer.start(new File(System.getProperty("releases",
                "stubs/versionserver/releases.txt")), URI.create(NetworkUtils.getURL()).getPort());
        // The device's notification sound: half a second long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(500, 0));
        // setup() takes the activity through create, start and resume, so it is on screen before
        // the loop starts.
        screens.push(Robolectric.buildActivity(OrdersActivity.class).setup());
        // Recorded only to keep the two stacks the same depth; the bottom screen is never popped,
        // so this intent never carries a result.
        startIntents.push(screens.peek().getIntent());
        System.out.println("App started; point-of-sale port 10000. Screen image: " + png);
        // Long.MAX_VALUE keeps the loop condition true for any real clock reading.
        long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
        String shown = "";
        while (System.currentTimeMillis() < end) {
            // Moves the looper's clock 20 ms and runs what fell due, then sleeps the same 20 ms,
            // so posted delays and timers fire at close to real pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            followActivities();
            String screen = describe();
            // Comparing against the last printed text keeps the output to one block per visible
            // change.
            if (!screen.equals(shown)) {
                shown = screen;
                System.out.println("==== " + new java.util.Date() + "\n" + screen);
                writePng(png);
            }
        }
        // Screens are torn down front first, in the order the system would destroy a back stack.
        while (!screens.isEmpty()) {
            screens.pop().pause().stop().destroy();
        }
        versionServer.stop();
    }

    /** Launches what the front screen started, and hands a finished screen's result back. */
    private void followActivities() {
        Activity front = screens.peek().get();
        // Each call takes one queued start request, so at most one new screen is followed per loop
        // pass; further ones wait for later passes.
        Intent next = shadowOf(front.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The current front is paused before the new one is set up on top of it.
                screens.peek().pause();
                screens.push(Robolectric.buildActivity(type, next).setup());
                startIntents.push(next);
            } catch (ClassNotFoundException e) {
                // Reached when the intent names a class not present in this app.
                System.out.println("Not an activity of this app: " + next);
            }
        } else if (next != null) {
            // An intent with no component, such as an implicit view request, only gets logged.
            System.out.println("Handed to the system: " + next);
        }
        // The size check keeps the bottom orders screen even when it finishes.
        if (front.isFinishing() && screens.size() > 1) {
            ActivityController<? extends Activity> done = screens.pop();
            Intent started = startIntents.pop();
            Activity back = screens.peek().get();
            // The finished screen's start intent goes along so receiveResult can pair the result
            // with the caller's request.
            shadowOf(back).receiveResult(started, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            done.pause().stop().destroy();
            // The revealed screen is resumed as the system would after the one above it closes.
            screens.peek().resume();
        }
    }

    /**
     * Text for one screen: the activity's simple name, the tab titles if there are tabs, every
     * visible text, the shown dialog indented by two spaces, and the latest toast.
     */
    private String describe() {
        Activity front = screens.peek().get();
        StringBuilder out = new StringBuilder("[" + front.getClass().getSimpleName() + "]\n");
        TabLayout tabs = front.findViewById(R.id.tabs);
        if (tabs != null) {
            // Reads tabs 0 and 1 only; their labels are printed here because texts() skips text
            // inside a TabView.
            out.append("Tabs: ").append(tabs.getTabAt(0).getText()).append(" | ").append(tabs.getTabAt(1).getText()).append('\n');
        }
        texts(front.getWindow().getDecorView(), out, "");
        Dialog dialog = shownDialog();
        if (dialog != null) {
            out.append("Dialog:\n");
            texts(dialog.getWindow().getDecorView(), out, "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("Toast: ").append(toast).append('\n');
        }
        return out.toString();
    }

    /**
     * The latest dialog may already be dismissed, so only a showing one is returned.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The visible text on screen: one line for each card, item row or other group of texts. */
    private void texts(View view, StringBuilder out, String indent) {
        // A hidden or gone view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An item row becomes one line marked by its tick indicator, e.g. "    [x] " followed by
        // the row's texts when the indicator is visible.
        if (view.getId() == R.id.lnr_row_item) {
            View tick = view.findViewById(R.id.img_item_status_indicator);
            out.append(indent).append("    ").append(tick.getVisibility() == View.VISIBLE ? "[x] " : "[ ] ");
            line(view, out);
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are dropped, and line breaks inside a text become '/' so each text stays
            // on one output line.
            if (text.length() > 0 && !(view.getParent() instanceof TabLayout.TabView)) {
                out.append(indent).append(text.toString().replace('\n', '/').trim()).append('\n');
            }
            return;
        }
        // An empty orders list is noted; it still falls through to the group branch, which has no
        // children to visit.
        if (view.getId() == R.id.lnr_orders && ((ViewGroup) view).getChildCount() == 0) {
            out.append(indent).append("(no orders)\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            View number = view.findViewById(R.id.txt_order_id);
            // A card is a group whose grandchild row holds the order id: child 0 prints as the
            // "Card:" line, child 1 as an indented line, and the remaining children recurse two
            // spaces deeper.
            if (number != null && number.getParent().getParent() == view) { // an order card
                out.append(indent).append("Card: ");
                line(group.getChildAt(0), out);
                out.append(indent).append("  ");
                line(group.getChildAt(1), out);
                for (int i = 2; i < group.getChildCount(); i++) {
                    texts(group.getChildAt(i), out, indent + "  ");
                }
                return;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out, indent);
            }
        }
    }

    /** The visible texts under a view, on one line. */
    private void line(View view, StringBuilder out) {
        // Collects into a separate builder so the trailing two-space separator can be trimmed
        // before the newline.
        StringBuilder line = new StringBuilder();
        collect(view, line);
        out.append(line.toString().trim()).append('\n');
    }

    private void collect(View view, StringBuilder line) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each non-empty text is followed by two spaces, e.g. "101  T4  " before trimming.
            String text = ((TextView) view).getText().toString().replace('\n', '/').trim();
            if (!text.isEmpty()) {
                line.append(text).append("  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }

    private void writePng(File file) throws Exception {
        View decor = screens.peek().get().getWindow().getDecorView();
        // Before the first layout the decor view has zero width and a bitmap cannot be made, so no
        // image is written.
        if (decor.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            View box = dialog.getWindow().getDecorView();
            // Centers the dialog over the screen; with a 1024-px-wide screen and a 600-px dialog
            // the shift is (1024 − 600) / 2 = 212 px.
            canvas.translate((decor.getWidth() - box.getWidth()) / 2f, (decor.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        // Creates the output folder if needed; each write replaces the previous image.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
