/*
 * Centered popup announcing an app update. It shows the version name and description from
 * VersionData. Tapping update creates a "dczc" folder in the disk cache and passes its absolute
 * path to the download method of whichever of the two presenter types was supplied, then
 * dismisses. openBrowser is a static helper that opens a URL in a browser chosen by the user.
 */
package com.lansato.daicangCityUser.mvp.ui.customview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.lansato.daicangCityUser.mvp.presenter.MainsPresenter;
import com.lansato.daicangCityUser.mvp.presenter.SystemSettingsPresenter;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;

public class PopUpdataView extends CenterPopupView {

    private VersionData versionData;
    private BasePresenter presenter;
    private Context context;
    /**
     * Leaves context, versionData and presenter null, while onCreate reads all three, so the popup
     * is shown through the three-argument constructor.
     */
    public PopUpdataView(@NonNull Context context) {
        super(context);
    }

    public PopUpdataView(@NonNull Context context,VersionData versionData,BasePresenter presenter) {
        super(context);
        this.context=context;
        this.versionData=versionData;
        this.presenter=presenter;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_updata;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.tv_version_name);
        textView.setText("版本号"+versionData.getVersionName()+"\n"+versionData.getVersionDescription());
        findViewById(R.id.tv_updata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File cacheDir = getDiskCacheDir(context, "dczc");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // A presenter of any other type starts no download, but the popup is still
                // dismissed.
                if(presenter instanceof MainsPresenter){
                    ((MainsPresenter)presenter).downLoadApk(cacheDir.getAbsolutePath());
                }else if(presenter instanceof SystemSettingsPresenter){
                    ((SystemSettingsPresenter)presenter).downLoadApk(cacheDir.getAbsolutePath());
                }
                dismiss();
            }
        });
    }

    /**
     * Only builds the path; the caller creates the folder. Example: with an external cache dir,
     * "dczc" resolves to that dir's path + File.separator + "dczc".
     */
    public File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // Uses the external cache when storage is mounted or not removable and the external cache
        // is available, otherwise the internal cache.
        File externalCacheDir = context.getExternalCacheDir();
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) && externalCacheDir != null) {
            cachePath = externalCacheDir.getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }


    /**
     * url is parsed as given with Uri.parse.
     */
    public static void openBrowser(Context context, String url) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI; a
        // toast is shown then instead of starting an activity.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            // Wrapping in createChooser makes the system ask which app to use every time, titled
            // "请选择浏览器".
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

}
