/*
 * Lets the user enter a new delivery address or edit an existing one. When an AddressList extra is
 * passed, initData fills the fields from it, and a city picker supplies the province, city and
 * district. The save button checks the inputs in order and builds a request map for the presenter:
 * with an extra it calls editAddress along with the address id, otherwise addAddress. When the
 * presenter reports success through initAddressResult or initEidtAddressResult, the activity sets
 * result code 0x02 and finishes, and the list screen reacts by refreshing.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerAddAddressComponent;
import com.lansato.daicangCityUser.mvp.contract.AddAddressContract;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.presenter.AddAddressPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressContract.View {


    @BindView(R.id.et_input_receiver_name)
    EditText etInputReceiverName;
    @BindView(R.id.et_input_phone_number)
    EditText etInputPhoneNumber;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_jiedao)
    EditText etJieDao;
    @BindView(R.id.switch_btn)
    Switch switchBtn;

    /**
     * Picker opened by tapping tv_area; its selection replaces the three region beans below.
     */
    CityPickerView mPicker = new CityPickerView();
    /**
     * The three beans hold the region names sent on save. They start empty, take the edited
     * address's names in initData, and are replaced by whatever the picker selects.
     */
    private ProvinceBean mProvince = new ProvinceBean();
    private CityBean mCity = new CityBean();
    private DistrictBean mDistrict = new DistrictBean();
    /**
     * Non-null only in edit mode; save uses it to choose editAddress and to supply userAddressId.
     */
    private AddressList list = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddAddressComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_address; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("收货地址");
        // Null when started through start(Activity), which passes no extra; that is add mode.
        list = getIntent().getParcelableExtra("addressList");
        if (list != null) {

            // The three names are joined with no separator, so the area text is non-empty and
            // passes the save check without reopening the picker.
            tvArea.setText(list.getUserProvince() + list.getUserCity() + list.getUserCounty());
            etJieDao.setText(list.getUserAddress());
            etInputReceiverName.setText(list.getUsername());
            etInputPhoneNumber.setText(list.getUserPhone());
            // Copies the stored names into the beans so that saving an edit unchanged resends the
            // original region.
            mProvince.setName(list.getUserProvince());
            mCity.setName(list.getUserCity());
            mDistrict.setName(list.getUserCounty());
            switchBtn.setChecked(list.isUserAddressType());
        }
        // Picker is initialised before its config and listener are set.
        mPicker.init(this);

        CityConfig cityConfig = new CityConfig.Builder().build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Keeping the picked beans means save sends these names; the tab-joined display
                // text itself is never sent.
                mProvince = province;
                mCity = city;
                mDistrict = district;
                tvArea.setText(province.getName() + "\t" + city.getName() + "\t" + district.getName());

            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(AddAddressActivity.this, "已取消");
            }
        });


        // Reads the same extra again and writes the same four fields; the area text again joins
        // the names with no separator.
        AddressList addressList = getIntent().getParcelableExtra("addressList");
        if (addressList != null) {
            etInputReceiverName.setText(addressList.getUsername());
            etInputPhoneNumber.setText(addressList.getUserPhone());
            tvArea.setText(String.format("%s%s%s", addressList.getUserProvince(), addressList.getUserCity(), addressList.getUserCounty()));
            etJieDao.setText(addressList.getUserAddress());
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws at once on a null message instead of passing it to the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Handles the area field, which opens the picker, and the save button.
     */
    @OnClick({R.id.tv_area, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // Hides the keyboard first so it does not cover the wheel picker.
                AppUtils.hideSoftKeyboard(this);
                mPicker.showCityPicker();
                break;
            case R.id.btn_save:


                // Each check shows a toast and returns, so nothing is sent until every field
                // passes; an empty field shows its own hint as the message.
                if (TextUtils.isEmpty(etInputReceiverName.getText().toString())) {
                    ToastUtils.showLongToast(this, etInputReceiverName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etInputPhoneNumber.getText().toString())) {
                    ToastUtils.showLongToast(this, etInputPhoneNumber.getHint().toString());
                    return;
                }
                // Only the trimmed length is checked, not the digits. For example, "   " passes
                // the empty check above, but its trimmed length is 0, not 11, so it is rejected
                // here.
                if (etInputPhoneNumber.getText().toString().trim().length() != 11) {
                    ToastUtils.showLongToast(this, "请输入11位手机号");
                    return;
                }
                // The area text is non-empty only after a picker selection or an edit prefill.
                if (TextUtils.isEmpty(tvArea.getText().toString())) {
                    ToastUtils.showLongToast(this, "请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(etJieDao.getText().toString())) {
                    ToastUtils.showLongToast(this, etJieDao.getHint().toString());
                    return;
                }

                // The keys are the request field names; region values come from the beans, not
                // from tvArea.
                Map<String, Object> map = new HashMap<>();
                map.put("username", etInputReceiverName.getText().toString());
                map.put("userPhone", etInputPhoneNumber.getText().toString());
                map.put("userProvince", mProvince.getName());
                map.put("userCity", mCity.getName());
                map.put("userCounty", mDistrict.getName());
                map.put("userAddress", etJieDao.getText().toString());
                // Switch state becomes the default-address flag, the same flag the list reads
                // through isUserAddressType.
                map.put("userAddressType", switchBtn.isChecked());
                // Edit mode adds the id so the presenter can target the existing address.
                if (list != null) {
                    map.put("userAddressId", list.getUserAddressId());
                    mPresenter.editAddress(map);
                } else {
                    mPresenter.addAddress(map);
                }

                break;
        }
    }

    /**
     * Request code 0x01 is the one AddressListActivity checks before refreshing.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        context.startActivityForResult(starter, 0x01);
    }

    /**
     * Passing the address puts the screen in edit mode.
     */
    public static void start(Activity context, AddressList addressList) {
        Intent starter = new Intent(context, AddAddressActivity.class);
        starter.putExtra("addressList", addressList);
        context.startActivityForResult(starter, 0x01);
    }

    @Override
    public void initAddressResult(String value) {
        // Result 0x02 with request 0x01 makes the list screen auto-refresh.
        setResult(0x02);
        finish();
    }

    @Override
    public void initEidtAddressResult(String value) {
        setResult(0x02);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
