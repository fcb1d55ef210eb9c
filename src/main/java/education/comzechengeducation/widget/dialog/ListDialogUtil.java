/*
 * Shared setup for the list dialogs in this package. It dims the dialog and makes it cancelable,
 * gives the inflated layout's RecyclerView a vertical LinearLayoutManager and the adapter, and
 * makes the close view dismiss the dialog. Callers inflate their layout first and call setUpList
 * from onCreateView.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.R;

/**
 * 列表弹窗的共同部分：背景变暗、可取消、纵向列表和关闭按钮
 */
class ListDialogUtil {

    /**
     * Gives the layout's mRecyclerView a vertical list with the adapter, and has closeId dismiss the dialog.
     */
    static RecyclerView setUpList(final Dialog dialog, Context context, View inflate, int closeId, RecyclerView.Adapter<?> adapter) {
        dialog.getWindow().setDimAmount(0.8f);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The layout must contain a RecyclerView with id mRecyclerView, or this cast or the calls
        // after it fail.
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        inflate.findViewById(closeId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return recyclerView;
    }
}
