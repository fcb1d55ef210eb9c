/*
 * Shows one set of second-level medical menus as a vertical list: start packs a title and a
 * serializable menu list into the intent, onCreate reads them back, and MenuAdapter renders each
 * menu's icon and name and opens its web tool on tap. The first-level grid uses the same adapter
 * class and overrides onMenuClick.
 */
package education.comzechengeducation.mine.medicalscience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.mine.MedicalOneMenuList;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.web.MedicalScienceWebActivity;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

/**
 * 医学工具二级菜单，点击打开对应的H5工具
 */
public class MedicalScienceListActivity extends BaseActivity {

    /**
     * Filled once from the intent, and stays empty when no list was passed.
     */
    private ArrayList<MedicalOneMenuList> menuList = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_science_list);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle(getIntent().getStringExtra("title"));
        // The extra comes back as a Serializable and is cast here; the unchecked warning is
        // suppressed because start stores an ArrayList of MedicalOneMenuList under this key.
        ArrayList<MedicalOneMenuList> menus = (ArrayList<MedicalOneMenuList>) getIntent().getSerializableExtra("medicalTwoMenu");
        if (menus != null) {
            menuList.addAll(menus);
        }
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MenuAdapter(this, menuList));
    }

    public static void start(Activity activity, String title, ArrayList<MedicalOneMenuList> medicalTwoMenu) {
        Intent intent = new Intent(activity, MedicalScienceListActivity.class);
        intent.putExtra("title", title);
        // The ArrayList is put as a Serializable, so the menu items must be serializable to travel
        // in the intent.
        intent.putExtra("medicalTwoMenu", medicalTwoMenu);
        activity.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The menu title is also used as the analytics page name.
        BuriedPointUtil.savePreviousPage(getIntent().getStringExtra("title"), "", "医学工具列表页");
    }

    /**
     * 菜单的图标和名称，点击打开菜单的H5工具；一级菜单(MedicalScienceHomeActivity)也用它
     */
    static class MenuAdapter extends RecyclerView.Adapter<MenuHolder> {

        /**
         * The activity is needed to start MedicalScienceWebActivity when a row is tapped.
         */
        private final Activity activity;
        /**
         * Kept by reference, not copied, so changes the owner makes to the list show after
         * notifyDataSetChanged.
         */
        private final ArrayList<MedicalOneMenuList> menuList;

        MenuAdapter(Activity activity, ArrayList<MedicalOneMenuList> menuList) {
            this.activity = activity;
            this.menuList = menuList;
        }

        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_science, parent, false);
            return new MenuHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            // The menu is captured at each bind so the listener acts on the item shown in this
            // row.
            final MedicalOneMenuList menu = menuList.get(position);
            GlideUtils.loadUrl(menu.getImgUrl(), holder.mIvIcon);
            holder.mTvName.setText(menu.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick(menu);
                }
            });
        }

        /**
         * Overridable: subclasses send taps elsewhere and may call this default. A null vip is
         * sent as 0, and name, htmlUrl and isShowBar are passed as they are.
         */
        void onMenuClick(MedicalOneMenuList menu) {
            MedicalScienceWebActivity.start(activity, menu.getName(), menu.getHtmlUrl(),
                    menu.getVip() == null ? 0 : menu.getVip(), menu.isShowBar());
        }

        @Override
        public int getItemCount() {
            return menuList.size();
        }
    }

    /**
     * Holds the icon and name views of item_medical_science.
     */
    static class MenuHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;

        MenuHolder(@NonNull View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
