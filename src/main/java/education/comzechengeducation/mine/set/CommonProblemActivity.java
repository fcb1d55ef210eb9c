/*
 * Shows a fixed list of common questions as an expandable list and lets pull-to-refresh run
 * without reloading anything. loadProblems fills the shared problems list with four CustomerBean
 * entries, each a question title plus a list of answer strings. onCreate then hands that same list
 * to the inner ProblemAdapter, which draws each title as a group row with an open or closed arrow
 * and each answer string as a child row beneath it. Refresh only stops its spinner after a second,
 * and onPause records the page through BuriedPointUtil.
 */
package education.comzechengeducation.mine.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.CustomerBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

/**
 * 常见问题
 */

public class CommonProblemActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    /**
     * The adapter keeps this same list object as its data, so anything added here shows up in the
     * adapter. loadProblems only appends, so calling it a second time would add all four questions
     * again.
     */
    private ArrayList<CustomerBean> problems = new ArrayList<>();
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mEbList)
    ExpandableListView mEbList;

    private ProblemAdapter adapter;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, CommonProblemActivity.class));
    }

    /**
     * Group position follows the order of insertion: position 0 is the photo-saving question and
     * position 3 is the missing-photo question. getGroupCount assumes there are exactly four
     * entries.
     */
    private void loadProblems() {
        ArrayList<String> list1=new ArrayList();
        list1.add("在“首页”-订单-电子照片订单”中，可保存电子照。");
        list1.add("在“首页”-订单-电子照片订单”中，可保存电子照。");
        list1.add("在“首页”-订单-电子照片订单”中，可保存电子照。");
        list1.add("在“首页”-订单-电子照片订单”中，可保存电子照。");
        CustomerBean customerBean1=new CustomerBean("在哪里保存照片？",list1);
        problems.add(customerBean1);

        ArrayList<String> list2=new ArrayList();
        list2.add("因为手机查看证件照时会自动放大证件照尺寸，所以手机上看感觉比较模糊，建议电脑用原始比例100%查看证件照即为正常清晰。");
        list2.add("因为手机查看证件照时会自动放大证件照尺寸，所以手机上看感觉比较模糊，建议电脑用原始比例100%查看证件照即为正常清晰。");
        CustomerBean customerBean2=new CustomerBean("照片为什么这么模糊？",list2);
        problems.add(customerBean2);

        ArrayList<String> list3=new ArrayList();
        list3.add("因证件照定制化虚拟商品，且在支付前提提供了预览，一经付费，概不退款。");
        list3.add("因证件照定制化虚拟商品，且在支付前提提供了预览，一经付费，概不退款。");
        list3.add("因证件照定制化虚拟商品，且在支付前提提供了预览，一经付费，概不退款。");
        CustomerBean customerBean3=new CustomerBean("已支付的证件照能否退款？",list3);
        problems.add(customerBean3);

        ArrayList<String> list4=new ArrayList();
        list4.add("证件照在App上的保存时长为7天，7天后自动删除，建议您及时下载，卸载过软件也会自动删除证件照，请您及时保管。");
        CustomerBean customerBean4=new CustomerBean("拍摄的证件照找不到？",list4);
        problems.add(customerBean4);

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        ButterKnife.bind(this);
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));
        // The list is filled before the adapter is attached, so the first layout already sees all
        // four groups without a notifyDataSetChanged call.
        loadProblems();
        adapter = new ProblemAdapter(this, problems);
        mEbList.setAdapter(adapter);

        // Returning false reports the child click as not handled, so the listener takes no action
        // of its own.
        mEbList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });
    }

    /**
     * Adapter with two levels: each CustomerBean is a group, shown by its title, and each string
     * from its getList() is a child. Both row types reuse recycled views through a holder stored
     * in the view's tag.
     */
    class ProblemAdapter extends BaseExpandableListAdapter {

        private ArrayList<CustomerBean> data;
        private LayoutInflater inflater;  //布局装载器对象
        private Context context;
        private int position;
        private String label;

        public ProblemAdapter(Context context, ArrayList<CustomerBean> list) {
            this.data = list;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Swaps in a new list reference and redraws the list. getGroupCount still reports 4, so
         * the new list needs at least four entries or getGroup will throw.
         */
        public void updateData(ArrayList<CustomerBean> questionLists) {
            data = questionLists;
            notifyDataSetChanged();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns the answer string at childPosition inside the question at groupPosition.
            // Either index out of range throws IndexOutOfBoundsException.
            return data.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are just positions, which is consistent with hasStableIds returning false.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder childHolder = null;
            // A fresh view is inflated only when there is nothing to recycle. Otherwise the holder
            // saved in the tag gives back the TextView without another findViewById.
            if (convertView == null) {
                // 赋值一个内容View的整体，也就是将LisView Item的布局赋值成一个View对象childView
                convertView = inflater.inflate(R.layout.item_problem_child, null);
                childHolder = new ChildHolder();
                childHolder.titleView = convertView.findViewById(R.id.tv_title);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();

            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // The text is set on every bind because a recycled row may still show an answer from
            // another position.
            childHolder.titleView.setText(data.get(groupPosition).getList().get(childPosition));

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {

            // A null data list gives zero children. A non-null list still needs groupPosition to
            // be below its size.
            if (data != null) {
                return data.get(groupPosition).getList().size();

            }
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return data.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            // The count is fixed at 4 and does not come from data.size(). With loadProblems' four
            // entries, positions 0 to 3 each map to one question; a shorter list would make
            // getGroup and getGroupView throw.
            return 4;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder groupHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_problem_group, null);
                groupHolder = new GroupHolder();
                groupHolder.titleView = convertView.findViewById(R.id.tv_title);
                groupHolder.arrowView = convertView.findViewById(R.id.iv_right);
                convertView.setTag(groupHolder);

            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            // The arrow is reset on every bind, because recycled group views keep the image from
            // their last use: put_it_away when collapsed, open when expanded.
            if (!isExpanded) {
                groupHolder.arrowView.setImageResource(R.mipmap.put_it_away);
            } else {
                groupHolder.arrowView.setImageResource(R.mipmap.open);
            }
            groupHolder.titleView.setText(data.get(groupPosition).getTitle());

            return convertView;
        }


        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);

        }


        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning true lets ExpandableListView deliver onChildClick for child rows.
            return true;
        }

        private class GroupHolder {
            TextView titleView;
            ImageView arrowView;
        }

        private class ChildHolder {

            TextView titleView;


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page through BuriedPointUtil each time it goes to the background, passing
        // its title and a page-level label.
        BuriedPointUtil.savePreviousPage("常见问题","","三级页");
    }

    @Override
    public void onRefresh() {
        // Closes the refresh indicator after 1000 ms. Nothing is reloaded, so the four questions
        // stay the same.
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopRefresh(true);
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // Closes the load-more indicator after 1000 ms, again without adding any data.
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopLoadMore(true);
            }
        }, 1000);
    }
}
