/*
 * Screen that downloads an update APK and then opens the system installer. onCreate reads the
 * download URL and version from the intent extras, shows them, and starts the view model's
 * download into filesDir/apk. The view model calls back with openInstaller on success, which
 * starts the installer and closes this screen, or with showDownloadFailed, which hides the
 * progress view and shows the reason. The view model and navigator must be set up before the
 * download starts.
 */
package com.zenraria.merchantmatebump.view.downloadapk;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import com.zenraria.merchantmatebump.R;
import com.zenraria.merchantmatebump.ViewModelProviderFactory;
import com.zenraria.merchantmatebump.view.base.BaseActivity;

import java.io.File;

import javax.inject.Inject;

/**
 * Shows the new version, downloads its APK into the app's storage and hands it to the system
 * package installer.
 */
public class DownloadApkActivity extends BaseActivity<DownloadAPKViewModel> implements DownloadApkNavigator {

    /**
     * MIME type the installer needs to recognise the file as an Android package.
     */
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    @Inject
    ViewModelProviderFactory viewModelProviderFactory;

    private DownloadAPKViewModel viewModel;
    private AppCompatTextView txtStatus;

    @Override
    public DownloadAPKViewModel getViewModel() {
        // BaseActivity.onCreate calls this after injection, so the injected factory is set and
        // this also fills the field.
        viewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(DownloadAPKViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_apk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: it injects, fetches the view model and sets the layout, so viewModel and
        // the views exist only afterwards.
        super.onCreate(savedInstanceState);
        // Set before the download starts so the result always has a navigator to reach.
        viewModel.setNavigator(this);
        String apkUrl = getIntent().getStringExtra("download_apk_url");
        String newVersion = getIntent().getStringExtra("download_apk_new_version");
        ((AppCompatTextView) findViewById(R.id.txt_new_version)).setText("New version " + newVersion);
        txtStatus = findViewById(R.id.txt_download_status);
        txtStatus.setText("Downloading...");
        // For version "2.1" the file is filesDir/apk/update-2.1.apk.
        viewModel.downloadApk(apkUrl, new File(new File(getFilesDir(), "apk"), "update-" + newVersion + ".apk"));
    }

    @Override
    public void openInstaller(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(uri, APK_MIME_TYPE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), APK_MIME_TYPE);
        }
        // Starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Closing this screen means Back does not return to a finished download.
        finish();
    }

    @Override
    public void showDownloadFailed(String reason) {
        // Hides the progress view so only the failure text remains.
        findViewById(R.id.progress_download).setVisibility(View.GONE);
        txtStatus.setText("Download failed: " + reason);
    }
}
