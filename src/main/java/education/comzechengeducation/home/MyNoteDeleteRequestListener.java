/*
 * After a successful delete, shows a toast, turns the fragment's refreshOnEvent back on and posts
 * EventRefreshNote, so the fragment reloads page 1 from the server.
 */
package education.comzechengeducation.home;

import androidx.annotation.NonNull;

import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.order.OrderDetailBean;
import education.comzechengeducation.event.EventRefreshNote;
import education.comzechengeducation.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class MyNoteDeleteRequestListener extends ApiRequestListener<OrderDetailBean> {
    @Override
    public void onSuccess(@NonNull OrderDetailBean response) {
        super.onSuccess(response);
        ToastUtil.showToast("删除成功");
        // Set before posting: an earlier edit can leave refresh off, and then the fragment would
        // ignore the event and keep showing the deleted row.
        deleteDialogListener.dialogListener.moreClickListener.adapter.fragment.refreshOnEvent=true;
        EventBus.getDefault().post(new EventRefreshNote());
    }

    final MyNoteDeleteDialogListener deleteDialogListener;

    MyNoteDeleteRequestListener(MyNoteDeleteDialogListener deleteDialogListener) {
        this.deleteDialogListener = deleteDialogListener;
    }
}
