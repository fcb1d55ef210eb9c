/*
 * Holds one page of starred albums plus the overall total; the list starts empty and total starts
 * at 0.
 */
package education.comzechengeducation.bean.study;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of collected albums.
 */
public class AlbumStarList implements Serializable {
    private static final long serialVersionUID = 7921625033149105259L;

    private ArrayList<MyAlbumCollectList> records = new ArrayList<>();
    /**
     * The total across all pages is set separately and is not derived from records.size(), so the
     * two can differ, for example 20 records on a page with a total of 53.
     */
    private int total;

    public ArrayList<MyAlbumCollectList> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<MyAlbumCollectList> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
