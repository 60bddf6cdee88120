/*
 * Fragment version of the base: onCreateView inflates the ViewBinding named by the subclass's type
 * argument, and onViewCreated then runs initData, initView, initListener and loadData in that
 * order. mBinding is valid only between onCreateView and onDestroyView. getViewModel scopes to the
 * fragment, while getActivityViewModel scopes to the host activity so fragments can share one
 * instance. onResume calls checkNativeAd, which shows an ad only when getNativeView is overridden
 * to return a container.
 */
package com.weltatra.jiepai.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.sztle.admodule.activity.DataManager;
import com.sztle.admodule.apiprocessor.OutNativeApi;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = getViewBinding(inflater, container);
        if (mBinding != null) {
            return mBinding.getRoot();
        }
        // Without a binding, the view comes from Fragment's own onCreateView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // Inflates the binding class given as the subclass's type argument via its static inflate(LayoutInflater, ViewGroup, boolean)
    private VB getViewBinding(LayoutInflater inflater, ViewGroup container) {
        try {
            Type superClass = getClass().getGenericSuperclass();
            if (superClass instanceof ParameterizedType) {
                Type[] typeArguments = ((ParameterizedType) superClass).getActualTypeArguments();
                if (typeArguments.length > 0) {
                    Class<VB> bindingClass = (Class<VB>) typeArguments[0];
                    // The same one-level type-argument rule as in the activity base applies; the
                    // three-argument inflate is looked up here.
                    Method inflateMethod = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // attachToRoot is false because the fragment manager adds the returned view to
                    // the container itself.
                    return (VB) inflateMethod.invoke(null, inflater, container, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        initView();
        initListener();
        loadData();
    }

    public void checkNativeAd(){
        if (getNativeView() == null)return;
        // The host activity is used as the context for both ad calls.
        DataManager.processName(getActivity(), "ban");
        OutNativeApi.showNativeAd(getActivity(), getNativeView(), "nat");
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

    public <VM extends ViewModel> VM getViewModel(@NonNull Class<VM> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public <VM extends ViewModel> VM getActivityViewModel(@NonNull  Class<VM> modelClass) {
        if (getActivity() != null) {
            return new ViewModelProvider(getActivity()).get(modelClass);
        }
        // Returns null while the fragment is not attached to an activity.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view (for example on the back stack), so the binding is
        // cleared with the view.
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
