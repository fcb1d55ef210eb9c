/*
 * Shows a list of picture URLs as a grid of equal square thumbnails. Each bind sizes the image
 * from the screen's short side minus a spacing value, loads a resized thumbnail, and on tap opens
 * the full picture viewer at that index. The adapter keeps its own copy of the URL list, filled
 * once by either constructor.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import education.comzechengeducation.R;
import education.comzechengeducation.home.SeePictureActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.RoundImageView;

import java.util.ArrayList;

public class MyPicAdapter extends RecyclerView.Adapter<MyPicAdapter.MyPicHolder> {
    private Context mContext;
    /**
     * Horizontal space taken away from the screen's short side before it is split into three
     * columns; the three-argument constructor replaces this default.
     */
    private int spacing = DeviceUtil.dpToPxRoundedApp(72.0F);

    MyPicAdapter(Context context, ArrayList<String> pictures) {
        mContext = context;
        // Copies the caller's URLs into the adapter's own list, so later changes to the caller's
        // list do not reach the grid. The pictures field is already created here even though it is
        // declared further down, because instance initializers run before the constructor body.
        this.pictures.clear();
        this.pictures.addAll(pictures);
    }

    MyPicAdapter(Context context, ArrayList<String> pictures, int spacing) {
        mContext = context;
        this.spacing = spacing;
        this.pictures.clear();
        this.pictures.addAll(pictures);
    }

    private ArrayList<String> pictures = new ArrayList<>();

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyPicHolder holder, int position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mImageView.getLayoutParams();
        // Width and height are equal, so each thumbnail is square. For example, a short side of
        // 1080 and a spacing of 216 give (1080 - 216) / 3 = 288; integer division drops any
        // remainder.
        layoutParams.height = (DeviceUtil.getScreenShortSide() -spacing) / 3;
        layoutParams.width = (DeviceUtil.getScreenShortSide() -spacing) / 3;
        holder.mImageView.setLayoutParams(layoutParams);
        // The same query suffix is added to every URL, so a URL that already has a query string
        // would end up with a second '?'.
        GlideUtils.loadUrl(pictures.get(position) + "?imageView2/2/w/196", holder.mImageView);

        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list and the tapped index go to the viewer, so the user can page
                // through every picture starting at this one. The context must be an Activity, or
                // the cast throws ClassCastException.
                SeePictureActivity.startWithUrls((Activity) mContext, pictures,position);
            }
        });
    }

    @NonNull
    @Override
    public MyPicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_circle_pic, parent, false);
        return new MyPicHolder(view);
    }

    class MyPicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mImageView)
        RoundImageView mImageView;

        MyPicHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills mImageView through the generated MyPicHolder binding class, which
            // is why the field is not private.
            ButterKnife.bind(this, itemView);
        }
    }
}
