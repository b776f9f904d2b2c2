/*
 * Plays a tutorial video in PlayerActivity, with Robolectric's MediaPlayer shadow in place of real
 * playback. The test then walks the activity through full screen, back, pause, resume and
 * destruction, and finally starts it without a video.
 */
package shop.hyperonline.ui.profile.tutorial.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import data.TutorialVideo;

import org.junit.Test;
import org.robolectric.Robolectric;

import shop.hyperonline.ShopServerTest;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoView;

/** The tutorial player, started with its "data" extra as nothing in the app does yet. */
public class PlayerActivityTest extends ShopServerTest {

    @Test
    public void playsTheVideoLeavesFullScreenOnBackAndReleasesAndWithoutOneBackCloses() {
        String url = "http://127.0.0.1:1/tutorial.mp4";
        // The URL only serves as the key for the shadow's media info: a 60-second clip with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent intent = new Intent().putExtra("data", new TutorialVideo(url, "Ordering"));
        // The controller is kept so that the lifecycle can be driven step by step later.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity player = controller.get();
        VideoView video = player.videoView;
        assertNotEquals(VideoView.STATE_IDLE, video.getCurrentPlayState());

        video.startFullScreen();
        assertTrue(video.isFullScreen());
        // The first back press only leaves full screen instead of closing the activity.
        player.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());

        controller.pause().resume();
        controller.pause().stop().destroy();
        // Destroying the activity releases the player, which returns it to STATE_IDLE.
        assertEquals(VideoView.STATE_IDLE, video.getCurrentPlayState());

        // Started without a video, the screen stays idle and back closes it.
        PlayerActivity empty = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        assertEquals(VideoView.STATE_IDLE, empty.videoView.getCurrentPlayState());
        empty.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(empty.isFinishing());
    }
}
