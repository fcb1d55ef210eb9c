/*
 * Lists knowledge points, each row showing a title and a time formatted from getPointInDate(). A
 * row shows either a play icon or, when selected, an animation and a highlighted title.
 * setNotifyData replaces the list and refreshes it. A tap marks only the tapped item selected,
 * refreshes, and passes that item's getPointInDate() value to the listener.
 */
package com.easefun.polyvsdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.easefun.polyvsdk.R;
import com.easefun.polyvsdk.bean.KnowledgeOfListing;
import com.easefun.polyvsdk.util.PolyvTimeUtils;

import java.util.ArrayList;

public class MyKnowledgeThirdAdapter extends RecyclerView.Adapter<MyKnowledgeThirdAdapter.MyHolder> {
    private setOnItemClickListener listener;
    /**
     * Holds the list given to setNotifyData itself, so selection changes made here are written
     * into the caller's objects.
     */
    private ArrayList<KnowledgeOfListing> knowledgeOfListing = new ArrayList<>();
    private Context mContext;


    public MyKnowledgeThirdAdapter(final Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return knowledgeOfListing.size();
    }

    /**
     * The list starts empty, so no rows show until this is called.
     */
    public void setNotifyData(ArrayList<KnowledgeOfListing> knowledgeOfListing) {
        this.knowledgeOfListing = knowledgeOfListing;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(setOnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // The title colour is set on every bind from isSelect(), so a recycled row never keeps an
        // old highlight.
        holder.mTvTitle.setText(knowledgeOfListing.get(position).getTitle());
        holder.mTvTitle.setTextColor(Color.parseColor(knowledgeOfListing.get(position).isSelect() ? "#5B91FF" : "#FFFFFF"));
        // A selected row hides the play icon and shows animationView. animationView.playAnimation()
        // is called on every bind of a selected row.
        if (knowledgeOfListing.get(position).isSelect()) {
            holder.mIvPlay.setVisibility(View.INVISIBLE);
            holder.animationView.setVisibility(View.VISIBLE);
            holder.animationView.playAnimation();
        } else {
            holder.mIvPlay.setVisibility(View.VISIBLE);
            holder.animationView.setVisibility(View.INVISIBLE);
        }
        // PolyvTimeUtils.setTimeStyle turns getPointInDate() into the shown time text.
        holder.mTvTime.setText(PolyvTimeUtils.setTimeStyle(knowledgeOfListing.get(position).getPointInDate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes only while a listener is set; without one a tap does nothing,
                // not even the highlight.
                if (listener != null) {
                    for (int i = 0; i < knowledgeOfListing.size(); i++) {
                        // Sets every item's flag, so exactly the tapped item is selected
                        // afterwards; e.g. tapping row 3 leaves only row 3 marked.
                        knowledgeOfListing.get(i).setSelect(i == position);
                    }
                    notifyDataSetChanged();
                    // The listener receives the item's getPointInDate() value, the same value
                    // shown as the time text.
                    listener.onItemClick(knowledgeOfListing.get(position).getPointInDate());
                }
            }
        });
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_third, parent, false);
        return new MyHolder(view);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private TextView mTvTime;
        private ImageView mIvPlay;
        private LottieAnimationView animationView;
        private View mView;

        MyHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mIvPlay = view.findViewById(R.id.iv_play);
            animationView = view.findViewById(R.id.animation_view);

        }
    }

    /**
     * Receives the tapped point's getPointInDate() value, not its position.
     */
    public interface setOnItemClickListener {
        void onItemClick(int pointInDate);
    }

}
