/*
 * Describes one colour option with a name, a label, two int colour values and an open flag.
 * MakePhoneBean keeps a list of these.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class BackgoundColorBean implements Serializable {
    private static final long serialVersionUID = -986448455618478471L;
    private String colorName;
    /**
     * A plain int with no range check. Like startColor, it defaults to 0 until set.
     */
    private int encColor;
    private String label;
    private int startColor;
    /**
     * Defaults to false and is exposed as isOpen() and setOpen(), so the bean-style property name
     * is open.
     */
    private boolean isOpen;

    public String getColorName() {
        return colorName;
    }

    public int getEncColor() {
        return encColor;
    }

    public String getLabel() {
        return label;
    }

    public int getStartColor() {
        return startColor;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setEncColor(int encColor) {
        this.encColor = encColor;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
