package io.fruitful.dorsal.presentation.component.recyclerview;

import androidx.databinding.ViewDataBinding;

/**
 * Holder of a row inflated from a data-binding layout; RecyclerAdapter sets its variables.
 */
public class BindingViewHolder extends SimpleViewHolder {

    private final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
