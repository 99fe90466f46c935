/*
 * Holds the gravity and color of a tour-guide arrow in public fields; both setters return this so
 * calls can be chained.
 */
package com.norrotia.app.wenwen.library.view.widget.tourguide;

import android.graphics.Color;
import android.view.Gravity;

/**
 * 箭头
 */
public class Pointer {

  public int mGravity = Gravity.CENTER;

  public int mColor = Color.WHITE;

  public Pointer() {
    // The defaults repeat the field initializers: centered and white.
    this(Gravity.CENTER, Color.parseColor("#FFFFFF"));
  }

  public Pointer(int gravity, int color) {
    this.mGravity = gravity;
    this.mColor = color;
  }

  public Pointer setColor(int color) {
    this.mColor = color;
    return this;
  }

  public Pointer setGravity(int gravity) {
    this.mGravity = gravity;
    return this;
  }
}
