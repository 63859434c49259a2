/*
 * Keeps one shared MediaPlayer behind a lazily created singleton and plays one audio path at a
 * time. Repeated play() calls for the same path toggle between pause and resume. The current state
 * is shown as a play or pause icon on the TextView last passed to play(). Playback starts
 * asynchronously: play() calls prepareAsync, and the prepared listener starts the player.
 */
package cn.net.ralrevo.study.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.ralrevo.study.R;

import java.io.IOException;

public class MediaAudioHelper {

    private MediaPlayer mediaPlayer;
    /**
     * True only after pause() stopped a running player; cleared on resume, on loading a path and
     * in onRelease.
     */
    private boolean isPause;
    private String audioPath;

    private TextView statusTv;//显示播放状态图标

    private static MediaAudioHelper helper;

    public static synchronized MediaAudioHelper getInstance() {
        if (helper == null) {
            helper = new MediaAudioHelper();
            return helper;
        }
        return helper;
    }

    private MediaAudioHelper() {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(false);
        // start() must wait until async preparation finishes, so it runs from this callback rather
        // than in play().
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
    }

    public void play(Context context, String path, TextView textView) {
        // Resets the previous TextView to the play icon before switching to the new one, so only
        // one view shows pause.
        setStatusTv(false);
        this.statusTv = textView;
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
            }
            // Three cases: the same path playing is paused; the same path paused is resumed;
            // otherwise (a new path, or the same path finished or stopped) the player is reset and
            // loaded. Tapping one item three times gives play, pause, resume.
            if (TextUtils.equals(this.audioPath, path) && mediaPlayer.isPlaying()) {
                pause();
                Toast.makeText(context, "暂停", Toast.LENGTH_LONG).show();
                setStatusTv(false);
            } else if (isPause && TextUtils.equals(this.audioPath, path)) {
                mediaPlayer.start();
                isPause = false;
                setStatusTv(true);
            } else {
                // reset() returns the player to idle from any state, which setDataSource requires.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                this.audioPath = path;
                isPause = false;
                // prepareAsync returns at once, so the icon switches to pause before the audio
                // actually starts.
                mediaPlayer.prepareAsync();
                Toast.makeText(context, "正在播放", Toast.LENGTH_LONG).show();
                setStatusTv(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setStatusTv(boolean playing) {
        if(statusTv != null && statusTv.getContext() != null) {
            int resource = (playing ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play);
            Drawable d = ContextCompat.getDrawable(statusTv.getContext(), resource);
            // setCompoundDrawables uses the bounds as set, so they must be given explicitly; the
            // padding is 6 dp.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            statusTv.setCompoundDrawables(d, null, null, null);
            statusTv.setCompoundDrawablePadding(DensityUtil.dp2px(statusTv.getContext(),6));
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer == null) return false;
        return mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            isPause = true;
            mediaPlayer.pause();
        }

        // After a pause isPlaying() is false, so the icon switches back to play.
        setStatusTv(isPlaying());
    }

    public void stop() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            // Only a playing player is reset; a paused one stays paused with isPause still true,
            // so the next play() of the same path resumes it.
            mediaPlayer.reset();
        }

        setStatusTv(false);
    }

    /**
     * After this, the next play() builds a new player and loads its path again. statusTv is kept.
     */
    public void onRelease() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            // Clearing isPause keeps the next play() of the old path from calling start() on a new
            // player that has no data loaded.
            isPause = false;
        }
    }
}
