package session;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's session. token is the logged-in user's id: UserRepository writes it at start and at
 * login, requests send it as "userid" and AuthInterceptor as the bearer token. null when logged out.
 */
public final class AppSession {
    public static String token;

    private AppSession() {
    }

    /** The first view with this id under one of rootView's children (ViewBindings.findChildViewById). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
