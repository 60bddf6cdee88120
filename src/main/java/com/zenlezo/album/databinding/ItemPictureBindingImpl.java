package com.zenlezo.album.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// SKELETON: to be written by its issue
public class ItemPictureBindingImpl extends ViewDataBinding {
    public ItemPictureBindingImpl(DataBindingComponent c, View root) { super(c, root, 0); }
    @Override protected void executeBindings() {}
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int id, Object v) { return false; }
    @Override protected boolean onFieldChange(int a, Object b, int c) { return false; }
}
