/*
 * Shows sprint-stage question sets in a RecyclerView and routes a tap to a study, answering or
 * purchase screen. setItems swaps in the whole list and redraws every row. onCreateViewHolder
 * inflates a row whose views the holder binds, and onBindViewHolder fills them from the item at
 * that position. The row button and the whole row share one click flow: a logged-out user is sent
 * to login, an unlocked set opens a study or answer list chosen by its show type, and a locked set
 * opens a purchase web page.
 */
package education.comzechengeducation.question.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.CustomizeHouseList;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.question.customized.CustomizedListActivity;
import education.comzechengeducation.question.starch.StarchListActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DateUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.web.WebActivity;
import education.comzechengeducation.widget.RoundImageView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

/**
 * @ Note -> 冲刺阶段adapter
 */
public class QuestionSprintAdapter extends RecyclerView.Adapter<QuestionSprintAdapter.QuestionSprintHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setItems is called. setItems keeps the
     * caller's list itself, so each bind reads whatever that list holds at that moment.
     */
    private ArrayList<CustomizeHouseList> items = new ArrayList<>();

    /**
     * Every navigation call in the click handlers casts this to Activity, so it must be an
     * Activity or a click throws ClassCastException.
     */
    private Context context;

    public QuestionSprintAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置适配器数据
     *
     * @param datas
     */
    public void setItems(ArrayList<CustomizeHouseList> datas) {
        this.items = datas;
        // Redraws every row, since no finer change notice is given.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionSprintHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_question_sprint, viewGroup, false);
        return new QuestionSprintHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionSprintHolder viewHolder, final int position) {
        // The corner radius is 4 dp converted to pixels, and it is set before the image is loaded
        // into the view.
        viewHolder.mIvCover.setRectAdius(DeviceUtil.dpToPxRoundedApp(4.0F));
        GlideUtils.loadUrl(items.get(position).getImgUrl(), viewHolder.mIvCover);

        viewHolder.mTvQuestionTitle.setText(items.get(position).getName());
        viewHolder.mTvQuestionDetail.setText(items.get(position).getContent());
        // An unlocked set shows "valid until" plus its expiry time formatted as yyyy-MM-dd. A
        // locked set shows how many people unlocked it; for example, a study count of 120 gives
        // "已有120人解锁".
        viewHolder.mTvQuestionCount.setText(items.get(position).isOpen() ? "有效期至 "+ DateUtil.formatTime(items.get(position).getExpiredTime(),"yyyy-MM-dd")
                : "已有" + items.get(position).getStudyCount() + "人解锁");
        // Selected is true exactly when the set is locked, so the button carries a different state
        // for locked and unlocked sets.
        viewHolder.mTvSubmit.setSelected(!items.get(position).isOpen());
        // An open set with show type 3 reads "enter study", any other open set reads "enter
        // answering", and a locked set reads "unlock now".
        viewHolder.mTvSubmit.setText(items.get(position).isOpen() ? (items.get(position).getShowType() == 3 ? "进入学习" : "进入答题") : "立即解锁");

        viewHolder.mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state comes from the mIsLogin preference, which defaults to false when it
                // was never written, so a user with no stored state counts as logged out.
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen((Activity) context);
                    return;
                }
                // Records the pending page before any screen is opened from this handler.
                BuriedPointUtil.setPendingPage("","题库-通关特训区");
                if (items.get(position).isOpen()) {
                    // Show type 3 opens StarchListActivity with the set id; every other type opens
                    // CustomizedListActivity with the id and the name.
                    if (items.get(position).getShowType() == 3) {
                        StarchListActivity.start((Activity) context, items.get(position).getId());
                    } else {
                        CustomizedListActivity.start((Activity) context, items.get(position).getId(), items.get(position).getName());
                    }
                } else {
                    // A locked set opens a web page that is given the name, cover, price, id, show
                    // type, mail option and mail price.
                    WebActivity.startWithPriceAndMail((Activity) context, items.get(position).getName(),
                            items.get(position).getCoverUrl(),
                            items.get(position).getBuyMoney(), items.get(position).getId(), items.get(position).getShowType(),items.get(position).isMail(),items.get(position).getMailPrice());
                }
            }
        });

        // Repeats the button's flow, so a tap anywhere on the row acts the same as pressing the
        // button.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen((Activity) context);
                    return;
                }
                BuriedPointUtil.setPendingPage("","题库-通关特训区");
                if (items.get(position).isOpen()) {
                    if (items.get(position).getShowType() == 3) {
                        StarchListActivity.start((Activity) context, items.get(position).getId());
                    } else {
                        CustomizedListActivity.start((Activity) context, items.get(position).getId(), items.get(position).getName());
                    }
                } else {
                    WebActivity.startWithPriceAndMail((Activity) context, items.get(position).getName(),
                            items.get(position).getCoverUrl(),
                            items.get(position).getBuyMoney(), items.get(position).getId(), items.get(position).getShowType(),items.get(position).isMail(),items.get(position).getMailPrice());
                }
            }
        });
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from itemView by id in the
     * constructor.
     */
    class QuestionSprintHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        RoundImageView mIvCover;
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.tv_question_detail)
        TextView mTvQuestionDetail;
        @BindView(R.id.tv_question_count)
        TextView mTvQuestionCount;
        @BindView(R.id.tv_submit)
        TextView mTvSubmit;

        QuestionSprintHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
