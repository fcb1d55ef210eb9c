/*
 * Shows one customized question-bank category as a vertical list of sections, each holding a
 * two-column grid of banks. The class id and title arrive as intent extras set by start. On every
 * resume, the screen checks the stored login flag, resets the answering preferences and requests
 * the section list. The response callback fills the shared classShowList and showType and
 * refreshes ClassListAdapter. Each bound section hands showType and its house list to a new
 * MyItemAdapter.
 */
package education.comzechengeducation.question.customized;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.ClassShowList;
import education.comzechengeducation.bean.question.CustomizedListBean;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class CustomizedListActivity extends BaseActivity {

    /**
     * These extra keys are shared by start and by the reads in onCreate and loadClassList, so both
     * sides must use the same names.
     */
    public static String classIdExtra = "classId";
    public static String titleExtra = "title";
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ClassListAdapter adapter;
    /**
     * Only the response callback writes this list, and ClassListAdapter reads it directly rather
     * than keeping a copy of its own.
     */
    private ArrayList<ClassShowList> classShowList = new ArrayList<>();
    /**
     * Layout mode from the response: 1 shows section titles with tighter padding, and any other
     * value hides them.
     */
    private int showType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customized_list);
        ButterKnife.bind(this);
        StatusBarUtils.setFullScreenStatusBar(this);

        mTitleView.setTitle(getIntent().getStringExtra(titleExtra));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty. No request is made here because onResume, which always follows
        // onCreate, does the loading.
        adapter = new ClassListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    private void loadClassList() {

        ApiRequest.getCustomizeHouseList(getIntent().getIntExtra(classIdExtra, 0)
                , new ResponseCallback<CustomizedListBean>() {
                    @Override
                    public void onResponse(CustomizedListBean response) {
                        // Clearing before adding replaces the old sections instead of appending to
                        // them, which matters because this runs on every resume.
                        classShowList.clear();
                        classShowList.addAll(response.getClassShowList());
                        showType = response.getShowType();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
    }

    public static void start(Activity activity, int classId, String title) {
        Intent intent = new Intent(activity, CustomizedListActivity.class);
        intent.putExtra(classIdExtra, classId);
        intent.putExtra(titleExtra, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page for analytics under a name built from the current title.
        BuriedPointUtil.savePreviousPage("定制题库-" + mTitleView.getTitle() + "首页", "", "列表页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the stored login flag, every activity is closed and the method returns before
        // the preferences are touched or the list is reloaded.
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            ActivityManagerUtil.getInstance().finishAll();
            return;
        }
        // Resets the shared answering preferences before a bank is opened. MyItemAdapter later
        // overwrites the exam flag and the answer pattern when a bank is tapped.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi, false).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, false).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 1).apply();

        // Loading here rather than in onCreate refreshes the counts shown on each bank after
        // returning from a question screen.
        loadClassList();
    }

    class ClassListAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        ClassListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return classShowList.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customized_list, parent, false);
            MyHolder holder = new MyHolder(views);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // The holder is never reused, so the padding or adapter set on one row cannot carry
            // over to another row.
            holder.setIsRecyclable(false);
            // Only the first row gets a 6dp gap on top.
            if (position == 0) {
                holder.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(6), 0, 0);
            }
            holder.mTvTitle.setVisibility(showType != 1 ? View.GONE : View.VISIBLE);
            holder.mTvTitle.setText(classShowList.get(position).getClassName());

            // Each bind makes a fresh two-column grid and a new MyItemAdapter over this section's
            // houses, using the current showType.
            GridLayoutManager s = new GridLayoutManager(context, 2);
            holder.mRecyclerView.setLayoutManager(s);
            holder.mRecyclerView.setAdapter(new MyItemAdapter(context, showType, classShowList.get(position).getHouseList()));
            // Layouts other than 1, which have no visible section title, get 14dp vertical padding
            // instead of 6dp.
            if (showType != 1) {
                holder.mRecyclerView.setPadding(DeviceUtil.dpToPxRoundedApp(8), DeviceUtil.dpToPxRoundedApp(14), DeviceUtil.dpToPxRoundedApp(8), DeviceUtil.dpToPxRoundedApp(14));
            } else {
                holder.mRecyclerView.setPadding(DeviceUtil.dpToPxRoundedApp(8), DeviceUtil.dpToPxRoundedApp(6), DeviceUtil.dpToPxRoundedApp(8), DeviceUtil.dpToPxRoundedApp(6));
            }
        }

    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind resolves to CustomizedListActivity$MyHolder_ViewBinding, which
            // fills the two fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
