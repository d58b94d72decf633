/*
 * Item binding that finds no views and lists no click ids; setting onClickListener only marks it
 * dirty.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class RecItemHeaderBinding extends ClickBinding {
  protected RecItemHeaderBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
