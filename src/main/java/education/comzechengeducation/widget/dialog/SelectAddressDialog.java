/*
 * Bottom dialog for choosing a province, then a city, then an area from a list read out of the
 * province.json asset. Three RecyclerViews share the dialog's three lists: a province click fills
 * the city list and a city click fills the area list. An area click, or a click on a city with no
 * areas, reports the choice through OnCityClickListener and dismisses the dialog. The header texts
 * hold the current choice, and each adapter marks a row selected when the row's name equals its
 * header text. setData restores a choice and needs onCreateView to have bound the views and built
 * the adapters first.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.DistrictBean;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.JsonUtils;

import java.util.ArrayList;

public class SelectAddressDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<SelectAddressDialog> {
    @BindView(R.id.rl_province)
    RelativeLayout mRlProvince;
    /**
     * Holds the chosen province name or the placeholder. Adapters compare row names against this
     * text, and the callbacks read the choice from it.
     */
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.rl_area)
    RelativeLayout mRlArea;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.rv_area)
    RecyclerView mRvArea;
    /**
     * The adapters read the three lists below directly. Each list is cleared and refilled in
     * place, so its adapter must be notified after every change.
     */
    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private AreaAdapter mAreaAdapter;
    private OnCityClickListener listener;
    /**
     * Provinces are loaded in onCreateView. cityBeans holds the cities of the last chosen
     * province, and areaBeans holds the areas of the last chosen city.
     */
    private ArrayList<DistrictBean> provinceBeans = new ArrayList<>();
    private ArrayList<DistrictBean.CityBean> cityBeans = new ArrayList<>();
    private ArrayList<DistrictBean.CityBean.AreaBean> areaBeans = new ArrayList<>();

    public SelectAddressDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Sets the dialog height as a fraction of the screen height, here three quarters.
        heightScale(0.75f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_address, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        String data = JsonUtils.getData(FileUtils.readAssetFile(mContext, "province.json"));
        // The parsed provinces replace any held ones, so a second onCreateView does not double the
        // list.
        provinceBeans.clear();
        provinceBeans.addAll(JsonUtils.parseJsonList(data, DistrictBean.class));
        // Each list gets its own layout manager, since one RecyclerView cannot share a layout
        // manager with another.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvProvince.setLayoutManager(linearLayoutManager);
        mProvinceAdapter = new ProvinceAdapter(mContext);
        mRvProvince.setAdapter(mProvinceAdapter);
        mRvProvince.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        mRvCity.setLayoutManager(linearLayoutManager1);
        mCityAdapter = new CityAdapter(mContext);
        mRvCity.setAdapter(mCityAdapter);
        mRvCity.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        mRvArea.setLayoutManager(linearLayoutManager2);
        mAreaAdapter = new AreaAdapter(mContext);
        mRvArea.setAdapter(mAreaAdapter);
        mRvArea.setNestedScrollingEnabled(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Header taps only switch which list is visible and which header is marked active; the lists
     * keep their content. For example, the city tab shows the cities of the last chosen province.
     */
    @OnClick({R.id.rl_province, R.id.rl_area, R.id.rl_city, R.id.iv_close})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_province:
                mRvProvince.setVisibility(View.VISIBLE);
                mRvCity.setVisibility(View.GONE);
                mRvArea.setVisibility(View.GONE);
                mRlProvince.setSelected(true);
                mRlCity.setSelected(false);
                mRlArea.setSelected(false);
                break;
            case R.id.rl_city:
                mRvProvince.setVisibility(View.GONE);
                mRvCity.setVisibility(View.VISIBLE);
                mRvArea.setVisibility(View.GONE);
                mRlProvince.setSelected(false);
                mRlCity.setSelected(true);
                mRlArea.setSelected(false);
                break;
            case R.id.rl_area:
                mRvProvince.setVisibility(View.GONE);
                mRvCity.setVisibility(View.GONE);
                mRvArea.setVisibility(View.VISIBLE);
                mRlProvince.setSelected(false);
                mRlCity.setSelected(false);
                mRlArea.setSelected(true);
                break;
        }
    }

    /**
     * Restores a previous selection and shows the list of the deepest level that is set.
     */
    public void setData(String province, String city, String area) {
        // Empty and null names both show the placeholder. The city and area headers are hidden
        // when their names are empty, and the header of the deepest given level is marked
        // selected. For example, ("A", "B", "") shows the province and city headers, selects the
        // city header and opens A's cities.
        mTvProvince.setText(TextUtils.isEmpty(province) ? "请选择" : province);
        mTvCity.setText(TextUtils.isEmpty(city) ? "请选择" : city);
        mTvArea.setText(TextUtils.isEmpty(area) ? "请选择" : area);
        mRlProvince.setVisibility(View.VISIBLE);
        mRlCity.setVisibility(TextUtils.isEmpty(city) ? View.GONE : View.VISIBLE);
        mRlArea.setVisibility(TextUtils.isEmpty(area) ? View.GONE : View.VISIBLE);
        mRlProvince.setSelected(TextUtils.isEmpty(city));
        mRlCity.setSelected(!TextUtils.isEmpty(city) && TextUtils.isEmpty(area));
        mRlArea.setSelected(!TextUtils.isEmpty(area));
        // Matches the province and then the city by exact name. If no name matches, the city or
        // area list keeps its earlier content.
        if (!TextUtils.isEmpty(area)) {
            mRvProvince.setVisibility(View.GONE);
            mRvCity.setVisibility(View.GONE);
            mRvArea.setVisibility(View.VISIBLE);
            // Province rows rebind, and the row whose name equals the new province header text
            // becomes marked.
            mProvinceAdapter.notifyDataSetChanged();
            for (int i = 0; i < provinceBeans.size(); i++) {
                if (provinceBeans.get(i).getName().equals(province)) {
                    cityBeans.clear();
                    cityBeans.addAll(provinceBeans.get(i).getCities());
                    mCityAdapter.notifyDataSetChanged();
                    for (int j = 0; j < cityBeans.size(); j++) {
                        if (cityBeans.get(j).getName().equals(city)) {
                            areaBeans.clear();
                            areaBeans.addAll(cityBeans.get(j).getAreas());
                            mAreaAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(city)) {
            mRvProvince.setVisibility(View.GONE);
            mRvCity.setVisibility(View.VISIBLE);
            mRvArea.setVisibility(View.GONE);
            mProvinceAdapter.notifyDataSetChanged();
            for (int i = 0; i < provinceBeans.size(); i++) {
                if (provinceBeans.get(i).getName().equals(province)) {
                    cityBeans.clear();
                    cityBeans.addAll(provinceBeans.get(i).getCities());
                    mCityAdapter.notifyDataSetChanged();
                }
            }
        } else {
            mRvProvince.setVisibility(View.VISIBLE);
            mRvCity.setVisibility(View.GONE);
            mRvArea.setVisibility(View.GONE);
            mProvinceAdapter.notifyDataSetChanged();
        }


    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the three header texts. The area is an empty string when the chosen city has no
     * areas.
     */
    public interface OnCityClickListener {
        void onSelect(String province, String city, String area);
    }

    /**
     * mView holds the province row currently marked selected, so a click on another row can
     * unselect it.
     */
    class ProvinceAdapter extends RecyclerView.Adapter<ProvinceHolder> {
        private Context mContent;
        private View mView;

        ProvinceAdapter(Context mContent) {
            this.mContent = mContent;
        }

        @Override
        public int getItemCount() {
            return provinceBeans.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final ProvinceHolder holder, final int position) {
            holder.mTvAdderssName.setText(provinceBeans.get(position).getName());
            // Selection is recomputed on every bind from the header text, so recycled rows get the
            // right state. The last bound row that is selected becomes mView.
            holder.itemView.setSelected(provinceBeans.get(position).getName().equals(mTvProvince.getText().toString()));
            if (holder.itemView.isSelected()) {
                mView = holder.itemView;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no row is marked, or a different row is marked, the clicked province's
                    // cities replace the city list and the city and area choices reset. Clicking
                    // the row that is already marked keeps those choices and only reopens the city
                    // list.
                    if (mView == null) {
                        // Cleared because the city rows will be rebound to another province's
                        // cities, so the old row must not be unselected later.
                        mCityAdapter.mView = null;
                        cityBeans.clear();
                        cityBeans.addAll(provinceBeans.get(position).getCities());
                        mTvCity.setText("请选择");
                        mTvArea.setText("请选择");
                        mRlArea.setVisibility(View.GONE);
                    } else if (mView != holder.itemView) {
                        mView.setSelected(false);
                        mCityAdapter.mView = null;
                        cityBeans.clear();
                        cityBeans.addAll(provinceBeans.get(position).getCities());
                        mTvCity.setText("请选择");
                        mTvArea.setText("请选择");
                        mRlArea.setVisibility(View.GONE);
                    }
                    holder.itemView.setSelected(true);
                    mRvProvince.setVisibility(View.GONE);
                    mRvCity.setVisibility(View.VISIBLE);
                    mRvArea.setVisibility(View.GONE);
                    mTvProvince.setText(provinceBeans.get(position).getName());
                    mRlCity.setVisibility(View.VISIBLE);
                    mRlProvince.setSelected(false);
                    mRlCity.setSelected(true);
                    mRlArea.setSelected(false);
                    mRlProvince.setVisibility(View.VISIBLE);
                    mRlCity.setVisibility(View.VISIBLE);
                    mView = holder.itemView;
                    // Rebinds the city rows. After a reset the city header shows the placeholder,
                    // so no city row is marked.
                    mCityAdapter.notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public ProvinceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_address, parent, false);
            return new ProvinceHolder(view);
        }
    }

    /**
     * Holder for one list row. ButterKnife binds its name text view through the matching holder
     * binding class.
     */
    class ProvinceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adderss_name)
        TextView mTvAdderssName;

        ProvinceHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * mView tracks the marked city row the same way ProvinceAdapter tracks the marked province
     * row. ProvinceAdapter sets it to null when the province changes.
     */
    class CityAdapter extends RecyclerView.Adapter<CityHolder> {
        private Context mContent;
        private View mView;

        CityAdapter(Context mContent) {
            this.mContent = mContent;
        }

        @Override
        public int getItemCount() {
            return cityBeans.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final CityHolder holder, final int position) {
            holder.mTvAdderssName.setText(cityBeans.get(position).getName());
            holder.itemView.setSelected(cityBeans.get(position).getName().equals(mTvCity.getText().toString()));
            if (holder.itemView.isSelected()) {
                mView = holder.itemView;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The areas of the clicked city are loaded when no row or a different row was
                    // marked. The area header resets only when switching away from a marked row,
                    // and clicking the marked city again keeps the area list as it is.
                    if (mView == null) {
                        areaBeans.clear();
                        areaBeans.addAll(cityBeans.get(position).getAreas());
                    } else if (mView != holder.itemView) {
                        mView.setSelected(false);
                        areaBeans.clear();
                        areaBeans.addAll(cityBeans.get(position).getAreas());
                        mTvArea.setText("请选择");

                    }
                    holder.itemView.setSelected(true);
                    mRvProvince.setVisibility(View.GONE);
                    mRvCity.setVisibility(View.GONE);
                    mRvArea.setVisibility(View.VISIBLE);
                    mTvCity.setText(cityBeans.get(position).getName());
                    mRlProvince.setSelected(false);
                    mRlCity.setSelected(false);
                    mRlArea.setSelected(true);
                    mRlProvince.setVisibility(View.VISIBLE);
                    mRlCity.setVisibility(View.VISIBLE);
                    mRlArea.setVisibility(View.VISIBLE);
                    mView = holder.itemView;
                    mAreaAdapter.notifyDataSetChanged();
                    // A city without areas completes the selection right away
                    if (areaBeans.isEmpty()) {
                        // The dialog closes before the callback runs. The callback receives an
                        // empty string for the area, whatever the area header shows.
                        dismiss();
                        if (listener != null) {
                            listener.onSelect(mTvProvince.getText().toString(), mTvCity.getText().toString(), "");
                        }
                    }
                }
            });
        }

        @NonNull
        @Override
        public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_address, parent, false);
            return new CityHolder(view);
        }
    }

    class CityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adderss_name)
        TextView mTvAdderssName;

        CityHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rows of this adapter end the selection. mView tracks the area row currently marked.
     */
    class AreaAdapter extends RecyclerView.Adapter<AreaHolder> {
        private Context mContent;
        private View mView;

        AreaAdapter(Context mContent) {
            this.mContent = mContent;
        }

        @Override
        public int getItemCount() {
            return areaBeans.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final AreaHolder holder, final int position) {
            holder.mTvAdderssName.setText(areaBeans.get(position).getName());
            holder.itemView.setSelected(areaBeans.get(position).getName().equals(mTvArea.getText().toString()));
            if (holder.itemView.isSelected()) {
                mView = holder.itemView;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the click does nothing: the row is not marked and the
                    // dialog stays open.
                    if (listener != null) {
                        if (mView != null && mView != holder.itemView) {
                            mView.setSelected(false);
                        }
                        holder.itemView.setSelected(true);
                        // The header is updated before onSelect runs, because the callback reads
                        // the area from it.
                        mTvArea.setText(areaBeans.get(position).getName());
                        listener.onSelect(mTvProvince.getText().toString(), mTvCity.getText().toString(), mTvArea.getText().toString());
                        mView = holder.itemView;
                        dismiss();
                    }
                }
            });
        }

        @NonNull
        @Override
        public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_address, parent, false);
            return new AreaHolder(view);
        }
    }

    class AreaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_adderss_name)
        TextView mTvAdderssName;

        AreaHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
