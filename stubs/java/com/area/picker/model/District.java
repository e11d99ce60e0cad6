/*
 * Stand-in for the area picker's District model (the picker module is not served by any registry
 * here): a district (county) of assets/newarea.xml.
 */
package com.area.picker.model;

public class District {
    private String name;
    private String code;

    public District(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
