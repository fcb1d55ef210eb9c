/*
 * Shows first-level entries, with the selected one in bold and its indicator view visible. The
 * constructor marks the first entry selected when none is, and oldPosition tracks the selected
 * index. A tap on another row moves the selected flag and refreshes the list. The rebind of the
 * newly selected row then reports its position to the listener, so selection reaches the listener
 * through binding, not from the click itself.
 */
package com.easefun.polyvsdk.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.R;
import com.easefun.polyvsdk.bean.OneLevel;

import java.util.ArrayList;

public class MyKnowledgeFirstAdapter extends RecyclerView.Adapter<MyKnowledgeFirstAdapter.MyHolder> {
    private setOnItemClickListener listener;
    private ArrayList<OneLevel> oneLevel = new ArrayList<>();
    private int oldPosition;
    private Context mContext;

    public MyKnowledgeFirstAdapter(Context mContext, ArrayList<OneLevel> oneLevel) {
        this.mContext = mContext;
        this.oneLevel = oneLevel;
        if (oneLevel.isEmpty()) return;
        // The scan does not stop at the first hit, so with several selected entries oldPosition
        // ends at the last one.
        boolean hasFirstItem = false;
        for (int i = 0; i < oneLevel.size(); i++) {
            if (oneLevel.get(i).isSelect()) {
                oldPosition = i;
                hasFirstItem = true;
            }
        }
        if (!hasFirstItem) {
            // Writes into the caller's OneLevel object, so the default selection is seen by
            // whoever holds the list.
            oneLevel.get(0).setSelect(true);
            oldPosition = 0;
        }
    }

    @Override
    public int getItemCount() {
        return oneLevel.size();
    }


    public void setOnItemClickListener(setOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.mTvTitle.setText(oneLevel.get(position).getOneLevelDirectory());
        holder.mTvTitle.setTypeface(Typeface.defaultFromStyle(oneLevel.get(position).isSelect() ? Typeface.BOLD : Typeface.NORMAL));
        holder.mView.setVisibility(oneLevel.get(position).isSelect() ? View.VISIBLE : View.INVISIBLE);
        if (oneLevel.get(position).isSelect()) {
            // Called without a null check, so setOnItemClickListener must run before the selected
            // row is first bound; it fires again on every rebind of that row, e.g. after scrolling
            // or notifyDataSetChanged.
            listener.onItemClick(position);
            oldPosition = position;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 selected, tapping row 2 marks row 2, clears row 0 and sets
                // oldPosition to 2; the refresh then binds row 2, which calls onItemClick(2).
                if (position == oldPosition) return;
                oneLevel.get(position).setSelect(true);
                oneLevel.get(oldPosition).setSelect(false);
                oldPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_first, parent, false);
        return new MyHolder(view);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private View mView;
        private TextView mTvTitle;

        MyHolder(View view) {
            super(view);

            mTvTitle = view.findViewById(R.id.tv_title);
            mView = view.findViewById(R.id.mView);
        }
    }

    public interface setOnItemClickListener {
        void onItemClick(int position);
    }

}
