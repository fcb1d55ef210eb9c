/*
 * Shows one tab of cheat sheets, each with how many points are remembered, and opens
 * StarchDetailActivity at the last point read. newInstance stores the tab position and config id
 * as arguments. onViewCreated copies the houses at that position of
 * StarchListActivity.classShowList into houseList and attaches StarchAdapter. The static list must
 * already hold an entry at that position when the view is created, or the lookup throws.
 */
package education.comzechengeducation.question.starch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.HouseList;

import java.util.ArrayList;

/**
 * One tab of StarchListActivity: the cheat sheets of the class at this position, each opening
 * StarchDetailActivity where reading stopped.
 */
public class StarchListFragment extends BaseFragment {

    /**
     * Argument keys used by newInstance and read back in onViewCreated and on each row click.
     */
    private static final String ARG_POSITION = "position";
    private static final String ARG_CONFIG_ID = "configId";

    private RecyclerView mRecyclerView;
    /**
     * The tab's own copy of the houses. It is cleared before refilling, so a recreated view does
     * not append duplicates.
     */
    private ArrayList<HouseList> houseList = new ArrayList<>();

    /**
     * Stores the values as arguments, which the framework restores when it recreates the fragment.
     */
    public static StarchListFragment newInstance(int position, int configId) {
        StarchListFragment fragment = new StarchListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_CONFIG_ID, configId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_starch_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // The activity refills its static class list before it builds the pages.
        houseList.clear();
        // The position selects which class's houses this tab shows.
        houseList.addAll(StarchListActivity.classShowList.get(getArguments().getInt(ARG_POSITION)).getHouseList());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(new StarchAdapter(activity));
    }

    class StarchHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvNumber;

        StarchHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvNumber = itemView.findViewById(R.id.tv_number);
        }
    }

    class StarchAdapter extends RecyclerView.Adapter<StarchHolder> {
        private Context context;

        StarchAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public StarchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_starch_list, parent, false);
            return new StarchHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StarchHolder holder, int position) {
            final HouseList house = houseList.get(position);
            holder.mTvTitle.setText(house.getHouseName());
            // Remembered points out of the total; 3 of 10 reads "已记住3/10考点".
            holder.mTvNumber.setText("已记住" + house.getAnswerCount() + "/" + house.getTotalCount() + "考点");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // lastNum 5 opens the fifth point, index 4; 0 opens the first.
                    StarchDetailActivity.launch(activity, house.getHouseId(), getArguments().getInt(ARG_CONFIG_ID),
                            house.getAudioNotesId(), house.getAnswerCount(),
                            house.getLastNum() == 0 ? 0 : house.getLastNum() - 1, house.getHouseName());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows houseList, which is fixed once the view is created.
            return houseList.size();
        }
    }
}
