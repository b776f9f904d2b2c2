package controller;

import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * The tutorial player's controller: DKPlayer's standard controls with the video's title on top.
 */
public final class PlayerController extends StandardVideoController {

    public PlayerController(Context context) {
        super(context);
    }

    /** Adds the standard control components (prepare, complete, error, title, seek bar, gestures). */
    public void setTitle(String title) {
        addDefaultControlComponent(title, false);
    }
}
