/*
 * Shows a form for creating or editing one delivery address and sends it to the server through
 * ApiRequest. The integer id extra picks the mode: 0, or no extra as from start, means add;
 * anything else means edit, which fills the fields from the other extras and shows the delete row.
 * Each text change runs updateSaveState, which enables saving only when name, region and detail
 * are non-empty and the phone passes PhoneUtil, and the save click checks that state again through
 * the button's alpha. SelectAddressDialog writes the region as space-joined parts, and the same
 * text is split on spaces when the dialog is reopened.
 */
package education.comzechengeducation.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.mine.AddressListBean;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.PhoneUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.dialog.CentreDialog;
import education.comzechengeducation.widget.dialog.SelectAddressDialog;

public class AddAddressActivity extends BaseActivity {

    /**
     * Intent extra keys used both by startWithExtras and by the reads in onCreate and onclick, so
     * callers must use these constants for the form to find its data.
     */
    public static String EXTRA_ID = "id";
    public static String EXTRA_ADDRESS = "address";
    public static String EXTRA_IS_DEFAULT = "isDefault";
    public static String EXTRA_NAME = "name";
    public static String EXTRA_REGION = "region";
    public static String EXTRA_TELEPHONE = "telephone";


    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.iv_address_switch)
    ImageView mIvAddressSwitch;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_address_name)
    EditText mTvAddressName;
    @BindView(R.id.tv_address_phone)
    EditText mTvAddressPhone;
    @BindView(R.id.tv_address_region)
    EditText mTvAddressRegion;

    @BindView(R.id.tv_address_detail)
    EditText mTvAddressDetail;

    @BindView(R.id.cl_address_delect)
    ConstraintLayout mClAddressDelect;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Region picker; its callback writes the chosen province, city and region into the region
     * field, joined by single spaces.
     */
    private SelectAddressDialog addressDialog;
    /**
     * Delete confirmation, built once in onCreate and shown by the delete row.
     */
    private CentreDialog confirmDialog;

    /**
     * Opens the form in edit mode when id is non-zero; passing 0 opens add mode, and onCreate then
     * ignores the other extras.
     */
    public static void startWithExtras(Activity activity, int id, String address, boolean isDefault, String name, String region, String telephone) {
        Intent mIntent = new Intent(activity, AddAddressActivity.class);
        mIntent.putExtra(EXTRA_ID, id);
        mIntent.putExtra(EXTRA_ADDRESS, address);
        mIntent.putExtra(EXTRA_IS_DEFAULT, isDefault);
        mIntent.putExtra(EXTRA_NAME, name);
        mIntent.putExtra(EXTRA_REGION, region);
        mIntent.putExtra(EXTRA_TELEPHONE, telephone);
        activity.startActivity(mIntent);
    }

    /**
     * Saving is allowed only when all four checks pass, for example name "A", a phone PhoneUtil
     * accepts, and any non-empty region and detail. On failure the button is dimmed to 0.6 alpha
     * and disabled. The save click reads the alpha as its flag, so the two setters must change
     * together.
     */
    private void updateSaveState() {
        if (!TextUtils.isEmpty(mTvAddressName.getText().toString())
                && PhoneUtil.isPhoneNumber(mTvAddressPhone.getText().toString())
                && !TextUtils.isEmpty(mTvAddressRegion.getText().toString())
                && !TextUtils.isEmpty(mTvAddressDetail.getText().toString())) {
            mTvSave.setAlpha(1.0f);
            mTvSave.setEnabled(true);
        } else {
            mTvSave.setAlpha(0.6f);
            mTvSave.setEnabled(false);
        }
    }

    @OnTextChanged(R.id.tv_address_detail)
    public void OnTextDetailChanged(CharSequence s) {
        updateSaveState();
    }

    @OnTextChanged(R.id.tv_address_name)
    public void OnTextNameChanged(CharSequence s) {
        updateSaveState();
    }

    /**
     * Caps the phone at 11 characters and shows a warning toast when the text is exactly 11
     * characters but fails PhoneUtil.
     */
    @OnTextChanged(R.id.tv_address_phone)
    public void OnTextPhoneChanged(CharSequence s) {
        // When 12 digits are pasted, setText with the first 11 runs this watcher again with 11
        // characters. That nested call does the format check and updateSaveState, so this outer
        // call returns without repeating them. setSelection moves the cursor to the end because
        // setText resets it.
        if (s.length() > 11) {
            mTvAddressPhone.setText(mTvAddressPhone.getText().toString().substring(0, 11));
            mTvAddressPhone.setSelection(mTvAddressPhone.getText().toString().length());
            return;
        }
        if (mTvAddressPhone.getText().toString().length() == 11) {
            if(!PhoneUtil.isPhoneNumber(mTvAddressPhone.getText().toString())){
                ToastUtil.showToast("手机号码格式错误");
            }
        }
        updateSaveState();
    }

    @OnTextChanged(R.id.tv_address_region)
    public void OnTextRegionChanged(CharSequence s) {
        updateSaveState();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Top padding equals the status bar height so the content starts below the bar.
        mConstraintLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        addressDialog = new SelectAddressDialog(this);
        // A missing extra defaults to 0, the same as add mode; the title text set here then
        // decides whether the fields are filled.
        int id = getIntent().getIntExtra(EXTRA_ID, 0);
        mTvTitle.setText(id == 0 ? "添加收货地址" : "修改收货地址");
        // Add mode hides the delete row. Edit mode copies the extras into the fields, and each
        // setText runs the watchers bound just above, so the save state is recomputed as the
        // fields fill.
        if (mTvTitle.getText().toString().contains("添加")) {
            mClAddressDelect.setVisibility(View.GONE);
        } else {
            mTvAddressName.setText(getIntent().getStringExtra(EXTRA_NAME));
            mTvAddressPhone.setText(getIntent().getStringExtra(EXTRA_TELEPHONE));
            mTvAddressRegion.setText(getIntent().getStringExtra(EXTRA_REGION));
            mTvAddressDetail.setText(getIntent().getStringExtra(EXTRA_ADDRESS));
            mIvAddressSwitch.setSelected(getIntent().getBooleanExtra(EXTRA_IS_DEFAULT, false));
        }

        confirmDialog = new CentreDialog(this);
        // The cancel callback deletes the address for the id extra and closes the page only on
        // success; the confirm callback does nothing.
        confirmDialog.setOnButtonClickListener(new CentreDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
                ApiRequest.deleteAddress(getIntent().getIntExtra(EXTRA_ID, 0), new ResponseCallback<AddressListBean>() {
                    @Override
                    public void onResponse(AddressListBean response) {
                        ToastUtil.showToast("删除成功");
                        ActivityManagerUtil.getInstance().finishCurrentActivity();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showToast("删除失败");
                    }
                });
            }

            @Override
            public void onConfirmClick() {

            }
        });

        addressDialog.setOnCityClickListener(new SelectAddressDialog.OnCityClickListener() {
            @Override
            public void onSelect(String province, String city, String region) {
                mTvAddressRegion.setText(province + " " + city + " " + region);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Each time the activity pauses, BuriedPointUtil records the current title plus a suffix
        // as the previous page.
        BuriedPointUtil.savePreviousPage(mTvTitle.getText().toString() + "页", "", "三级页");
    }

    @OnClick({R.id.iv_title_left, R.id.tv_save, R.id.cl_address_delect, R.id.iv_address_switch, R.id.view_select_address})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                ActivityManagerUtil.getInstance().finishCurrentActivity();
                break;
            case R.id.tv_save:
                // Blocks saving unless updateSaveState last set full alpha.
                if (mTvSave.getAlpha() != 1.0f) {
                    return;
                }
                // A non-zero id updates the existing address; otherwise a new one is inserted.
                // Both calls take the default flag from the switch image's selected state. Only
                // success shows a toast and finishes the page; errors are left to
                // ApiRequestListener.
                if (getIntent().getIntExtra(EXTRA_ID, 0) != 0) {
//                    修改
                    ApiRequest.updateAddress(mTvAddressName.getText().toString(), getIntent().getIntExtra(EXTRA_ID, 0), mIvAddressSwitch.isSelected(), mTvAddressDetail.getText().toString(), mTvAddressRegion.getText().toString(), mTvAddressPhone.getText().toString(), new ApiRequestListener<AddressListBean>() {
                        @Override
                        public void onSuccess(@NonNull AddressListBean response) {
                            super.onSuccess(response);
                            ToastUtil.showToast("修改成功");
                            ActivityManagerUtil.getInstance().finishCurrentActivity();
                        }
                    });
                } else {
//                    添加
                    ApiRequest.insertAddress(mTvAddressDetail.getText().toString(), mIvAddressSwitch.isSelected(), mTvAddressName.getText().toString(), mTvAddressRegion.getText().toString(), mTvAddressPhone.getText().toString(), new ApiRequestListener<AddressListBean>() {
                        @Override
                        public void onSuccess(@NonNull AddressListBean response) {
                            super.onSuccess(response);
                            ToastUtil.showToast("添加成功");
                            ActivityManagerUtil.getInstance().finishCurrentActivity();
                        }
                    });
                }
                break;
            case R.id.cl_address_delect:
                confirmDialog.show();
                confirmDialog.setData("确认删除", "我再想想", "您确认要删除该地址吗", "");
                confirmDialog.setColor(R.color.colorFF5040, R.color.color333333, 0, 0);
                break;
            case R.id.iv_address_switch:
                // The default flag is held only in the switch image's selected state, which the
                // save click reads.
                mIvAddressSwitch.setSelected(!mIvAddressSwitch.isSelected());
                break;
            case R.id.view_select_address:
                String region = mTvAddressRegion.getText().toString();
                // The region is split on spaces to preselect the dialog. "P C R" gives P, C and R.
                // "P C" gives P, C and an empty region. An empty field splits into one empty part,
                // so the dialog gets "请选择" and two empty strings.
                String regions[] = region.split(" ");
                addressDialog.show();
                addressDialog.setData(regions.length < 2 ? "请选择" : regions[0], regions.length < 2 ? "" : regions[1], regions.length >= 3 ? regions[2] : "");
                break;
        }
    }

    /**
     * Opens the form in add mode because no id extra is set.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        activity.startActivity(intent);
    }

}
