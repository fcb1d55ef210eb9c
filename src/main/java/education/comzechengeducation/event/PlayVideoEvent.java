package education.comzechengeducation.event;

/**
 * A chapter task to show in the player. type (also status and playType): 0 live not started,
 * 1 live, 2 live ended, 3 and above replay or video, 5 waiting to be recorded. The other aliases
 * name the same values for older readers.
 */
public class PlayVideoEvent {
    public String vid;
    public boolean autoPlay;
    public int type;
    public int status;
    public int playType;
    /**
     * 1 when the task can be watched for free.
     */
    public int free;
    public int taskId;
    public String taskName;
    public String videoName;
    public String playTime;
    /**
     * The task last studied, shown as "继续学习".
     */
    public boolean continueStudy;
    public boolean isReplay;
    public boolean needRealName;
    /**
     * No constructor sets it.
     */
    public boolean notStarted;
    public String liveUserId;
    public String liveAppSecret;
    public String liveAppId;
    public String channelId;
    public String teacherName;
    public String teacherIcon;
    public String shareUrl;
    public String viewerId;
    public String viewerName;
    public String liveDescription;
    public int downloadSort;
    /**
     * The download sort as text, the second part of a download title.
     */
    public String chapterName;
    public boolean chatPlayback;
    public int index;

    public PlayVideoEvent(String vid, boolean autoPlay, int type, int free, int taskId, String taskName, String playTime,
                          boolean continueStudy, boolean needRealName, int downloadSort) {
        this.vid = vid;
        this.autoPlay = autoPlay;
        this.type = type;
        this.status = type;
        this.playType = type;
        this.free = free;
        this.taskId = taskId;
        this.taskName = taskName;
        this.videoName = taskName;
        this.playTime = playTime;
        this.continueStudy = continueStudy;
        this.isReplay = continueStudy;
        this.needRealName = needRealName;
        this.downloadSort = downloadSort;
        this.chapterName = String.valueOf(downloadSort);
    }

    public PlayVideoEvent(String vid, boolean autoPlay, int type, int free, int taskId, String taskName, String playTime,
                          boolean continueStudy, boolean needRealName, String channelId, String teacherName,
                          String teacherIcon, int downloadSort, boolean chatPlayback, int index) {
        this(vid, autoPlay, type, free, taskId, taskName, playTime, continueStudy, needRealName, downloadSort);
        this.channelId = channelId;
        this.teacherName = teacherName;
        this.teacherIcon = teacherIcon;
        this.chatPlayback = chatPlayback;
        this.index = index;
    }

    /**
     * A live task, with the live room login data.
     */
    public PlayVideoEvent(String vid, boolean autoPlay, int type, int free, int taskId, String taskName, String playTime,
                          boolean continueStudy, boolean needRealName, String liveUserId, String liveAppSecret,
                          String liveAppId, String channelId, String teacherName, String teacherIcon, String shareUrl) {
        this(vid, autoPlay, type, free, taskId, taskName, playTime, continueStudy, needRealName, 0);
        this.liveUserId = liveUserId;
        this.liveAppSecret = liveAppSecret;
        this.liveAppId = liveAppId;
        this.channelId = channelId;
        this.teacherName = teacherName;
        this.teacherIcon = teacherIcon;
        this.shareUrl = shareUrl;
        this.viewerId = teacherName;
        this.viewerName = teacherIcon;
        this.liveDescription = shareUrl;
    }

    public PlayVideoEvent(String vid, boolean autoPlay, int type, int free, int taskId, String taskName, String playTime,
                          boolean continueStudy, boolean needRealName, String liveUserId, String liveAppSecret,
                          String liveAppId, String channelId, String teacherName, String teacherIcon, String shareUrl,
                          int index) {
        this(vid, autoPlay, type, free, taskId, taskName, playTime, continueStudy, needRealName, liveUserId,
                liveAppSecret, liveAppId, channelId, teacherName, teacherIcon, shareUrl);
        this.index = index;
    }
}
