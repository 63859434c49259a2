/*
 * Drives the MediaAudioHelper singleton through Robolectric's shadow media player. After each call
 * it checks whether the helper is playing, which play or pause icon it put on the status TextView,
 * and which player and data source it holds. Playing the same path toggles pause and resume, and a
 * different path replaces the source. Stop and onRelease reset the state, and a pause does not
 * carry over to another path or a new player.
 */
package cn.net.ralrevo.study.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import cn.net.ralrevo.study.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MediaAudioHelperTest {
    private static final String FIRST = "/sdcard/zjt/audio/first.mp3";
    private static final String SECOND = "/sdcard/zjt/audio/second.mp3";

    private final Context context = RuntimeEnvironment.getApplication();
    private final TextView status = new TextView(context);
    private MediaAudioHelper helper;

    @Before
    public void newHelper() {
        // Calls that a device refuses in the player's current state fail the test.
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "ASSERT");
        // The singleton lives in a static field that survives between tests, so it is cleared to
        // make getInstance build a fresh helper.
        ReflectionHelpers.setStaticField(MediaAudioHelper.class, "helper", null);
        helper = MediaAudioHelper.getInstance();
        for (String path : new String[]{FIRST, SECOND}) {
            // Registers each path as a 60-second clip with no preparation delay; the shadow player
            // needs this to accept the path as a data source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    private void play(String path) {
        helper.play(context, path, status);
        // Idling runs posted player callbacks, so the state is settled before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int icon() {
        // Resource id behind the left compound drawable, the icon the helper sets on the status
        // view.
        return shadowOf(status.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private MediaPlayer player() {
        // Reads the private mediaPlayer field to compare player instances and data sources.
        return ReflectionHelpers.getField(helper, "mediaPlayer");
    }

    @Test
    public void playPauseResumeReplaceStopAndRelease() {
        play(FIRST);
        assertTrue(helper.isPlaying());
        assertEquals(R.drawable.ic_audio_pause, icon());

        // A second play of the same path pauses it.
        play(FIRST);
        assertFalse(helper.isPlaying());
        assertEquals(R.drawable.ic_audio_play, icon());

        play(FIRST);
        assertTrue(helper.isPlaying());
        assertEquals(R.drawable.ic_audio_pause, icon());

        // A different path replaces the source instead of toggling.
        play(SECOND);
        assertTrue(helper.isPlaying());
        assertEquals(DataSource.toDataSource(SECOND), shadowOf(player()).getDataSource());

        helper.stop();
        assertFalse(helper.isPlaying());
        assertEquals(R.drawable.ic_audio_play, icon());

        MediaPlayer released = player();
        // After release the next play is expected to build a new player.
        helper.onRelease();
        play(FIRST);
        assertNotSame(released, player());
        assertTrue(helper.isPlaying());
    }

    @Test
    public void pauseForgottenOnceAnotherPathPlaysOrThePlayerIsReleased() {
        play(FIRST);
        play(FIRST);
        // FIRST is paused, then a different path plays and is stopped; playing SECOND afterwards
        // must start it rather than treat it as paused.
        play(SECOND);
        helper.stop();
        play(SECOND);
        assertTrue(helper.isPlaying());

        play(SECOND);
        // SECOND is paused here; after release the next play of it starts playback on a new player
        // instead of acting on the old pause.
        helper.onRelease();
        play(SECOND);
        assertTrue(helper.isPlaying());
    }
}
