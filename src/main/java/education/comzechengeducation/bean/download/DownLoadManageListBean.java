/*
 * Groups a course's name, cover address, id and selection flag with a list of PolyvDownloadInfo
 * entries. It is built through the constructor and then read or updated through its accessors.
 */
package education.comzechengeducation.bean.download;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;

import java.io.Serializable;
import java.util.ArrayList;

//下载列表
public class DownLoadManageListBean implements Serializable {
    private static final long serialVersionUID = -1630436070071806496L;

    private String name;//课程名称
    private String kechengImage;//课程封面地址
    private int kechengId;//课程id
    /**
     * Not a constructor argument, so every new instance starts unselected until setSelect(true) is
     * called.
     */
    private boolean select;//是否被选择
    /**
     * The empty-list initializer is always overwritten by the constructor, which stores the
     * caller's list reference as is. A null argument therefore leaves this field null, and later
     * changes to the caller's list show up here.
     */
    private ArrayList<PolyvDownloadInfo> polyvdownloadinfo=new ArrayList<>();

    public DownLoadManageListBean(String name, String kechengImage, int kechengId, ArrayList<PolyvDownloadInfo> polyvdownloadinfo) {
        this.name = name;
        this.kechengImage = kechengImage;
        this.kechengId = kechengId;
        this.polyvdownloadinfo = polyvdownloadinfo;
    }

    public int getKechengId() {
        return kechengId;
    }

    public String getKechengImage() {
        return kechengImage;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PolyvDownloadInfo> getPolyvdownloadinfo() {
        return polyvdownloadinfo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setKechengId(int kechengId) {
        this.kechengId = kechengId;
    }

    public void setKechengImage(String kechengImage) {
        this.kechengImage = kechengImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolyvdownloadinfo(ArrayList<PolyvDownloadInfo> polyvdownloadinfo) {
        this.polyvdownloadinfo = polyvdownloadinfo;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
