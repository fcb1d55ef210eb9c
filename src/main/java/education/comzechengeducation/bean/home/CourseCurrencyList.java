/*
 * Holds one sellable course or goods entry for a listing: ids, names, images, descriptions, price
 * values, an early-bird window, schedule strings, status codes and a teacher list. Every method is
 * a plain getter or setter, so codes such as goodsType, taskStatus, videoVipType and source are
 * stored exactly as received and never checked against the values listed beside them. Different
 * entry kinds share this bean, so in any one instance many fields stay at their defaults: 0 for
 * numbers, false for the flag and null for strings.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseCurrencyList implements Serializable {
    /**
     * The fixed serialVersionUID keeps older serialized forms readable after fields are added or
     * removed, but changing a field's type, for example turning priceCoin from String to a number,
     * breaks reading them.
     */
    private static final long serialVersionUID = 6869325254566466625L;
    private long buyEndTime;//购买时间-长期有效为0
    private int count;//班级总人数
    private int courseId;//课程id
    private String courseImg;//课程图片地址
    private String courseName;//课程名称


    /**
     * Defaults to 0f when never set; the getter cannot tell that apart from a real price of zero.
     */
    private float earlyCash;//早鸟价格，出早鸟才有值
    /**
     * earlyStartTime and earlyEndTime are stored independently; no method checks that the start
     * comes before the end or compares either with the current time.
     */
    private long earlyEndTime;//早鸟结束时间
    private String earlyName;//早鸟名称
    private long earlyStartTime;//早鸟开始时间
    private String goodsShow;//商品描述
    private int goodsType;//商品类型：1:普通课程,2:开班课程(职业/专项),3:赛事商品，4：系列课，5系列课副课程
    /**
     * A String id, held separately from the int goodsId below; nothing keeps the two in step.
     */
    private String id;//商品id
    private String imgUrl;//网络图片路径
    private boolean isCharge;//是否收费
    private String liveDay;//开课时间
    private String name;//商品名称
    private int parentTypeId;//父级直播类课程分类id
    /**
     * priceCash is a float while priceCoin is a String, so the two price values are read
     * differently; nothing here converts between them.
     */
    private float priceCash;//原价 格式：0.01
    private String priceCoin;//商品价格&&商品原价，单位是(现金、职豆)
    private String showTime;//商品显示日期
    private int studyCount;//已学人数(课程内)
    private int taskId;//任务id

    public ArrayList<CourseTeacherList> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(ArrayList<CourseTeacherList> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * Starts as an empty list, so getTeacherList returns non-null unless setTeacherList is given
     * null; the getter returns the live list. The single teacherName and teacherId fields are held
     * separately and not derived from it.
     */
    private ArrayList<CourseTeacherList> teacherList= new ArrayList<>();//课程老师

    public float getEndSalePrice() {
        return endSalePrice;
    }

    /**
     * Stored as a float independent of priceCash and earlyCash; this class does not decide which
     * price applies.
     */
    private float endSalePrice;//课程特惠价格


    /**
     * startTime and liveDay are both free-form Strings; neither is parsed here.
     */
    private String startTime;//开课时间
    private int taskStatus;//0:未开始,1:可观看,2:已观看(回看)
    private String teacherName;//老师姓名
    /**
     * trainId is a String while courseId is an int, and no method links the two.
     */
    private String trainId; //训练营课程id
    private String trainImg;//	训练营课程图片
    private String trainShow;//	训练营课程介绍
    private String type;//类型:skillTrain:训练营,live:直播											往期回放
    private int videoVipType;//2:优选课，0：普通视频
    private String courseShow; //课程简介
    /**
     * Held as a String even though its codes are digits, so it compares as text, e.g.
     * "1".equals(getSource()).
     */
    private String source;//0-微信;1-安卓;2-ios
    private int teacherId;//老师id
    private int goodsId;//商品id

    public long getEarlyEndTime() {
        return earlyEndTime;
    }


    public long getEarlyStartTime() {
        return earlyStartTime;
    }

    public float getEarlyCash() {
        return earlyCash;
    }

    public String getEarlyName() {
        return earlyName;
    }

    public String getGoodsShow() {
        return goodsShow;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }


    public String getLiveDay() {
        return liveDay;
    }

    public String getName() {
        return name;
    }

    public int getParentTypeId() {
        return parentTypeId;
    }

    public float getPriceCash() {
        return priceCash;
    }

    public String getPriceCoin() {
        return priceCoin;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getTaskId() {
        return taskId;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public long getBuyEndTime() {
        return buyEndTime;
    }

    public int getCount() {
        return count;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getCourseName() {
        return courseName;
    }



    public String getStartTime() {
        return startTime;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTrainId() {
        return trainId;
    }

    public String getTrainImg() {
        return trainImg;
    }

    public String getTrainShow() {
        return trainShow;
    }

    public String getType() {
        return type;
    }

    public int getVideoVipType() {
        return videoVipType;
    }

    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }



    public void setEarlyCash(float earlyCash) {
        this.earlyCash = earlyCash;
    }

    public void setEarlyEndTime(long earlyEndTime) {
        this.earlyEndTime = earlyEndTime;
    }

    public void setEarlyName(String earlyName) {
        this.earlyName = earlyName;
    }

    public void setEarlyStartTime(long earlyStartTime) {
        this.earlyStartTime = earlyStartTime;
    }

    public void setGoodsShow(String goodsShow) {
        this.goodsShow = goodsShow;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public void setLiveDay(String liveDay) {
        this.liveDay = liveDay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentTypeId(int parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    public void setPriceCash(float priceCash) {
        this.priceCash = priceCash;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public void setTrainImg(String trainImg) {
        this.trainImg = trainImg;
    }

    public void setTrainShow(String trainShow) {
        this.trainShow = trainShow;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoVipType(int videoVipType) {
        this.videoVipType = videoVipType;
    }

    public void setSource(String source){
        this.source=source;
    }
    public String getSource(){
        return source;
    }
    public void setTeacherId(int teacherId){
        this.teacherId=teacherId;
    }
    public int getTeacherId(){
        return teacherId;
    }
    public void setEndSalePrice(float endSalePrice){
        this.endSalePrice=endSalePrice;
    }
    public void setCourseShow(String courseShow){
        this.courseShow=courseShow;
    }
    public String getCourseShow(){
        return courseShow;
    }
    public void setGoodsId(int goodsId){
        this.goodsId=goodsId;
    }
    public int getGoodsId(){
        return goodsId;
    }
}
