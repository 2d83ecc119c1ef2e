/*
 * Drives the orders screen end to end through the Kitchen helper: each test opens one or more Pos
 * connections, writes JSON messages, reads the answers, then inspects the cards, tab titles, sound
 * players and dialogs the screen shows. A fresh Kitchen is made before each test and closed after
 * it, so every test starts with no stored orders. Labels that depend on the clock are checked
 * against two adjacent minute values, so a minute boundary passing mid-test does not fail them.
 */
package com.zenraria.merchantmatebump;

import static com.zenraria.merchantmatebump.Kitchen.FRIED_RICE;
import static com.zenraria.merchantmatebump.Kitchen.order;
import static com.zenraria.merchantmatebump.Kitchen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenraria.merchantmatebump.view.main.UpdateServiceTimeDialogActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class OrdersOverTcpTest {

    private Kitchen kitchen;

    @Before
    public void launch() {
        kitchen = new Kitchen();
    }

    @After
    public void close() {
        if (kitchen != null) {
            kitchen.close();
        }
    }

    @Test
    public void sendOrderDetailsShowsACardAndPlaysTheSoundThrice() throws Exception {
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            pos.message(order("A1", "101", "MERCHANT_MATE", "20", FRIED_RICE));
            // The acknowledgment carries only the tag of the message it answers.
            assertEquals("{\"tag\":\"SEND_ORDER_DETAILS\"}", pos.answer());
        }
        // cards(0) reads the cards on the first tab, the current orders.
        List<ViewGroup> cards = kitchen.cards(0);
        assertEquals(1, cards.size());
        ViewGroup card = cards.get(0);
        assertEquals("101", text(card, R.id.txt_order_id));
        assertEquals(Color.BLACK, ((TextView) card.findViewById(R.id.txt_order_id)).getCurrentTextColor());
        assertEquals("T4", text(card, R.id.txt_order_taken_for));
        String taken = text(card, R.id.txt_order_taken_time);
        // Either five or six minutes back is accepted, so the check holds even when a minute
        // boundary passes between building the order and rendering the card.
        assertTrue(taken, taken.equals("@" + Kitchen.minutesAgo(5)) || taken.equals("@" + Kitchen.minutesAgo(6)));
        assertEquals("no nuts", text(card, R.id.txt_order_note));
        // The elapsed time since the order was taken, shown as +00:05 or +00:06 for the same
        // minute-boundary reason.
        assertTrue(text(card, R.id.txt_order_duration), text(card, R.id.txt_order_duration).matches("\\+00:0[56]"));
        // With service time "20" sent in the order, the countdown reads -00:20, or -00:19 once a
        // minute has ticked.
        assertTrue(Kitchen.serviceLabel(card).getText().toString().matches("-00:(20|19)"));
        List<View> rows = Kitchen.itemRows(card);
        assertEquals(2, rows.size());
        for (View row : rows) {
            assertEquals("1 x Fried Rice", text(row, R.id.txt_item_name));
            assertEquals("less salt\nextra egg", text(row, R.id.txt_item_extra_info));
        }
        // The tab title carries the count of current orders in parentheses; with none it reads
        // plain, as a later test checks.
        assertEquals("CURRENT ORDERS(1)", kitchen.tabTitle(0));

        // the sound plays three times, then the player is released
        MediaPlayer player = kitchen.players.get(0);
        // Idling 2.5 sound lengths lands in the middle of the third play, so the player is still
        // STARTED; the next half length reaches 3 × SOUND_MS, the end of the third play, by which
        // point the player has been released to END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Kitchen.SOUND_MS * 5 / 2));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Kitchen.SOUND_MS / 2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void olarMeOrdersShowTheirNumberInOrange() throws Exception {
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            // Service time "0" is sent, which the last assertion shows hides the service label.
            pos.message(order("B1", "202", "OLAR_ME", "0", FRIED_RICE));
            pos.answer();
        }
        ViewGroup card = kitchen.cards(0).get(0);
        // An OLAR_ME order gets its number in the color parsed from this string, unlike the black
        // of the MERCHANT_MATE order in the first test.
        assertEquals(Color.parseColor("#FF4800"), ((TextView) card.findViewById(R.id.txt_order_id)).getCurrentTextColor());
        assertEquals(View.GONE, Kitchen.serviceLabel(card).getVisibility());
    }

    @Test
    public void anOrderWithoutServiceTimeNoteOrSourceIsShownWithItsPartUnits() throws Exception {
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            // This message omits the service time, note and source fields, and gives fractional
            // quantities.
            pos.message("{\"tag\":\"SEND_ORDER_DETAILS\",\"orderID\":\"D1\",\"orderNumber\":\"404\",\"orderTableNumber\":\"T4\","
                    + "\"orderTableGUID\":\"g4\",\"orderTime\":\"" + Kitchen.minutesAgo(5) + "\",\"itemList\":["
                    + "{\"itemID\":\"i1\",\"itemName\":\"Soup\",\"itemQty\":\"2.50\",\"itemExtraInfo\":\"\"},"
                    + "{\"itemID\":\"i2\",\"itemName\":\"Tea\",\"itemQty\":\"0.5\",\"itemExtraInfo\":\"\"}]}");
            pos.answer();
        }
        ViewGroup card = kitchen.cards(0).get(0);
        assertEquals("404", text(card, R.id.txt_order_id));
        assertEquals("", text(card, R.id.txt_order_note));
        assertEquals(View.GONE, Kitchen.serviceLabel(card).getVisibility());
        List<String> names = new ArrayList<>();
        for (View row : Kitchen.itemRows(card)) {
            names.add(text(row, R.id.txt_item_name));
        }
        Collections.sort(names);
        // Each item is split into one row per whole unit plus a row for any remainder: quantity
        // 2.50 gives rows of 1, 1 and 0.5, and 0.5 gives one 0.5 row. Sorting makes the check
        // independent of row order.
        assertEquals(Arrays.asList("0.5 x Soup", "0.5 x Tea", "1 x Soup", "1 x Soup"), names);
    }

    @Test
    public void anEmptyItemListStoresNothingAndAMessageWithoutTagIsAnsweredOne() throws Exception {
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            // An empty item list is still acknowledged, yet nothing is stored, as the card count
            // after the block shows.
            pos.message(order("C1", "303", "MERCHANT_MATE", "20", ""));
            assertEquals("{\"tag\":\"SEND_ORDER_DETAILS\"}", pos.answer());
            pos.message("{\"orderID\":\"C1\"}");
            // A message with no tag gets the bare answer "1".
            assertEquals("1", pos.answer());
        }
        assertEquals(0, kitchen.cards(0).size());
        assertEquals("CURRENT ORDERS", kitchen.tabTitle(0));
    }

    @Test
    public void getOrderItemsStatusAnswersTheStoredOrdersAsGsonWritesThem() throws Exception {
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            pos.sendOrder("A1", "101");
            pos.sendOrder("Z9", "999");
            // The request asks for "a1" while the stored id is "A1", so the lookup ignores case;
            // Z9 is not asked for and is left out of the answer.
            pos.message("{\"tag\":\"GET_ORDER_ITEMS_STATUS\",\"orderIDList\":[{\"orderID\":\"a1\"}]}");
            JSONObject answer = new JSONObject(pos.answer());
            assertEquals("GET_ORDER_ITEMS_STATUS", answer.getString("tag"));
            JSONArray orders = answer.getJSONArray("orderList");
            assertEquals(1, orders.length());
            JSONObject order = orders.getJSONObject(0);
            assertEquals("A1", order.getString("orderID"));
            assertEquals("PROGRESS", order.getString("orderStatus"));
            JSONArray items = order.getJSONArray("realmOrderItems");
            assertEquals(2, items.length());
            // Items come back unbumped: status false and an empty time.
            assertEquals(false, items.getJSONObject(0).getBoolean("itemStatus"));
            assertEquals("", items.getJSONObject(0).getString("itemTime"));
        }
    }

    @Test
    public void deleteOrderRemovesTheCardAndSaysSo() throws Exception {
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            pos.sendOrder("A1", "101");
            pos.message("{\"tag\":\"DELETE_ORDER\",\"orderID\":\"A1\",\"orderNumber\":\"101\"}");
            assertEquals("{\"tag\":\"DELETE_ORDER\"}", pos.answer());
        }
        assertEquals(0, kitchen.cards(0).size());
        // Two players: one started by the order's arrival and one by its deletion.
        assertEquals(2, kitchen.players.size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The deletion dialog shows the removed order's number.
        assertEquals("OrderNumber: 101", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void assignTableInfoGivesEveryOrderWithThatIdTheTable() throws Exception {
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            pos.sendOrder("A1", "101");
            // Both orders share the id A1 with different numbers; the loop below checks each card
            // got table T9, and the count confirms neither card was dropped.
            pos.sendOrder("A1", "102");
            pos.message("{\"tag\":\"ASSIGN_TABLE_INFO\",\"orderList\":[{\"orderID\":\"A1\",\"orderTableGUID\":\"g9\",\"orderTableNumber\":\"T9\"}]}");
            assertEquals("{\"tag\":\"ASSIGN_TABLE_INFO\"}", pos.answer());
        }
        for (ViewGroup card : kitchen.cards(0)) {
            assertEquals("T9", text(card, R.id.txt_order_taken_for));
        }
        assertEquals(2, kitchen.cards(0).size());
    }

    @Test
    public void orderStatusToCustomerAnswersCompletedAndUnknownOrders() throws Exception {
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            pos.message("{\"tag\":\"ORDER_STATUS_TO_CUSTOMER\",\"orderID\":\"NOPE\",\"orderNumber\":\"1\"}");
            // An order id that is not stored is answered with -1 minutes.
            assertEquals("{\"tag\":\"ORDER_STATUS_TO_CUSTOMER\",\"timeInMinutes\":\"-1\"}", pos.answer());

            pos.message(order("A1", "101", "MERCHANT_MATE", "20", "{\"itemID\":\"i1\",\"itemName\":\"Tea\",\"itemQty\":\"1\",\"itemExtraInfo\":\"\"}"));
            pos.answer();
            ViewGroup card = kitchen.cards(0).get(0);
            // Marking the only item and bumping the card completes the order; pump lets the posted
            // work run before the status request, which then answers 0 minutes.
            Kitchen.itemRows(card).get(0).performClick();
            Kitchen.bumpButton(card).performClick();
            Kitchen.pump(100);
            pos.message("{\"tag\":\"ORDER_STATUS_TO_CUSTOMER\",\"orderID\":\"A1\",\"orderNumber\":\"101\"}");
            assertEquals("{\"tag\":\"ORDER_STATUS_TO_CUSTOMER\",\"timeInMinutes\":\"0\"}", pos.answer());
        }
    }

    @Test
    public void orderStatusToCustomerInProgressAsksTheCookEachRequestOnce() throws Exception {
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            pos.sendOrder("A1", "101");
            for (String choice : new String[]{"15", "25"}) {
                pos.message("{\"tag\":\"ORDER_STATUS_TO_CUSTOMER\",\"orderID\":\"A1\",\"orderNumber\":\"101\"}");
                // For an order still in progress, the request opens the service-time dialog
                // instead of answering at once.
                ActivityController<UpdateServiceTimeDialogActivity> dialog = Kitchen.launchStarted(UpdateServiceTimeDialogActivity.class);
                // The cancel icon is hidden, so the cook has to pick a time.
                assertEquals(View.INVISIBLE, dialog.get().findViewById(R.id.tool_bar_dialog_cancel_iv).getVisibility());
                assertTrue(dialog.get().findViewById(R.id.scrollView).getAnimation() != null);
                // Each request adds a player to the one started by the order's arrival, giving 2
                // on the first pass and 3 on the second.
                assertEquals(choice.equals("15") ? 2 : 3, kitchen.players.size());
                // txt_3 yields 15 minutes and txt_5 yields 25, as the answer checked below
                // confirms.
                dialog.get().findViewById(choice.equals("15") ? R.id.txt_3 : R.id.txt_5).performClick();
                // Hands the dialog's result back to the orders activity, which only then sends the
                // answer to the connection.
                Kitchen.returnResult(kitchen.activity(), dialog);
                assertEquals("{\"tag\":\"ORDER_STATUS_TO_CUSTOMER\",\"timeInMinutes\":\"" + choice + "\"}", pos.answer());
                // The card's countdown takes the chosen time, e.g. -00:15 or -00:14 once a minute
                // has ticked.
                assertTrue(Kitchen.serviceLabel(kitchen.cards(0).get(0)).getText().toString().matches("-00:(" + choice + "|" + (Integer.parseInt(choice) - 1) + ")"));
            }
            // No third reply is waiting, so each of the two requests was answered exactly once.
            assertEquals("", pos.answer());
        }
    }

    @Test
    public void aClientThatReconnectsHasItsSeveralLineMessagesReadWhole() throws Exception {
        // Three earlier connections each send one order and close, with 100 ms between them,
        // before a fourth connects.
        for (int i = 1; i <= 3; i++) {
            try (Kitchen.Pos earlier = new Kitchen.Pos()) {
                earlier.sendOrder("A" + i, "10" + i);
            }
            Kitchen.sleep(100);
        }
        try (Kitchen.Pos again = new Kitchen.Pos()) {
            String json = order("A9", "109", "MERCHANT_MATE", "20", FRIED_RICE);
            int items = json.indexOf("\"itemList\"");
            // The order is cut at character 20 and at the itemList key into three newline-ended
            // pieces framed by "$$" and "##"; the screen has to join them into one message.
            for (String line : new String[]{"$$" + json.substring(0, 20), json.substring(20, items), json.substring(items) + "##"}) {
                again.send(line + "\n");
                Kitchen.sleep(100);
            }
            Kitchen.sleep(300);
            assertEquals("{\"tag\":\"SEND_ORDER_DETAILS\"}", again.answer());
        }
        // Four cards: three from the earlier connections plus the reassembled order.
        assertEquals(4, kitchen.cards(0).size());
    }

    @Test
    public void aTerminalThatConnectedFirstGetsItsOwnAnswerWhileAnotherIsConnected() throws Exception {
        // Both connections are open at once; only the first sends, and it still has to get its own
        // answer.
        try (Kitchen.Pos first = new Kitchen.Pos(); Kitchen.Pos second = new Kitchen.Pos()) {
            first.message(order("A1", "101", "MERCHANT_MATE", "20", FRIED_RICE));
            assertEquals("{\"tag\":\"SEND_ORDER_DETAILS\"}", first.answer());
        }
        assertEquals(1, kitchen.cards(0).size());
    }

    @Test
    public void closingTheScreenStopsTheServerThreads() throws Exception {
        try (Kitchen.Pos pos = new Kitchen.Pos()) {
            pos.sendOrder("A1", "101");
        }
        // Closing here and clearing the field keeps the @After hook from closing the kitchen
        // again.
        kitchen.close();
        kitchen = null;
        Kitchen.assertServerStopped();
    }
}
