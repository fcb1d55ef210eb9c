/*
 * Handles the result of the course-access check that ItemClickListener starts when a finished
 * course group is tapped while online. On success it writes the returned expiry time into every
 * task of the tapped group. It then opens the course detail screen if access remains; otherwise it
 * queues the group for the activity's shared delete dialog and flags each task invalid.
 */
package education.comzechengeducation.study.download;

import androidx.annotation.NonNull;

import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.util.DateUtil;

class AccessCheckListener extends ApiRequestListener<CheckOutBean> {
    private final ItemClickListener itemClickListener;

    AccessCheckListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onSuccess(@NonNull CheckOutBean o) {
        super.onSuccess(o);
        //更新时间
        for (int i = 0; i < itemClickListener.adapter.activity.groups.get(itemClickListener.position).getPolyvdownloadinfo().size(); i++) {
            // Every task in the group gets the expiry time from the response, written in the
            // "yyyy-MM-dd" form.
            itemClickListener.adapter.activity.downloadHelper.updateEndTime(itemClickListener.adapter.activity.groups.get(itemClickListener.position).getPolyvdownloadinfo().get(i), DateUtil.formatTime(o.getExpiredTime(), "yyyy-MM-dd"));
        }

        if (o.isHasAccess()) {
            DownloadDetailActivity.start(itemClickListener.adapter.activity, itemClickListener.adapter.activity.groups.get(itemClickListener.position).getName(), itemClickListener.adapter.activity.groups.get(itemClickListener.position).getKechengId());
        } else {
            // deletePosition tells the dialog's confirm handler which group to delete. The invalid
            // flag set below (1) is what ItemClickListener checks when offline, so the delete
            // prompt appears again without a network.
            itemClickListener.adapter.activity.deletePosition=itemClickListener.position;
            itemClickListener.adapter.activity.centreDialog.show();
            itemClickListener.adapter.activity.centreDialog.setData("", "确认删除", "该课程已失效，请删除本地缓存", "");
            for (int i = 0; i < itemClickListener.adapter.activity.groups.get(itemClickListener.position).getPolyvdownloadinfo().size(); i++) {
                itemClickListener.adapter.activity.downloadHelper.upisInvalid(itemClickListener.adapter.activity.groups.get(itemClickListener.position).getPolyvdownloadinfo().get(i), 1);
            }
        }
    }
}
