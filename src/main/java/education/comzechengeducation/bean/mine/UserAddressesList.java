/*
 * Holds one saved address of the user as plain fields read and written through paired accessors.
 * The numeric id starts at 0 and the text fields start null until set. The default flag starts
 * false.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 * A mailing address of the user.
 */
public class UserAddressesList implements Serializable {
    private static final long serialVersionUID = -7033794731116112441L;

    /**
     * Stays 0 when never set, so a record with id 0 cannot be told apart from one whose id was
     * never filled.
     */
    private int id;
    private String name;
    private String telephone;
    private String region;
    private String address;
    /**
     * The accessors are isDefault() and setDefault(), so the bean property name is default while
     * the field itself is named isDefault.
     */
    private boolean isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
