package adstub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** Shared by the ad networks' stand-ins: the placeholder that shows where a served ad would. */
public final class PlaceholderAd {
    private PlaceholderAd() {}

    public static TextView view(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.YELLOW);
        return view;
    }

    public static void show(Activity activity, String text) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, text));
        dialog.show();
    }
}
