/*
 * Plays the device's default notification sound three times in a row. One MediaPlayer is created
 * per call and restarted from its own completion callback, and a shared counter decides when to
 * stop and release it.
 */
package com.zenraria.merchantmatebump.utility;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

/** Plays the notification sound that tells the kitchen a message arrived. */
public class NotificationSoundController {

    /**
     * Total number of plays, including the first.
     */
    private static final int TIMES = 3;

    private final Activity activity;

    public NotificationSoundController(Activity activity) {
        this.activity = activity;
    }

    /** Plays the notification sound three times, one after another. */
    public void playSoundThrice() {
        // create returns null when the sound cannot be prepared, handled next.
        MediaPlayer player = MediaPlayer.create(activity,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (player == null) {
            LogUtils.logD("NotificationSound", "No notification sound to play");
            return;
        }
        // One-element array so the anonymous listener can update the count; it starts at 1 for the
        // play begun below.
        final int[] played = {1};
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // After play 1 the count 1 < 3 restarts; after play 2, 2 < 3 restarts; after play
                // 3, 3 < 3 fails and the player is released.
                if (played[0]++ < TIMES) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.release();
                }
            }
        });
        player.start();
    }
}
