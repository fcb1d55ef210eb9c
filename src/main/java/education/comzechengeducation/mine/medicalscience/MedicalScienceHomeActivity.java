/*
 * Shows the first-level medical tool menu in a three-column grid: loadToolkitList fetches the
 * menus and the user's access flag, fills menuList and refreshes the adapter. It reuses
 * MedicalScienceListActivity.MenuAdapter but overrides the tap, so special menus open their web
 * tool directly and the others open a list screen with their second-level menus.
 */
package education.comzechengeducation.mine.medicalscience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.MedicalOneMenuList;
import education.comzechengeducation.bean.mine.SystemUserBean;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

/**
 * 医学工具首页：一级菜单。特殊菜单直接打开H5工具，其余进入二级菜单列表
 */
public class MedicalScienceHomeActivity extends BaseActivity {

    /**
     * 是否有医学工具的会员权限，随工具列表返回；开通畅学会员后由MedicalScienceWebActivity更新
     */
    public static boolean isPower;

    /**
     * Built in onCreate before loadToolkitList runs, so the reply callback can refresh it.
     */
    private MedicalScienceListActivity.MenuAdapter adapter;
    /**
     * The adapter holds this list itself, so clearing and refilling it here changes what the grid
     * shows after notifyDataSetChanged.
     */
    private ArrayList<MedicalOneMenuList> menuList = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MedicalScienceHomeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_science_home);
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle("医学工具");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MedicalScienceListActivity.MenuAdapter(this, menuList) {
            @Override
            void onMenuClick(MedicalOneMenuList menu) {
                // getSpecialMenu is boxed, and the null check comes first so the comparison with 1
                // cannot unbox null. Example: 1 opens the tool, while null or 0 opens the list.
                if (menu.getSpecialMenu() != null && menu.getSpecialMenu() == 1) {
                    super.onMenuClick(menu);
                } else {
                    MedicalScienceListActivity.start(MedicalScienceHomeActivity.this, menu.getName(), menu.getMedicalTwoMenu());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        loadToolkitList();
    }

    private void loadToolkitList() {
        ApiRequest.getToolkitList(new ResponseCallback<SystemUserBean>() {
            @Override
            public void onResponse(SystemUserBean response) {
                // Overwritten on every successful load, so a later reply replaces any value set
                // elsewhere.
                isPower = response.isHasAccess();
                menuList.clear();
                menuList.addAll(response.getMedicalOneMenuList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the grid keeps what it already had, which is empty on the first load,
                // and a toast asks the user to retry.
                Toast.makeText(MedicalScienceHomeActivity.this, "医学工具加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("医学工具", "", "二级页");
    }
}
