/*
 * Bottom-anchored dialog that shows one outline entry's title, description and requirement level.
 * The constructor inflates the layout, fills the three text views, wires the close button and
 * sizes the window. show() and dismiss() then only toggle the prebuilt dialog.
 */
package education.comzechengeducation.question.examination;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import education.comzechengeducation.R;

public class ExaminationPopup {

    private Dialog dialog;
    private TextView titleView, contentView, requireView;
    private Context context;

    /**
     * Everything is built here at construction time. A caller must construct a new popup to show
     * different text.
     */
    public ExaminationPopup(Context ec, String title, String content, String require) {
        context = ec;
        View shareView = LayoutInflater.from(ec).inflate(R.layout.pop_examination, null);
        titleView = shareView.findViewById(R.id.tv_titleView);
        contentView = shareView.findViewById(R.id.tv_context);
        requireView = shareView.findViewById(R.id.tv_require);
        shareView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        titleView.setText(title);
        contentView.setText(content);
        requireView.setText(require);


        // The dialog is created with the bottomInOutDialogStyle theme.
        dialog = new Dialog(context, R.style.bottomInOutDialogStyle);
        dialog.setContentView(shareView);
        // The dialog can be closed by the back key, by touching outside it, or by the close
        // button.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Clearing the decor view's padding lets a MATCH_PARENT width actually reach both screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();

        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        window.setAttributes(wl);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

}
