/*
 * Carries a list of BackgoundColorBean options and six string lists: file_name, file_name_print,
 * file_name_print_wm, file_name_wm, size and size_print. Every list is stored and returned by
 * reference, with no copying.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape. Adding or renaming a
 * field changes it.
 */
public class MakePhoneBean implements Serializable {
    /**
     * The only list initialized here, and it starts empty.
     */
    private ArrayList<BackgoundColorBean> backgoundColorBeans =new ArrayList<>();

    /**
     * This list and the five below it start as null. A caller that iterates getSize() before
     * setSize() has run gets a NullPointerException. Their setters store the caller's list without
     * copying it.
     */
    private ArrayList<String> file_name;
    private ArrayList<String> file_name_print;
    private ArrayList<String> file_name_print_wm;
    private ArrayList<String> file_name_wm;
    private ArrayList<String> size;
    private ArrayList<String> size_print;

    public ArrayList<BackgoundColorBean> getBackgoundColorBeans() {
        return backgoundColorBeans;
    }

    public ArrayList<String> getFile_name() {
        return file_name;
    }

    public ArrayList<String> getFile_name_print() {
        return file_name_print;
    }

    public ArrayList<String> getFile_name_print_wm() {
        return file_name_print_wm;
    }

    public ArrayList<String> getFile_name_wm() {
        return file_name_wm;
    }

    public ArrayList<String> getSize() {
        return size;
    }

    public ArrayList<String> getSize_print() {
        return size_print;
    }

    public void setBackgoundColorBeans(ArrayList<BackgoundColorBean> backgoundColorBeans) {
        this.backgoundColorBeans = backgoundColorBeans;
    }

    public void setFile_name(ArrayList<String> file_name) {
        this.file_name = file_name;
    }

    public void setFile_name_print(ArrayList<String> file_name_print) {
        this.file_name_print = file_name_print;
    }

    public void setFile_name_print_wm(ArrayList<String> file_name_print_wm) {
        this.file_name_print_wm = file_name_print_wm;
    }

    public void setFile_name_wm(ArrayList<String> file_name_wm) {
        this.file_name_wm = file_name_wm;
    }

    public void setSize(ArrayList<String> size) {
        this.size = size;
    }

    public void setSize_print(ArrayList<String> size_print) {
        this.size_print = size_print;
    }
}
