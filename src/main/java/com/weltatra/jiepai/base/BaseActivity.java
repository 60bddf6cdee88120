/*
 * Base for activities that inflate the ViewBinding named by the subclass's type argument and set
 * its root as the content view. onCreate runs a fixed order: binding, bar colors, initData,
 * initView, initListener, loadData, then checkIntAd. checkIntAd calls the ad module for every
 * activity except SplashActivity and MainActivity. onResume calls checkNativeAd, which shows a
 * native ad only when a subclass overrides getNativeView to return a container.
 */
package com.weltatra.jiepai.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.weltatra.jiepai.MainActivity;
import com.weltatra.jiepai.SplashActivity;
import com.sztle.admodule.activity.DataManager;
import com.sztle.admodule.apiprocessor.OutNativeApi;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When reflection fails the binding is null and no content view is set, but the hooks
        // still run, so subclasses must tolerate a null mBinding.
        mBinding = getViewBinding();
        if (mBinding != null) {
            setContentView(mBinding.getRoot());
        }
        initImmersionBar();
        initData(savedInstanceState);
        initView();
        initListener();
        loadData();
        checkIntAd();
    }

    // Inflates the binding class given as the subclass's type argument via its static inflate(LayoutInflater)
    private VB getViewBinding() {
        try {
            // getGenericSuperclass looks one level up only, so the binding type must be the first
            // type argument of the direct superclass; otherwise null is returned.
            Type superClass = getClass().getGenericSuperclass();
            if (superClass instanceof ParameterizedType) {
                Type[] typeArguments = ((ParameterizedType) superClass).getActualTypeArguments();
                if (typeArguments.length > 0) {
                    Class<VB> bindingClass = (Class<VB>) typeArguments[0];
                    Method inflateMethod = bindingClass.getMethod("inflate", LayoutInflater.class);
                    // inflate is static, so the receiver passed to invoke is null.
                    return (VB) inflateMethod.invoke(null, LayoutInflater.from(this));
                }
            }
        } catch (Exception e) {
            // Any reflection failure is printed and turned into a null binding.
            e.printStackTrace();
        }
        return null;
    }

    public void checkIntAd(){
            // SplashActivity and MainActivity fall into empty branches, so only other activities
            // reach the ad call.
            if (this instanceof SplashActivity) {

            } else if (this instanceof MainActivity) {

            } else {
                DataManager.processName(this, "switch_tab");
            }
    }

    public void checkNativeAd(){
        // getNativeView is called twice here, so an override should return the same container each
        // time.
        if (getNativeView() == null)return;
        DataManager.processName(this, "ban");
        OutNativeApi.showNativeAd(this, getNativeView(), "nat");
    }

    public FrameLayout getNativeView() {
        return null;
    }

    public abstract void initView();

    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public void initListener() {

    }

    public void loadData() {

    }

    public void initImmersionBar(){
        ImmersionBar.with(this)
                .statusBarColor("#1F202A")
                .navigationBarColor("#13161F")
                .init();
    }

    /**
     * Both helpers scope the ViewModel to this activity, so for a given class they return the same
     * instance.
     */
    public <VM extends ViewModel> VM getViewModel(@NonNull Class<VM> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public <VM extends ViewModel> VM getActivityViewModel(@NonNull  Class<VM> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the destroyed view hierarchy.
        if (mBinding != null) {
            mBinding = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkNativeAd();
    }
}
