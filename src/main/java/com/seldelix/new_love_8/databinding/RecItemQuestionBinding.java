/*
 * Item binding that lists no click ids, so an onClickListener set on it reaches no view.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class RecItemQuestionBinding extends ClickBinding {
  protected RecItemQuestionBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
