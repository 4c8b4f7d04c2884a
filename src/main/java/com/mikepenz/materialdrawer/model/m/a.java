package com.mikepenz.materialdrawer.model.m;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

public class a {

  private com.mikepenz.materialdrawer.holder.BadgeStyle a_4;

  public a(com.mikepenz.materialdrawer.holder.BadgeStyle a_4) {
    this.a_4 = a_4;
  }

  public StateListDrawable a(Context ctx) {
    StateListDrawable state = new StateListDrawable();
    //Background Normal
    GradientDrawable normal = (GradientDrawable) androidx.appcompat.content.res.AppCompatResources.getDrawable(ctx, a_4.getGradientDrawable());
    //Background Pressed
    GradientDrawable pressed = (GradientDrawable) normal.getConstantState().newDrawable();
    //create a mutable version so we don't mess with the other drawables
    pressed = (GradientDrawable) pressed.mutate();


    //Background tinting
    com.mikepenz.materialize.holder.ColorHolder.applyToOrTransparent(a_4.getColor(), ctx, normal);
    // With no pressed tint set, the normal tint is used, so both states look the same.
    com.mikepenz.materialize.holder.ColorHolder.applyToOrTransparent(a_4.getColorPressed() == null ? a_4.getColor() : a_4.getColorPressed(), ctx, pressed);

    if (a_4.getCorners() != null) {
      normal.setCornerRadius(a_4.getCorners().asPixel(ctx));
      pressed.setCornerRadius(a_4.getCorners().asPixel(ctx));
    }

    // add the normal and pressed state to the StateListDrawable
    state.addState(new int[]{android.R.attr.state_pressed}, pressed);
    // The wildcard must come after the pressed entry, because StateListDrawable uses the first
    // matching state and would otherwise never show pressed.
    state.addState(StateSet.WILD_CARD, normal);

    return state;
  }
}
