/*
 * Stand-in for the area picker's City model (the picker module is not served by any registry
 * here): a city of assets/newarea.xml with its districts.
 */
package com.area.picker.model;

import java.util.ArrayList;
import java.util.List;

public class City {
    private String name;
    private String code;
    private List<District> districtList = new ArrayList<>();

    public City(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<District> getDistrictList() {
        return districtList;
    }

    @Override
    public String toString() {
        return name;
    }
}
