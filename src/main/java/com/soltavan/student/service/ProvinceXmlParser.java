/*
 * Builds a province, city and district tree while a SAX parser walks the XML. province and city
 * hold the element opened most recently, so each child is attached to the latest parent seen.
 * After parsing, getProvinces returns the tree and the find methods search it by name.
 */
package com.soltavan.student.service;

import com.soltavan.student.model.CityModel;
import com.soltavan.student.model.DistrictModel;
import com.soltavan.student.model.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for assets/province_data.xml, shaped
 * &lt;root&gt;&lt;province name&gt;&lt;city name&gt;&lt;district name zipcode/&gt;&lt;/city&gt;&lt;/province&gt;&lt;/root&gt;.
 * Every province and city gets a list, empty when it has no children.
 */
public class ProvinceXmlParser extends DefaultHandler {

	private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
	/**
	 * endElement is not overridden, so these stay set after their element closes until the next
	 * one of the same kind replaces them.
	 */
	private ProvinceModel province;
	private CityModel city;

	public List<ProvinceModel> getProvinces() {
		return provinces;
	}

	/**
	 * The parsed province of that name, or a new one with the empty name when none matches.
	 */
	public ProvinceModel findProvince(String name) {
		// Linear search; when names repeat, the first one parsed wins.
		for (ProvinceModel item : provinces) {
			if (item.getName().equals(name)) {
				return item;
			}
		}
		return new ProvinceModel();
	}

	/**
	 * The parsed city of that name, or null.
	 */
	public CityModel findCity(String name) {
		for (ProvinceModel item : provinces) {
			for (CityModel cityItem : item.getCityList()) {
				if (cityItem.getName().equals(name)) {
					return cityItem;
				}
			}
		}
		return null;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("province")) {
			province = new ProvinceModel();
			province.setName(attributes.getValue("name"));
			province.setCityList(new ArrayList<CityModel>());
			provinces.add(province);
		} else if (qName.equals("city")) {
			city = new CityModel();
			city.setName(attributes.getValue("name"));
			city.setDistrictList(new ArrayList<DistrictModel>());
			// Relies on document order: a city must come after an opening province, and a district
			// after a city.
			province.getCityList().add(city);
		} else if (qName.equals("district")) {
			DistrictModel district = new DistrictModel();
			district.setName(attributes.getValue("name"));
			district.setZipcode(attributes.getValue("zipcode"));
			city.getDistrictList().add(district);
		}
	}
}
