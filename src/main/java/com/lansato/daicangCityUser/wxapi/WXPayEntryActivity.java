package com.lansato.daicangCityUser.wxapi;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.PayResultActivity;
import com.lansato.daicangCityUser.mvp.ui.business.CustomPayActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderCircleActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * WeChat Pay's callback: the WeChat app starts this screen with the payment's answer. "PAYTYPE"
 * tells which screen paid: 1 to 3 mall orders and 5, 6 local-merchant orders, paid on
 * ConfirmPayActivity (which hands the amount in extData), and 4 a CustomPayActivity payment. The
 * user goes on as after Alipay's answer on that screen. It takes the WeChat SDK's answer as
 * WXEntryActivity does (the same WeChat app id).
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        int payType = (Integer) SharedPreferencesUtil.getData("PAYTYPE", 0);
        boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
        String message = paid ? "支付成功"
                : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消，订单未支付" : "支付未完成，订单未支付";
        if (payType == 4) {
            if (paid) {
                OrderCircleActivity.start(this, 3);
            }
            ArmsUtils.makeText(getApplicationContext(), message);
            AppManager.getAppManager().killActivity(CustomPayActivity.class);
        } else {
            double payMoney = Double.parseDouble(((PayResp) resp).extData);
            PayResultActivity.start(this, paid, payMoney, payType >= 5 ? "CIRCLE_TYPE" : "MALL_TYPE", message);
            AppManager.getAppManager().killActivity(ConfirmPayActivity.class);
        }
        finish();
    }
}
