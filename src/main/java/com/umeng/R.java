package com.umeng;

public final class R
{
    
    private R()
    {}

    public static final class string
    {

        public final static int app_name = 2131755081;
        public final static int umeng_socialize_sharetodouban = 2131755615;
        public final static int umeng_socialize_sharetolinkin = 2131755616;
        public final static int umeng_socialize_sharetorenren = 2131755617;
        public final static int umeng_socialize_sharetosina = 2131755618;
        public final static int umeng_socialize_sharetotencent = 2131755619;
        public final static int umeng_socialize_sharetotwitter = 2131755620;

        private string()
        {}
    }

    public static final class style
    {

        public final static int Theme_UMDefault = 2131821109;
        public final static int umeng_socialize_popup_dialog = 2131821369;

        private style()
        {}
    }

    public static final class drawable
    {

        public final static int umeng_socialize_back_icon = 2131231971;
        public final static int umeng_socialize_btn_bg = 2131231972;
        public final static int umeng_socialize_copy = 2131231973;
        public final static int umeng_socialize_copyurl = 2131231974;
        public final static int umeng_socialize_delete = 2131231975;
        public final static int umeng_socialize_edit_bg = 2131231976;
        public final static int umeng_socialize_menu_default = 2131231978;
        public final static int umeng_socialize_more = 2131231979;
        public final static int umeng_socialize_share_music = 2131231982;
        public final static int umeng_socialize_share_video = 2131231983;
        public final static int umeng_socialize_share_web = 2131231984;

        private drawable()
        {}
    }

    public static final class id
    {

        public final static int progress_bar_parent = 2131298025;
        public final static int root = 2131298222;
        public final static int socialize_image_view = 2131298292;
        public final static int socialize_text_view = 2131298293;
        public final static int umeng_back = 2131299114;
        public final static int umeng_del = 2131299115;
        public final static int umeng_image_edge = 2131299116;
        public final static int umeng_share_btn = 2131299117;
        public final static int umeng_share_icon = 2131299118;
        public final static int umeng_socialize_follow = 2131299119;
        public final static int umeng_socialize_follow_check = 2131299120;
        public final static int umeng_socialize_share_bottom_area = 2131299121;
        public final static int umeng_socialize_share_edittext = 2131299122;
        public final static int umeng_socialize_share_titlebar = 2131299123;
        public final static int umeng_socialize_share_word_num = 2131299124;
        public final static int umeng_socialize_titlebar = 2131299125;
        public final static int umeng_title = 2131299126;
        public final static int umeng_web_title = 2131299127;
        public final static int webView = 2131299201;

        private id()
        {}
    }

    public static final class layout
    {

        public final static int socialize_share_menu_item = 2131493710;
        public final static int umeng_socialize_oauth_dialog = 2131493732;
        public final static int umeng_socialize_share = 2131493733;

        private layout()
        {}
    }

}
