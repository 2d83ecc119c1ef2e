/*
 * Launches the orders screen with no server traffic and checks its two tab titles and the address
 * label. The activity is taken down in a finally block, so a failing assertion still destroys it.
 */
package com.zenraria.merchantmatebump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zenraria.merchantmatebump.view.main.OrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrdersScreenTest {

    @Test
    public void launchedOrdersScreenShowsTabsAndIpLabel() {
        ActivityController<OrdersActivity> controller = Robolectric.buildActivity(OrdersActivity.class).setup();
        try {
            OrdersActivity activity = controller.get();
            TabLayout tabs = activity.findViewById(R.id.tabs);
            // With no orders stored, the current tab title has no count in parentheses.
            assertEquals("CURRENT ORDERS", tabs.getTabAt(0).getText().toString());
            assertEquals("COMPLETED ORDERS", tabs.getTabAt(1).getText().toString());
            String ip = ((TextView) activity.findViewById(R.id.txt_ip_and_port)).getText().toString();
            // Only the prefix is checked, since the address after it depends on the machine
            // running the test.
            assertTrue(ip, ip.startsWith("IP: "));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
