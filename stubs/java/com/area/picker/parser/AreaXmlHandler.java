/*
 * Stand-in for the area picker's SAX handler (the picker module is not served by any registry
 * here): reads <province name code>, <city name code> and <district name code> elements, nested
 * in that order, into the province list.
 */
package com.area.picker.parser;

import com.area.picker.model.City;
import com.area.picker.model.District;
import com.area.picker.model.Province;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

public class AreaXmlHandler extends DefaultHandler {
    private final List<Province> provinceList = new ArrayList<>();
    private Province province;
    private City city;

    public List<Province> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String element = localName == null || localName.isEmpty() ? qName : localName;
        if ("province".equals(element)) {
            province = new Province(attributes.getValue("name"), attributes.getValue("code"));
            provinceList.add(province);
        } else if ("city".equals(element) && province != null) {
            city = new City(attributes.getValue("name"), attributes.getValue("code"));
            province.getCityList().add(city);
        } else if ("district".equals(element) && city != null) {
            city.getDistrictList().add(new District(attributes.getValue("name"), attributes.getValue("code")));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String element = localName == null || localName.isEmpty() ? qName : localName;
        if ("province".equals(element)) {
            province = null;
        } else if ("city".equals(element)) {
            city = null;
        }
    }
}
