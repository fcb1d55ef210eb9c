/*
 * Shows a grid of learning labels and saves the user's choices when back is pressed. loadLabels
 * fetches the user's current labels plus two label catalogues, then marks each catalogue entry
 * whose key matches a selected label. It also puts a "全部" entry at the front of the major list and
 * hands all the lists and a drag helper to LearningObjectivesAdapter. selectedLabels is the list
 * given to the adapter, while initialLabels keeps the order as fetched. onBackPressed compares the
 * two as comma-joined value strings to decide whether to save.
 */
package education.comzechengeducation.login;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.LabelListBean;
import education.comzechengeducation.bean.UserLabelList;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

public class LearningObjectivesActivity extends BaseActivity {

    /**
     * The server's isAll flag at load time; on back press it is compared with the current state of
     * the "全部" entry.
     */
    private boolean allSelected;
    /**
     * Labels as fetched, used only to detect changes when leaving.
     */
    private ArrayList<UserLabelList> initialLabels = new ArrayList<>();
    private ArrayList<UserLabelList> selectedLabels = new ArrayList<>();
    private ArrayList<UserLabelList> trainLabels = new ArrayList<>();
    private ArrayList<UserLabelList> majorLabels = new ArrayList<>();

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_objectives);
        ButterKnife.bind(this);

        // The top padding equals the status bar height so the grid starts below it, with 9 dp on
        // each side.
        mRecyclerView.setPadding(DeviceUtil.dpToPxRoundedApp(9.0F), StatusBarUtils.getStatusBarHeight(), DeviceUtil.dpToPxRoundedApp(9.0F), 0);
        loadLabels();
    }

    private void loadLabels() {
        ApiRequest.getLearningLabels(new ResponseCallback<LabelListBean>() {
            @Override
            public void onResponse(LabelListBean labelListBean) {
                // A null response leaves every list empty and the grid without an adapter.
                if (labelListBean == null)
                    return;
                allSelected = labelListBean.isAll();
                selectedLabels.addAll(labelListBean.getUserLabelList());
                initialLabels.addAll(labelListBean.getUserLabelList());
                for (int i = 0; i < selectedLabels.size(); i++) {
                    // Entries keyed "精选" are taken out of both lists, so they are neither shown
                    // nor saved.
                    if (selectedLabels.get(i).getKey().equals("精选")) {
                        selectedLabels.remove(i);
                        initialLabels.remove(i);
                    }
                }
                trainLabels.addAll(labelListBean.getTrainLabelList());
                majorLabels.addAll(labelListBean.getMajorLabelList());
                // A "全部" entry built from "-1" and the isAll flag is placed at index 0 of the
                // major list; onBackPressed reads its select state from that index.
                majorLabels.add(0, new UserLabelList("全部", "-1", labelListBean.isAll()));
                GridLayoutManager gridLayoutManager = new GridLayoutManager(LearningObjectivesActivity.this, 4);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                ItemDragHelperCallback callback = new ItemDragHelperCallback();
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                itemTouchHelper.attachToRecyclerView(mRecyclerView);

                // The nested scan marks every catalogue entry whose key equals a selected label's
                // key, in both catalogues. It costs selected × (train + major) comparisons.
                for (int i = 0; i < selectedLabels.size(); i++) {
                    for (int j = 0; j < trainLabels.size(); j++) {
                        if (selectedLabels.get(i).getKey().equals(trainLabels.get(j).getKey())) {
                            trainLabels.get(j).setSelect(true);
                        }
                    }
                    for (int j = 0; j < majorLabels.size(); j++) {
                        if (selectedLabels.get(i).getKey().equals(majorLabels.get(j).getKey())) {
                            majorLabels.get(j).setSelect(true);
                        }
                    }
                }

                LearningObjectivesAdapter adapter = new LearningObjectivesAdapter(LearningObjectivesActivity.this, itemTouchHelper, selectedLabels, trainLabels, majorLabels, allSelected);
                // The grid has four columns, so an item of type 1 or 4 takes a quarter of a row.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int itemViewType = adapter.getItemViewType(position);
                        // View types 1 and 4 take one column, all others the full row
                        return itemViewType == 1 || itemViewType == 4 ? 1 : 4;
                    }
                });
                mRecyclerView.setAdapter(adapter);
            }

            // On an error nothing is shown and the lists stay empty, which onBackPressed treats as
            // unchanged.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Joins label values with a trailing comma; for example, values a and b give "a,b,". The
        // trailing comma is cut off before saving.
        String select = "";
        for (int i = 0; i < selectedLabels.size(); i++) {
            UserLabelList items = selectedLabels.get(i);
            select = select + items.getValue() + ",";
        }
        String isInitial = "";
        for (int i = 0; i < initialLabels.size(); i++) {
            UserLabelList items = initialLabels.get(i);
            isInitial = isInitial + items.getValue() + ",";
        }
        // The "全部" state is written on every back press, whether it changed or not.
        if (!majorLabels.isEmpty())
            AnyPref.getPrefs(AnyPrefConfig.sample).putBoolean(AnyPrefConfig.mSelectAll, majorLabels.get(0).isSelect()).apply();
        // The comparison is order-sensitive, so reordering by drag counts as a change. If the
        // labels never loaded, both strings are empty and nothing is stored.
        if (select.equals(isInitial) && (majorLabels.isEmpty() || allSelected == majorLabels.get(0).isSelect()))
            MainActivity.firstRunFlag = false;
        else
            AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.mSelectTab, TextUtils.isEmpty(select) ? "" : select.substring(0, select.length() - 1)).apply();
        // Closes the top activity directly; super.onBackPressed is not called.
        ActivityManagerUtil.getInstance().finishTopActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes this page's name to savePreviousPage each time the activity pauses.
        BuriedPointUtil.savePreviousPage("学习目标修改页", "", "功能页");
    }

}
