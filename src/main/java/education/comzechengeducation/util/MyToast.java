/*
 * Shows short messages as centered toasts with a custom layout. A single static toast is kept, and
 * show2 cancels the previous one before showing the next, so a new message replaces a visible one
 * instead of queuing behind it. CenteredToast builds each toast from the application context,
 * inflates the my_toast layout and puts the text into its txtToast view.
 */
package education.comzechengeducation.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;

public class MyToast {
    private static Toast toast;

    public static void show2(String msg){
        // Exceptions are only printed. For example, creating a Toast on a thread without a Looper
        // throws and ends up here.
        try {
            // Null or empty messages are ignored, and the current toast keeps showing.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            toast = new CenteredToast(String.valueOf(msg), Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static class CenteredToast extends Toast {
        /**
         * The single-argument form always uses LENGTH_SHORT. show2 uses the two-argument form
         * instead.
         */
        public CenteredToast(String text) {
            super(BaseApplication.getAppInstance());

            // No parent is passed, so the layout_ attributes on the layout's root are not applied.
            // The lint suppression covers this.
            @SuppressLint("InflateParams")
            View toastLayout = ((LayoutInflater) BaseApplication.getAppInstance()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.my_toast, null);
            TextView toastTextView = toastLayout.findViewById(R.id.txtToast);
            toastTextView.setText(text);
            this.setDuration(Toast.LENGTH_SHORT);
            this.setView(toastLayout);
            this.setGravity(Gravity.CENTER, 0, 0);


        }

        public CenteredToast(String text, int duration) {
            super(BaseApplication.getAppInstance());

            @SuppressLint("InflateParams")
            View toastLayout = ((LayoutInflater) BaseApplication.getAppInstance()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.my_toast, null);
            TextView toastTextView = toastLayout.findViewById(R.id.txtToast);
            toastTextView.setText(text);

            this.setDuration(duration);
            this.setView(toastLayout);
            this.setGravity(Gravity.CENTER, 0, 0);
        }
    }
}
