/*
 * Runs an APK download off the main thread and reports the outcome to its navigator. downloadApk
 * wraps the blocking download in a Single on the io scheduler and delivers the file or the error
 * on the ui scheduler, where openInstaller or showDownloadFailed is called. The subscription goes
 * into the base class's composite disposable, and the navigator has to be set before a result
 * arrives.
 */
package com.zenraria.merchantmatebump.view.downloadapk;

import com.zenraria.merchantmatebump.model.DataManager;
import com.zenraria.merchantmatebump.utility.reactive.SchedulerProvider;
import com.zenraria.merchantmatebump.viewModel.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class DownloadAPKViewModel extends BaseViewModel<DownloadApkNavigator> {

    public DownloadAPKViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    /** Downloads the APK at apkUrl into target off the main thread, then tells the navigator. */
    public void downloadApk(final String apkUrl, final File target) {
        // Added to the composite disposable so it can be disposed together with the view model's
        // other work.
        getCompositeDisposable().add(Single.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return download(apkUrl, target);
            }
        }).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        getNavigator().openInstaller(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // failing.
                        getNavigator().showDownloadFailed(String.valueOf(throwable.getMessage()));
                    }
                }));
    }

    private static File download(String apkUrl, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
        try {
            // Any status other than 200 becomes an IOException such as "HTTP 404 for <url>", which
            // the error consumer reports.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + apkUrl);
            }
            // Creates the parent directory on the first download; a failure here shows up when the
            // output stream opens.
            target.getParentFile().mkdirs();
            // Both streams close even if copying fails, and an existing file at target is
            // overwritten.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                // Copies 8 KiB at a time until read returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return target;
        } finally {
            // Runs on success and on error, so the connection is always released.
            connection.disconnect();
        }
    }
}
