// Stand-in for the Android-PickerView wheel's item interface (IPickerViewData), under its short name g.a.b.a_2: the text an item shows.
package g.a.b;

public interface a_2 {

    String getPickerViewText();
}
