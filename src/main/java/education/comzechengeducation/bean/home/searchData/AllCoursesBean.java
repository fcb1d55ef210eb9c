/*
 * Holds one page of SearchCoursesBean results together with its paging counters, filled field by
 * field through the setters and read back through the getters. No method checks that total, pages,
 * size and the list agree, so whoever fills it must keep them consistent.
 */
package education.comzechengeducation.bean.home.searchData;

import java.io.Serializable;
import java.util.ArrayList;

public class AllCoursesBean implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2489485837332809636L;

	private int current;
	private int pages;
	private ArrayList<SearchCoursesBean> records = new ArrayList<>();
	private int size;
	private int total;
	private boolean searchCount;

	public int getCurrent() {
		return current;
	}

	public int getPages() {
		return pages;
	}

	public ArrayList<SearchCoursesBean> getRecords() {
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

	public void setRecords(ArrayList<SearchCoursesBean> records) {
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
