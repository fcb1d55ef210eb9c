// Stand-in for the Android-PickerView wheel's item interface (IPickerViewData): the text an item shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
