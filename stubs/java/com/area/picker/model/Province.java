/*
 * Stand-in for the area picker's Province model (the picker module is not served by any registry
 * here): a province of assets/newarea.xml with its cities.
 */
package com.area.picker.model;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private String name;
    private String code;
    private List<City> cityList = new ArrayList<>();

    public Province(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<City> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
