/*
 * Shows the user's medal wall: a header with avatar, medal icon, name and counts, then one section
 * per medal type, each holding a three-column grid of that type's medals. Each onResume fetches
 * the whole wall and replaces medalWalls, which both the section list and the wear button read.
 * Tapping a medal opens its detail page by code. The wear button gives the dialog every medal of
 * every section, and wearing one fetches the wall again so the page shows the new state.
 */
package education.comzechengeducation.study.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.MedalBean;
import education.comzechengeducation.bean.mine.MedalSetResponseDataList;
import education.comzechengeducation.bean.mine.MedalWallDataList;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.dialog.BottomSelectMedalDialog;

import java.util.ArrayList;

/**
 * 我的勋章：勋章墙，按类型分组，点勋章看详情，可选择佩戴的勋章
 */
public class MedalActivity extends BaseActivity {

    private ImageView mIvUserIcon;
    private ImageView mIvMedalIcon;
    private TextView mTvUserName;
    private TextView mTvMedalCount;
    private TextView mTvWear;
    private RecyclerView mRecyclerView;

    /**
     * Sections from the last reply. It stays empty until the first reply arrives.
     */
    private ArrayList<MedalWallDataList> medalWalls = new ArrayList<>();
    private MedalTypeAdapter adapter;
    private BottomSelectMedalDialog selectMedalDialog;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MedalActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal);
        mIvUserIcon = findViewById(R.id.iv_user_icon);
        mIvMedalIcon = findViewById(R.id.iv_medal_icon);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvMedalCount = findViewById(R.id.tv_medal_count);
        mTvWear = findViewById(R.id.tv_wear);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedalTypeAdapter(this);
        mRecyclerView.setAdapter(adapter);

        selectMedalDialog = new BottomSelectMedalDialog(this);
        // After a medal is worn, the wall is fetched again so the header and grids follow.
        selectMedalDialog.setOnMedalWearListener(new BottomSelectMedalDialog.OnMedalWearListener() {
            @Override
            public void onMedalWear(MedalSetResponseDataList medal) {
                loadMedalWall();
            }
        });
        mTvWear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh from all sections at click time, so the dialog sees the latest
                // loaded wall; before any reply this list is empty.
                ArrayList<MedalSetResponseDataList> medals = new ArrayList<>();
                for (MedalWallDataList wall : medalWalls) {
                    medals.addAll(wall.getMedalSetResponseDataList());
                }
                selectMedalDialog.setData(medals);
                selectMedalDialog.show();
            }
        });
    }

    /**
     * This is also the first load, since onResume always follows onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A medal received on the detail page shows as got when coming back.
        loadMedalWall();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes this page's name and level to BuriedPointUtil each time the page is left.
        BuriedPointUtil.savePreviousPage("我的勋章", "", "二级页");
    }

    /**
     * Fetches the whole wall and replaces what is shown; a failed request leaves the last loaded
     * wall on screen.
     */
    private void loadMedalWall() {
        ApiRequest.getMedalWall(new ResponseCallback<MedalBean>() {
            @Override
            public void onResponse(MedalBean response) {
                GlideUtils.loadRoundedUrl(response.getUserIcon(), mIvUserIcon, 100);
                GlideUtils.loadUrl(response.getMedalIcon(), mIvMedalIcon);
                mTvUserName.setText(response.getUserName());
                // For example, 3 got out of 20 gives 已获得3/20枚勋章.
                mTvMedalCount.setText("已获得" + response.getGotMedalCount() + "/" + response.getTotalMedalCount() + "枚勋章");
                // Cleared first, so a reload replaces the sections instead of doubling them.
                medalWalls.clear();
                medalWalls.addAll(response.getMedalWallDataList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    class MedalTypeHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvCount;
        RecyclerView mRecyclerView;

        MedalTypeHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvCount = itemView.findViewById(R.id.tv_count);
            mRecyclerView = itemView.findViewById(R.id.mRecyclerView);
        }
    }

    /**
     * One row per medal type, read from medalWalls; notifyDataSetChanged after a load rebinds
     * every row.
     */
    class MedalTypeAdapter extends RecyclerView.Adapter<MedalTypeHolder> {
        private Context context;

        MedalTypeAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MedalTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_type, parent, false);
            return new MedalTypeHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MedalTypeHolder holder, int position) {
            MedalWallDataList wall = medalWalls.get(position);
            holder.mTvTitle.setText(wall.getMedalTypeName());
            holder.mTvCount.setText(wall.getGotMedalCount() + "/" + wall.getTotalMedalCount());
            // Each bind gives the inner grid a new three-column layout manager and a MedalAdapter
            // over this section's list, so a recycled row never keeps another section's medals.
            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            holder.mRecyclerView.setAdapter(new MedalAdapter(wall.getMedalSetResponseDataList()));
            // The inner grid takes no part in nested scrolling, which leaves scrolling to the
            // outer list.
            holder.mRecyclerView.setNestedScrollingEnabled(false);
        }

        @Override
        public int getItemCount() {
            return medalWalls.size();
        }
    }

    class MedalHolder extends RecyclerView.ViewHolder {
        ImageView mIvMedal;
        TextView mTvMedalName;

        MedalHolder(@NonNull View itemView) {
            super(itemView);
            mIvMedal = itemView.findViewById(R.id.iv_medal);
            mTvMedalName = itemView.findViewById(R.id.tv_medal_name);
        }
    }

    /**
     * A medal not got yet (state 0) shows its grey picture; a got one its own picture.
     */
    class MedalAdapter extends RecyclerView.Adapter<MedalHolder> {
        private ArrayList<MedalSetResponseDataList> medals;

        /**
         * Uses the section's list as its data, so getItemCount follows that list's size.
         */
        MedalAdapter(ArrayList<MedalSetResponseDataList> medals) {
            this.medals = medals;
        }

        @NonNull
        @Override
        public MedalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal, parent, false);
            return new MedalHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MedalHolder holder, int position) {
            // Declared final so the click listener below can capture this medal.
            final MedalSetResponseDataList medal = medals.get(position);
            GlideUtils.loadUrl(medal.getState() == 0 ? medal.getInitMedalPicUrl() : medal.getUpdateMedalPicUrl(), holder.mIvMedal);
            holder.mTvMedalName.setText(medal.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail by the medal's code. Coming back runs onResume, which
                    // reloads the wall.
                    MedalDetailActivity.start(MedalActivity.this, medal.getCode());
                }
            });
        }

        @Override
        public int getItemCount() {
            return medals.size();
        }
    }
}
