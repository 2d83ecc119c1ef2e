/*
 * Hosts a two-tab order screen for current and completed orders in a non-swipeable pager, shows
 * the device's local IP, and offers a settings popup to clear orders, reload or check for updates.
 * onCreate links the view model back to this activity as its navigator, builds the views, requests
 * overlay and storage permissions, then asks the view model to delete old orders and fetch the
 * latest version details. Counts arrive through updateTotalOrdersOnTittle, which rewrites the
 * static TAB_TITLES and refreshes the pager. Version answers arrive through downloadAPKDetails,
 * which opens DownloadApkActivity when the published version code is newer.
 */
package com.zenraria.merchantmatebump.view.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.zenraria.merchantmatebump.R;
import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.utility.AppUtils;
import com.zenraria.merchantmatebump.utility.LogUtils;
import com.zenraria.merchantmatebump.utility.customui.CustomViewPager;
import com.zenraria.merchantmatebump.view.base.BaseActivity;
import com.zenraria.merchantmatebump.view.downloadapk.DownloadApkActivity;
import com.zenraria.merchantmatebump.view.main.ui.main.SectionsPagerAdapter;
import com.zenraria.merchantmatebump.viewModel.OrderActivityViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrdersActivity extends BaseActivity<OrderActivityViewModel> implements OrdersActivityNavigator, HasSupportFragmentInjector, OrderActivityFragmentInterface {

    /**
     * Set by OrdersActivity_MembersInjector; getViewModel passes it to ViewModelProvider, so
     * injection has to be done before the view model is requested.
     */
    @Inject
    ViewModelProviderFactory viewModelProviderFactory;
    /**
     * Returned from supportFragmentInjector so fragments attached to this activity can be
     * injected.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    private String TAG = OrdersActivity.class.getSimpleName();
    /**
     * Static and mutable: updateTotalOrdersOnTittle rewrites entries in place, index 0 for current
     * and index 1 for completed orders, and the changed labels persist across activity instances
     * in the same process.
     */
    public static String[] TAB_TITLES = new String[]{"CURRENT ORDERS", "COMPLETED ORDERS"};
    private Context context;
    private ImageView imgMenu;
    private SectionsPagerAdapter sectionsPagerAdapter;
    private OrderActivityViewModel viewModel;
    /**
     * Set only when the user picks the check-for-updates menu item, so downloadAPKDetails shows
     * the no-update toast for a manual check but stays silent for the automatic check in onCreate.
     */
    private boolean isCheckForUpdatesClicked = false;

    /**
     * Shared by the overlay settings request and the runtime storage permission request;
     * onActivityResult uses it to recognise the return from the overlay settings screen.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    /**
     * Asked for together by checkAndRequestPermissions, which requests only the ones not yet
     * granted.
     */
    String[] appPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders;
    }

    @Override
    public OrderActivityViewModel getViewModel() {
        // Stores the view model in the field that onCreate and the menu handlers use;
        // ViewModelProvider keeps one instance per activity's view model store, so repeated calls
        // return the same object.
        viewModel = new ViewModelProvider(this, viewModelProviderFactory).get(OrderActivityViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel is assigned only in getViewModel, so this line relies on super.onCreate having
        // already called it; the navigator link is how the view model reaches downloadAPKDetails
        // on this activity.
        viewModel.setNavigator(this);
        // context must be set before init, which reads it for the IP lookup; the popup and toasts
        // also use it.
        context = this;

        //keep the screen on while this activity is shown
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initialize the Activity views here
        init();

        //request permission to draw over other apps
        requestPermissionSystemAlertWindow();

        //checking all the permission
        checkAndRequestPermissions();

        //delete older placed orders
        viewModel.deleteOldOrders();

        //checking new apk update for app
        viewModel.GetLatestVersionDetails(getApplicationContext().getPackageName());
    }

    /**
     * Builds the pager, tabs, IP label and menu button. It runs again after each clear-order
     * action, which puts a fresh SectionsPagerAdapter on the pager so the tabs are rebuilt from
     * the cleared data.
     */
    private void init() {

        // The adapter receives this activity, which is also the OrderActivityFragmentInterface
        // whose updateTotalOrdersOnTittle relabels the tabs.
        sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(), this);
        CustomViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabs = findViewById(R.id.tabs);
        AppCompatTextView txtIpAndPort = findViewById(R.id.txt_ip_and_port);
        imgMenu = findViewById(R.id.img_menu);

        // If the IP lookup throws UnknownHostException, the label keeps its layout text and the
        // error is only printed.
        try {
            txtIpAndPort.setText("IP: " + AppUtils.getLocalIpAddress(context));
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        viewPager.setAdapter(sectionsPagerAdapter);
        // setupWithViewPager takes tab labels from the adapter's page titles, so the adapter must
        // be set on the pager first.
        tabs.setupWithViewPager(viewPager);

        //to stop swiping of view pager
        viewPager.setPageScrollEnabled(false);

        // On a repeated init this replaces the earlier listener rather than adding another, so
        // taps still open a single popup.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupSettings();
            }
        });
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * Inflates the settings menu anchored on the menu icon and dispatches each item by id. Any
     * NullPointerException while building or showing the menu, including from the version lookup,
     * is caught and printed, so the activity keeps running.
     */
    private void popupSettings() {
        try {
            PopupMenu popupMenu = new PopupMenu(this, imgMenu);
            popupMenu.getMenuInflater().inflate(R.menu.popup_menu_order_settings,
                    popupMenu.getMenu());
            // Relabels the fifth menu item (index 4) with the first element of the version info
            // array; this depends on the item order in popup_menu_order_settings.
            popupMenu.getMenu().getItem(4).setTitle("Version: " + AppUtils.getAppVersionInfo(context)[0]);

            popupMenu.setOnMenuItemClickListener(
                    new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menu_clear_current_orders:
                                    LogUtils.logD(TAG, "Clicked on Clear Current Order");
                                    // Each clear action calls init afterwards so the pager gets a
                                    // new adapter and the tabs show the emptied lists.
                                    viewModel.clearCurrentOrders();
                                    init();
                                    return true;
                                case R.id.menu_clear_completed_orders:
                                    LogUtils.logD(TAG, "Clicked on Clear Completed Order");
                                    viewModel.clearCompletedOrders();
                                    init();
                                    return true;
                                case R.id.menu_clear_all_orders:
                                    LogUtils.logD(TAG, "Clicked on Clear All Order");
                                    viewModel.clearOrders();
                                    init();
                                    return true;
                                case R.id.menu_refresh_orders:
                                    // Starts the activity again with its own launch intent; this
                                    // instance is not finished here.
                                    startActivity(getIntent());
                                    return true;
                                case R.id.menu_check_for_updates:
                                    // The flag is set before the request so that, when the answer
                                    // comes back through downloadAPKDetails, a no-update result is
                                    // reported to the user.
                                    isCheckForUpdatesClicked = true;
                                    viewModel.GetLatestVersionDetails(getApplicationContext().getPackageName());
                                    return true;
                                case R.id.menu_version:
                                    try {
                                        AppUtils.showToast(context, 
                                                "Current Version is "+AppUtils.getAppVersionInfo(context)[0]);
                                    } catch (NullPointerException ex) {
                                        ex.printStackTrace();
                                    }
                                    return true;
                                default:
                                    // Unknown ids return false, leaving the click unconsumed.
                                    return false;
                            }
                        }
                    });

            popupMenu.show();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateTotalOrdersOnTittle(String status, int totalOrders) {
        // A count of zero gives an empty suffix; otherwise it is wrapped in parentheses. For
        // example, status PROGRESS with 3 yields CURRENT ORDERS(3), and any other status with 0
        // resets the second tab to COMPLETED ORDERS.
        String STR_ORDERS = (totalOrders == 0 ? "" : "(" + totalOrders + ")");

        // The match ignores case; every status other than PROGRESS, including unknown ones,
        // updates the completed tab, and a null status throws NullPointerException.
        if (status.equalsIgnoreCase("PROGRESS")) {
            TAB_TITLES[0] = "CURRENT ORDERS" + STR_ORDERS;

        } else {
            TAB_TITLES[1] = "COMPLETED ORDERS" + STR_ORDERS;
        }

        // TabLayout, linked by setupWithViewPager, observes the adapter and repopulates its tab
        // titles on this notification; sectionsPagerAdapter must already exist from init.
        sectionsPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Called with the latest published version details. versionCode is compared with the installed
     * package's version code: a published 12 against an installed 10 opens DownloadApkActivity,
     * while 10 against 10 only shows a toast when the check came from the menu.
     */
    @Override
    public void downloadAPKDetails(int versionCode, String apkURL, String newVersion) {
        Log.e(TAG, "downloadAPKDetails: versionCode " + versionCode);
        Log.e(TAG, "downloadAPKDetails: apkURL " + apkURL);
        PackageInfo packageInfo = null;

        try {
            // Flags of 0 are enough, since only versionCode is read from the result.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (versionCode > packageInfo.versionCode) {
            Intent intent = new Intent(this, DownloadApkActivity.class);
            // Passes the download URL and the new version name as string extras under these keys.
            intent.putExtra("download_apk_url", apkURL);
            intent.putExtra("download_apk_new_version", newVersion);
            startActivity(intent);
        } else {
            if(isCheckForUpdatesClicked){
                AppUtils.showToast(context, "No Update Available");
                // Reset so the next automatic check stays silent.
                isCheckForUpdatesClicked = false;
            }
        }
    }

    //request user permission to draw on top of other apps
    private void requestPermissionSystemAlertWindow() {
        // on Android 10 or newer, ask for the
        // draw over other apps permission
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // Only when overlay drawing is not yet allowed does it show a toast and open the
            // system settings page. Returning from that page reaches onActivityResult, which calls
            // this method again, so the prompt repeats until the permission is granted.
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(context, "Allow permission", Toast.LENGTH_LONG).show();
                // The package URI opens the overlay settings entry for this app directly.
                startActivityForResult(
                        new Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName())),
                        PERMISSIONS_REQUEST_CODE
                );
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode,
                resultCode,
                data);

        // resultCode is ignored; the method re-checks canDrawOverlays itself.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            requestPermissionSystemAlertWindow();
        }
    }

    // request appPermission
    private boolean checkAndRequestPermissions() {

        // Collects only permissions not yet granted, so an empty list means there is nothing to
        // ask for.
        List<String> listPermissionsNeeded = new ArrayList<>();

        // checking all the permission if they are already granted
        for (String perm : appPermissions) {
            if (ContextCompat.checkSelfPermission(this, perm)
                    != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(perm);
            }
        }

        // if permission is not granted it will called below codes
        if (!listPermissionsNeeded.isEmpty()) {
            // Requests every missing permission in a single system dialog. The answer arrives
            // asynchronously, so false here means only that a request was made, not that it was
            // refused.
            ActivityCompat.requestPermissions(
                    this,
                    listPermissionsNeeded.toArray(
                            new String[listPermissionsNeeded.size()]),
                    PERMISSIONS_REQUEST_CODE);
            return false;
        }

        // if permission is already granted it will return true
        return true;
    }
}
