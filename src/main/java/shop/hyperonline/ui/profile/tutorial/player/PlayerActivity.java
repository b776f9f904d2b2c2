/*
 * Plays one tutorial video: onCreate reads the video passed in the launching intent's extras,
 * gives its URL to the VideoView, attaches a PlayerController showing its title and starts
 * playback. The lifecycle methods then pause, resume and release that same player, so videoView
 * must be assigned in onCreate before they run.
 */
package shop.hyperonline.ui.profile.tutorial.player;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import controller.PlayerController;

import data.TutorialVideo;

import shop.hyperonline.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class PlayerActivity extends AppCompatActivity {
    public VideoView videoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // Let the player leave fullscreen first; close the screen only if it did not consume the event
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (!videoView.onBackPressed()) {
                    finish();
                }
            }
        });

        TutorialVideo video;
        // With no extras or no "data" entry, video stays null and the player gets no URL or
        // controller, so nothing plays.
        final Bundle extras = getIntent().getExtras();
        if (extras != null)
            video = extras.getParcelable("data");
        else video = null;

        videoView = findViewById(R.id.player);
        if (video != null) {
            videoView.setUrl(video.getUrl());
            PlayerController controller = new PlayerController(PlayerActivity.this);
            controller.setTitle(video.getTitle());
            videoView.setVideoController(controller);
            videoView.start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the player's resources once the screen is gone.
        videoView.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with resume so playback stops while the screen is hidden.
        videoView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        videoView.resume();
    }
}
