/*
 * Shows the question-bank sections for one practice mode, chosen by the "pattern" int extra, above
 * a header with an overall accuracy ring and total, answered and right counts. Each onResume sets
 * the title from the pattern and calls loadChapterData. That method fetches a SubjectBean (the
 * free bank for pattern 4, that mode's classes otherwise), fills the header and refills
 * subjectList, which the inner ChapterAdapter reads. Tapping a row opens AskQuestionActivity or
 * ChapterDetailActivity. The title bar's right button opens a dialog whose reset request wipes the
 * answer records and then reloads, and scrolling fades the title bar from transparent to white.
 */
package education.comzechengeducation.question.chapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.AnswerBean;
import education.comzechengeducation.bean.question.QuestionSubjectList;
import education.comzechengeducation.bean.question.SubjectBean;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.widget.CircleProgress;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.FreeQuestionDialog;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class ChapterActivity extends BaseActivity {

    /**
     * Shared by both load callbacks and the adapter. It is cleared and refilled in place, so the
     * adapter keeps the same list instance and only needs notifyDataSetChanged.
     */
    private ArrayList<QuestionSubjectList> subjectList=new ArrayList<>();
    /**
     * Intent extra key for the mode: 1 chapter practice, 2 mock exam, 3 past papers, 4 free
     * question bank, matching the titles set in onResume.
     */
    public static String PATTERN_EXTRA = "pattern";

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cpv)
    CircleProgress circleProgressView;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.tv_answer_count)
    TextView mTvAnswerCount;
    @BindView(R.id.tv_right_count)
    TextView mTvRightCount;
    @BindView(R.id.cl_free_open)
    ConstraintLayout mClFreeOpen;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    private ChapterAdapter chapterAdapter;
    private CentreDialog centreDialog;

    /**
     * Called on every resume and after a reset. Both branches fill the header and the list the
     * same way; only the free-bank branch also checks the refresh time and may show a dialog.
     */
    private void loadChapterData() {
        // Pattern 4 is the free question bank
        if (getIntent().getIntExtra(PATTERN_EXTRA, 0)==4){
            ApiRequest.getFrancoHouseList(new ResponseCallback<SubjectBean>() {
                @Override
                public void onResponse(SubjectBean response) {
                    // Skips every view update once the activity is finishing, since the reply can
                    // arrive after the user has left.
                    if(isFinishing()) return;
                    int pColor[] = {getResources().getColor(R.color.color5B91FF), getResources().getColor(R.color.color5B91FF), getResources().getColor(R.color.color5B91FF)};
                    // Accuracy in whole percent: 0 with no right answers, at least 1 whenever any
                    // answer is right, otherwise truncated. For example, 1 right of 150 is 0.67%
                    // and shows 1, and 7 right of 9 gives 700/9 = 77.
                    int pp;
                    if(response.getTotalRightCount()==0) {
                        pp = 0;
                    } else if(response.getTotalRightCount()*100f/response.getTotalAnswerCount()<1){
                        pp = 1;
                    }else {
                        pp = response.getTotalRightCount() * 100 / response.getTotalAnswerCount();
                    }
                    circleProgressView.showAnimation(pp, 2000, pColor);
                    circleProgressView.setLabelText("正确率");
                    mTvTotalCount.setText(String.valueOf(response.getTotalCount()));
                    mTvAnswerCount.setText(String.valueOf(response.getTotalAnswerCount()));
                    mTvRightCount.setText(String.valueOf(response.getTotalRightCount()));

                    // Replaces rather than appends, so the repeated loads on each resume never
                    // duplicate rows.
                    subjectList.clear();
                    subjectList.addAll(response.getQueryQuestionClassList());
                    chapterAdapter.notifyDataSetChanged();
                    // The free-question dialog appears whenever the saved refresh time differs
                    // from the response's. Saving the new value right after keeps it from showing
                    // again until the server reports a different time.
                    if(!AnyPref.getPrefs(AnyPrefConfig.sample).getString(AnyPrefConfig.francoRefreshTime,"").equals(response.getFrancoRefreshTime())){
                        new FreeQuestionDialog(ChapterActivity.this).show();
                        AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.francoRefreshTime,response.getFrancoRefreshTime()).apply();
                    }
                }
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }else {
            ApiRequest.getQuestionClass(getIntent().getIntExtra(PATTERN_EXTRA, 0), new ResponseCallback<SubjectBean>() {
                @Override
                public void onResponse(SubjectBean response) {
                    int pColor[] = {getResources().getColor(R.color.color5B91FF), getResources().getColor(R.color.color5B91FF), getResources().getColor(R.color.color5B91FF)};
                    // Same accuracy rule as the free-bank branch: 0, then a floor of 1, then the
                    // truncated percentage.
                    int pp;
                    if(response.getTotalRightCount()==0) {
                        pp = 0;
                    } else if(response.getTotalRightCount()*100f/response.getTotalAnswerCount()<1){
                        pp = 1;
                    }else {
                        pp = response.getTotalRightCount() * 100 / response.getTotalAnswerCount();
                    }
                    circleProgressView.showAnimation(pp, 2000, pColor);
                    circleProgressView.setLabelText("正确率");
                    mTvTotalCount.setText(String.valueOf(response.getTotalCount()));
                    mTvAnswerCount.setText(String.valueOf(response.getTotalAnswerCount()));
                    mTvRightCount.setText(String.valueOf(response.getTotalRightCount()));

                    subjectList.clear();
                    subjectList.addAll(response.getQueryQuestionClassList());
                    chapterAdapter.notifyDataSetChanged();
                }
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }

    }
    private void setupScrollListener(){
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Opacity grows linearly until y reaches DeviceUtil.dpToPxRoundedApp(50). For
                // example, if that returns 150, then y = 75 gives 75*255/150 = 127, about half
                // opaque, and any y past 150 is clamped to fully white.
                int alpha=y*255/DeviceUtil.dpToPxRoundedApp(50);
                if(alpha<=255) {
                    mTitleView.setBackgroundColor(Color.argb(alpha,255,255,255));
                }else{
                    mTitleView.setBackgroundColor(Color.argb(255,255,255,255));
                }
                // Past the 20 threshold the bar has turned light, so the icon, texts and status
                // bar switch to their dark set. Scrolling back restores the white set and the
                // full-screen status bar.
                if(y>DeviceUtil.dpToPxRoundedApp(20)){
                    mTitleView.setLeftIcon(R.mipmap.top_btn_return_back);
                    mTitleView.setRightColor(getResources().getColor(R.color.color333333));
                    mTitleView.setTitleColor(getResources().getColor(R.color.color333333));
                    StatusBarUtils.setStatusBarLightMode(ChapterActivity.this);
                }else{
                    mTitleView.setLeftIcon(R.mipmap.top_btn_return_white);
                    mTitleView.setRightColor(getResources().getColor(R.color.white));
                    mTitleView.setTitleColor(getResources().getColor(R.color.white));
                    StatusBarUtils.setFullScreenStatusBar(ChapterActivity.this);
                }
            }
        });
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        StatusBarUtils.setFullScreenStatusBar(this);
        ButterKnife.bind(this);

        // The same bold digit font is applied to the three header counters, and each call loads
        // the asset anew.
        mTvTotalCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(),"fonts/D-DINExp-Bold.otf"));
        mTvAnswerCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(),"fonts/D-DINExp-Bold.otf"));
        mTvRightCount.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(),"fonts/D-DINExp-Bold.otf"));
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi,false).apply();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChapterActivity.this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        chapterAdapter = new ChapterAdapter(ChapterActivity.this);
        mRecyclerView.setAdapter(chapterAdapter);
        // The list sits inside the outer scroll view, so its own nested scrolling is turned off
        // and the page scrolls as one piece.
        mRecyclerView.setNestedScrollingEnabled(false);

        centreDialog = new CentreDialog(this);
        // The reset runs from the dialog's cancel callback, while onConfirmClick does nothing.
        // Pattern 4 resets the free bank's answers, and any other pattern resets that mode's
        // answers.
        centreDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
                if (getIntent().getIntExtra(PATTERN_EXTRA, 0)==4){
                    ApiRequest.resetFrancoAnswer(new ApiRequestListener<AnswerBean>() {
                        @Override
                        public void onSuccess(@NonNull AnswerBean data) {
                            super.onSuccess(data);
                            // On success it raises the static AskQuestionActivity.loading flag and
                            // shows a loading message. After 1500 ms it lowers the flag and
                            // reloads, so the header and rows show the cleared counts.
                            AskQuestionActivity.loading=true;
                            showLoading("请稍后...");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AskQuestionActivity.loading=false;
                                    loadChapterData();
                                }
                            }, 1500 );
                        }
                    });
                }else {
                    ApiRequest.resetModeAnswer(getIntent().getIntExtra(PATTERN_EXTRA, 0), new ApiRequestListener<AnswerBean>() {
                        @Override
                        public void onSuccess(@NonNull AnswerBean data) {
                            super.onSuccess(data);
                            // Same delayed reload as the free-bank reset: the flag is raised,
                            // there is a 1500 ms wait, then the flag is lowered and
                            // loadChapterData runs.
                            AskQuestionActivity.loading = true;
                            showLoading("请稍后...");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AskQuestionActivity.loading = false;
                                    loadChapterData();
                                }
                            }, 1500);
                        }
                    });
                }
            }
            @Override
            public void onConfirmClick() {

            }
        });
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                centreDialog.show();
                // The message names the free question bank for pattern 4 and all chapters for
                // other patterns. The last line tells the user that wrong-answer records,
                // favourites and notes are kept.
                centreDialog.setData("继续清空", "我再想想", getIntent().getIntExtra(PATTERN_EXTRA, 0)==4?"确定清空您免费题库的答题记录":"确定清空您全部章节的答题记录", "您的错题记录、收藏、笔记依旧会保留");
                centreDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
            }
        });

        setupScrollListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lowers the static loading flag on exit, so a flag raised by a reset on this screen does
        // not stay set after it.
        AskQuestionActivity.loading=false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Records this page for tracking as its title plus "页" ("page"), at the third-level page
        // tier.
        BuriedPointUtil.savePreviousPage(mTitleView.getTitle() + "页", "", "三级页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set from the pattern on every resume, and any other pattern keeps the
        // layout's own title.
        if(getIntent().getIntExtra(PATTERN_EXTRA, 0)==1){
            mTitleView.setTitle("章节练习");
        }else if (getIntent().getIntExtra(PATTERN_EXTRA, 0)==2){
            mTitleView.setTitle("模拟考试");
        }else if (getIntent().getIntExtra(PATTERN_EXTRA,0)==3){
            mTitleView.setTitle("历年真题");
        }else if (getIntent().getIntExtra(PATTERN_EXTRA,0)==4){
            mTitleView.setTitle("免费题库");
            // The free-bank purchase banner stays visible until the mIsQuestionBuy preference is
            // true.
            mClFreeOpen.setVisibility(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy,false)?View.GONE:View.VISIBLE);
        }
        // Reloading on every resume brings the counts up to date after the user comes back from
        // answering questions.
        loadChapterData();
    }

    /**
     * The header's tap target opens OpenQuestionActivity. The same id inside the row layout is
     * bound separately, by MyHolder.
     */
    @OnClick(R.id.mConstraintLayout)
    public void onclick(){
        OpenQuestionActivity.start(this);
    }
    /**
     * Row holder. ButterKnife fills its five fields through ChapterActivity$MyHolder_ViewBinding,
     * which throws if the row lacks any of them.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_chapter_title)
        TextView mTvChapterTitle;
        @BindView(R.id.tv_chapter_complete)
        TextView mTvChapterComlete;
        @BindView(R.id.tv_chapter_err)
        TextView mTvChapterErr;
        @BindView(R.id.cpv)
        CircleProgress circleProgressView;
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class ChapterAdapter extends RecyclerView.Adapter<MyHolder>{

        private int selectedIndex=-1;
        private Context context;

        ChapterAdapter(Context context){
            this.context=context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            ConstraintLayout.LayoutParams params= (ConstraintLayout.LayoutParams) holder.mConstraintLayout.getLayoutParams();
            // Rows get 14 on each side and 7 between them, with 14 above the first row and 60
            // below the last. A list with a single row gives that row both, 14 on top and 60 at
            // the bottom.
            params.setMargins(DeviceUtil.dpToPxRoundedApp(14),position==0?DeviceUtil.dpToPxRoundedApp(14):DeviceUtil.dpToPxRoundedApp(7),DeviceUtil.dpToPxRoundedApp(14),DeviceUtil.dpToPxRoundedApp(position==subjectList.size()-1?60:7));
            holder.mConstraintLayout.setLayoutParams(params);
            int pc;
            int pColor[];
            // Same accuracy rule as the header, per section; for example, 3 right of 4 answered
            // gives 75.
            if(subjectList.get(position).getRightCount()==0){
                pc=0;
            }else if(subjectList.get(position).getRightCount()*100f/subjectList.get(position).getAnswerCount()<1){
                pc=1;
            }else {
                pc=subjectList.get(position).getRightCount()*100/subjectList.get(position).getAnswerCount();
            }
            // Colour bands: 80 and up is blue, 60 to 79 amber, 1 to 59 red, and 0 a white ring
            // with a grey label. For example, 75 falls in the amber band.
            if (pc>=80){
                pColor= new int[]{getResources().getColor(R.color.color5B91FF), getResources().getColor(R.color.color5B91FF), getResources().getColor(R.color.color5B91FF)};
                holder.circleProgressView.setLabelTextColor(getResources().getColor(R.color.color5B91FF));
            }else if (pc>=60&&pc<80){
                pColor= new int[]{getResources().getColor(R.color.colorFFB829), getResources().getColor(R.color.colorFFB829), getResources().getColor(R.color.colorFFB829)};
                holder.circleProgressView.setLabelTextColor(getResources().getColor(R.color.colorFFB829));
            }else if (pc<60&&pc!=0){
                pColor= new int[]{getResources().getColor(R.color.colorFF3C1A), getResources().getColor(R.color.colorFF3C1A), getResources().getColor(R.color.colorFF3C1A)};
                holder.circleProgressView.setLabelTextColor(getResources().getColor(R.color.colorFF3C1A));
            }else {
                pColor= new int[]{getResources().getColor(R.color.white), getResources().getColor(R.color.white), getResources().getColor(R.color.white)};
                holder.circleProgressView.setLabelTextColor(getResources().getColor(R.color.color9BA0A5));
            };
            // Animation time scales with the value at pc*20 ms, so 100% takes 2000 ms like the
            // header ring, and 0% takes none.
            holder.circleProgressView.showAnimation(pc,pc*20,pColor);
            holder.circleProgressView.setLabelText("正确率");
            // Free-bank rows show the house name, while other modes show the class name.
            holder.mTvChapterTitle.setText(getIntent().getIntExtra(PATTERN_EXTRA, 0)==4?subjectList.get(position).getHouseName():subjectList.get(position).getClassName());
            // Reads as "answered X questions, Y in total", and the next line as "answered N
            // wrong".
            holder.mTvChapterComlete.setText("已作答"+subjectList.get(position).getAnswerCount()+"题"+",共"+subjectList.get(position).getTotalCount()+"题");
            holder.mTvChapterErr.setText("答错"+subjectList.get(position).getWrongCount()+"题");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getIntent().getIntExtra(PATTERN_EXTRA, 0)==4){
                        // Before a free-bank section opens, the answer pattern "DATI" and answer
                        // type 11 are saved in the sampleclean preferences.
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern,"DATI").apply();
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType,11).apply();
                        // Opens at index lastNum - 1, or at 0 when lastNum is 0; for example,
                        // lastNum 5 opens at 4. The section's answered count is passed along too.
                        AskQuestionActivity.startWithJumpHome(ChapterActivity.this,subjectList.get(position).getHouseName(),subjectList.get(position).getLastNum()==0?0:subjectList.get(position).getLastNum()-1,subjectList.get(position).getHouseId(),subjectList.get(position).getAnswerCount());

                    }else {
                        // context is the ChapterActivity handed to the adapter in onCreate, so the
                        // cast to Activity holds.
                        ChapterDetailActivity.launch((Activity) context, subjectList.get(position).getClassId(), subjectList.get(position).getModeId(), subjectList.get(position).getClassName());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count follows subjectList, which is empty until the first load returns.
            return subjectList.size();
        }
    }
    /**
     * Starts this screen with the mode number under PATTERN_EXTRA. Without it, every getIntExtra
     * read falls back to 0, which matches no title and takes the non-free branches.
     */
    public static void launch(Activity context,int pattern) {
        Intent starter = new Intent(context, ChapterActivity.class);
        starter.putExtra(PATTERN_EXTRA,pattern);
        context.startActivity(starter);
    }
}
