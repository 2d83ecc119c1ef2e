package com.zenraria.merchantmatebump;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenraria.merchantmatebump.socketcommunication.TCPSocketServer;
import com.zenraria.merchantmatebump.utility.AppUtils;
import com.zenraria.merchantmatebump.view.main.CompletedOrdersFragment;
import com.zenraria.merchantmatebump.view.main.CurrentOrdersFragment;
import com.zenraria.merchantmatebump.view.main.OrdersActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helper: the launched orders screen, its main looper, a point-of-sale client and the cards. */
final class Kitchen {

    /** The notification sound's length: long, so the looper time that the tests spend stays inside one play. */
    static final int SOUND_MS = 60000;

    final ActivityController<OrdersActivity> controller;
    final List<MediaPlayer> players = new ArrayList<>();

    Kitchen() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(OrdersActivity.class).setup();
        pump(100);
    }

    OrdersActivity activity() {
        return controller.get();
    }

    void close() {
        controller.pause().stop().destroy();
    }

    /** Runs the main looper for about that many real milliseconds, its clock moving with them. */
    static void pump(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The cards shown in CURRENT ORDERS (tab 0) or COMPLETED ORDERS (tab 1). */
    List<ViewGroup> cards(int tab) {
        Class<?> type = tab == 0 ? CurrentOrdersFragment.class : CompletedOrdersFragment.class;
        for (Fragment fragment : activity().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                ViewGroup orders = fragment.getView().findViewById(R.id.lnr_orders);
                List<ViewGroup> cards = new ArrayList<>();
                for (int i = 0; i < orders.getChildCount(); i++) {
                    cards.add((ViewGroup) orders.getChildAt(i));
                }
                return cards;
            }
        }
        throw new AssertionError("no fragment for tab " + tab);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The service-time label and the bump button: the code gives them new ids. */
    static TextView serviceLabel(ViewGroup card) {
        return (TextView) ((ViewGroup) card.getChildAt(0)).getChildAt(2);
    }

    static TextView bumpButton(ViewGroup card) {
        return (TextView) card.getChildAt(card.getChildCount() - 1);
    }

    /** The item rows of a card, laid out. */
    static List<View> itemRows(ViewGroup card) {
        ViewGroup list = card.findViewById(R.id.rv_order);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    String tabTitle(int tab) {
        return OrdersActivity.TAB_TITLES[tab];
    }

    /** The next activity of that class that the app asked to start, or null. */
    static Intent nextStarted(Class<?> type) {
        for (Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); intent != null;
             intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Starts the activity that the app asked to start, as the system would. */
    static <T extends Activity> ActivityController<T> launchStarted(Class<T> type) {
        Intent intent = nextStarted(type);
        if (intent == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Hands a finished activity's result back to the activity that started it, as the system would. */
    static void returnResult(Activity caller, ActivityController<? extends Activity> started) {
        Activity done = started.get();
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        started.pause().stop().destroy();
        pump(100);
    }

    /** Opens the settings menu beside the IP label and taps the entry at that position. */
    void menu(int position) {
        activity().findViewById(R.id.img_menu).performClick();
        pump(100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Kitchen.pump(300);
    }

    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Fails while a thread still runs the TCP server's code. */
    static void assertServerStopped() {
        sleep(300);
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(TCPSocketServer.class.getName())) {
                    throw new AssertionError(thread.getKey() + " still runs " + frame);
                }
            }
        }
    }

    /** A point-of-sale terminal connected to port 10000. */
    static final class Pos implements AutoCloseable {
        final Socket socket;

        Pos() throws IOException {
            Socket connected = null;
            for (int tries = 0; connected == null; tries++) {
                try {
                    connected = new Socket("localhost", 10000);
                } catch (IOException e) {
                    if (tries > 100) {
                        throw e;
                    }
                    sleep(50);
                }
            }
            socket = connected;
            socket.setSoTimeout(20);
        }

        void send(String text) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }

        /** Sends a message on one line, framed as $$...##, and lets the app handle it. */
        void message(String json) throws IOException {
            send("$$" + json + "##\n");
            sleep(300);
            pump(300);
        }

        /** Sends an order of two Fried Rice from MERCHANT_MATE with 20 minutes' service time. */
        void sendOrder(String id, String number) throws IOException {
            message(order(id, number, "MERCHANT_MATE", "20", FRIED_RICE));
            answer();
        }

        /** What the app answers, read while the main looper runs; "" when nothing comes in time. */
        String answer() throws IOException {
            InputStream in = socket.getInputStream();
            StringBuilder text = new StringBuilder();
            byte[] buffer = new byte[4096];
            long end = System.currentTimeMillis() + 3000;
            long quietUntil = Long.MAX_VALUE;
            while (System.currentTimeMillis() < Math.min(end, quietUntil)) {
                try {
                    int n = in.read(buffer);
                    if (n < 0) {
                        break;
                    }
                    text.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
                    quietUntil = System.currentTimeMillis() + 200;
                } catch (SocketTimeoutException e) {
                    pump(20);
                }
            }
            return text.toString();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    static String order(String id, String number, String source, String serviceTime, String items) {
        return "{\"tag\":\"SEND_ORDER_DETAILS\",\"orderID\":\"" + id + "\",\"orderNumber\":\"" + number
                + "\",\"orderTableNumber\":\"T4\",\"orderTableGUID\":\"g4\",\"orderTime\":\""
                + minutesAgo(5) + "\",\"orderServiceTime\":\"" + serviceTime
                + "\",\"orderNote\":\"no nuts\",\"orderSourceName\":\"" + source + "\",\"itemList\":[" + items + "]}";
    }

    /** A time of day that many minutes ago, as the point of sale writes it ("12:58 PM"). */
    static String minutesAgo(int minutes) {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(AppUtils.getCurrentDate().getTime() - minutes * 60000L));
    }

    static final String FRIED_RICE =
            "{\"itemID\":\"i1\",\"itemName\":\"Fried Rice\",\"itemQty\":\"2.00\",\"itemExtraInfo\":\"less salt,extra egg\"}";
}
