package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app's bindings share: the onClickListener variable is applied to the views whose clicks
 * the screen handles (an included title bar's back arrow among them), and included bindings are
 * executed with their parent.
 */
public abstract class ClickBinding extends ViewDataBinding {
    /** Variable ids, as the module's mapper names them. */
    static final int BR_ON_CLICK_LISTENER = 1;
    /**
     * These must match the ids the mapper uses, or setVariable turns the value down.
     */
    static final int BR_TITLE_STR = 3;

    private final int[] clickIds;
    private final List<ViewDataBinding> includes = new ArrayList<>();
    private View.OnClickListener mOnClickListener;
    private boolean mDirty;

    protected ClickBinding(DataBindingComponent component, View root, int... clickIds) {
        // Zero observed fields: nothing is watched, so only invalidateAll schedules a bind.
        super(component, root, 0);
        this.clickIds = clickIds;
    }

    /** Binds the title bar included under id, as this binding's own. */
    protected LayoutTitleBinding include(View root, int id) {
        // setContainedBinding sends the include's rebind requests to this binding.
        LayoutTitleBinding include = DataBindingUtil.bind(root.findViewById(id));
        setContainedBinding(include);
        // Kept so that hasPendingBindings and executeBindings reach the include too.
        includes.add(include);
        return include;
    }

    /** Ends the constructor of a binding: the root loses its layout tag and is rebound. */
    protected void bound(View root) {
        // The root loses its layout tag, and setRootTag then ties it to this binding.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass applies the click listener.
        invalidateAll();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every other variable is turned down with false; LayoutTitleBindingImpl adds the title.
        if (variableId == BR_ON_CLICK_LISTENER) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The dirty flag is read and written only under this lock.
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirty) {
                return true;
            }
        }
        // An include can still have a pending bind after this binding is clean.
        for (ViewDataBinding include : includes) {
            if (include.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the work, so a change made during this pass schedules another.
            mDirty = false;
        }
        for (int id : clickIds) {
            // Every click id must be in the root's tree, or this throws; a null listener removes
            // the handlers.
            getRoot().findViewById(id).setOnClickListener(mOnClickListener);
        }
        for (ViewDataBinding include : includes) {
            // Included bindings run in the same pass, after the parent's views.
            executeBindingsOn(include);
        }
    }
}
