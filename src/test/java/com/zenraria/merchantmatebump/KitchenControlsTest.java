/*
 * Robolectric tests for the orders screen's controls: ticking and unticking item rows, bumping a
 * finished order, the service-time dialog, the one-minute list rebuild and its timers, and the
 * settings menu. Before each test a fresh Kitchen launches the orders screen and a point-of-sale
 * client sends order A1, number 101, so every test starts with one card holding two item rows.
 * Interaction goes through tap(), which clicks and then runs the looper for 100 ms so posted work
 * finishes before the asserts. Tests that close the screen themselves set kitchen to null so the
 * teardown does not close it again.
 */
package com.zenraria.merchantmatebump;

import static com.zenraria.merchantmatebump.Kitchen.FRIED_RICE;
import static com.zenraria.merchantmatebump.Kitchen.order;
import static com.zenraria.merchantmatebump.Kitchen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrders;
import com.zenraria.merchantmatebump.utility.AppUtils;
import com.zenraria.merchantmatebump.view.main.OrdersActivity;
import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogActivity;

import io.realm.Realm;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KitchenControlsTest {

    /**
     * The text colour a ticked item's name takes.
     */
    private static final int GREY = Color.argb(255, 169, 169, 169);

    private Kitchen kitchen;

    @Before
    public void launchWithAnOrder() throws Exception {
        kitchen = new Kitchen();
        // The client socket is closed once the order is sent and the app's answer read.
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            pos.sendOrder("A1", "101");
        }
    }

    @After
    public void close() {
        if (kitchen != null) {
            kitchen.close();
        }
    }

    /**
     * Looked up afresh on each call, because the list rebuilds its cards and older references go
     * stale.
     */
    private ViewGroup card() {
        return kitchen.cards(0).get(0);
    }

    private static void tap(View view) {
        view.performClick();
        Kitchen.pump(100);
    }

    /**
     * Checks that the latest dialog is the untick confirmation before pressing the given button.
     */
    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to toggle?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        Kitchen.pump(100);
    }

    /** Ticks the card's items one by one: each tick re-sorts the rows. */
    private void tickAll() {
        // Rows are re-read after each tap because ticking re-sorts them; with two rows this taps
        // twice and stops when no unticked row is left.
        for (View row = untickedRow(); row != null; row = untickedRow()) {
            tap(row);
        }
    }

    private View untickedRow() {
        for (View row : Kitchen.itemRows(card())) {
            if (!ticked(row)) {
                return row;
            }
        }
        return null;
    }

    /**
     * A row counts as ticked while its status indicator is visible.
     */
    private static boolean ticked(View row) {
        return row.findViewById(R.id.img_item_status_indicator).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tappingAnItemTicksItAndUntickingAsksFirst() {
        // Row 0 is read again after the tap because the rows were rebuilt.
        tap(Kitchen.itemRows(card()).get(0));
        View row = Kitchen.itemRows(card()).get(0);
        assertTrue(ticked(row));
        assertEquals(GREY, ((TextView) row.findViewById(R.id.txt_item_name)).getCurrentTextColor());
        String tickedAt = text(row, R.id.txt_item_completed_time);
        // Either the current minute or the one before is accepted, in case a minute boundary falls
        // between the tick and this check.
        assertTrue(tickedAt, tickedAt.equals(AppUtils.getTimeFormatWithAmPm(AppUtils.getCurrentDate()))
                || tickedAt.equals(Kitchen.minutesAgo(1)));

        tap(row);
        // Declining the confirmation leaves the row ticked.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ticked(Kitchen.itemRows(card()).get(0)));

        tap(Kitchen.itemRows(card()).get(0));
        // Confirming clears the tick, so no row in the card stays ticked.
        answer(DialogInterface.BUTTON_POSITIVE);
        int ticks = 0;
        for (View each : Kitchen.itemRows(card())) {
            ticks += ticked(each) ? 1 : 0;
        }
        assertEquals(0, ticks);
    }

    @Test
    public void bumpCompletesAnOrderOnlyWhenAllItemsAreTicked() {
        // Before any tick the bump is refused with a toast and the card stays in place.
        tap(Kitchen.bumpButton(card()));
        assertEquals("All items are not completed!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, kitchen.cards(0).size());

        tickAll();
        tap(Kitchen.bumpButton(card()));
        assertEquals(0, kitchen.cards(0).size());
        assertEquals("CURRENT ORDERS", kitchen.tabTitle(0));
        // The completed tab's title carries its count in parentheses, while the current tab's
        // title carries none here.
        assertEquals("COMPLETED ORDERS(1)", kitchen.tabTitle(1));

        ((ViewPager) kitchen.activity().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Over a second of looper and real time lets the pager switch and the completed list build
        // its card.
        Kitchen.pump(1200);
        ViewGroup done = kitchen.cards(1).get(0);
        assertEquals("101", text(done, R.id.txt_order_id));
        // The order was sent with a time five minutes ago, so the duration reads +00:05, or +00:06
        // if a minute rolled over since.
        assertTrue(text(done, R.id.txt_order_duration).matches("\\+00:0[56]"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.completd), Kitchen.bumpButton(done).getText().toString());
        assertEquals(2, Kitchen.itemRows(done).size());
    }

    private ActivityController<UpdateServiceTimeDialogActivity> openServiceTimeDialog() {
        tap(Kitchen.serviceLabel(card()));
        // The tapped label only asks to start the dialog; launchStarted builds it from that
        // recorded intent.
        return Kitchen.launchStarted(UpdateServiceTimeDialogActivity.class);
    }

    @Test
    public void theServiceTimeDialogSetsTheTimeFromAPresetOrTheCustomField() {
        TextView label = Kitchen.serviceLabel(card());
        assertEquals(Color.parseColor("#FFC107"), label.getCurrentTextColor());
        ActivityController<UpdateServiceTimeDialogActivity> dialog = openServiceTimeDialog();
        assertEquals("101", text(dialog.get().getWindow().getDecorView(), R.id.txt_order_number));
        assertEquals(View.VISIBLE, dialog.get().findViewById(R.id.tool_bar_dialog_cancel_iv).getVisibility());
        // This preset sets a 30-minute countdown, shown as -00:30, or -00:29 once a minute has
        // passed.
        tap(dialog.get().findViewById(R.id.txt_6));
        Kitchen.returnResult(kitchen.activity(), dialog);
        assertTrue(Kitchen.serviceLabel(card()).getText().toString().matches("-00:(30|29)"));

        dialog = openServiceTimeDialog();
        View accept = dialog.get().findViewById(R.id.tool_bar_dialog_accept_iv);
        EditText custom = dialog.get().findViewById(R.id.edt_custom_minutes);
        // The accept button stays hidden until the custom field has text.
        assertEquals(View.INVISIBLE, accept.getVisibility());
        custom.setText("75");
        assertEquals(View.VISIBLE, accept.getVisibility());
        tap(accept);
        Kitchen.returnResult(kitchen.activity(), dialog);
        // 75 custom minutes show as one hour fifteen: -01:15, or -01:14 a minute later.
        assertTrue(Kitchen.serviceLabel(card()).getText().toString().matches("-01:(15|14)"));
    }

    @Test
    public void blankCustomMinutesAreRefusedAndCancelOrBackChangeNothing() {
        ActivityController<UpdateServiceTimeDialogActivity> dialog = openServiceTimeDialog();
        EditText custom = dialog.get().findViewById(R.id.edt_custom_minutes);
        // Spaces only count as blank: the screen stays open and the field shows an error.
        custom.setText("   ");
        tap(dialog.get().findViewById(R.id.tool_bar_dialog_accept_iv));
        assertTrue(!dialog.get().isFinishing());
        assertEquals("Please enter time delay", custom.getError().toString());

        tap(dialog.get().findViewById(R.id.tool_bar_dialog_cancel_iv));
        assertTrue(dialog.get().isFinishing());
        // Cancel finishes with an empty time_in_minutes extra.
        assertEquals("", shadowOf(dialog.get()).getResultIntent().getStringExtra("time_in_minutes"));
        Kitchen.returnResult(kitchen.activity(), dialog);

        dialog = openServiceTimeDialog();
        dialog.get().onBackPressed();
        assertTrue(dialog.get().isFinishing());
        Kitchen.returnResult(kitchen.activity(), dialog);
        // After cancel and back the order keeps its original 20 minutes.
        assertTrue(Kitchen.serviceLabel(card()).getText().toString().matches("-00:(20|19)"));
    }

    @Test
    public void showItemsListsTheOrdersItemsTickablyAndHideItemsHidesThem() {
        ActivityController<UpdateServiceTimeDialogActivity> dialog = openServiceTimeDialog();
        UpdateServiceTimeDialogActivity screen = dialog.get();
        TextView button = screen.findViewById(R.id.btn_show_items);
        tap(button);
        ViewGroup details = screen.findViewById(R.id.lnr_item_details);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("Hide items", button.getText().toString());
        assertEquals("101", text(details, R.id.txt_order_id));
        ViewGroup panelCard = (ViewGroup) details.findViewById(R.id.rv_order).getParent();
        List<View> rows = Kitchen.itemRows(panelCard);
        assertEquals(2, rows.size());
        tap(rows.get(0));
        assertTrue(ticked(Kitchen.itemRows(panelCard).get(0)));

        tap(button);
        assertEquals(View.INVISIBLE, details.getVisibility());
        assertEquals("Show items", button.getText().toString());
        // The panel test sends no result back; the dialog is only torn down.
        dialog.pause().stop().destroy();
    }

    /**
     * Writes the order's service time straight to Realm and marks it as set setMinutesAgo minutes
     * before now; for example ("10", 10) makes a ten-minute countdown that has just run out.
     */
    private static void setServiceTime(String minutes, int setMinutesAgo) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            RealmOrders order = r.where(RealmOrders.class).equalTo("orderID", "A1").findFirst();
            order.setOrderServiceTime(minutes);
            order.setOrderServiceTimeUpdatedTimeInMinutes(AppUtils.getCurrentTimeMinutes() - setMinutesAgo);
        });
        realm.close();
    }

    @Test
    public void theListsRebuildOnceAMinuteAndAnExpiredCountdownAsksForAnUpdate() {
        setServiceTime("10", 10);
        // 61 seconds of looper time lets the once-a-minute rebuild run and pick up the stored
        // change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TextView label = Kitchen.serviceLabel(card());
        assertEquals("Update", label.getText().toString());
        assertEquals(Color.parseColor("#DC3545"), label.getCurrentTextColor());

        // A service time of "0" hides the label altogether.
        setServiceTime("0", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, Kitchen.serviceLabel(card()).getVisibility());
    }

    @Test
    public void eachListKeepsOneMinuteTimerThroughARestartAndNoneOnceClosed() {
        tickAll();
        tap(Kitchen.bumpButton(card()));
        // A stop and restart must not add timers: each list should log about one tick per second,
        // so a second timer would push the count toward 20.
        kitchen.controller.pause().stop().restart().resume();
        for (String list : new String[]{"CurrentOrdersFragment", "CompletedOrdersFragment"}) {
            int ticks = ticksInTenSeconds(list);
            assertTrue(list + " ticked " + ticks + " times", ticks >= 9 && ticks <= 12);
        }

        // a minute after closing, no timer rebuilds the completed order's card without its screen
        kitchen.close();
        // Set to null so the @After method does not close the screen a second time.
        kitchen = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0, ticksInTenSeconds("CurrentOrdersFragment") + ticksInTenSeconds("CompletedOrdersFragment"));
    }

    /** The one-second ticks that a list's minute timers log in ten seconds. */
    private static int ticksInTenSeconds(String list) {
        // Clearing the log first means only ticks from this ten-second window are counted.
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        int ticks = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(list)) {
            // Only lines starting with "seconds remaining" count as timer ticks.
            ticks += item.msg.startsWith("seconds remaining") ? 1 : 0;
        }
        return ticks;
    }

    @Test
    public void theMenuClearsOrdersRefreshesAndTellsTheVersion() throws Exception {
        tap(kitchen.activity().findViewById(R.id.img_menu));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = Kitchen.findList(popup.getContentView());
        // Menu entry 4 shows the app's version as its title.
        assertEquals("Version: 1.0", ((MenuItem) list.getAdapter().getItem(4)).getTitle().toString());
        popup.dismiss();

        // Tapping that entry repeats the version in a toast.
        kitchen.menu(4);
        assertEquals("Current Version is 1.0", ShadowToast.getTextOfLatestToast());

        tickAll();
        tap(Kitchen.bumpButton(card()));
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            // A new order arrives while A1 sits in the completed list.
            pos.sendOrder("A2", "102");
        }
        // Entry 0 empties the current list and leaves the completed one; entry 1 then empties the
        // completed list and drops the count from its title.
        kitchen.menu(0);
        assertEquals(0, kitchen.cards(0).size());
        assertEquals(1, kitchen.cards(1).size());
        kitchen.menu(1);
        assertEquals(0, kitchen.cards(1).size());
        assertEquals("COMPLETED ORDERS", kitchen.tabTitle(1));

        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            pos.message(order("A3", "103", "MERCHANT_MATE", "20", FRIED_RICE));
            // The app acknowledges an order with a message carrying only its tag.
            assertEquals("{\"tag\":\"SEND_ORDER_DETAILS\"}", pos.answer());
        }
        assertEquals(1, kitchen.cards(0).size());
        // After entry 2 the current list is empty again.
        kitchen.menu(2);
        assertEquals(0, kitchen.cards(0).size());

        // Entry 3 asks to start the orders screen anew.
        kitchen.menu(3);
        assertEquals(OrdersActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // the tabs were rebuilt three times: closing the screen still stops its one server
        kitchen.close();
        kitchen = null;
        // Fails if, after a short wait, any thread still has the TCP server's code on its stack.
        Kitchen.assertServerStopped();
    }
}
