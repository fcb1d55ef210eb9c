/*
 * Hosts a tab strip over a ViewPager that, once initWithData runs, shows one chat page backed by a
 * PLVLCChatFragment2 and a chat message adapter, and exposes that chat and a chat playback manager
 * through the PLVLCLivePageMenu interface. The titles and fragments lists are read by the
 * navigator adapter and the pager adapter, and addChannelMenu appends to both together, so
 * refreshTabs must run after they change. initWithData fixes the call order: store the live data,
 * build the playback manager, then add the chat tab, because adding the tab reads both. Video
 * position for chat playback comes from the OnViewActionListener, and destroy releases the
 * playback manager and empties the page lists.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.chatroom.PLVLCChatFragment;
import com.easefun.polyv.livecloudclass.modules.chatroom.PLVLCChatFragment2;
import com.easefun.polyv.livecloudclass.modules.chatroom.PLVLCQuizFragment;
import com.easefun.polyv.livecloudclass.modules.chatroom.adapter.PLVLCChatMessageAdapter;
import com.easefun.polyv.livecloudclass.modules.pagemenu.desc.PLVLCLiveDescFragment;
import com.easefun.polyv.livecloudclass.modules.pagemenu.iframe.PLVLCIFrameFragment;
import com.easefun.polyv.livecloudclass.modules.pagemenu.text.PLVLCTextFragment;
import com.easefun.polyv.livecommon.feature.chat.event.handler.PLVChatEventHandler;
import com.easefun.polyv.livecommon.module.data.PLVCommonLiveData;
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.PLVChatroomViewHolder;
import com.easefun.polyv.livecommon.module.modules.chatroom.presenter.PLVChatroomPresenter;
import com.easefun.polyv.livecommon.module.modules.chatroom.view.PLVAbsChatroomView;
import com.easefun.polyv.livecommon.module.utils.imageloader.glide.progress.PLVMyProgressManager;
import com.easefun.polyv.livecommon.module.utils.span.PLVTextFaceLoader;
import com.easefun.polyv.livecommon.ui.widget.itemview.adapter.PLVViewPagerAdapter;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.PLVMagicIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.PLVViewPagerHelper;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.PLVCommonNavigator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.PLVCommonNavigatorAdapter;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.PLVNavigatorIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.PLVNavigatorTitleView;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.indicators.PLVLinePagerIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.titles.PLVColorTransitionPagerTitleView;
import com.plv.foundationsdk.utils.PLVSugarUtil;
import com.plv.livescenes.model.PLVLiveClassDetailVO;
import com.plv.livescenes.playback.chat.IPLVChatPlaybackGetDataListener;
import com.plv.livescenes.playback.chat.IPLVChatPlaybackManager;
import com.plv.livescenes.playback.chat.PLVChatPlaybackData;
import com.plv.livescenes.playback.chat.PLVChatPlaybackFootDataListener;
import com.plv.livescenes.playback.chat.PLVChatPlaybackManager;
import com.plv.socket.event.PLVEventHelper;
import com.plv.socket.event.chat.PLVChatQuoteVO;
import com.plv.socket.event.commodity.PLVProductMenuSwitchEvent;
import com.plv.socket.event.redpack.PLVRedPaperEvent;
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.plv.thirdpart.blankj.utilcode.util.Utils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class PLVLCLivePageMenuLayout2 extends FrameLayout implements PLVLCLivePageMenu {
    // ---------- 属性 ----------
    private ViewPager viewPager;
    private PLVMagicIndicator magicIndicator;
    /**
     * Pages in tab order, passed to the pager adapter in initViews; index i here pairs with titles
     * index i.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels read by the navigator's getTitleView; kept parallel to fragments.
     */
    private List<String> titles;
    private PLVViewPagerAdapter pagerAdapter;
    /**
     * Null until setOnViewActionListener; every use checks for null, and chat playback time falls
     * back to 0 without it.
     */
    @Nullable
    private OnViewActionListener viewActionListener;
    // 聊天消息列表
    private PLVLCChatMessageAdapter chatMessageAdapter;
    // 回放聊天管理器
    private IPLVChatPlaybackManager playbackManager;
    @Nullable
    private PLVChatroomViewHolder.PLVChatroomViewBase chatroomView;
    /**
     * Current chat page; replaced with a new instance each time addChannelMenu runs, and looked up
     * in the activity's fragment manager while still null.
     */
    private PLVLCChatFragment2 chatFragment;
    private PLVCommonLiveData liveData;
    private PLVChatEventHandler.PLVChatEventListener chatHelper;
    /**
     * Mirrors the last value passed to setChatPlaybackEnabled; addChannelMenu copies it into each
     * new chat fragment and reports it to the view listener.
     */
    private boolean chatPlaybackEnabled;

    // 保存回放信息
    private List<Triple<String, String, String>> playbackStartData = new ArrayList<>();
    /**
     * Static, so the values from setChannelParams are shared by every instance of this layout and
     * persist until overwritten.
     */
    public static String channelId;
    public static String sessionId;

    // ---------- 对外接口 ----------
    @Override
    public void setOnViewActionListener(OnViewActionListener listener) {
        this.viewActionListener = listener;
    }

    @Override
    public boolean isChatPlaybackEnabled() {
        return chatPlaybackEnabled;
    }
    @Override
    public void setChatPlaybackEnabled(boolean chatPlaybackEnabled) {
        // chatFragment is dereferenced without a check, so a chat fragment must already exist, as
        // it does after initWithData; the fragment is updated before the field.
        this.chatFragment.setChatPlaybackEnabled(chatPlaybackEnabled);
        this.chatPlaybackEnabled = chatPlaybackEnabled;
    }

    @Override
    public void initWithData(final PLVCommonLiveData liveData) {
        // Order matters: addChannelMenu, reached through initChatTab, reads liveData's config and
        // registers on playbackManager, so both must be set first.
        this.liveData = liveData;
        initPlaybackManager();
        // This sets live data on the adapter made in initViews; addChannelMenu then deactivates it
        // and builds a new adapter with the same data.
        this.chatMessageAdapter.setLiveData(liveData);
        initChatTab();
    }

    @Override
    public void resetChat(){
        if (chatFragment != null) {
            chatFragment.resetChat();
        }
    }
    @Override
    public void setChannelParams(String channelId, String sessionId, LinearLayout llText) {
        PLVLCLivePageMenuLayout2.channelId = channelId;
        PLVLCLivePageMenuLayout2.sessionId = sessionId;
        // Only the adapter current at call time gets the layout; addChannelMenu replaces the
        // adapter without passing the layout on.
        this.chatMessageAdapter.setTextLayout(llText);
    }

    @Override
    public void destroy() {
        if (playbackManager != null) {
            playbackManager.destroy();
        }
        // Removes the progress listeners grouped under this key string.
        PLVMyProgressManager.removeListeners("PLVLCMessageViewHolder");
        Log.i("zhangsan", "destroy: 释放资源");

        // Empties the page lists without notifying the pager or navigator, so the tab strip is not
        // redrawn here.
        clearPages();
    }

    public void clearPages(){
        // Titles and pages are cleared together to keep their indices aligned.
        titles.clear();
        fragments.clear();
    }
    @Override
    public PLVLCChatMessageAdapter getChatCommonMessageList() {
        return this.chatMessageAdapter;
    }

    @Override
    public IPLVChatPlaybackManager getChatPlaybackManager() {
        return playbackManager;
    }

    @Nullable
    @Override
    public PLVChatQuoteVO getChatQuoteContent() {
        // Returns null when no chat fragment has been created or found yet.
        if(chatFragment != null){
            return chatFragment.getChatQuoteContent();
        }
        return null;
    }

    // ---------- 初始化 ----------
    public PLVLCLivePageMenuLayout2(@NonNull Context context) {
        this(context, null);
    }

    public PLVLCLivePageMenuLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVLCLivePageMenuLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views, lists and the first message adapter are built here, so they exist before
        // initWithData is called.
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.plvlc_live_page_menu_layout2, this, true);
        magicIndicator = findViewById(R.id.chatroom_tab);
        viewPager = findViewById(R.id.chatroom_vp);

        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // The cast assumes the context is a FragmentActivity; any other context throws
        // ClassCastException while the view is constructed.
        pagerAdapter = new PLVViewPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), fragments);
        // A limit this large keeps every page's fragment alive instead of destroying off-screen
        // pages.
        viewPager.setOffscreenPageLimit(Integer.MAX_VALUE / 2);
        viewPager.setAdapter(pagerAdapter);

        PLVCommonNavigator navigator = new PLVCommonNavigator(getContext());
        navigator.setAdapter(new PLVCommonNavigatorAdapter() {
            @Override
            public PLVNavigatorTitleView getTitleView(Context context, final int index) {
                // No title view for an index past the titles list; e.g. with one title, index 1
                // fails the check because 1 < 1 + 1.
                if (titles.isEmpty() || titles.size() < index + 1) {
                    return null;
                }
                PLVColorTransitionPagerTitleView titleView = new PLVColorTransitionPagerTitleView(context);
                titleView.setPadding(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), 0);
                titleView.setNormalColor(Color.parseColor("#ADADC0"));
                titleView.setSelectedColor(Color.parseColor("#FFFFFF"));

                titleView.setText(titles.get(index));
                titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click selects the page at the same index, which relies on titles
                        // and fragments staying parallel.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public int getCount() {
                // The tab count follows the pager's page count rather than titles, so both lists
                // must grow together.
                return pagerAdapter.getCount();
            }

            @Override
            public PLVNavigatorIndicator getIndicator(Context context) {
                PLVLinePagerIndicator indicator = new PLVLinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(ConvertUtils.dp2px(2));
                indicator.setXOffset(0);
                indicator.setRoundRadius(ConvertUtils.dp2px(1));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        PLVViewPagerHelper.bind(magicIndicator, viewPager);

        // This first adapter reaches a chat page only if the activity already holds a
        // PLVLCChatFragment2; otherwise it waits until initWithData replaces it.
        chatMessageAdapter = new PLVLCChatMessageAdapter(getContext(), false);
        setChatMessageAdapter(chatMessageAdapter);
    }

    private void registerChatroomView(PLVChatroomViewHolder.PLVChatroomViewListener listener) {
        chatroomView = new PLVAbsChatroomView() {
            @Override
            public void onProductMenuSwitchEvent(@NonNull PLVProductMenuSwitchEvent menuSwitchEvent) {
                PLVLCLivePageMenuLayout2.this.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isOpen = PLVSugarUtil.getNullableOrDefault(new PLVSugarUtil.Supplier<Boolean>() {
                            @Override
                            public Boolean get() {
                                return menuSwitchEvent.getContent().isEnabled();
                            }
                        }, false);
                        String commodityMenuName = PLVSugarUtil.getNullableOrDefault(new PLVSugarUtil.Supplier<String>() {
                            @Override
                            public String get() {
                                return menuSwitchEvent.getContent().getName();
                            }
                        }, "");
                    }
                });
            }
        };
        listener.registerView(chatroomView);
    }

    private void refreshTabs() {
        // Both must be notified, since the navigator's count reads the pager adapter.
        pagerAdapter.notifyDataSetChanged();
        magicIndicator.getNavigator().notifyDataSetChanged();
        // If the pages shrank below the selected index, jump back to the first page; e.g. selected
        // 2 with one fragment gives 2 >= 1, so page 0 is selected and the indicator told.
        if (viewPager.getCurrentItem() >= fragments.size() && pagerAdapter.getCount() > 0) {
            viewPager.setCurrentItem(0);
            magicIndicator.onPageSelected(0);
        }
        // With at least one page, the strip gets its background and the split view is hidden; with
        // none, neither is touched.
        if (pagerAdapter.getCount() > 0 ) {
            magicIndicator.setBackgroundColor(Color.parseColor("#3E3E4E"));

            findViewById(R.id.split_view).setVisibility(View.GONE);
        }
    }

    private void setupChatFragment(PLVChatroomViewHolder.PLVChatroomViewListener listener) {
        if (chatFragment == null) {
            chatFragment = findFragment(PLVLCChatFragment2.class);
        }
        if (chatFragment == null) {
            return;
        }
        chatFragment.setChatPlaybackEnabled(chatPlaybackEnabled);
        if (playbackManager != null) {
            playbackManager.addOnCallDataListener(chatFragment.getChatPlaybackDataListener());
        }
        if(listener != null){
            listener.registerView(chatFragment.getChatroomView());
        }
    }

    private void startPlayback() {
        // Only the list's last triple is used, and its three strings go to start in order.
        if (playbackStartData != null && playbackStartData.size() > 0) {
            // 处理回放数据
            Triple<String, String, String> startData = playbackStartData.get(playbackStartData.size() - 1);
            playbackManager.start(startData.getFirst(), startData.getSecond(), startData.getThird());
        }
        // Nulling the list makes later calls skip the start, so this method starts playback at
        // most once per instance.
        playbackStartData = null;
    }

    // ---------- 回放聊天 ----------
    private void initPlaybackManager() {
        // A new manager is created on each call; destroy releases whichever one is held at that
        // time.
        playbackManager = new PLVChatPlaybackManager();
        playbackManager.setOnGetDataListener(new IPLVChatPlaybackGetDataListener() {
            @Override
            public int currentTime() {
                // Chat playback follows the video position supplied by the view listener, or 0
                // without one.
                return viewActionListener != null ? viewActionListener.getVideoCurrentPosition() : 0;
            }

            @Override
            public boolean canScrollBottom() {
                // Reports true when there is no adapter, otherwise defers to the adapter's
                // canScrollVertically(1).
                return chatMessageAdapter == null || chatMessageAdapter.canScrollVertically(1);
            }

            @Override
            public Object[] getParsedEmoObjects(String content) {
                // Decodes the raw content, replaces face codes with 16dp images, and returns the
                // single resulting CharSequence in a one-element array.
                return new CharSequence[]{PLVTextFaceLoader.parseFaces(PLVChatroomPresenter.decodeMessage(content), ConvertUtils.dp2px(16), Utils.getApp())};
            }
        });
        playbackManager.addOnCallDataListener(new PLVChatPlaybackFootDataListener(10) {
            @Override
            public void onFootAtTimeDataInserted(List<PLVChatPlaybackData> list) {
                if (chatFragment != null) {
                    for (PLVChatPlaybackData chatPlaybackData : list) {
                        PLVEventHelper.isSpecialType(chatPlaybackData.getUserType());
                        if (chatFragment.isOnlyShowSpecialType()) {
                            chatFragment.isOnlyShowSpecialType();
                        }
                    }
                }
            }
        });
    }
    /**
     * 单页面，显示聊天
     */
    private void initChatTab(){
        Log.i("zhangsan", "initChatTab: ");
        // The chat tab is built from a new menu bean carrying only its name.
        PLVLiveClassDetailVO.DataBean.ChannelMenusBean channelMenusBean = new PLVLiveClassDetailVO.DataBean.ChannelMenusBean();
        channelMenusBean.setName("聊天");
        addChannelMenu(channelMenusBean);
        // Tabs are refreshed after the page is added so the new title appears, then any saved
        // playback data is started.
        refreshTabs();
        startPlayback();
    }

    private void setChatMessageAdapter(PLVLCChatMessageAdapter adapter) {
        // Falls back to a PLVLCChatFragment2 already held by the activity; nothing happens if none
        // is found or the adapter is null.
        if (chatFragment == null) {
            chatFragment = findFragment(PLVLCChatFragment2.class);
        }
        if (chatFragment == null || adapter == null) {
            return;
        }
        chatFragment.setMessageAdapter(adapter);
    }

    @Nullable
    private <T extends Fragment> T findFragment(@NonNull Class<T> clazz) {
        // Returns null for a context that is not a FragmentActivity instead of casting.
        if (!(getContext() instanceof FragmentActivity)) {
            return null;
        }
        try {
            List<Fragment> fragments = ((FragmentActivity) getContext()).getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                // Matches the exact class only, so subclasses of clazz are not returned; the first
                // match in the fragment manager's list wins.
                if (clazz.equals(fragment.getClass())) {
                    return (T) fragment;
                }
            }
        } catch (Exception e) {
            // Any error while listing fragments is printed and treated as not found.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // The message adapter is asked first; if it consumes the press, the pages are not
        // consulted.
        if (chatMessageAdapter != null && chatMessageAdapter.onBackPressed()) {
            return true;
        }
        // With at most one page, as after initChatTab, the press is left to the caller once the
        // adapter declines.
        if (pagerAdapter == null || pagerAdapter.getCount() <= 1) {
            return false;
        }
        // Dispatches to the current page by its type and returns that page's answer; pages of any
        // other type return false.
        Fragment currentFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (currentFragment instanceof PLVLCIFrameFragment) {
            return ((PLVLCIFrameFragment) currentFragment).onBackPressed();
        } else if (currentFragment instanceof PLVLCChatFragment) {
            return ((PLVLCChatFragment) currentFragment).onBackPressed();
        } else if (currentFragment instanceof PLVLCQuizFragment) {
            return ((PLVLCQuizFragment) currentFragment).onBackPressed();
        }else if (currentFragment instanceof PLVLCLiveDescFragment) {
            return ((PLVLCLiveDescFragment) currentFragment).onBackPressed();
        }else if (currentFragment instanceof PLVLCTextFragment) {
            return ((PLVLCTextFragment) currentFragment).onBackPressed();
        }
        return false;
    }

    // ---------------------内部实现-------------------
    private void addChannelMenu(PLVLiveClassDetailVO.DataBean.ChannelMenusBean menu) {
        // The title is appended before the page so titles and fragments grow in step.
        titles.add(menu.getName());
        // The previous adapter is deactivated and replaced, so each new chat page gets its own
        // adapter carrying the current live data.
        chatMessageAdapter.setActive(false);
        chatMessageAdapter = new PLVLCChatMessageAdapter(getContext(),false);
        chatMessageAdapter.setLiveData(liveData);
        chatFragment = null;
        // =========== 创建新 Fragment 并搬运状态 ===========
        chatFragment = new PLVLCChatFragment2();
        chatFragment.setMessageAdapter(chatMessageAdapter);
        chatFragment.setChatPlaybackEnabled(chatPlaybackEnabled);
        // Requires playbackManager from initPlaybackManager; the new fragment's listener then
        // receives playback chat data.
        playbackManager.addOnCallDataListener(chatFragment.getChatPlaybackDataListener());
        // Requires liveData to be set, as initWithData does before reaching here.
        chatFragment.setChatEnabled(liveData.getConfig().isChatEnabled());
        // Of the chat actions, only onShowAction is forwarded, to the view listener when one is
        // set; the rest do nothing.
        chatFragment.setOnChatActionListener(new PLVLCChatFragment2.OnChatActionListener() {
            @Override
            public void onTextAction(String mixStr) {

            }

            @Override
            public void onStartAction() {

            }

            @Override
            public void onShowAction() {
                if (viewActionListener != null) {
                    viewActionListener.onShowAction();
                }
            }

            @Override
            public void onHideAction() {

            }

            @Override
            public void onRedPaperAction(PLVRedPaperEvent redpaperEvent) {

            }

            @Override
            public void onCloseAction() {

            }

            @Override
            public void onShowChanged(boolean isShow) {

            }

            @Override
            public void onQuoteAction(PLVChatQuoteVO chatQuoteVO) {

            }
        });
        // The page is added without notifying the adapters; callers such as initChatTab must call
        // refreshTabs afterwards.
        fragments.add(chatFragment);
        if (viewActionListener != null) {
            // Tells the view listener the playback state the new page was configured with.
            viewActionListener.onChatPlaybackEnabled(chatPlaybackEnabled);
        }


    }
}
