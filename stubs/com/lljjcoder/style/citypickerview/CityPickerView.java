/*
 * Reads the province, city and district names only on the first init into three parallel lists,
 * where provinces[p] owns cities[p] and each cities[p][c] owns districts[p][c]. Each
 * showCityPicker builds a new dialog starting at index 0. A tap on the province or city list
 * refills the lists to its right and resets the indices below it to 0, which keeps the three index
 * fields pointing into the nested lists that the confirm button reads.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for CityPickerView 4.x's CityPickerView, written from this app's caller
 * (AddAddressActivity: init, setConfig, setOnCityItemClickListener, showCityPicker): a dialog with three
 * lists, province, city and district, over the small data file com/lljjcoder/citywheel/cities.json read
 * from the class path. "确定" reports the chosen three to onSelected; "取消" or back reports onCancel.
 */
public class CityPickerView {

    private static final String DATA_FILE = "/com/lljjcoder/citywheel/cities.json";

    private Context context;
    private OnCityItemClickListener listener;

    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    private final List<List<List<String>>> districts = new ArrayList<>();

    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;

    public void init(Context context) {
        this.context = context;
        if (provinces.isEmpty()) {
            loadData();
        }
    }

    /**
     * The config is ignored here, so the picker always opens on the first province, city and
     * district. CityPickerView's own setConfig keeps the config, and showCityPicker then applies
     * its settings.
     */
    public void setConfig(CityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        provinceIndex = 0;
        cityIndex = 0;
        districtIndex = 0;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) (240 * context.getResources().getDisplayMetrics().density);
        final ListView provinceList = addList(layout, height);
        final ListView cityList = addList(layout, height);
        final ListView districtList = addList(layout, height);

        fill(provinceList, provinces, 0);
        fill(cityList, cities.get(0), 0);
        fill(districtList, districts.get(0).get(0), 0);

        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceIndex = position;
                cityIndex = 0;
                districtIndex = 0;
                fill(cityList, cities.get(provinceIndex), 0);
                fill(districtList, districts.get(provinceIndex).get(0), 0);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
                districtIndex = 0;
                fill(districtList, districts.get(provinceIndex).get(cityIndex), 0);
            }
        });
        districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                districtIndex = position;
            }
        });

        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            ProvinceBean province = new ProvinceBean();
                            province.setName(provinces.get(provinceIndex));
                            CityBean city = new CityBean();
                            city.setName(cities.get(provinceIndex).get(cityIndex));
                            DistrictBean district = new DistrictBean();
                            district.setName(districts.get(provinceIndex).get(cityIndex).get(districtIndex));
                            listener.onSelected(province, city, district);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    private ListView addList(LinearLayout layout, int height) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        layout.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        return list;
    }

    private void fill(ListView list, List<String> names, int checked) {
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, names));
        list.setItemChecked(checked, true);
    }

    /** Reads [{"name", "cities": [{"name", "districts": [names]}]}] from the class path. */
    private void loadData() {
        try (InputStream in = CityPickerView.class.getResourceAsStream(DATA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject province = provinceArray.getJSONObject(p);
                provinces.add(province.getString("name"));
                JSONArray cityArray = province.getJSONArray("cities");
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityDistricts = new ArrayList<>();
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONObject city = cityArray.getJSONObject(c);
                    cityNames.add(city.getString("name"));
                    JSONArray districtArray = city.getJSONArray("districts");
                    List<String> districtNames = new ArrayList<>();
                    for (int d = 0; d < districtArray.length(); d++) {
                        districtNames.add(districtArray.getString(d));
                    }
                    cityDistricts.add(districtNames);
                }
                cities.add(cityNames);
                districts.add(cityDistricts);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }
}
