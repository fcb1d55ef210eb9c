/*
 * Shows a fixed list of seven question-bank entries, each an icon with a title, and turns a tap on
 * an entry into navigation to the matching screen. Titles and icons are parallel arrays indexed by
 * adapter position, and the click handler switches on that same position. Each tap first reads the
 * login flag from shared preferences. Several entries also write answer-mode settings into those
 * preferences before opening their screen. The context passed in is cast to Activity on every tap,
 * so it must be one.
 */
package education.comzechengeducation.question.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.question.analog.AnalogActivity;
import education.comzechengeducation.question.chapter.ChapterActivity;
import education.comzechengeducation.question.chapter.ChapterDetailActivity;
import education.comzechengeducation.question.examination.ExaminationEdListViewActivity;
import education.comzechengeducation.question.open.OpenQuestionActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.widget.dialog.CentreDialog;

import net.nashlegend.anypref.AnyPref;

public class QuestionFunAdapter extends RecyclerView.Adapter<QuestionFunAdapter.QuestionFunHolder> {
    private Context context;

    /**
     * Parallel to icons: index i gives the title and icon of entry i, and the switch in
     * onBindViewHolder relies on the same order, so reordering one array means reordering the
     * other and the cases as well.
     */
    private String[] titles = {"章节练习", "模拟考试", "历年真题", "随机练习"
            , "图文题型", "视频题型", "考试大纲"};
    private int[] icons = {R.mipmap.question_chapter, R.mipmap.question_analog, R.mipmap.question_annually, R.mipmap.question_random, R.mipmap.question_tuwen,
            R.mipmap.question_scene, R.mipmap.question_outline};

    private FunItemClickListener listener;

    public QuestionFunAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionFunAdapter.QuestionFunHolder holder, final int position) {
        holder.mIvFunc.setImageResource(icons[position]);
        holder.mTvFunc.setText(titles[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen and no entry opens; the
                // flag reads as false when it was never stored.
                boolean isLogin = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false);
                if (!isLogin) {
                    LoginActivity.logoutAndOpen((Activity) context);
                    return;
                }
                switch (position) {
                    case 0:
                        // Entries 0 and 2 open the same chapter screen, told apart by the second
                        // argument, 1 or 3.
                        ChapterActivity.launch((Activity) context, 1);
                        break;
                    case 1:
                        AnalogActivity.start((Activity) context);
                        break;
                    case 2:
                        ChapterActivity.launch((Activity) context, 3);
                        break;
                    case 3:
                        //随机练习
                        boolean  isLogin1 = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false);
                        if (!isLogin1) {
                            LoginActivity.logoutAndOpen((Activity) context);
                            return;
                        }
                        boolean isQuestionBuy = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsQuestionBuy, false);
                        // Only when the question-purchase flag is set does this entry proceed:
                        // answer type 5 and pattern DATI are saved and applied before the question
                        // screen starts.
                        if (isQuestionBuy){
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType,5).apply();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                            AskQuestionActivity.startWithJumpHome((Activity) context,"随机练习",0,-1,0);
                        }else {
                            // Otherwise a dialog is shown instead; confirming opens
                            // OpenQuestionActivity, and the cancel callback does nothing here.
                            final CentreDialog dialog = new CentreDialog((Activity) context);
                            dialog.show();
                            dialog.setData("取消","开通会员", "您当前为体验用户",
                                    "暂时无法使用此功能，开通题库会员，解锁2w+题目及全部会员特权功能");
                            dialog.setIcon(R.mipmap.dialog_enroll);
                            dialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    OpenQuestionActivity.start((Activity) context);
                                }
                                @Override
                                public void onCancelClick() {

                                }
                            });
                        }
                        break;
                    case 4:
                        // Entries 4 and 5 first clear the mQuestionKaoshi flag and set pattern
                        // DATI, then open the chapter detail screen with ids "5" or "8"
                        // respectively.
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi, false).apply();
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                        ChapterDetailActivity.launch((Activity) context, "5", "5", "图文题型");
                        break;
                    case 5:
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi, false).apply();
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "DATI").apply();
                        ChapterDetailActivity.launch((Activity) context, "8", "8", "视频题型");
                        break;
                    case 6:
                        //考试大纲
                        BuriedPointUtil.setPendingPage("", "题库金刚区-考试大纲");
                        ExaminationEdListViewActivity.start((Activity) context);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @NonNull
    @Override
    public QuestionFunAdapter.QuestionFunHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // parent still lets the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_func,
                parent, false);
        return new QuestionFunHolder(view);
    }

    public interface FunItemClickListener {
        void onItemViewClick(int position);
    }

    public void setItemClickListener(FunItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holder whose two views are filled in by ButterKnife.bind in the constructor, through the
     * matching binding class.
     */
    class QuestionFunHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_func)
        ImageView mIvFunc;
        @BindView(R.id.tv_func)
        TextView mTvFunc;

        QuestionFunHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
