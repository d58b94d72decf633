/*
 * Stores the title string and writes it to tvTitle on each rebind, after the base class has
 * applied its clicks and includes.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutTitleBindingImpl extends LayoutTitleBinding {

  public LayoutTitleBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    bound(root);
  }

  @Override
  public void setTitleStr(String titleStr) {
    mTitleStr = titleStr;
    // This only schedules the rebind; the new text appears once executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == BR_TITLE_STR) {
      setTitleStr((String) variable);
      return true;
    }
    // Any other id falls through, so onClickListener still reaches the base class.
    return super.setVariable(variableId, variable);
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    // Runs after super, so the title is set even though this binding has no click ids.
    tvTitle.setText(mTitleStr);
  }
}
