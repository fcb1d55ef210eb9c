/*
 * Holds one page of PageDrugsGoodsDataBeanList entries with the same paging counters that
 * AllCoursesBean keeps for courses. The setters store values as given without checks, so nothing
 * keeps the counters in line with the records list.
 */
package education.comzechengeducation.bean.home.searchData;

import java.io.Serializable;
import java.util.ArrayList;

public class PageDrugsGoodsDataBean implements Serializable {


	private static final long serialVersionUID = 4582906387059721560L;
	private int current;
	private int pages;
	/**
	 * Starts as an empty list, so getRecords returns non-null unless setRecords is given null.
	 */
	private ArrayList<PageDrugsGoodsDataBeanList> records = new ArrayList<>();
	private int size;
	private int total;
	private boolean searchCount;

	public int getCurrent() {
		return current;
	}

	public int getPages() {
		return pages;
	}

	public ArrayList<PageDrugsGoodsDataBeanList> getRecords() {
		return records;
	}

	public int getSize() {
		return size;
	}

	public int getTotal() {
		return total;
	}

	public boolean isSearchCount() {
		return searchCount;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}

	public void setRecords(ArrayList<PageDrugsGoodsDataBeanList> records) {
		this.records = records;
	}

	public void setSearchCount(boolean searchCount) {
		this.searchCount = searchCount;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
