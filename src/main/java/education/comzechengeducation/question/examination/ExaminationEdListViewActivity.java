/*
 * Shows a two-level exam outline. One request loads the top-level groups into a list that the
 * outer adapter holds. When an inner group is clicked, a second request fetches that group's
 * entries on demand. The entries are written into the same model objects, and the inner adapter
 * that raised the click is refreshed. Request errors are ignored, so the list simply stays as it
 * was.
 */
package education.comzechengeducation.question.examination;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.question.ExaminationDetailBean;
import education.comzechengeducation.bean.question.ExaminationListBean;
import education.comzechengeducation.bean.question.QueryOutlineTypeDataList;
import education.comzechengeducation.bean.question.QuestionOutlineTypes;
import education.comzechengeducation.util.BuriedPointUtil;

import java.util.ArrayList;

public class ExaminationEdListViewActivity extends BaseActivity {
    private ExpandableListView listView;
    private OutlineListAdapter adapter;
    /**
     * The same list instance is handed to OutlineListAdapter. Its contents may be changed in
     * place, but the field must not be reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<QueryOutlineTypeDataList> dataList = new ArrayList<>();

    /**
     * Replaces the contents in place with clear and addAll, so the adapter's reference stays
     * valid; notifyDataSetChanged then redraws the groups. A failed request leaves the current
     * contents untouched.
     */
    private void loadExaminationList() {
        ApiRequest.getOutlineTypes(new ResponseCallback<ExaminationListBean>() {
            @Override
            public void onResponse(ExaminationListBean response) {
                dataList.clear();
                dataList.addAll(response.getQueryOutlineTypeDataList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        listView = findViewById(R.id.mEbList);
        listView.setDividerHeight(0);
        adapter = new OutlineListAdapter(this, dataList);
        listView.setAdapter(adapter);
        // position2 is the index of the outer group and position is the index of the clicked inner
        // group. Entries are fetched only while the inner group's children list is empty. A second
        // click after a successful load therefore sends no request. An empty server result causes
        // a new request on every click.
        adapter.setListener(new OutlineListAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int position2, final int position, OutlineTypeAdapter childAdapter) {
                if (dataList.get(position2).getQuestionOutlineTypes().get(position).getChildrenlist().isEmpty()) {
                    loadChildren(position2, position, dataList.get(position2).getQuestionOutlineTypes().get(position).getId(), childAdapter);
                }

            }
        });

        loadExaminationList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports this page's label to BuriedPointUtil each time the screen is paused.
        BuriedPointUtil.savePreviousPage("考试大纲", "", "二级页");
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExaminationEdListViewActivity.class));
    }

    /**
     * The indices are captured when the click happens, and the response is written back through
     * them into dataList. If dataList were replaced before the response arrives, the records could
     * land on a different group or be out of range. childAdapter reads the same model objects, so
     * notifying it is enough to show the new children.
     */
    private void loadChildren(final int position2, final int position, String id, OutlineTypeAdapter childAdapter) {
        ApiRequest.getOutlineList(id, new ResponseCallback<ExaminationDetailBean>() {
            @Override
            public void onResponse(ExaminationDetailBean response) {
                dataList.get(position2).getQuestionOutlineTypes().get(position).setChildrenlist(response.getQueryOutlineDataPage().getRecords());
                childAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
}
