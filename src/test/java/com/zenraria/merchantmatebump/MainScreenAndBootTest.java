/*
 * Checks three entry points under Robolectric: the main screen's button, the boot broadcast that
 * opens the orders screen, and the notification helper whose tap opens the main screen. Each test
 * builds its own objects from the test application, so no state passes between them.
 */
package com.zenraria.merchantmatebump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.zenraria.merchantmatebump.receivers.StartAppOnBoot;
import com.zenraria.merchantmatebump.view.main.MainActivity;
import com.zenraria.merchantmatebump.view.main.OrdersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenAndBootTest {

    @Test
    public void theMainScreensButtonShowsTheViewModelsText() {
        // setup() runs create, start and resume so the layout exists before the lookup; the last
        // line of the test takes the activity through the rest of its lifecycle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Button button = controller.get().findViewById(R.id.btn_add_data);
        // The label is read only after the click, so the assertion checks the text the click
        // leaves behind.
        button.performClick();
        assertEquals("View Model Working", button.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void bootStartsTheOrdersScreenAsANewTask() {
        Context context = RuntimeEnvironment.getApplication();
        // Confirms the manifest registers a receiver for the boot action in this package, since
        // calling onReceive directly below would pass even without that registration.
        assertTrue(context.getPackageManager().queryBroadcastReceivers(
                new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()), 0).size() > 0);
        new StartAppOnBoot().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), started.getComponent().getClassName());
        // A receiver has no task of its own, so starting an activity from it needs NEW_TASK; the
        // bit test accepts any other flags set alongside it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theNotificationOpensTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // 7 is the notification id; the lookup below uses the same tag and id to find it.
        StartAppOnBoot.startActivityNotification(context, 7, "New order", "Table 4");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(StartAppOnBoot.TAG_NOTIFICATION, 7);
        assertEquals("New order", shadowOf(notification).getContentTitle().toString());
        assertEquals("Table 4", shadowOf(notification).getContentText().toString());
        assertEquals(StartAppOnBoot.CHANNEL_ID, notification.getChannelId());
        // The intent saved in the content PendingIntent is what a tap on the notification would
        // launch.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}
