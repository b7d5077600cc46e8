/*
 * Shows a three-step region chooser in a dialog: a radio list of provinces, then the cities of the
 * chosen province, then that city's districts, all in one ListView whose adapter is swapped at
 * each step. onCreate inflates the layout, parses the bundled province XML asset into the
 * provinces list, sizes the window and shows provinces, then moves straight to cities or districts
 * when an initial area and level were given. The provinceMode and districtMode flags record which
 * list is on screen and decide what the confirm button does next. The chosen names go to the
 * AreaSelectListener, and the chosen province index is stored under the PROVINCE key so the next
 * dialog scrolls to it.
 */
package com.soltavan.student.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.adapter.RadioListAdapter;
import com.soltavan.student.model.CityModel;
import com.soltavan.student.model.PreferenceHelper;
import com.soltavan.student.model.ProvinceModel;
import com.soltavan.student.service.ProvinceXmlParser;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AreaPickerDialog extends Dialog implements View.OnClickListener {
    /**
     * Preference helper, initialised in onCreate; holds the last confirmed province index under
     * the PROVINCE key.
     */
    private PreferenceHelper regionStore;
    private TextView titleView;
    private ListView listView;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * Filled by loadRegionData in onCreate; every show method and onClick index into it, so they
     * must run after it is loaded.
     */
    private List<ProvinceModel> provinces;
    /**
     * True while the province list is shown. Both flags false means the city list is shown, and
     * districtMode true means the district list.
     */
    private boolean provinceMode;
    private boolean districtMode;
    private RadioListAdapter provinceAdapter;
    private RadioListAdapter cityAdapter;
    private RadioListAdapter districtAdapter;
    /**
     * Set only by the four-argument constructor. Level 0 means initialArea is a province name and
     * 1 a city name; the default -1 opens on the province list with nothing preselected.
     */
    private String initialArea;
    private int initialLevel = -1;

    /**
     * Empty models until loadRegionData resolves an initial area; showCities, showDistricts and
     * onClick read them to pick the list and the result.
     */
    private ProvinceModel selectedProvince = new ProvinceModel();
    private CityModel selectedCity = new CityModel();

    private AreaSelectListener listener;



    public AreaPickerDialog(Context context, int theme, AreaSelectListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    public AreaPickerDialog(Context context, AreaSelectListener listener) {
        this(context, R.style.AreaPickerDialogStyle, listener);
    }

    public AreaPickerDialog(
            Context context, String initialArea,
            int initialLevel, AreaSelectListener listener
    ) {
        this(context, R.style.AreaPickerDialogStyle, listener);
        this.initialArea = initialArea;
        this.initialLevel = initialLevel;
    }

    /**
     * Sets a fresh province adapter and scrolls the list to the stored index, using 0 when nothing
     * was saved.
     */
    public void showProvinces() {
        titleView.setText(R.string.label_select_province);
        provinceAdapter = new RadioListAdapter(getContext(), provinces);
        listView.setAdapter(provinceAdapter);
        listView.setSelection(regionStore.loadInt("PROVINCE", 0));
        provinceMode = true;
        districtMode = false;
    }

    public void showCities() {
        // Finds selectedProvince by equals; when it is absent (index -1) the first province's
        // cities are shown instead.
        int currentProvincePosition = provinces.indexOf(selectedProvince);
        if (currentProvincePosition < 0) {
            currentProvincePosition = 0;
        }
        titleView.setText(R.string.label_select_city);
        cityAdapter = new RadioListAdapter(getContext(),
                provinces.get(currentProvincePosition).getCityList(), false);
        listView.setAdapter(cityAdapter);
        provinceMode = false;
        districtMode = false;
    }

    /**
     * Scans every province for the one containing selectedCity, so the last match wins, then lists
     * that city's districts and sets districtMode so the next confirm reports the result. The
     * rebuilt city adapter is not displayed, but onClick reads its checked position.
     */
    public void showDistricts() {
        for (ProvinceModel item : provinces) {
            if (item.getCityList().contains(selectedCity)) {
                selectedProvince = item;
            }
        }
        cityAdapter = new RadioListAdapter(getContext(), selectedProvince.getCityList(), false);
        districtAdapter  = new RadioListAdapter(getContext(),
                selectedCity.getDistrictList(), false, false);
        listView.setAdapter(districtAdapter);
        provinceMode = false;
        districtMode = true;
    }

    /**
     * Width is 80% of the screen width in pixels, e.g. a 1080 px screen gives (int)(0.8 * 1080) =
     * 864; height follows the content.
     */
    public void setDialogWidth() {
        Window window = getWindow();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (0.8 * displayMetrics.widthPixels);
        window.setAttributes(params);
    }

    /**
     * Parses the province_data.xml asset with a SAX handler that builds the province list, then
     * resolves initialArea by its level. Any exception is only printed, leaving provinces as it
     * was.
     */
    public void loadRegionData() {
        AssetManager assetManager = getContext().getAssets();
        try {
            InputStream inputStream = assetManager.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            ProvinceXmlParser handler = new ProvinceXmlParser();
            parser.parse(inputStream, handler);
            inputStream.close();
            provinces = handler.getProvinces();

            // Only levels 0 and 1 preselect; any other level keeps the empty default models.
            if (initialLevel == 0) {
                selectedProvince = handler.findProvince(initialArea);
            } else if (initialLevel == 1) {
                selectedCity = handler.findCity(initialArea);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_cancel: {
                this.dismiss();
                break;
            }
            // Confirm moves one step on: provinces to cities, cities to districts, or reports the
            // result and closes.
            case R.id.btn_confirm: {
                int selectedProvincePosition;
                // An empty province name means no province was preselected, so the checked row of
                // the province list decides; otherwise the preselected province's position in the
                // list is used.
                if (selectedProvince.getName().equals("")) {
                    selectedProvincePosition = provinceAdapter.getCheckedPosition();
                } else {
                    selectedProvincePosition = provinces.indexOf(selectedProvince);
                }
                // This local shadows the field inside the confirm branch; the field keeps its
                // value.
                ProvinceModel selectedProvince = provinces.get(selectedProvincePosition);
                String selectedProvinceText = selectedProvince.getName();

                // Province step: show the chosen province's cities and stay open; nothing is
                // reported yet.
                if (provinceMode) {
                    titleView.setText(R.string.label_select_city);

                    cityAdapter = new RadioListAdapter(
                            getContext(), provinces.get(selectedProvincePosition)
                            .getCityList(), false);
                    listView.setAdapter(cityAdapter);
                    provinceMode = false;
                } else {
                    // Checked row of the city adapter, used as an index into the chosen province's
                    // city list.
                    int selectedCityPosition = cityAdapter.getCheckedPosition();

                    String selectedProvinceName = selectedProvinceText;
                    String selectedCityName = provinces.get(selectedProvincePosition)
                            .getCityList().get(selectedCityPosition).getName();
                    // Saved before either exit below, so showProvinces scrolls back to this
                    // province next time.
                    regionStore.saveInt("PROVINCE", selectedProvincePosition);
                    CityModel currentCity = provinces.get(selectedProvincePosition)
                            .getCityList().get(selectedCityPosition);
                    // a city without districts is reported right away
                    if (currentCity.getDistrictList().size() == 0) {
                        listener.onAreaSelected(
                                selectedProvinceName, selectedCityName, null
                        );
                        districtMode = true;
                        this.dismiss();
                        return;
                    }

                    // Already on the district list: read the checked district, report all three
                    // names and close.
                    if (districtMode) {
                        String selectedDistrictName;
                        // With a preselected city (level 1) the city and district names come from
                        // selectedCity, whose districts showDistricts listed; the province name
                        // still comes from the index resolved above.
                        if (initialLevel == 1) {
                            selectedCityName = selectedCity.getName();
                            selectedDistrictName = selectedCity.getDistrictList().get(
                                    districtAdapter.getCheckedPosition()
                            ).getName();
                        } else {
                            selectedDistrictName = currentCity.getDistrictList().get(
                                    districtAdapter.getCheckedPosition()).getName();
                        }

                        listener.onAreaSelected(selectedProvinceName, selectedCityName,
                                selectedDistrictName);
                        this.dismiss();
                    } else {
                        // City step for a city with districts: show them and set districtMode so
                        // the next confirm finishes.
                        districtAdapter = new RadioListAdapter(
                                getContext(),
                                currentCity.getDistrictList(),
                                false, false
                        );
                        listView.setAdapter(districtAdapter);
                        districtMode = true;
                    }
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_area_picker, null);
        titleView = (TextView) view.findViewById(R.id.page_title);
        listView = (ListView) view.findViewById(R.id.lv_addresses);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setContentView(view);
        setCancelable(true);
        regionStore = PreferenceHelper.getInstance();
        regionStore.init(getContext());
        loadRegionData();
        setDialogWidth();
        // Always runs first so provinceAdapter exists, even when an initial level jumps past the
        // province list.
        showProvinces();
        if (initialLevel == 0) {
            showCities();
        } else if (initialLevel == 1) {
            showDistricts();
        }

    }

}
