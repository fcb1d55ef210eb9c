package com.umeng.message.push;

public final class R
{
    
    private R()
    {}

    public static final class string
    {

        public final static int app_name = 2131755081;

        private string()
        {}
    }

    public static final class layout
    {

        public final static int upush_notification_banner_layout;

        static
        {
            upush_notification_banner_layout = 2131493734;
        }

        private layout()
        {}
    }

    public static final class id
    {

        public final static int upush_notification_banner;

        static
        {
            upush_notification_banner = 2131299134;
        }

        private id()
        {}
    }
}
