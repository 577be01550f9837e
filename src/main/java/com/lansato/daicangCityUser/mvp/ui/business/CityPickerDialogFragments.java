/*
 * Dialog that builds its rows by hand from the located city and the list of hot cities, and
 * reports what the user does to one OnPickListener. The caller sets these through the setters
 * before the view is created, because onCreateView reads the fields once. Only the animation flag
 * is kept in the arguments. Every row pick goes through pick, which notifies the listener and then
 * dismisses. The cancel button and a back press or touch outside both reach onCancel on the
 * listener.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lansato.daicangCityUser.R;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * The business tab's city picker (BusinessFragment shows it in place of CityPicker's dialog): the
 * located city and the hot cities, each one a pick; "取消" or back cancels. A located city without
 * a name (no reverse-geocode result) offers to locate again.
 */
public class CityPickerDialogFragments extends DialogFragment {

    private LocatedCity locatedCity;
    /**
     * Starts empty so the row loop works when no hot cities are given; setHotCities ignores null
     * and keeps this list.
     */
    private List<HotCity> hotCities = new ArrayList<>();
    /**
     * The default of 0 has no package byte, so onStart applies no window animation unless a style
     * is set.
     */
    private int animationStyle;
    private OnPickListener onPickListener;

    public static CityPickerDialogFragments newInstance(boolean enableAnim) {
        CityPickerDialogFragments fragment = new CityPickerDialogFragments();
        Bundle args = new Bundle();
        // Read back in onStart; with no arguments the flag counts as false.
        args.putBoolean("cp_enable_anim", enableAnim);
        fragment.setArguments(args);
        return fragment;
    }

    public void setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
    }

    public void setHotCities(List<HotCity> hotCities) {
        if (hotCities != null) {
            this.hotCities = hotCities;
        }
    }

    /**
     * A window animation style, used when the dialog was made with enableAnim.
     */
    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_city_picker, container, false);
        TextView tvLocated = view.findViewById(R.id.tv_located_city);
        // A located city whose name is empty is treated like no location at all.
        if (locatedCity != null && !TextUtils.isEmpty(locatedCity.getName())) {
            tvLocated.setText(locatedCity.getName());
            // Uses position 0, the same number the first hot city gets, so a listener tells the
            // two apart by the City object.
            tvLocated.setOnClickListener(v -> pick(0, locatedCity));
        } else {
            tvLocated.setText("定位失败，点击重新定位");
            // Asking to locate again leaves the dialog open.
            tvLocated.setOnClickListener(v -> {
                if (onPickListener != null) {
                    onPickListener.onLocate();
                }
            });
        }
        LinearLayout llHotCities = view.findViewById(R.id.ll_hot_cities);
        for (int i = 0; i < hotCities.size(); i++) {
            // A final copy is made so each click lambda keeps its own index.
            final int position = i;
            // Inflated against the row container for its layout params, then added by hand.
            TextView item = (TextView) inflater.inflate(R.layout.item_textview, llHotCities, false);
            item.setText(hotCities.get(i).getName());
            item.setOnClickListener(v -> pick(position, hotCities.get(position)));
            llHotCities.addView(item);
        }
        // dismiss does not go through onCancel, so the listener hears onCancel only once here.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (onPickListener != null) {
                onPickListener.onCancel();
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean enableAnim = getArguments() != null && getArguments().getBoolean("cp_enable_anim");
        // Only a real style resource id (package byte set) is handed to the window.
        if (enableAnim && (animationStyle >>> 24) != 0 && getDialog() != null && getDialog().getWindow() != null) {
            // Set in onStart because the dialog's window exists only once the dialog has been
            // created.
            getDialog().getWindow().setWindowAnimations(animationStyle);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs on back or a touch outside, not on the cancel button, which calls the listener
        // itself.
        super.onCancel(dialog);
        if (onPickListener != null) {
            onPickListener.onCancel();
        }
    }

    /**
     * The listener runs before dismiss, so it still sees the dialog attached.
     */
    private void pick(int position, City city) {
        if (onPickListener != null) {
            onPickListener.onPick(position, city);
        }
        dismiss();
    }
}
