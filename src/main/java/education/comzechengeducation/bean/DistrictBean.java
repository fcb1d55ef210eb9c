/*
 * Three-level address tree for a picker: a district holds cities, each city holds areas, and every
 * level shows the name inherited from BaseAddressBean as its picker text.
 */
package education.comzechengeducation.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

public class DistrictBean extends BaseAddressBean implements IPickerViewData {
    private ArrayList<CityBean> cities;

    public ArrayList<CityBean> getCities() {
        return cities;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public void setCities(ArrayList<CityBean> cities) {
        this.cities = cities;
    }

    /**
     * CityBean and AreaBean are inner classes, not static ones, so each instance is tied to an
     * enclosing instance, and creating one with new needs that outer object.
     */
    public class CityBean extends BaseAddressBean implements IPickerViewData {

        private ArrayList<AreaBean> areas;

        public ArrayList<AreaBean> getAreas() {
            return areas;
        }

        @Override
        public String getPickerViewText() {
            return this.name;
        }

        public void setAreas(ArrayList<AreaBean> areas) {
            this.areas = areas;
        }

        public class AreaBean extends BaseAddressBean implements IPickerViewData {
            @Override
            public String getPickerViewText() {
                return this.name;
            }
        }
    }

}
