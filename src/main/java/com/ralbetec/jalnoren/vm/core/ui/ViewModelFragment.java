/*
 * Base fragment that inflates the layout id from initContentView and builds its ViewModel only
 * after initParam. The ViewModel type comes from the subclass's type argument, and the ViewModel's
 * onCreate runs before any view setup, so initView and later steps can rely on viewModel. The
 * default initData only asks the ViewModel to loadData.
 */
package com.ralbetec.jalnoren.vm.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralbetec.jalnoren.vm.core.vm.BaseViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * 带 ViewModel 的页面：依次 initParam、创建 ViewModel、initView、initObserver、initData
 */
public abstract class ViewModelFragment<VM extends BaseViewModel> extends Fragment {

    protected VM viewModel;

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParam();
        // Reads VM from the direct superclass's type argument, so the concrete class must extend
        // ViewModelFragment<SomeVM> directly; a parent that isn't parameterized breaks this cast.
        Class<VM> type = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The provider is scoped to this fragment, so a recreated view gets the same ViewModel
        // back and its onCreate runs again.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(type);
        viewModel.onCreate();
        initView();
        initObserver();
        initData();
    }

    public void initParam() {
    }

    public void initView() {
    }

    public void initObserver() {
    }

    public void initData() {
        viewModel.loadData();
    }

    public <T extends View> T findViewById(int id) {
        // Works only after the view exists; requireView throws before onCreateView has returned
        // one.
        return requireView().findViewById(id);
    }

    /**
     * 关闭页面
     */
    public void onFinish() {
        requireActivity().finish();
    }
}
