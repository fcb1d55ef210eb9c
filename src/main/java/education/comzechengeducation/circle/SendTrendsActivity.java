/*
 * Screen for writing and publishing a post with text, inline #topics and up to three images. Each
 * text edit re-colours topics, saves the cursor and decides from the text before it whether to
 * show the topic-suggestion panel. That panel is filled from the default topic list loaded in
 * onCreate or from a server query on the typed topic. Chosen images live in selectedMedia, shared
 * by the picker callbacks, the thumbnail adapter and refreshPublishState, which sets the publish
 * button's alpha that onclick reads as its enabled state. Publishing uploads every image, then
 * posts the text with the returned URLs, sends an EventBus event and closes the screen.
 */
package education.comzechengeducation.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.util.KeyboardStateObserver;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.IBridgePictureBehavior;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPreviewResultListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.BaseRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.TopicDataList;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.home.UploadImg;
import education.comzechengeducation.event.EventStudyCircleTrends;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.KeyboardUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.GlideEngine;
import education.comzechengeducation.widget.FastClickUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IBridgePictureBehavior so picker results sent through the bridge arrive in
 * onSelectFinish.
 */
public class SendTrendsActivity extends BaseActivity implements IBridgePictureBehavior {
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.constraint_title)
    ConstraintLayout mConstraintTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.recycler_select_picturn)
    RecyclerView mRecyclerSelectPicturn;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    /**
     * Vertical suggestion list; mRecyclerView below holds the horizontal row of topic chips.
     */
    @BindView(R.id.relative_topic)
    RecyclerView mRelativeTopic;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.linear_add_topic)
    LinearLayout mLinearAddTopic;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;


    private SendTopicAdapter topicAdapter;
    private SuggestedTopicAdapter suggestedTopicAdapter;
    private SelectPicturnAdapter selectPicturnAdapter;
    private PictureSelectorStyle pictureSelectorSytle;
    /**
     * Keyboard height from the last hide report; subtracted from the shown height to size the
     * bottom padding, and 0 until a hide has been reported.
     */
    private int keyboardHeight = 0;
    /**
     * Chosen images, at most three from the picker; replaced whole by picker results and trimmed
     * in place by preview or delete taps, so the adapter reads it live on every bind.
     */
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Topics found by the latest highlightTopics call; rebuilt from empty on each call.
     */
    private ArrayList<String> mSpanContent = new ArrayList<>();
    /**
     * Text as of the last re-colouring; lets OnTextContentChanged skip the nested change its own
     * setText fires.
     */
    private String lastText = "";
    /**
     * Cursor position saved before the text is replaced, restored after it, and used as the end of
     * the text checked for suggestions.
     */
    private int firstTopic = 0;
    /**
     * Last topic of two or more characters found by highlightTopics; a later call that finds none
     * leaves the earlier value.
     */
    private String mTopictext = "";
    /**
     * Query for the suggestion panel, either "#" or the current topic; its length is how much text
     * a chosen suggestion replaces.
     */
    private String topicStr = "";
    /**
     * Panel suggestions; when empty the panel shows one row offering to create topicStr.
     */
    private ArrayList<TopicDataList> topicLists = new ArrayList<>();
    /**
     * Topics from the unfiltered load in onCreate; feeds the chip row and is the panel's list
     * while only "#" is typed.
     */
    private ArrayList<TopicDataList> topicList = new ArrayList<>();

    /**
     * Binds the views, sets up the chip row, suggestion list and thumbnail strip, prefills an
     * optional topic, follows the keyboard, loads the default topics and opens the keyboard.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_trends);
        ButterKnife.bind(this);
        pictureSelectorSytle = new PictureSelectorStyle();

        mLinearAddTopic
                .setOnClickListener(null);
        // Pushes the title bar down by the status bar height so it is not drawn under it.
        mConstraintTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        topicAdapter = new SendTopicAdapter(this);
        mRecyclerView.setAdapter(topicAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        mRelativeTopic.setLayoutManager(linearLayoutManager1);
        suggestedTopicAdapter = new SuggestedTopicAdapter(this);
        mRelativeTopic.setAdapter(suggestedTopicAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerSelectPicturn.setLayoutManager(linearLayoutManager2);
        selectPicturnAdapter = new SelectPicturnAdapter(this);
        mRecyclerSelectPicturn.setAdapter(selectPicturnAdapter);
        // The topic passed by startWithTopic is prefilled with a trailing space; this setText
        // fires OnTextContentChanged just as typing would.
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("topicName"))) {
            mEtContent.setText(getIntent().getStringExtra("topicName") + " ");
        }
        // Bottom padding keeps the content above the keyboard: if a hide reported 120 and a show
        // reports 900, the padding is 780; a hide sets it back to 0.
        KeyboardStateObserver.getKeyboardStateObserver(SendTrendsActivity.this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardHide(int height) {
                keyboardHeight = height;
                mLinearLayout.setPadding(0, 0, 0, 0);
            }

            @Override
            public void onKeyboardShow(int height) {
                mLinearLayout.setPadding(0, 0, 0,
                        height - keyboardHeight);
            }
        });


        // An empty query returns the default topics; errors are ignored and leave the chip row
        // empty.
        ApiRequest.getPublishTopicData("", new ResponseCallback<TrendsCircleBean>() {
            @Override
            public void onResponse(TrendsCircleBean response) {
                topicList.addAll(response.getAppCommunityTopicDataList());
                topicAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        KeyboardUtil.showKeyboardForEditText(this, mEtContent);
        applyPictureStyle();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AskQuestionActivity.loading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 延迟弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboardForEditText(SendTrendsActivity.this, mEtContent);
            }
        }, 200L);
    }

    /**
     * Runs on every edit of et_content, including edits made here, by chip and suggestion taps and
     * by the # buttons; re-colours topics, drives the suggestion panel, and updates the counter
     * and publish state.
     */
    @OnTextChanged(R.id.et_content)
    public void OnTextContentChanged(CharSequence text) {
        // The setText below calls this method again; since lastText already matches, that nested
        // call skips this block and runs only the rest.
        if (!lastText.equals(mEtContent.getText().toString())) {
            firstTopic = mEtContent.getSelectionEnd();
            lastText = mEtContent.getText().toString();
            // setText moves the cursor, so the saved position is restored right after it.
            mEtContent.setText(highlightTopics(mEtContent.getText().toString()));
            mEtContent.setSelection(firstTopic);
            if (text.length() > 1000) {
                ToastUtil.showToast("最多输入1000个字噢～");
            }
        }
        // Only the text before the cursor drives suggestions: with "hi #ma|th" this is "hi #ma".
        String substring = mEtContent.getText().toString().substring(0, firstTopic);


        // Called for its effect on mTopictext, which becomes the last topic before the cursor; "go
        // #ab" sets it to "#ab".
        highlightTopics(substring);
        // The panel shows while a topic is being typed, that is when the text before the cursor
        // ends in a bare "#" or in the last topic found; typing a space after the topic hides it.
        mLinearAddTopic
                .setVisibility(substring.endsWith("#") || (!StringUtil.isNullOrEmpty(mTopictext) && substring.endsWith(mTopictext)) ? View.VISIBLE : View.GONE);

        if (mLinearAddTopic
                .getVisibility() == View.VISIBLE) {
            // A bare "#" is shorter than 2, so the panel falls back to the default list; "#ab"
            // (length 3) is sent to the server as a filter.
            topicStr = substring.endsWith("#") ? "#" : mTopictext;
            if (topicStr.length() < 2) {
                topicLists.clear();
                topicLists.addAll(topicList);
                suggestedTopicAdapter.notifyDataSetChanged();

            } else {
                // Each reply replaces the panel list when it arrives; an error leaves the list as
                // it was.
                ApiRequest.getPublishTopicData(topicStr, new ResponseCallback<TrendsCircleBean>() {
                    @Override
                    public void onResponse(TrendsCircleBean response) {
                        topicLists.clear();
                        topicLists.addAll(response.getAppCommunityTopicDataList());
                        suggestedTopicAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }

        }


        // The counter reads length/1000; past the limit the digits turn red, so 1005 characters
        // gives "1005/1000" with its first four characters red, otherwise the span covers nothing.
        SpannableString spStr = new SpannableString(text.length() + "/1000");
        spStr.setSpan(new ForegroundColorSpan(BaseApplication.getAppInstance().getResources().getColor(R.color.colorFF3C1A)), 0, text.length() > 1000 ? String.valueOf(text.length()).length() : 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCount.setText(spStr);
        refreshPublishState();

    }


    /**
     * Handles back, the two add-topic buttons, the image button and publish.
     */
    @OnClick({R.id.tv_title_left, R.id.iv_select_picturn, R.id.linear_add_topic1,R.id.linear_add_topic_field,
            R.id.tv_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                ActivityManagerUtil.getInstance().finishTopActivity();
                break;
            case R.id.linear_add_topic_field:
            case R.id.linear_add_topic1:
                // Inserting "#" fires OnTextContentChanged; the text before the cursor now ends in
                // "#", so the panel opens with the default list.
                int start = mEtContent.getSelectionEnd();
                mEtContent.getText().insert(start, "#");
                break;
            case R.id.iv_select_picturn:
                // Opens the image picker seeded with the current selection.
                showNetworkStatus(false);
                break;
            case R.id.tv_save:
                // Alpha 1 means refreshPublishState found content within the limit; setting 0.4
                // below blocks repeat taps until publishFailed recomputes it or the screen closes.
                if (mTvSave.getAlpha() == 1) {
                    if (!FastClickUtils.isFastClick(500)) {
                        return;
                    }
                    showLoading("正在发布");
                    mTvSave.setAlpha(0.4f);
                    // Cleared on publish success or in onDestroy; a failure clears it and restores the alpha.
                    AskQuestionActivity.loading = true;
                    // Shared by every upload callback; when its size equals selectedMedia.size(),
                    // every image has a URL.
                    ArrayList<String> imgUrl = new ArrayList<>();
                    // With no images the text is published at once with an empty URL list.
                    if (selectedMedia.isEmpty()) {
                        ApiRequest.publishDynamic(mEtContent.getText().toString(), imgUrl, new ApiRequestListener<TrendsCircleBean>() {

                            @Override
                            public void onSuccess(@NonNull TrendsCircleBean result) {
                                super.onSuccess(result);
                                AskQuestionActivity.loading = false;
                                ToastUtil.showToast("发布成功");
                                BaseActivity.dismissLoading();
                                // EventStudyCircleTrends subscribers are told of the new post
                                // before this screen closes.
                                EventBus.getDefault().post(new EventStudyCircleTrends());
                                ActivityManagerUtil.getInstance().finishTopActivity();

                            }

                            @Override
                            public void onError(@NonNull BaseRequest<TrendsCircleBean> request, Exception e) {
                                publishFailed();
                            }

                            @Override
                            public void onError() {
                                publishFailed();
                            }
                        });
                    } else {
                        // Uploads run together and URLs are added in completion order, which can
                        // differ from selection order. A failed upload adds no URL, so the count
                        // is never reached and no publish call is made; the button is freed again.
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            ApiRequest.uploadImage(selectedMedia.get(i).getRealPath(), new ApiRequestListener<UploadImg>() {

                                @Override
                                public void onSuccess(@NonNull UploadImg result) {
                                    super.onSuccess(result);
                                    imgUrl.add(result.getImgUrl());
                                    // With three images, the third successful upload brings the
                                    // size to 3 and makes the single publish call.
                                    if (imgUrl.size() == selectedMedia.size()) {
                                        ApiRequest.publishDynamic(mEtContent.getText().toString(), imgUrl, new ApiRequestListener<TrendsCircleBean>() {

                                            @Override
                                            public void onSuccess(@NonNull TrendsCircleBean result) {
                                                super.onSuccess(result);
                                                AskQuestionActivity.loading = false;
                                                ToastUtil.showToast("发布成功");
                                                BaseActivity.dismissLoading();
                                                EventBus.getDefault().post(new EventStudyCircleTrends());
                                                ActivityManagerUtil.getInstance().finishTopActivity();

                                            }

                                            @Override
                                            public void onError(@NonNull BaseRequest<TrendsCircleBean> request, Exception e) {
                                                publishFailed();
                                            }

                                            @Override
                                            public void onError() {
                                                publishFailed();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError(@NonNull BaseRequest<UploadImg> request, Exception e) {
                                    publishFailed();
                                }

                                @Override
                                public void onError() {
                                    publishFailed();
                                }
                            });
                        }
                    }
                }

                break;
        }
    }

    /**
     * Opens the gallery for images only, up to three, with a camera tile and numbered style,
     * preselecting selectedMedia so the user edits the current choice instead of adding to it.
     */
    private void showNetworkStatus(boolean isNetwork) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(2)
                .setMaxSelectNum(3)
                .setSelectorUIStyle(pictureSelectorSytle)
                .isDisplayCamera(true)
                .isEmptyResultReturn(true)
                .setSelectedData(selectedMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Replaced rather than appended: the picker was seeded with the old list,
                        // so result holds the whole selection.
                        selectedMedia = result;
                        selectPicturnAdapter.notifyDataSetChanged();
                        refreshPublishState();

                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * A failed upload or publish frees the button again: a network failure reaches
     * onError(request, e), a refusal in the reply reaches onError().
     */
    private void publishFailed() {
        AskQuestionActivity.loading = false;
        dismissLoading();
        // Recomputes the alpha from the current content, lifting the 0.4 set when publishing
        // began.
        refreshPublishState();
    }

    /**
     * Hides the thumbnail strip when no image is chosen and sets the publish alpha, which onclick
     * treats as enabled only at 1.
     */
    private void refreshPublishState() {
        mRecyclerSelectPicturn.setVisibility(selectedMedia.isEmpty() ? View.GONE : View.VISIBLE);
        String replace = mEtContent.getText().toString().replace(" ", "");
        String replace1 = replace.replace("\n", "");
        // Dimmed to 0.6 when the text holds only spaces and newlines and no image is chosen, or
        // when it has more than 1000 characters; " \n" with no image gives 0.6, an image with
        // empty text gives 1.
        mTvSave.setAlpha((replace1.length() <= 0 && selectedMedia.isEmpty()) || mEtContent.getText().toString().length() > 1000 ? 0.6f : 1f);
    }


    /**
     * Colours every topic in text and returns the styled copy, rebuilding mSpanContent and setting
     * mTopictext to the last topic found; the EditText changes only if the caller sets the result.
     */
    public SpannableString highlightTopics(String text) {
        SpannableString spannableString = new SpannableString(text);
        // A topic is "#" followed by the shortest run up to the next whitespace, "|" or "#", or
        // the end; "go #ab#cd x" yields "#ab" and "#cd".
        String topicPattern = "#.*?(?=[\\s||\\#]|$)|(?<=(?<!#)\n)#.*?(?=[\\s||\\#]|$)"; // 匹配话题
        Pattern pattern = Pattern.compile(topicPattern);
        Matcher matcher = pattern.matcher(text);
        mSpanContent = new ArrayList<>();
        while (matcher.find()) {
            String matcher1 = matcher.group();
            String format = matcher1.replaceAll("#+", "#");
            // A lone "#" (length 1) counts as no topic: nothing is coloured and mTopictext keeps
            // its value.
            if (format.length() != 1) {
                mSpanContent.add(format);
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getAppInstance().getResources().getColor(R.color.color5B91FF)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Overwritten on each match, so it ends as the last topic in text.
                mTopictext = text.substring(start, end);
            }
        }
        return spannableString;
    }


    /**
     * Turns on numbered selection marks in the picker grid and off in its preview; stored in
     * pictureSelectorSytle for showNetworkStatus.
     */
    public void applyPictureStyle() {
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        pictureSelectorSytle.setSelectMainStyle(selectMainStyle);
    }


    /**
     * Receives the list left after the preview screen and drops from selectedMedia every image no
     * longer in it, keeping the remaining order.
     */
    private class SelectedMediaFilter implements OnPreviewResultListener {

        public SelectedMediaFilter() {
        }
        @Override
        public boolean onLongPress(Context context, LocalMedia localMedia) {

            return false;
        }

        @Override
        public void onPreviewResult(ArrayList<LocalMedia> resultList) {
            // An empty result hides the strip at once; refreshPublishState below sets it again
            // from selectedMedia.
            if (resultList.isEmpty()) {
                mRecyclerSelectPicturn.setVisibility(View.GONE);
            }
            // Walking backwards keeps the indices still to visit valid after remove(): removing
            // index 2 of [a, b, c] leaves 0 and 1 in place.
            for (int position = selectedMedia.size() - 1; position >= 0; position--) {
                if (!resultList.contains(selectedMedia.get(position))) {
                    selectedMedia.remove(position);
                }
            }
            selectPicturnAdapter.notifyDataSetChanged();
            refreshPublishState();
        }
    }

    /**
     * Thumbnail strip over selectedMedia, with a trailing add tile while fewer than three images
     * are chosen.
     */
    class SelectPicturnAdapter extends RecyclerView.Adapter<MySelectPicturnHolder> {
        private Context context;

        public SelectPicturnAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MySelectPicturnHolder holder, @SuppressLint("RecyclerView") int position) {
            // Each tile is a square a third of the screen's short side after 45dp of margins; with
            // a 1080px side and 45dp as 135px, that is (1080 - 135) / 3 = 315px.
            ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(holder.mImageView.getLayoutParams());
            layoutParams.height = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(45)) / 3;
            layoutParams.width = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(45)) / 3;
            holder.mImageView.setLayoutParams(layoutParams);
            if (selectedMedia.size() < 3) {//少于3张图片时，需要加号按钮
                // Positions below the count show an image, and the one after them is the add tile:
                // two images give image tiles 0 and 1 and add tile 2.
                if (position < selectedMedia.size()) {
                    holder.mRelativeLayout.setVisibility(View.GONE);
                    GlideUtils.loadUrl(selectedMedia.get(position).getPath(), holder.mImageView);
                } else {
                    holder.mRelativeLayout.setVisibility(View.VISIBLE);
                    holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showNetworkStatus(false);
                        }
                    });
                }
            } else {//否则不加加号
                holder.mRelativeLayout.setVisibility(View.GONE);
                GlideUtils.loadUrl(selectedMedia.get(position).getPath(), holder.mImageView);
            }

            // Removes the image at the bound position and redraws the whole strip so later tiles
            // rebind with their shifted positions.
            holder.mIvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedMedia.remove(position);
                    notifyDataSetChanged();
                    refreshPublishState();
                }
            });

            // Opens the preview at this image; SelectedMediaFilter carries deletions made there
            // back into selectedMedia.
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureSelector.create(SendTrendsActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new SelectedMediaFilter())
                            .startActivityPreview(position, false, selectedMedia);

                }
            });//预览
        }

        @Override
        public int getItemCount() {
            // One extra item for the add tile below three images: 0 images gives 1 (only the add
            // tile), 3 gives 3.
            return selectedMedia.size() < 3 ? selectedMedia.size() + 1 : selectedMedia.size();
        }

        @NonNull
        @Override
        public MySelectPicturnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_picture, parent, false);
            return new MySelectPicturnHolder(view);
        }
    }

    /**
     * One thumbnail tile: add-tile overlay, image and remove button, bound by ButterKnife.
     */
    class MySelectPicturnHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mRelativeLayout)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.mImageView)
        ImageView mImageView;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        MySelectPicturnHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Horizontal chip row over topicList; tapping a chip inserts its name and a space at the
     * cursor.
     */
    class SendTopicAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        public SendTopicAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint("RecyclerView") int position) {

            holder.mTvContent.setText(topicList.get(position).getName());
            // Only the first chip is drawn selected.
            holder.itemView.setSelected(position == 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int start = mEtContent.getSelectionEnd();
                    // The insert fires OnTextContentChanged; because of the trailing space the
                    // text before the cursor ends in neither "#" nor a topic, so the panel hides.
                    mEtContent.getText().insert(start, topicList.get(position).getName() + " ");

                }
            });

        }

        @Override
        public int getItemCount() {
            return topicList.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_topic, parent, false);
            return new MyHolder(view);
        }
    }

    /**
     * Suggestion list over topicLists; when that is empty it shows one row offering to create
     * topicStr.
     */
    class SuggestedTopicAdapter extends RecyclerView.Adapter<MyTopicHolder> {
        private Context context;

        public SuggestedTopicAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyTopicHolder holder, int position) {
            // 14dp at the sides, 14dp above the first row and below row index 9, and 7dp between
            // the other rows.
            holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14), position == 0 ? DeviceUtil.dpToPxRoundedApp(14) : DeviceUtil.dpToPxRoundedApp(7),
                    DeviceUtil.dpToPxRoundedApp(14), position == 9 ? DeviceUtil.dpToPxRoundedApp(14) : DeviceUtil.dpToPxRoundedApp(7));
            // With no results the only row shows the typed query, with a fixed create label in
            // place of a comment count.
            holder.mTvContent.setText(topicLists.isEmpty() ? topicStr : topicLists.get(position).getName());
            holder.mTvCount.setText(topicLists.isEmpty() ? "创建新话题" : DigitalUtlis.formatCountPlus(topicLists.get(position).getComments(), "0") + "讨论");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the typed query with the chosen name: with the cursor at 10 and
                    // topicStr "#ab", characters 7 to 10 are deleted and the name plus a space go
                    // in at the new cursor 7; the start is clamped at 0.
                    int start = mEtContent.getSelectionEnd();
                    mEtContent.getText().delete(start - topicStr.length() < 0 ? 0 : start - topicStr.length(), start);
                    mEtContent.getText().insert(mEtContent.getSelectionEnd(), holder.mTvContent.getText().toString() + " ");
                }
            });
        }

        @Override
        public int getItemCount() {
            // Never 0, so the create row appears whenever a query returns nothing.
            return topicLists.isEmpty() ? 1 : topicLists.size();
        }

        @NonNull
        @Override
        public MyTopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_topic, parent, false);
            return new MyTopicHolder(view);
        }
    }


    /**
     * Opens the composer only when the stored login flag is set; otherwise hands off to
     * LoginActivity.logoutAndOpen and returns.
     */
    public static void start(Activity activity) {
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            LoginActivity.logoutAndOpen(activity);
            return;
        }
        Intent intent = new Intent(activity, SendTrendsActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Same login check as start, then passes the topic for onCreate to prefill.
     */
    public static void startWithTopic(Activity activity, String topicName) {
        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
            LoginActivity.logoutAndOpen(activity);
            return;
        }
        Intent intent = new Intent(activity, SendTrendsActivity.class);
        intent.putExtra("topicName", topicName);
        activity.startActivity(intent);
    }

    /**
     * One suggestion row: topic name and either a comment count or the create label.
     */
    class MyTopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_count)
        TextView mTvCount;

        MyTopicHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onSelectFinish(PictureCommonFragment.SelectorResult result) {
        if (result == null) {
            return;
        }
        if (result.mResultCode == RESULT_OK) {
            selectedMedia = PictureSelector.obtainSelectorList(result.mResultData);
            selectPicturnAdapter.notifyDataSetChanged();
        }
    }


    /**
     * One chip in the topic row.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
