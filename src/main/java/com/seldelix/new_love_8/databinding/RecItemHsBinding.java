/*
 * Item binding with no views or click ids, so executing it applies nothing to any view.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class RecItemHsBinding extends ClickBinding {
  protected RecItemHsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
