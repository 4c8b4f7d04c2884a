package com.mikepenz.materialdrawer.model.m;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

public class a {

  private e.c.c.p.a a_4;

  public a(e.c.c.p.a a_4) {
    this.a_4 = a_4;
  }

  public StateListDrawable a(Context ctx) {
    StateListDrawable state = new StateListDrawable();
    //Background Normal
    GradientDrawable normal = (GradientDrawable) d.a.k.a.a.c(ctx, a_4.d());
    //Background Pressed
    GradientDrawable pressed = (GradientDrawable) normal.getConstantState().newDrawable();
    //create a mutable version so we don't mess with the other drawables
    pressed = (GradientDrawable) pressed.mutate();


    //Background tinting
    e.c.d.k.a.a(a_4.a(), ctx, normal);
    // With no pressed tint set, the normal tint is used, so both states look the same.
    e.c.d.k.a.a(a_4.b() == null ? a_4.a() : a_4.b(), ctx, pressed);

    if (a_4.c() != null) {
      normal.setCornerRadius(a_4.c().a(ctx));
      pressed.setCornerRadius(a_4.c().a(ctx));
    }

    // add the normal and pressed state to the StateListDrawable
    state.addState(new int[]{android.R.attr.state_pressed}, pressed);
    // The wildcard must come after the pressed entry, because StateListDrawable uses the first
    // matching state and would otherwise never show pressed.
    state.addState(StateSet.WILD_CARD, normal);

    return state;
  }
}
