/*
 * Binds a list of course notes into RecyclerView rows, showing each note's title, text, optional
 * picture, time node and label markers, and hiding each part whose data is empty.
 * onCreateViewHolder inflates a row, MyHolder caches its child views, and onBindViewHolder fills
 * them from one CourseNoteList and hands the picture to one of two static GlideSetImg overloads.
 * The four-argument overload sizes the ImageView from a ratio stored with the note. The
 * three-argument overload first decodes the bitmap to measure its ratio, then applies similar size
 * buckets. Both use the view tag under R.id.iv_note_picture so a late bitmap callback cannot
 * resize a view that has since been rebound.
 */
package com.easefun.polyvsdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easefun.polyvsdk.R;
import com.easefun.polyvsdk.bean.CourseNoteList;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.easefun.polyvsdk.util.PolyvTimeUtils;

import java.util.ArrayList;

public class MyNoteAdapter extends RecyclerView.Adapter<MyNoteAdapter.MyHolder> {
    private Context mContext;
    /**
     * The constructor's list replaces this empty default by reference, so getItemCount follows the
     * caller's list.
     */
    private ArrayList<CourseNoteList> courseNoteLists = new ArrayList<>();
    /**
     * Fallback picture URL for notes that show a time node but carry no image of their own.
     */
    private String courseImg;

    public MyNoteAdapter(Context context, ArrayList<CourseNoteList> courseNoteLists, String courseImg) {
        this.mContext = context;
        this.courseNoteLists = courseNoteLists;
        this.courseImg=courseImg;
    }

    @Override
    public int getItemCount() {
        return courseNoteLists.size();
    }

    /**
     * Picture taps are ignored while this is null.
     */
    private setOnItemClickListener listener;

    public void setOnItemClickListener(setOnItemClickListener listener) {
        this.listener = listener;
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvNoteTitle;
        private TextView mTvNoteContent;
        private ImageView mIvNotePicture;
        private TextView mTvNoteTime;

        private LinearLayout mLlLabel;
        private LinearLayout mLlNoteDoubt;
        private LinearLayout mLlNoteImportant;


        private LinearLayout mLinearLayout;
        private ConstraintLayout mConstraintLayout;

        MyHolder(@NonNull View view) {
            super(view);
            mTvNoteTitle = view.findViewById(R.id.tv_note_title);
            mTvNoteContent = view.findViewById(R.id.tv_note_content);
            mIvNotePicture = view.findViewById(R.id.iv_note_picture);
            mConstraintLayout =view.findViewById(R.id.mConstraintLayout);

            mTvNoteTime = view.findViewById(R.id.tv_note_time);
            mLlLabel =  view.findViewById(R.id.ll_label);
            mLlNoteDoubt =  view.findViewById(R.id.ll_note_doubt);
            mLlNoteImportant =  view.findViewById(R.id.ll_note_important);
            mLinearLayout =  view.findViewById(R.id.mLinearLayout);


        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.mTvNoteTitle.setText(courseNoteLists.get(position).getTitle());
        // An untitled note hides the title view so it takes no space; the content text on the next
        // lines follows the same rule.
        holder.mTvNoteTitle.setVisibility(TextUtils.isEmpty(courseNoteLists.get(position).getTitle()) ? View.GONE : View.VISIBLE);
        holder.mTvNoteContent.setText(courseNoteLists.get(position).getInfo());
        holder.mTvNoteContent.setVisibility(TextUtils.isEmpty(courseNoteLists.get(position).getInfo()) ? View.GONE : View.VISIBLE);
        // The picture container shows if a node is shown, because the course image will fill it,
        // or if the note has its own image.
        holder.mConstraintLayout.setVisibility(courseNoteLists.get(position).isShowNode()||!TextUtils.isEmpty(courseNoteLists.get(position).getImg()) ? View.VISIBLE : View.GONE);

        // A note with a node but no image gets courseImg, whose ratio is unknown until decoded.
        // Otherwise the note's image is sized from its stored getSize(), and an empty image
        // collapses the view to 0x0.
        if(courseNoteLists.get(position).isShowNode()&&TextUtils.isEmpty(courseNoteLists.get(position).getImg())){
            GlideSetImg(mContext,courseImg,holder.mIvNotePicture);
        }else{
            GlideSetImg(mContext,courseNoteLists.get(position).getImg(),holder.mIvNotePicture,courseNoteLists.get(position).getSize());
        }
        holder.mTvNoteTime.setVisibility(courseNoteLists.get(position).isShowNode() ? View.VISIBLE : View.GONE);
        // The text is set even when the time view is hidden, so a recycled row never keeps an old
        // node's text.
        holder.mTvNoteTime.setText(PolyvTimeUtils.setTimeStyle(courseNoteLists.get(position).getNode()));



        // getLabel() is scanned for "0" and "1": for example "0,1" shows both markers and "1" only
        // the important one. The outer label row shows when at least one marker does.
        holder.mLlLabel.setVisibility(courseNoteLists.get(position).getLabel().contains("0")||courseNoteLists.get(position).getLabel().contains("1") ? View.VISIBLE : View.GONE);
        holder.mLlNoteDoubt.setVisibility(courseNoteLists.get(position).getLabel().contains("0") ? View.VISIBLE : View.GONE);
        holder.mLlNoteImportant.setVisibility(courseNoteLists.get(position).getLabel().contains("1") ? View.VISIBLE : View.GONE);

        // The extra layout shows only for notes whose isType() is true.
        holder.mLinearLayout.setVisibility(courseNoteLists.get(position).isType() ? View.VISIBLE : View.GONE);
        // Each bind attaches a new listener, replacing the one left by the row's previous item,
        // and it captures the bind-time position.
        holder.mIvNotePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notes with a shown node respond, and their node value goes unchanged to
                // onItemClick.
                if (courseNoteLists.get(position).isShowNode()&&listener != null) {
                    listener.onItemClick(courseNoteLists.get(position).getNode());

                }
            }
        });
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_note_list, parent, false);
        return new MyHolder(view);
    }

    public interface setOnItemClickListener {
        void onItemClick(int node);
    }

    /**
     * Sizes the view from a known width/height ratio before loading, with 210dp as the long side.
     * For example, 0.5 gives a 210dp height with wrapped width, 2 gives a 210dp width with wrapped
     * height, and 5 gives a 210dp by 70dp box with centre crop.
     */
    public static void GlideSetImg(Context mContext, String url, ImageView mImageView, float size){
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        // adjustViewBounds lets the WRAP_CONTENT side in the two middle buckets follow the image's
        // proportions.
        mImageView.setAdjustViewBounds(true);
        // A missing URL collapses the view to 0x0 instead of keeping the previous row's size.
        if(url==null||TextUtils.isEmpty(url)){
            layoutParams.width = PolyvScreenUtils.dip2px(mContext, 0);
            layoutParams.height =PolyvScreenUtils.dip2px(mContext, 0);
        }else{

            // All tests here are strict, so a ratio of exactly 1/3 or exactly 3 matches no bucket
            // and falls to the 0x0 else branch. A ratio of 0 counts as ultra-tall.
            if(size*3>1&&size<1){
                //高图，宽度自适应，高度210dp
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = PolyvScreenUtils.dip2px(mContext, 210);
                //重置Image控件大小，并且对图片进行等比例缩放,且不失真
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }else if(size==1){
                //方图，宽高都是210dp
                layoutParams.width = PolyvScreenUtils.dip2px(mContext, 210);
                layoutParams.height = PolyvScreenUtils.dip2px(mContext, 210);
                //重置Image控件大小，并且对图片进行等比例缩放,且不失真
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            else if(size>1&&size<3){
                //横图，宽度210dp，高度自适应
                //重置Image控件大小，并且对图片进行等比例缩放,且不失真
                layoutParams.width = PolyvScreenUtils.dip2px(mContext, 210);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            else if(size*3<1){
                //超高图，缩放裁剪，图片居中放置
                layoutParams.width = PolyvScreenUtils.dip2px(mContext, 210)/3;
                layoutParams.height = PolyvScreenUtils.dip2px(mContext, 210);
                // CENTER_CROP fills the 1:3 box and trims the overflow, where the middle buckets
                // use FIT_XY.
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            else if(size>3){
                //超宽图，缩放裁剪，图片居中放置
                layoutParams.width =PolyvScreenUtils.dip2px(mContext, 210);
                layoutParams.height = PolyvScreenUtils.dip2px(mContext, 210)/3;
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            else{
                layoutParams.width = PolyvScreenUtils.dip2px(mContext, 0);
                layoutParams.height =PolyvScreenUtils.dip2px(mContext, 0);
            }
        }
        mImageView.setLayoutParams(layoutParams);
        // Clearing the tag makes any pending three-argument load for this view return early
        // instead of overwriting this picture.
        mImageView.setTag(R.id.iv_note_picture, null);
        Glide.with(mContext).load(url).into(mImageView);
    }
    /**
     * For an unknown ratio: decodes the bitmap first, measures width over height, then picks a
     * size bucket.
     */
    public static void GlideSetImg(Context mContext, String url, ImageView mImageView){
        // Each call makes a fresh token to mark itself as the latest request for the view, so a
        // later bind leaves an earlier callback with a mismatch.
        final Object token = new Object();
        mImageView.setTag(R.id.iv_note_picture, token);
        Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The result is stale for a recycled view, so it is dropped before it can resize
                // or repaint the newer row.
                if (mImageView.getTag(R.id.iv_note_picture) != token) {
                    return;
                }
                //图片宽高比
                float size=(float) resource.getWidth() / (float) resource.getHeight();
                // Example: a 400x200 bitmap gives size 2, so the width is 210dp and the height
                // wraps.
                ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
                if(url.isEmpty()){
                    layoutParams.width = PolyvScreenUtils.dip2px(mContext, 0);
                    layoutParams.height =PolyvScreenUtils.dip2px(mContext, 0);
                }else{

                    if(size*3>1&&size<1){
                        //高图，宽度自适应，高度210dp
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = PolyvScreenUtils.dip2px(mContext, 210);
                        //重置Image控件大小，并且对图片进行等比例缩放,且不失真
                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }else if(size==1){
                        //方图，宽高都是210dp
                        layoutParams.width = PolyvScreenUtils.dip2px(mContext, 210);
                        layoutParams.height = PolyvScreenUtils.dip2px(mContext, 210);
                        //重置Image控件大小，并且对图片进行等比例缩放,且不失真
                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    else if(size>1&&size<3){
                        //横图，宽度210dp，高度自适应
                        //重置Image控件大小，并且对图片进行等比例缩放,且不失真
                        layoutParams.width = PolyvScreenUtils.dip2px(mContext, 210);
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    else if(size*3<=1){
                        //超高图，缩放裁剪，图片居中放置
                        layoutParams.width = PolyvScreenUtils.dip2px(mContext, 210)/3;
                        layoutParams.height = PolyvScreenUtils.dip2px(mContext, 210);
                        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    else if(size>=3){
                        //超宽图，缩放裁剪，图片居中放置
                        layoutParams.width =PolyvScreenUtils.dip2px(mContext, 210);
                        // Because of >=, a ratio of exactly 3 is cropped here, while the
                        // four-argument overload sends it to 0x0.
                        layoutParams.height = PolyvScreenUtils.dip2px(mContext, 210)/3;
                        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    else{
                        // Reached only when no comparison matches, for example a NaN ratio. It
                        // falls back to a 210dp square instead of 0x0.
                        layoutParams.width =PolyvScreenUtils.dip2px(mContext, 210);
                        layoutParams.height = PolyvScreenUtils.dip2px(mContext, 210);
                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
                // The size is applied only once the ratio is known, so the view keeps its previous
                // size until the bitmap arrives.
                mImageView.setAdjustViewBounds(true);
                mImageView.setLayoutParams(layoutParams);
                // Displays the decoded bitmap rather than loading the URL a second time.
                Glide.with(mContext).load(resource).into(mImageView);
            }
        });
    }

}
