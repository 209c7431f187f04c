// Stand-in for leefeng's CityPicker listener (library not served): receives the chosen place.
package me.leefeng.citypicker;

public interface CityPickerListener {

    void getCity(String name);
}
