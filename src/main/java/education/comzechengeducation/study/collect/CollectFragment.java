/*
 * Shows a list of rows, each with a cover image and a check mark, inside a pull-to-refresh layout,
 * plus two headers (cl_1, cl_2) that open choice popups. A ToggleEvent with index 0 turns on a
 * multi-select mode. onViewCreated binds the views, registers for events, fills the popup labels
 * and sets up the refresh layout and CollectAdapter. EventStudyCollect sets the static collectMode
 * flag, animates mLinearLayout in or out and rebinds the rows. The adapter reads that flag on
 * every bind. Tapping a header opens its popup and posts a ToggleEvent that leaves multi-select
 * mode.
 */
package education.comzechengeducation.study.collect;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.event.ToggleEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.KeyboardUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.SlideRecyclerView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    /**
     * It is static, so every CollectFragment shares one value, and it outlives the view.
     * EventStudyCollect writes it and CollectAdapter reads it on each bind.
     */
    public static boolean collectMode = false;
    private String title = "";
    /**
     * Bundle key under which newInstance stores the title and onViewCreated reads it back.
     */
    public static String TITLE_ARG_KEY = "title";
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    SlideRecyclerView mRecyclerView;
    @BindView(R.id.cl_1)
    ConstraintLayout mCl1;
    @BindView(R.id.cl_2)
    ConstraintLayout mCl2;
    @BindView(R.id.cl_3)
    ConstraintLayout mCl3;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    /**
     * Labels for both popups. onViewCreated fills it with eight entries, and each popup show
     * copies it into an array.
     */
    private ArrayList<String> items = new ArrayList<>();
    private CollectAdapter adapter;
    private NewTabPageIndicator tabIndicator;
    private ChoicePopupWindow popupCl1;
    private ChoicePopupWindow popupCl2;
    private TitleView titleView;

    /**
     * Uses tabIndicator, so it can run only after onViewCreated has looked the indicator up in the
     * host activity.
     */
    private void loadDataIfReady() {
        tabIndicator.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCollect(ToggleEvent event) {
        // Only index 0 is handled here. Any other index leaves the mode and the rows as they are.
        if (event.index != 0) return;
        // The assignment stores event.enabled into collectMode and then tests it, so the flag is
        // already set when the rows are rebound below.
        if (collectMode = event.enabled) {//进入多选模式
            mLinearLayout.setOnClickListener(null);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_enter_anim);
            animation.setStartTime(300);
            animation.setDuration(300);
            mLinearLayout.setAnimation(animation);
            animation.start();
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {//退出多选模式
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_exit_anim);
            animation.setStartTime(300);
            animation.setDuration(300);
            mLinearLayout.setAnimation(animation);
            animation.start();
            mLinearLayout.setVisibility(View.GONE);
            // Leaving the mode drops every checked position, so the next time the mode is entered,
            // no row starts selected.
            adapter.selected.clear();
            adapter.notifyDataSetChanged();
        }
        // Rebinding every row shows or hides each check mark to match the new value of
        // collectMode.
        adapter.notifyDataSetChanged();
    }

    /**
     * 在mView下方显示选择popup
     */
    private void showCl1Popup(View view) {
        view.setSelected(true);
        // The array is rebuilt on every call but is only used the first time, when popupCl1 is
        // created. Later shows reuse that popup with its first labels.
        String[] strings = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            strings[i] = items.get(i);
        }
        if (popupCl1 == null)
            popupCl1 = new ChoicePopupWindow(activity, strings, new ChoiceListAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                }
            });
        // The popup's y is mView's top on screen plus its height, so it opens just below mView, at
        // x 0. For example, a top of 200 px and a height of 48 px gives y = 248.
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        mView.getLocationOnScreen(location);
        popupCl1.showAtLocation(mView, Gravity.NO_GRAVITY, 0, location[1] + mView.getHeight());
        // The listener is set again on every show. On dismiss it clears the selected state that
        // view.setSelected(true) gave the header, because onclick passes mCl1 as view.
        popupCl1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCl1.setSelected(false);
            }
        });
    }

    /**
     * 在mView下方显示选择popup
     */
    private void showCl2Popup(View view) {
        // Works like showCl1Popup, but keeps its own lazily built popup and its own header state.
        String[] strings = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            strings[i] = items.get(i);
        }
        view.setSelected(true);
        if (popupCl2 == null)
            popupCl2 = new ChoicePopupWindow(activity, strings, new ChoiceListAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                }
            });
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        mView.getLocationOnScreen(location);
        popupCl2.showAtLocation(mView, Gravity.NO_GRAVITY, 0, location[1] + mView.getHeight());
        popupCl2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCl2.setSelected(false);

            }
        });
    }

    @OnClick({R.id.cl_1, R.id.cl_2, R.id.cl_3})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.cl_1:
                showCl1Popup(view);
                //收起键盘
                KeyboardUtil.hideKeyboardForView(activity, mEtKeyword);
                // This fragment is itself subscribed, so the event returns to EventStudyCollect,
                // which hides mLinearLayout and clears the selections.
                EventBus.getDefault().post(new ToggleEvent(false, 0));//退出多选模式
                break;
            case R.id.cl_2:
                showCl2Popup(view);
                //收起键盘
                KeyboardUtil.hideKeyboardForView(activity, mEtKeyword);
                EventBus.getDefault().post(new ToggleEvent(false, 0));//退出多选模式
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * The title goes in the arguments Bundle rather than a constructor, so it comes back when the
     * system recreates the fragment.
     */
    public static CollectFragment newInstance(String title) {
        CollectFragment fragment = new CollectFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_ARG_KEY, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_collect, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in onViewCreated, so events stop arriving once the views
        // they touch are gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first: mCl2, mRefreshLoadMoreLayout and mRecyclerView are null until
        // then.
        ButterKnife.bind(this, view);
        // The guard keeps a recreated view from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // Clearing first stops a recreated view from adding a second set of eight labels to the
        // list kept from before.
        items.clear();
        for (int i = 0; i < 8; i++) {
            items.add("测试" + i);
        }

        // title keeps its initial value when the fragment was created without arguments.
        if (getArguments() != null)
            title = (String) getArguments().get(TITLE_ARG_KEY);

        mCl2.setVisibility(View.GONE);

        // The indicator is looked up through the host activity, so it must already be in the
        // activity's view hierarchy when this runs.
        tabIndicator = activity.findViewById(R.id.indicator);

        // Pull-to-refresh is on and load-more is off. Both callbacks come back to this fragment,
        // which is the CallBack passed to Config.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CollectAdapter(activity);
        mRecyclerView.setAdapter(adapter);

        loadDataIfReady();
    }

    @Override
    public void onLoadMore() {
        // The runnable runs through the layout's message queue after 1000 ms and ends the
        // load-more state.
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopLoadMore(true);
            }
        }, 1000);
    }

    @Override
    public void onRefresh() {
        mRefreshLoadMoreLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLoadMoreLayout.stopRefresh(true);
            }
        }, 1000);
    }

    /**
     * Keeps the checked positions in selected, which EventStudyCollect clears on exit. A missing
     * key reads as false, so rows start unchecked.
     */
    class CollectAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;
        private final SparseBooleanArray selected = new SparseBooleanArray();

        CollectAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            //配置宽度
            ViewGroup.LayoutParams params = holder.mLinearLayout.getLayoutParams();
            // Each bind sets the row width to the screen's short side, because recycled holders
            // keep the layout params from their last row.
            params.width = DeviceUtil.getScreenShortSide();
            holder.mLinearLayout.setLayoutParams(params);

            String coverPic = "";
            GlideUtils.loadRoundedUrl(coverPic, holder.mIvLeftCoverPic, 8);//封面图

            if (collectMode)
                holder.mIvSelect.setVisibility(View.VISIBLE);
            else
                holder.mIvSelect.setVisibility(View.GONE);
            // The mark is checked only when the mode is on and this position was toggled on.
            // Outside the mode, every row shows unchecked even if selected still holds entries.
            holder.mIvSelect.setSelected(collectMode && selected.get(position));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectMode) {
                        // The selection is kept per position so recycled rows show their own
                        // state.
                        boolean checked = !selected.get(position);
                        selected.put(position, checked);
                        // Only this holder's icon changes, so the toggle shows without rebinding
                        // the row.
                        holder.mIvSelect.setSelected(checked);

                    } else {
                        ToastUtil.showToast("点击了" + position);

                    }
                }
            });

        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_collect, parent, false);
            return new MyHolder(view);
        }

        @Override
        public int getItemCount() {
            return 12;
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_left_cover_icon)
        ImageView mIvLeftCoverPic;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
