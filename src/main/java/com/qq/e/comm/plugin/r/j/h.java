/*
 * Builds the card in one of two layouts. A 144x295dp vertical card is used when aligned right, and
 * a full-width 131dp banner otherwise. The card and the button both use this class as their click
 * listener, but c() narrows clicks to the button's id, so taps elsewhere on the card return early
 * in onClick. Button touches are passed to a(MotionEvent) so the click handler and clickChecker
 * still see them. It reports 3 from n() and 12 from o().
 */
package com.qq.e.comm.plugin.r.j;

import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.qq.e.comm.plugin.I.n;
import com.qq.e.comm.plugin.model.BaseAdInfo;
import com.qq.e.comm.plugin.util.b0;
import com.qq.e.comm.plugin.util.f0;

/**
 * 两种布局：靠右显示时为竖向卡片，否则为通栏卡片
 */

public class h extends BottomCardView {

  public h(Context context, View anchor, BaseAdInfo adInfo, int showTimeSeconds,
      boolean alignRight) {
    super(context, anchor, adInfo, showTimeSeconds, alignRight);
  }

  @Override
  protected int n() {
    return 3;
  }

  @Override
  protected int o() {
    return 12;
  }

  @Override
  protected void p() {
    // alignRight picks the layout: a tall narrow card when aligned right, a full-width banner
    // otherwise.
    if (alignRight) {
      buildVerticalCard();
    } else {
      buildBannerCard();
    }
    setOnClickListener(this);
    // Must match the id set in a(n.b). Otherwise every click would be dropped.
    c(R.style.Animation_AppCompat_Dialog);
  }

  private TextView createTip() {
    TextView textview = new TextView(getContext());
    // This id equals the value BottomCardView treats as "any view" for clicks. The vertical
    // layout's ABOVE rule also points at it.
    textview.setId(R.style.Animation_AppCompat_Tooltip);
    textview.setTextColor(0xFFB3B3B3);
    textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    return textview;
  }

  private void buildVerticalCard() {
    // The dp values for the vertical layout.
    int roundCornerRadiusDpi = 10;
    int iconSizeDpi = 60;
    int recItemSpace = 1;
    int descAreaBottomMarginDpi = 8;
    float descAreaPaddingDpi = 22.5f;
    int downloadBtnSpace = 20;
    int downloadBtnRightSpace = 42;
    final int btnHeightDpi = 28;

    setBackgroundDrawable(f0.a(b0.a(getContext(), roundCornerRadiusDpi), 0xFFFFFFFF, 230));

    ImageView iconIv = a(roundCornerRadiusDpi);
    LayoutParams iconParams = new LayoutParams(
        b0.a(getContext(), iconSizeDpi), b0.a(getContext(), iconSizeDpi));
    iconParams.addRule(ALIGN_PARENT_TOP, TRUE);
    iconParams.addRule(CENTER_HORIZONTAL, TRUE);
    // The 42dp margins on each side of the 60dp icon add up to 144dp, which is the card width from
    // b(true).
    iconParams.leftMargin = b0.a(getContext(), downloadBtnRightSpace);
    iconParams.topMargin = b0.a(getContext(), downloadBtnSpace);
    iconParams.rightMargin = b0.a(getContext(), downloadBtnRightSpace);
    addView(iconIv, iconParams);

    // title area
    TextView titleTv = l();
    titleTv.setMaxLines(2);
    LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    // The 22.5dp value is rounded to whole pixels. The same value is then reused for the side
    // margins.
    titleParams.topMargin = Math.round(b0.a(getContext(), descAreaPaddingDpi));
    titleParams.leftMargin = titleParams.topMargin;
    titleParams.rightMargin = titleParams.topMargin;
    titleParams.addRule(BELOW, com.google.android.material.R.style.AndroidThemeColorAccentYellow);
    titleParams.addRule(CENTER_HORIZONTAL, TRUE);
    addView(titleTv, titleParams);

    // desc area
    TextView descTv = k();
    // The description may take up to three lines, under the title that allows two.
    descTv.setMaxLines(3);
    LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    descParams.addRule(BELOW, com.drasanix.games.bclg3.vivo.R.style.Animation);
    descParams.topMargin = b0.a(getContext(), roundCornerRadiusDpi);
    descParams.leftMargin = Math.round(b0.a(getContext(), descAreaPaddingDpi));
    descParams.rightMargin = Math.round(b0.a(getContext(), descAreaPaddingDpi));
    addView(descTv, descParams);

    // bg icon
    ImageView bgIconIv = b(15);
    // Reuses the bottom-right params from b(int) and adds only a 1dp bottom margin.
    LayoutParams bgIconParams = (LayoutParams) bgIconIv.getLayoutParams();
    bgIconParams.bottomMargin = b0.a(getContext(), recItemSpace);
    addView(bgIconIv, bgIconParams);

    // Width -1 skips the fixed-width rule in BottomCardView, whatever the label length.
    n.b builder = a(adInfo.z(), -1);
    // A 28dp height replaces the base 32dp. The button then keeps a 14dp value from e(), which the
    // base builder already set.
    builder.a(b0.a(getContext(), btnHeightDpi));
    n buttonView = a(builder);
    LayoutParams buttonParams = new LayoutParams(builder.b(),
        builder.a());
    // Forwards the button's touches so the click handler and clickChecker see them.
    buttonView.a(new n.c() {
      @Override
      public void a(MotionEvent motionEvent) {
        h.this.a(motionEvent);
      }
    });
    buttonParams.addRule(CENTER_HORIZONTAL, TRUE);
    // The button sits above the view with the tip's id, which createTip() assigns, keeping it
    // above the bottom hint.
    buttonParams.addRule(ABOVE, R.style.Animation_AppCompat_Tooltip);
    buttonParams.rightMargin = b0.a(getContext(), downloadBtnSpace);
    buttonParams.leftMargin = b0.a(getContext(), downloadBtnSpace);
    buttonParams.bottomMargin = b0.a(getContext(), descAreaBottomMarginDpi);
    addView(buttonView, buttonParams);

    TextView tip = createTip();
    tip.setSingleLine(true);
    // Fixed tip text under the button in the vertical layout.
    tip.setText("已安装应用将直接打开");
    LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    tipParams.bottomMargin = b0.a(getContext(), downloadBtnSpace);
    tipParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
    tipParams.addRule(CENTER_HORIZONTAL, TRUE);
    addView(tip, tipParams);
    // Clicks on the button pass the click target check in onClick, because its id is
    // clickTargetId.
    buttonView.setOnClickListener(this);
  }

  private void buildBannerCard() {
    // The dp values for the banner layout.
    int roundCornerRadiusDpi = 10;
    int iconSizeDpi = 50;
    int recItemSpace = 3;
    int bottomIconPadding = 4;
    int leftSpace = 12;
    int rightSpace = 8;
    float descAreaPaddingDpi = 22.5f;

    setBackgroundDrawable(f0.a(b0.a(getContext(), roundCornerRadiusDpi), 0xFFFFFFFF, 230));

    // icon area
    ImageView iconIv = a(roundCornerRadiusDpi);
    LayoutParams iconParams = new LayoutParams(
        b0.a(getContext(), iconSizeDpi), b0.a(getContext(), iconSizeDpi));
    iconParams.addRule(ALIGN_PARENT_LEFT, TRUE);
    iconParams.leftMargin = b0.a(getContext(), leftSpace);
    // The top margin equals the 12dp left margin.
    iconParams.topMargin = iconParams.leftMargin;
    iconParams.rightMargin = b0.a(getContext(), rightSpace);
    addView(iconIv, iconParams);

    // title area
    TextView titleTv = l();
    titleTv.setSingleLine(true);
    LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    titleParams.addRule(RIGHT_OF, com.google.android.material.R.style.AndroidThemeColorAccentYellow);
    titleParams.addRule(ALIGN_TOP, com.google.android.material.R.style.AndroidThemeColorAccentYellow);
    titleParams.topMargin = b0.a(getContext(), recItemSpace);
    titleParams.rightMargin = Math.round(b0.a(getContext(), descAreaPaddingDpi));
    addView(titleTv, titleParams);

    // desc area
    TextView descTv = k();
    descTv.setSingleLine(true);
    LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    descParams.addRule(RIGHT_OF, com.google.android.material.R.style.AndroidThemeColorAccentYellow);
    descParams.addRule(BELOW, com.drasanix.games.bclg3.vivo.R.style.Animation);
    // The 1.5dp gap is rounded to whole pixels.
    descParams.topMargin = Math.round(b0.a(getContext(), 1.5f));
    descParams.rightMargin = Math.round(b0.a(getContext(), descAreaPaddingDpi));
    addView(descTv, descParams);

    // app name icon area
    ImageView bgIconIv = b(15);
    // Replaces the params from b(int) with the same 39x18dp size plus the margins below.
    LayoutParams bgIconParams = new LayoutParams(
        b0.a(getContext(), 39),
        b0.a(getContext(), 18));
    bgIconParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
    bgIconParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
    bgIconParams.leftMargin = b0.a(getContext(), bottomIconPadding);
    bgIconParams.topMargin = b0.a(getContext(), bottomIconPadding);
    bgIconParams.bottomMargin = b0.a(getContext(), recItemSpace);
    addView(bgIconIv, bgIconParams);

    // button area
    final int btnHeightDpi = 35;
    // Width -1 keeps the builder's width whatever the label length.
    n.b builder = a(adInfo.z(), -1);
    // A 16 font size and a 35dp height replace the base values of 12 and 32dp.
    builder.f(16);
    builder.a(b0.a(getContext(), btnHeightDpi));
    n buttonView = a(builder);
    buttonView.a(new n.c() {
      @Override
      public void a(MotionEvent motionEvent) {
        h.this.a(motionEvent);
      }
    });
    LayoutParams buttonParams = new LayoutParams(builder.b(),
        builder.a());
    buttonParams.addRule(CENTER_HORIZONTAL, TRUE);
    // Places the button under the icon, centred across the banner.
    buttonParams.addRule(BELOW, com.google.android.material.R.style.AndroidThemeColorAccentYellow);
    buttonParams.rightMargin = b0.a(getContext(), leftSpace);
    buttonParams.topMargin = b0.a(getContext(), rightSpace);
    buttonParams.leftMargin = b0.a(getContext(), leftSpace);
    addView(buttonView, buttonParams);
    buttonView.setOnClickListener(this);

    TextView tip = createTip();
    tip.setSingleLine(true);
    // In this layout the tip text comes from adInfo.o().
    tip.setText(com.qq.e.comm.plugin.r.b.d(adInfo.o()));
    LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    tipParams.topMargin = b0.a(getContext(), bottomIconPadding);
    tipParams.bottomMargin = b0.a(getContext(), rightSpace);
    tipParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
    tipParams.addRule(CENTER_HORIZONTAL, TRUE);
    addView(tip, tipParams);
  }

  @Override
  protected LayoutParams b(boolean alignRight) {
    if (alignRight) {
      // 144x295dp when aligned right, or the full parent width with a 131dp height otherwise.
      return new LayoutParams(b0.a(getContext(), 144),
          b0.a(getContext(), 295));
    } else {
      return new LayoutParams(LayoutParams.MATCH_PARENT,
          b0.a(getContext(), 131));
    }
  }

  @Override
  protected TranslateAnimation g() {
    if (alignRight) {
      // When aligned right the card slides in from one card width to the right. The banner uses
      // the base slide from below.
      return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
          0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
          0);
    }
    return super.g();
  }

}
