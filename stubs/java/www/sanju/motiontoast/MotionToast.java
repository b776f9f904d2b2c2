// Stand-in for MotionToast (www.sanju.motiontoast), which no registry serves.
// A toast with a title and a message on a green (success) or red (error) card.
package www.sanju.motiontoast;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Only SUCCESS gives the green card; any other style, including null, gives red, and a duration
 * above 2000 becomes Toast.LENGTH_LONG.
 */
public final class MotionToast {

    private MotionToast() {
    }

    public static void createColorToast(Activity context, String title, String message, MotionToastStyle style,
                                        int position, long duration, Typeface font) {
        String text = title == null || title.isEmpty() ? message : title + "\n" + message;
        Toast toast = Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        GradientDrawable card = new GradientDrawable();
        card.setColor(style == MotionToastStyle.SUCCESS ? Color.rgb(46, 125, 50) : Color.rgb(198, 40, 40));
        card.setCornerRadius(12 * density);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(pad, pad, pad, pad);
        view.setBackground(card);
        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTypeface(font, Typeface.BOLD);
            view.addView(titleView);
        }
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        messageView.setTypeface(font);
        view.addView(messageView);

        toast.setView(view);
        toast.setGravity(position, 0, (int) (24 * density));
        toast.show();
    }
}
