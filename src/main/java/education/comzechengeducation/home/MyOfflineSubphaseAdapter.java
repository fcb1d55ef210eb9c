/*
 * Fills offline-course cards in a RecyclerView, one card per SubList item. onCreateViewHolder
 * inflates the item layout, and the holder binds its child views through Butter Knife.
 * onBindViewHolder then sizes each card from the screen's short side and sets its edge margins. It
 * also fills the texts, tints the detail button from the hue passed at construction, and opens
 * OfflineWebActivity with the item's id when that button is tapped. The list is kept by reference,
 * so later changes to it appear only after the adapter is notified.
 */
package education.comzechengeducation.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.SubList;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.web.OfflineWebActivity;
import education.comzechengeducation.widget.RoundTextView;

import java.util.ArrayList;

public class MyOfflineSubphaseAdapter
        extends RecyclerView.Adapter<MyOfflineSubphaseAdapter.MyOfflineSubphaseHolder> {

    private Context context;
    private ArrayList<SubList> subLists;
    /**
     * Hue in degrees for Color.HSVToColor. It is shared by every card's detail button.
     */
    private float hue;
    /**
     * Pixels added to the 112dp base card height.
     */
    private int extraHeight;


    public MyOfflineSubphaseAdapter(Context context, ArrayList<SubList> subLists, float hue, int extraHeight) {
        this.context = context;
        this.subLists = subLists;
        this.hue = hue;
        this.extraHeight = extraHeight;
    }

    @Override
    public int getItemCount() {

        return subLists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyOfflineSubphaseHolder holder, int position) {

        // The cast requires the card's parent in item_home_offline_subphase to be a
        // RelativeLayout; any other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mConstraintLayout.getLayoutParams();

        // A lone card loses only 64dp from the short side, so it is wider than cards in a longer
        // list. For example, with a 1080px short side at density 3, a lone card is 1080-192=888px
        // wide, and other cards are 1080-300=780px.
        if (subLists.size()==1){
            layoutParams.width = DeviceUtil.getShortSidePixels(context) - DeviceUtil.dpToPxRoundedApp(64);
        }else {
            layoutParams.width = DeviceUtil.getShortSidePixels(context) - DeviceUtil.dpToPxRoundedApp(100);
        }
        layoutParams.height = DeviceUtil.dpToPxRoundedApp(112) + extraHeight;

        // The first card gets a 16dp start gap and the last card a 16dp end gap. Neighbouring
        // cards are separated by 6dp+6dp=12dp. With a single item, position 0 takes the first
        // branch, so its end margin is 6dp rather than 16dp.
        if (position == 0) {
            layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(16), 0, DeviceUtil.dpToPxRoundedApp(6), 0);
        } else if (position == subLists.size() - 1) {
            layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(6), 0, DeviceUtil.dpToPxRoundedApp(16), 0);
        } else {
            layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(6), 0, DeviceUtil.dpToPxRoundedApp(6), 0);
        }
        holder.mConstraintLayout.setLayoutParams(layoutParams);

        holder.mTextCourseName.setText(subLists.get(position).getName());
        holder.mTextCourseSubject.setText(subLists.get(position).getSubject());
        holder.mTextCourseClassHour.setText(subLists.get(position).getShowTime());

        holder.mTextLocationAddress.setText(subLists.get(position).getTeachingAddress());
        // Alpha 177 of 255 makes the background partly transparent, and saturation is fixed at
        // 0.2. Value is 0.9 for hues 45 to 190 inclusive and 1 otherwise. For example, hue 120
        // gives value 0.9 and hue 200 gives 1.
        holder.mTextDetail.setBackgroundColor(Color.HSVToColor(177, new float[]{hue,0.2f,(hue>=45&&hue<=190) ? 0.9f: 1f}));
        holder.mTextDetail.setRectAdius(DeviceUtil.dpToPxApp(4));
        // Every bind replaces the previous listener. The id is read from the list at tap time,
        // using the position captured when the card was bound.
        holder.mTextDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OfflineWebActivity.start(context,0,subLists.get(position).getId());
            }
        });

    }

    @NonNull
    @Override
    public MyOfflineSubphaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The item is inflated against the parent so its layout params are resolved, but it is not
        // attached; RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_offline_subphase, parent, false);
        return new MyOfflineSubphaseHolder(view);
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyOfflineSubphaseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.text_course_name)
        TextView mTextCourseName;
        @BindView(R.id.text_course_subject)
        TextView mTextCourseSubject;
        @BindView(R.id.text_course_class_hour)
        TextView mTextCourseClassHour;
        @BindView(R.id.text_location_address)
        TextView mTextLocationAddress;
        @BindView(R.id.text_detail)
        RoundTextView mTextDetail;

        MyOfflineSubphaseHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife.bind builds the matching ViewBinding, which fills the annotated fields
            // above. The returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);

        }


    }
}
