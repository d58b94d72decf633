package com.seldelix.new_love_8;

/**
 * Holds a static flag value for the data binding module.
 */
public final class BindingFlags {

  /**
   * A constant that is always true; nothing shown here reads it.
   */
  public static final Boolean enabled = true;
}
