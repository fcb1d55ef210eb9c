/*
 * Handles taps on a group row of the download-manage list, using the adapter's activity for shared
 * state. In edit mode it toggles the group's selection and refreshes the select-all and delete
 * labels. Otherwise the unfinished group opens DownloadActivity. A course group is checked online
 * through AccessCheckListener; offline, the first task's invalid flag decides whether it opens or
 * is offered for deletion.
 */
package education.comzechengeducation.study.download;

import android.view.View;

import com.easefun.polyvsdk.util.PolyvNetworkUtils;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.api.ApiRequest;

class ItemClickListener implements View.OnClickListener {

    final DownloadManageActivity.DownloadManageAdapter adapter;
    /**
     * Index captured at bind time; AccessCheckListener also reads it when the response arrives.
     */
    final int position ;
    private final DownloadManageActivity.MyHolder holder;

    ItemClickListener(DownloadManageActivity.DownloadManageAdapter adapter, int position, DownloadManageActivity.MyHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity.editMode) {
            adapter.activity.groups.get(position).setSelect(!adapter.activity.groups.get(position).isSelect());
            // The label starts as "取消全选" and flips to "全选" if any group is unselected; for
            // example, 4 groups with 3 selected give "全选" and "删除(3)".
            String all = "取消全选";
            int integer = 0;
            for (int i = 0; i < adapter.activity.groups.size(); i++) {
                if (!adapter.activity.groups.get(i).isSelect()) {
                    all = "全选";
                } else {
                    integer++;
                }
            }
            adapter.activity.mTvAll.setText(all);


            adapter.activity.mTvDelect.setText((integer == 0) ? "删除" : ("删除" + "(" + integer + ")"));
            if (adapter.activity.mTvDelect.getText().toString().equals("删除")) {
                adapter.activity.mTvDelect.setEnabled(false);
            } else {
                adapter.activity.mTvDelect.setEnabled(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            // The unfinished group is recognised by its title text, which holds "正在下载".
            if (holder.mTvTitle.getText().toString().contains("正在下载")) {

                DownloadActivity.start(adapter.activity);

            } else {
                if (PolyvNetworkUtils.isConnected(BaseApplication.getAppInstance())) {

                    ApiRequest.checkoutGoodsAccess(adapter.activity.groups.get(position).getKechengId(), 1, new AccessCheckListener(ItemClickListener.this));

                } else {
                    // Offline, the first task's invalid flag decides; AccessCheckListener sets it
                    // to 1 for every task when access is denied.
                    if (adapter.activity.groups.get(position).getPolyvdownloadinfo().get(0).getIsInvalid() == 0) {
                        DownloadDetailActivity.start(adapter.activity, adapter.activity.groups.get(position).getName(), adapter.activity.groups.get(position).getKechengId());
                    } else {
                        adapter.activity.deletePosition=position;
                        adapter.activity.centreDialog.show();
                        adapter.activity.centreDialog.setData("", "确认删除", "该课程已失效，请删除本地缓存", "");
                    }
                }

            }
        }
    }
}
