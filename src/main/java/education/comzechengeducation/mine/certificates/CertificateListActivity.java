/*
 * Shows the user's course certificates in two lists: a horizontal row of courses still in progress
 * with their percentage, and a vertical list of issued certificates grouped under date headers.
 * onCreate sets up both RecyclerViews and their adapters, and each onResume requests the data
 * again. The callback replaces the two list fields, which both adapters read directly, then tells
 * them to redraw. Shared certificate styling from the response is kept in mCertificateSetData and
 * applied to every issued item, and tapping an item opens either the course page or the
 * certificate detail page.
 */
package education.comzechengeducation.mine.certificates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.CertificateCourseProgressList;
import education.comzechengeducation.bean.mine.CertificateOfCourseCompletionList;
import education.comzechengeducation.bean.mine.EndCourseExamCertificateSetData;
import education.comzechengeducation.bean.mine.MyCertificateBean;
import education.comzechengeducation.home.CourseDetailActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

/**
 * 我的证书
 **/
public class CertificateListActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.tv_certificate_count)
    TextView mTvCertificateCount;
    @BindView(R.id.ll_not_cerfiticate)
    LinearLayout mLlNotCerfiticate;
    @BindView(R.id.ll_yes_cerfiticate)
    LinearLayout mLlYesCerfiticate;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    private NotCertificateAdapter mNotAdapter;
    private YesCertificateAdapter mYesAdapter;
    /**
     * Null until the first successful response; the issued-item binding and its click handler both
     * check for null before using it.
     */
    private EndCourseExamCertificateSetData mCertificateSetData;
    /**
     * Replaced by reference on each response rather than filled in place; the adapters read this
     * field at bind time, so they always see the latest list. It starts empty, so getItemCount is
     * 0 before data arrives.
     */
    private ArrayList<CertificateCourseProgressList> mCourseProgressList = new ArrayList<>();
    private ArrayList<CertificateOfCourseCompletionList> mCompletionList = new ArrayList<>();

    /**
     * Fetches both certificate lists and the shared styling, then sets section visibility, the
     * count label and both adapters. Because onResume calls it, it runs on first show and on every
     * return to the page.
     */
    private void loadCertificates() {
        ApiRequest.getMyCertificates(new ResponseCallback<MyCertificateBean>() {
            @Override
            public void onResponse(MyCertificateBean bean) {
                mCourseProgressList = bean.getCertificateCourseProgressList();
                // The in-progress section shows only when at least one course is in progress.
                mLlNotCerfiticate.setVisibility(mCourseProgressList.isEmpty() ? View.GONE : View.VISIBLE);
                mCompletionList = bean.getCertificateOfCourseCompletionList();
                // Which view shows the issued list depends on the section above: with in-progress
                // items, mLinearLayout1 carries it; without them, mLlYesCerfiticate does. Example:
                // 0 in-progress and 2 issued leaves mLlNotCerfiticate gone and mLlYesCerfiticate
                // visible, while mLinearLayout1 keeps whatever state it had.
                if (mLlNotCerfiticate.getVisibility() == View.VISIBLE) {
                    mLinearLayout1.setVisibility(mCompletionList.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    mLlYesCerfiticate.setVisibility(mCompletionList.isEmpty() ? View.GONE : View.VISIBLE);
                }
                // mLinearLayout is the opposite of the issued list: visible only when no
                // certificate has been issued.
                mLinearLayout.setVisibility(!mCompletionList.isEmpty() ? View.GONE : View.VISIBLE);
                mCertificateSetData = bean.getEndCourseExamCertificateSetData();
                // The count comes from its own response field and is not derived from the size of
                // mCompletionList.
                mTvCertificateCount.setText(String.valueOf(bean.getHaveObtainedTheCertificate()));
                // Both adapters are notified because both lists were replaced; they already exist,
                // since onCreate runs before onResume starts this request.
                mNotAdapter.notifyDataSetChanged();
                mYesAdapter.notifyDataSetChanged();
                // mRelativeLayout1 is hidden once a response or an error arrives.
                mRelativeLayout1.setVisibility(View.GONE);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The data is requested again when the page comes back into view.
                mRelativeLayout1.setVisibility(View.GONE);
                Toast.makeText(CertificateListActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the bound ids can be found in the
        // inflated layout.
        setContentView(R.layout.activity_certificate_list);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mNotAdapter = new NotCertificateAdapter(this);
        mRecyclerView.setAdapter(mNotAdapter);
        // Nested scrolling is turned off for both lists, so neither RecyclerView takes part in
        // nested scrolling with an enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        mRecyclerView1.setLayoutManager(manager1);
        mYesAdapter = new YesCertificateAdapter(this);
        mRecyclerView1.setAdapter(mYesAdapter);
        mRecyclerView1.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause saves this page's label as the previous page.
        BuriedPointUtil.savePreviousPage("结课证书列表页", "", "列表页");
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCertificates();
    }

    /**
     * Opens the page without extras; all data comes from the request made in onResume.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CertificateListActivity.class));
    }

    class NotCertificateAdapter extends RecyclerView.Adapter<MyNotHolder> {
        private Context mContext;

        NotCertificateAdapter(Context context) {
            this.mContext = context;
        }

        @NonNull
        @Override
        public MyNotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_certificate_list_not, parent, false);
            return new MyNotHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyNotHolder holder, final int position) {
            // Only the first item gets 14dp of left padding, and every item gets 14dp on the
            // right, so the row has 14dp at both ends and between neighbours. Example: three items
            // get paddings (14,0,14), (0,0,14) and (0,0,14).
            holder.itemView.setPadding(position == 0 ? DeviceUtil.dpToPxRoundedApp(14.0F) : 0, 0, DeviceUtil.dpToPxRoundedApp(14.0F), 0);
            holder.mTvTitle.setText(mCourseProgressList.get(position).getCourseName());
            // The same percentage feeds both the label, e.g. 40 shown as "40%", and the bar's
            // progress value.
            holder.mTvProgress.setText(mCourseProgressList.get(position).getTotalTaskPercentage() + "%");
            holder.mProgressBar.setProgress(mCourseProgressList.get(position).getTotalTaskPercentage());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseDetailActivity.start(CertificateListActivity.this, mCourseProgressList.get(position).getCourseId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCourseProgressList.size();
        }
    }

    /**
     * Holds the three views of one in-progress item; ButterKnife.bind fills them through the
     * matching _ViewBinding class.
     */
    class MyNotHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.mProgressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.tv_progress)
        TextView mTvProgress;

        MyNotHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class YesCertificateAdapter extends RecyclerView.Adapter<MyYesHolder> {
        private Context mContext;

        YesCertificateAdapter(Context context) {
            this.mContext = context;
        }

        @NonNull
        @Override
        public MyYesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_certificate_list_yes, parent, false);
            return new MyYesHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyYesHolder holder, final int position) {
            holder.mTvTime.setText(DateUtil.formatDateWithWeekday(mCompletionList.get(position).getIssueDate()));
            // Items form groups by date: the header shows on the first item and on any item whose
            // formatted date differs from the one before it. Example: dates A, A, B show headers
            // at positions 0 and 2 only. The position == 0 test comes first, so position - 1 is
            // never read for the first item. Only items that sit next to each other join a group.
            holder.mTvTime.setVisibility(position == 0 || !DateUtil.formatDateWithWeekday(mCompletionList.get(position).getIssueDate())
                    .equals(DateUtil.formatDateWithWeekday(mCompletionList.get(position - 1).getIssueDate())) ? View.VISIBLE : View.GONE);
            holder.mTvCourseName1.setText(mCompletionList.get(position).getCourseName());
            holder.mTvCourseName2.setText(mCompletionList.get(position).getCourseName() + "结课考试");
            holder.mTvUserName.setText(mCompletionList.get(position).getUserName());
            GlideUtils.loadUrlOriginal(mCompletionList.get(position).getSignUrl(), holder.mIvTeacherSignName);
            GlideUtils.loadUrlOriginal(mCompletionList.get(position).getQrUrl(), holder.mIvQr);
            // The issue date here uses the yyyy/MM/dd pattern, separate from the weekday form used
            // in the header.
            holder.mTvIssuedTime.setText("签发日期：" + DateUtil.formatTime(mCompletionList.get(position).getIssueDate(), "yyyy/MM/dd"));
            holder.mTvCertificateNum.setText("证书编号：" + mCompletionList.get(position).getCertificateNumber());
            // Items that start a date group get 10dp of top padding and the round marker; other
            // items in the group get neither, so the marker follows the header exactly.
            holder.mLinearLayout2.setPadding(0, holder.mTvTime.getVisibility() == View.VISIBLE ? DeviceUtil.dpToPxRoundedApp(10.0F) : 0, 0, 0);
            holder.mIvRound.setVisibility(holder.mTvTime.getVisibility());
            // The status label appears only when isStatus() is false.
            holder.mTvStatus.setVisibility(!mCompletionList.get(position).isStatus() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail page gets the shared certificate JSON only when this
                    // certificate's status is true and the styling has loaded; otherwise it gets
                    // an empty string, along with the course id.
                    CertificateDetailActivity.launch(CertificateListActivity.this,
                            mCompletionList.get(position).isStatus() && mCertificateSetData != null ?
                                    mCertificateSetData.getCertificateJson() : "",
                            mCompletionList.get(position).getCourseId());
                }
            });
            // Without styling data the three decorative images are not loaded; the text and the
            // other images above are already bound.
            if (mCertificateSetData == null) {
                return;
            }
            // The frame passes the certificate_list_yes resource as its placeholder for the
            // background URL.
            GlideUtils.loadPlaceholderUrl(mCertificateSetData.getBackgroundUrl(), holder.mIvCertificateListYesFrame, R.mipmap.certificate_list_yes);
            GlideUtils.loadUrlOriginal(mCertificateSetData.getCertificateTitleUrl(), holder.mIvCourseCompletionCertificate);
            GlideUtils.loadUrlOriginal(mCertificateSetData.getVetMarkUrl(), holder.mIvShoukewang);
        }

        @Override
        public int getItemCount() {
            return mCompletionList.size();
        }
    }

    /**
     * Holds the fourteen views of one issued-certificate item, filled by ButterKnife.bind through
     * the matching _ViewBinding class.
     */
    class MyYesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_course_name1)
        TextView mTvCourseName1;
        @BindView(R.id.tv_course_name2)
        TextView mTvCourseName2;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.iv_qr)
        ImageView mIvQr;
        @BindView(R.id.iv_teacher_sign_name)
        ImageView mIvTeacherSignName;
        @BindView(R.id.tv_issued_time)
        TextView mTvIssuedTime;
        @BindView(R.id.tv_certificate_num)
        TextView mTvCertificateNum;
        @BindView(R.id.mLinearLayout2)
        LinearLayout mLinearLayout2;
        @BindView(R.id.iv_round)
        ImageView mIvRound;
        @BindView(R.id.iv_certificate_list_yes_frame)
        ImageView mIvCertificateListYesFrame;
        @BindView(R.id.iv_course_completion_certificate)
        ImageView mIvCourseCompletionCertificate;
        @BindView(R.id.iv_shoukewang)
        ImageView mIvShoukewang;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        MyYesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
