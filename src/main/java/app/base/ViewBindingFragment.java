/*
 * Base fragment that inflates its layout through a binding built by the subclass, then hands that
 * binding to the subclass once the view exists. Android calls onCreateView, then onViewCreated,
 * and later onDestroyView; the binding field is non-null only between the first and the last of
 * these.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * ViewBinding视图绑定Fragment基类
 *
 */
public abstract class ViewBindingFragment<T extends ViewBinding> extends Fragment {

    /**
     * Public and nullable; getBinding is the checked way to read it.
     */
    @Nullable
    public T binding;

    /**
     * 创建DB绑定适配器
     *
     * @return  根布局
     */
    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 创建适配器
        binding = createBinding(inflater, container);
        // 返回适配器中的根布局
        return binding.getRoot();
    }

    /**
     * 绑定视图销毁
     */
    @CallSuper
    @Override
    public void onDestroyView() {
        // 释放DB
        binding = null;
        // Cleared before the superclass call so no reference to the torn-down views outlives them.
        super.onDestroyView();
    }

    /**
     * 创建视图
     *
     * @param view 视图
     * @param savedInstanceState 保持实例状态
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads through getBinding, so initViews receives the binding that onCreateView just set.
        initViews(getBinding(), savedInstanceState);
    }

    /**
     * 创建DB
     *
     * @param inflater   布局渲染
     * @param container 视图容器
     * @return  DB
     */
    @NonNull
    public abstract T createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @NonNull
    public T getBinding() {
        // Throws NullPointerException if read before onCreateView or after onDestroyView.
        return Objects.requireNonNull(binding);
    }

    /**
     * 视图创建完成，初始化视图
     *
     * @param binding   DB
     * @param savedInstanceState   保持实例状态
     */
    public abstract void initViews(@NonNull T binding, @Nullable Bundle savedInstanceState);


}
