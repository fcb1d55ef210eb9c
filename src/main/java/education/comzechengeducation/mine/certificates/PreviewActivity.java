/*
 * Previews a generated ID photo and lets the user pick a background color and turn beauty on or
 * off before paying. The intent carries a map from a beauty label to a bean holding parallel lists
 * of watermarked and plain file names. The color row's colors come from the "开启" entry. Each
 * refresh uses the current mTvBeauty text as the map key and shows every watermarked name that
 * contains the selected color's name. The startup load, the beauty toggle, a color tap and the
 * title's right button all repeat this lookup, and the right button passes the matching
 * watermarked and plain names to the payment page.
 */
package education.comzechengeducation.mine.certificates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.mine.BackgoundColorBean;
import education.comzechengeducation.bean.mine.MakePhoneBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.cicle;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class PreviewActivity extends BaseActivity {
    /**
     * Intent extra key under which start stores the photo map.
     */
    private static String dateKey = "date";
    @BindView(R.id.iv_preview_phone)
    ImageView mIvPreviewPhone;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_beauty)
    TextView mTvBeauty;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    private ColorAdapter colorAdapter;
    /**
     * Index into colorBeans of the chosen color; 0 picks the first color until a row is tapped.
     */
    private int selectedIndex = 0;
    /**
     * Keys must include every label mTvBeauty can show ("开启" and "关闭"), because each lookup uses
     * that text directly as the key.
     */
    TreeMap<String, MakePhoneBean> photoMap = new TreeMap<>();
    private ArrayList<BackgoundColorBean> colorBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        photoMap.clear();
        colorBeans.clear();
        // start puts a TreeMap, which is Serializable, so reading the extra back as a map works.
        photoMap.putAll((Map<String, MakePhoneBean>) getIntent().getSerializableExtra(dateKey));
        // Only the "开启" entry supplies colors, so the same color list is used whether beauty is on
        // or off.
        colorBeans.addAll(photoMap.get("开启").getBackgoundColorBeans());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        colorAdapter = new ColorAdapter(this);
        mRecyclerView.setAdapter(colorAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pays for each watermarked name that contains the selected color's name, using
                // the plain name at the same index. Example: with watermarked names [a_blue,
                // a_red] and color name "red", index 1 is sent together with plain name 1.
                for (int i = 0; i < photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().size(); i++) {
                    if (photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().get(i).contains(colorBeans.get(selectedIndex).getColorName())) {
                        PayCertificatesPhotoAvtivity.launch(PreviewActivity.this, photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().get(i),photoMap.get(mTvBeauty.getText().toString()).getFile_name().get(i));
                    }
                }
            }
        });
        // The first preview uses whatever text mTvBeauty holds at this point as the map key.
        for (int i = 0; i < photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().size(); i++) {
            if (photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().get(i).contains(colorBeans.get(selectedIndex).getColorName())) {
                GlideUtils.loadWatermarkUrl(photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().get(i), mIvPreviewPhone);
            }
        }
        // Only the selected state is set here; the label text is not changed.
        mLinearLayout.setSelected(true);//默认开启
    }

    @Override
    public void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("证件照-预览页", "", "预览页");
    }

    @OnClick({R.id.mLinearLayout})
    public void onclick(View view) {
        if (view.getId() == R.id.mLinearLayout) {
            // Flips the toggle, then writes the label that the loop below uses as the map key.
            mLinearLayout.setSelected(!mLinearLayout.isSelected());
            mTvBeauty.setText(mLinearLayout.isSelected() ? "开启" : "关闭");
            for (int i = 0; i < photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().size(); i++) {
                if (photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().get(i).contains(colorBeans.get(selectedIndex).getColorName())) {
                    GlideUtils.loadWatermarkUrl(photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().get(i), mIvPreviewPhone);
                }
            }
        }
    }


    public static void start(Activity activity, TreeMap<String, MakePhoneBean> photoBean) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(dateKey, photoBean);
        activity.startActivity(intent);
    }


    class ColorAdapter extends RecyclerView.Adapter<MyHolder> {
        private int selectedPosition = -1;
        private Context context;

        ColorAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, final int position) {
            myHolder.mTvColorName.setText(colorBeans.get(position).getLabel());
            // Colors are stored as ints and turned into "#"-prefixed hex. For example, 0xFF3366CC
            // becomes "#ff3366cc", which parseColor reads as ARGB.
            int[] ints = new int[]{
                    Color.parseColor("#" + Integer.toHexString(colorBeans.get(position).getStartColor())),
                    Color.parseColor("#" + Integer.toHexString(colorBeans.get(position).getEncColor()))
            };
            // Fills the swatch with a gradient from the start color to the end color.
            myHolder.mIvColor.setShaderColor(ints);
            // Highlights the row whose position equals the activity's selectedIndex.
            if (selectedIndex == position) {
                myHolder.itemView.setSelected(true);
            } else {
                myHolder.itemView.setSelected(false);
            }
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound. notifyDataSetChanged
                    // then rebinds every row so that only the tapped one stays highlighted.
                    selectedIndex = position;
                    for (int i = 0; i < photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().size(); i++) {
                        if (photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().get(i).contains(colorBeans.get(selectedIndex).getColorName())) {
                            GlideUtils.loadWatermarkUrl(photoMap.get(mTvBeauty.getText().toString()).getFile_name_wm().get(i), mIvPreviewPhone);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the colors copied once in onCreate.
            return colorBeans.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview, parent, false);
            return new MyHolder(view);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_color)
        cicle mIvColor;
        @BindView(R.id.tv_color_name)
        TextView mTvColorName;


        MyHolder(@NonNull View itemView) {
            super(itemView);
            // Binds mIvColor and mTvColorName from the inflated row through the generated holder
            // binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
