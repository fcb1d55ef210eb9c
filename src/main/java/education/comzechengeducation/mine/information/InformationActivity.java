/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, occupation and region.
 * onCreate binds the views, builds the avatar action dialog and requests the profile. A worker
 * thread reads the fixed option lists and the province, city and area tree from an asset file,
 * then builds the three pickers on the UI thread. Every edit, whether a picker choice, a new
 * nickname returned from ModifyUserNameActivity or an uploaded avatar, updates a view or field and
 * then calls submitUserInfo. submitUserInfo reads all fields back from the views and sends the
 * whole profile again.
 */
package education.comzechengeducation.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.DistrictBean;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.bean.mine.AddressListBean;
import education.comzechengeducation.bean.mine.SystemUser;
import education.comzechengeducation.bean.mine.SystemUserBean;
import education.comzechengeducation.event.StringPairEvent;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.JsonUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.GlideEngine;
import education.comzechengeducation.widget.dialog.BottomActionDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class InformationActivity extends BaseActivity {
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_occupation)
    TextView mTvOccupation;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_career)
    TextView mTvUserCareer;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    /**
     * These stay null until loadOptionData has finished and posted picker construction to the UI
     * thread, so every click handler checks for null before showing one.
     */
    private OptionsPickerView sexPicker, addressPicker, occupationPicker;
    /**
     * districts, cityLists and areaLists are parallel: cityLists.get(i) holds the cities of
     * districts.get(i), and areaLists.get(i).get(j) holds the areas of that city's j-th entry,
     * which is the shape the three-column picker expects.
     */
    private ArrayList<DistrictBean> districts = new ArrayList<>();
    private ArrayList<ArrayList<DistrictBean.CityBean>> cityLists = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<DistrictBean.CityBean.AreaBean>>> areaLists = new ArrayList<>();
    private ArrayList<String> sexOptions = new ArrayList<>();
    private ArrayList<String> occupationOptions = new ArrayList<>();
    private SystemUser systemUser;
    private BottomActionDialog actionDialog;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        // Parsing the region asset happens off the main thread; loadOptionData posts picker
        // creation back to the UI thread when the lists are ready.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadOptionData();
            }
        }).start();
        // The dialog must exist before initActionDialog attaches its listener to it.
        createActionDialog();
        initActionDialog();
        loadUserInfo();
    }

    @OnClick({R.id.cl_user_name, R.id.cl_user_sex, R.id.cl_user_occupation, R.id.cl_user_address, R.id.cl_user_pic, R.id.cl_user_take_address})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.cl_user_address:
                // A tap before the worker thread has finished finds a null picker and does
                // nothing.
                if (addressPicker != null) {
                    addressPicker.show();
                }
                break;
            case R.id.cl_user_name:
                ModifyUserNameActivity.start(this);
                break;
            case R.id.cl_user_occupation:
                if (occupationPicker != null) {
                    occupationPicker.show();
                }
                break;
            case R.id.cl_user_pic:
                // The dialog is shown first and then given its two labels; the first action opens
                // the camera and the second opens the gallery, as wired in initActionDialog.
                actionDialog.show();
                actionDialog.setData("拍照", "选择图片");
                break;
            case R.id.cl_user_sex:
                if (sexPicker != null) {
                    sexPicker.show();
                }
                break;
            case R.id.cl_user_take_address:
                AddressListActivity.start(InformationActivity.this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen leaves the profile untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 1000 is the request code used by ModifyUserNameActivity.start, which returns the new
            // nickname in the "name" extra.
            case 1000:
                userName = data.getStringExtra("name");
                submitUserInfo();
                break;
            default:
                break;
        }
    }

    private void pickAndUploadIcon() {
        // Captures one photo with the camera and uploads only the first result. The returned URL
        // replaces iconUrl and the profile is resubmitted. Unlike the gallery path, this path does
        // not write the URL into AnyPref.
        PictureSelector.create(InformationActivity.this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (!result.isEmpty()) {
                    ApiRequest.uploadImage(result.get(0).getRealPath(), new ApiRequestListener<UploadImg>() {
                        @Override
                        public void onSuccess(@NonNull UploadImg data) {
                            super.onSuccess(data);
                            iconUrl = data.getImgUrl();
                            GlideUtils.loadRoundedUrl(iconUrl, mIvUserIcon, 100);
                            submitUserInfo();
                        }
                    });
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void pickAndSaveIcon() {
        // Picks an image from the gallery and uses Glide for thumbnails. After upload it stores
        // the new URL under AnyPrefConfig.mUserIcon before refreshing the avatar and resubmitting
        // the profile.
        PictureSelector.create(InformationActivity.this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (!result.isEmpty()) {
                    ApiRequest.uploadImage(result.get(0).getRealPath(), new ApiRequestListener<UploadImg>() {
                        @Override
                        public void onSuccess(@NonNull UploadImg data) {
                            super.onSuccess(data);
                            iconUrl = data.getImgUrl();
                            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mUserIcon, iconUrl).apply();
                            GlideUtils.loadRoundedUrl(iconUrl, mIvUserIcon, 100);
                            submitUserInfo();
                        }
                    });
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void createActionDialog() {
        actionDialog = new BottomActionDialog(this);
    }

    /**
     * iconUrl and userName are the only profile values kept outside the views. loadUserInfo seeds
     * them, and uploads or the name result overwrite them before submitUserInfo sends them.
     */
    private String iconUrl;
    private String userName;

    /**
     * Sends the complete profile on every edit, so a field's current view text is what the server
     * receives even when another field changed.
     */
    private void submitUserInfo() {
        showLoading("正在提交...");
        String address = mTvAddress.getText().toString();
        // Placeholder texts are sent as empty strings. The address is split on single spaces into
        // up to three parts. For example, "P C A" sends P, C and A, while "P C" sends P, C and "",
        // because a missing index falls back to "".
        ApiRequest.updateUserInfo(mTvUserCareer.getText().toString().equals("请设置身份") ? "" : mTvUserCareer.getText().toString(),
                iconUrl,
                address.equals("请设置地区") ? "" : (address.split(" ").length <= 0 ? "" : address.split(" ")[0]),
                address.equals("请设置地区") ? "" : (address.split(" ").length <= 1 ? "" : address.split(" ")[1]),
                address.equals("请设置地区") ? "" : (address.split(" ").length <= 2 ? "" : address.split(" ")[2]),
                userName,
                mTvSex.getText().toString(),
                new ApiRequestListener<AddressListBean>() {
                    @Override
                    public void onSuccess(@NonNull AddressListBean data) {
                        super.onSuccess(data);
                        // A null or empty nickname keeps the old text on screen instead of
                        // blanking it.
                        if (userName != null && !TextUtils.isEmpty(userName)) {
                            mTvUserName.setText(userName);
                        }
                        // Posts the current nickname and avatar URL on the default EventBus so
                        // subscribers elsewhere can refresh.
                        EventBus.getDefault().post(new StringPairEvent(userName, iconUrl));
                        ToastUtil.showToast("修改成功");
                    }
                });
    }

    private void loadUserInfo() {
        ApiRequest.getUserInfo(new ResponseCallback<SystemUserBean>() {
            // Errors are ignored, so on failure the views keep their layout defaults and
            // mRelativeLayout1 stays visible.
            @Override
            public void onErrorResponse(VolleyError error) {

            }

            @Override
            public void onResponse(SystemUserBean response) {
                // mRelativeLayout1 is hidden only after a successful response.
                mRelativeLayout1.setVisibility(View.GONE);
                systemUser = response.getSystemUser();
                iconUrl = systemUser.getIcon();
                // A sex value of 1 shows the first entry of sexOptions, and any other value shows
                // the second.
                mTvSex.setText(systemUser.getSex() == 1 ? "男" : "女");
                mTvUserName.setText(systemUser.getNickname());
                userName = systemUser.getNickname();
                mTvUserCareer.setText(TextUtils.isEmpty(systemUser.getCareer()) ? "请设置身份" : systemUser.getCareer());
                // Each non-null level is followed by a space except the third. With only the first
                // two present, the text is "P C ". String.split drops the trailing empty piece, so
                // submitUserInfo still sees two parts.
                mTvAddress.setText((systemUser.getLocationOne() == null ? "" : systemUser.getLocationOne() + " ") + (systemUser.getLocationTwo() == null ? "" :
                        systemUser.getLocationTwo() + " ") + (systemUser.getLocationThree() == null ? "" : systemUser.getLocationThree()));
                // If all three levels are null, the text is empty and the placeholder replaces it,
                // which submitUserInfo later turns back into empty strings.
                if (TextUtils.isEmpty(mTvAddress.getText().toString())) {
                    mTvAddress.setText("请设置地区");
                }
                GlideUtils.loadRoundedUrl(iconUrl, mIvUserIcon, 100);
            }
        });
    }

    private void initActionDialog() {
        actionDialog.setOnActionClickListener(new BottomActionDialog.OnActionClickListener() {
            @Override
            public void onAction1Click() {
                pickAndUploadIcon();
            }

            @Override
            public void onAction2Click() {
                pickAndSaveIcon();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    private void initOccupationPicker() {
        com.bigkoo.pickerview.listener.OnOptionsSelectListener listener = new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected row index into occupationOptions, whose order is fixed
                // in loadOptionData.
                String tx = occupationOptions.get(options1);
                mTvUserCareer.setText(tx);
                submitUserInfo();
            }
        };
        occupationPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(InformationActivity.this, listener)
                .setSubmitText("保存")
                .isDialog(false)
                .setDividerColor(getResources().getColor(R.color.coloreeeeee))
                .setCancelColor(getResources().getColor(R.color.colorCCCCCC))
                .setSubmitColor(getResources().getColor(R.color.color5B91FF))
                .setTextColorCenter(getResources().getColor(R.color.color333333))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .build();
        occupationPicker.setPicker(occupationOptions);
    }

    private static String systemUserKey = "systemUser";

    private void initAddressPicker() {
        com.bigkoo.pickerview.listener.OnOptionsSelectListener listener = new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Joins the three selected levels with spaces, the same format loadUserInfo
                // produces and submitUserInfo splits. A city without areas yields a blank third
                // part, such as "P C ".
                String tx = districts.get(options1).getPickerViewText() + " " +
                        cityLists.get(options1).get(option2).getPickerViewText() + " " +
                        areaLists.get(options1).get(option2).get(options3).getPickerViewText();
                mTvAddress.setText(tx);
                submitUserInfo();
            }
        };
        addressPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, listener)
                .setSubmitText("保存")
                .isDialog(false)
                .setDividerColor(getResources().getColor(R.color.coloreeeeee))
                .setCancelColor(getResources().getColor(R.color.colorCCCCCC))
                .setSubmitColor(getResources().getColor(R.color.color5B91FF))
                .setTextColorCenter(getResources().getColor(R.color.color333333))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .build();
        // The three lists must already be filled and aligned by buildAddressLists, or a selection
        // could index past the end of a nested list.
        addressPicker.setPicker(districts, cityLists, areaLists);
    }

    private void initSexPicker() {
        com.bigkoo.pickerview.listener.OnOptionsSelectListener listener = new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = sexOptions.get(options1);
                mTvSex.setText(tx);
                submitUserInfo();
            }
        };
        sexPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, listener)
                .setSubmitText("保存")
                .isDialog(false)
                .setDividerColor(getResources().getColor(R.color.coloreeeeee))
                .setCancelColor(getResources().getColor(R.color.colorCCCCCC))
                .setSubmitColor(getResources().getColor(R.color.color5B91FF))
                .setTextColorCenter(getResources().getColor(R.color.color333333))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .build();
        sexPicker.setPicker(sexOptions);
    }

    /**
     * Runs on the worker thread started in onCreate. It fills the option lists first and builds
     * the pickers only afterwards, on the UI thread.
     */
    private void loadOptionData() {
        sexOptions.add("男");
        sexOptions.add("女");
        occupationOptions.add("学生");
        occupationOptions.add("医药从业人员");
        occupationOptions.add("院长（有兽医师资格证）");
        occupationOptions.add("院长（无兽医师资格证）");
        occupationOptions.add("医生（有兽医师资格证）");
        occupationOptions.add("医生（无兽医师资格证）");
        occupationOptions.add("医生助理（有兽医师资格证）");
        occupationOptions.add("医生助理（无兽医师资格证）");
        // Reads province.json from assets, extracts its data with JsonUtils, parses it into
        // DistrictBean objects and flattens them into the parallel picker lists.
        buildAddressLists(JsonUtils.parseJsonList(JsonUtils.getData(FileUtils.readAssetFile(this, "province.json")), DistrictBean.class));
        // Picker construction touches views and resources, so it is posted to the UI thread after
        // all lists are complete.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initAddressPicker();
                initSexPicker();
                initOccupationPicker();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("编辑个人资料页", "", "二级页");
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InformationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Flattens the province tree into the three parallel lists, keeping indexes aligned so index
     * i, j, k in the picker maps to the same province, city and area.
     */
    private void buildAddressLists(ArrayList<DistrictBean> districtBeans) {
        // districts is replaced by the parsed list itself, while cityLists and areaLists are
        // appended to, so calling this twice would misalign them.
        districts = districtBeans;
        for (int i = 0; i < districtBeans.size(); i++) {
            ArrayList<DistrictBean.CityBean> cityBeans = new ArrayList<>();
            ArrayList<ArrayList<DistrictBean.CityBean.AreaBean>> areas = new ArrayList<>();
            for (int j = 0; j < districtBeans.get(i).getCities().size(); j++) {
                cityBeans.add(districtBeans.get(i).getCities().get(j));
                ArrayList<DistrictBean.CityBean.AreaBean> areaBeans = new ArrayList<>();
                // A null area list is handled like an empty one. The single blank entry keeps
                // areaLists.get(i).get(j) non-empty, so the picker's third column has a row at
                // index 0 and the selection lookup does not fail.
                if ((districtBeans.get(i).getCities().get(j)).getAreas() == null || (districtBeans.get(i).getCities().get(j)).getAreas().size() == 0) {
                    // a city without areas gets a single empty area entry
                    DistrictBean.CityBean.AreaBean areaBean = new DistrictBean().new CityBean().new AreaBean();
                    areaBean.setCode("");
                    areaBean.setName("");
                    areaBeans.add(areaBean);
                } else {
                    for (int k = 0; k < districtBeans.get(i).getCities().get(j).getAreas().size(); k++) {
                        areaBeans.add(districtBeans.get(i).getCities().get(j).getAreas().get(k));
                    }
                }
                areas.add(areaBeans);
            }
            cityLists.add(cityBeans);
            areaLists.add(areas);
        }
    }
}
