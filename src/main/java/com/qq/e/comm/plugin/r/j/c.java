/*
 * Lays out the single-row card. The icon sits on the left, the action button on the right, and the
 * title and description are stacked between them, with a corner icon at the bottom right. The card
 * is 80dp tall and spans the parent width, or is 358dp wide when aligned right. It reports 0 from
 * n() and leaves clickTargetId at its default, so a click anywhere on the card goes to the
 * listener.
 */
package com.qq.e.comm.plugin.r.j;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.R;
import com.qq.e.comm.plugin.I.n;
import com.qq.e.comm.plugin.model.BaseAdInfo;
import com.qq.e.comm.plugin.util.b0;
import com.qq.e.comm.plugin.util.f0;

class c extends BottomCardView {
  c(Context context, View anchor, BaseAdInfo adInfo, int showTimeSeconds,
      boolean alignRight) {
    super(context, anchor, adInfo, showTimeSeconds, alignRight);
  }

  @Override
  protected LayoutParams b(boolean alignRight) {
    LayoutParams rlp;
    if (alignRight) {
      // A fixed 358dp width when aligned right. Otherwise the card fills the parent width, and
      // a(ViewGroup) then centres it.
      rlp = new LayoutParams(b0.a(getContext(), 358), b0.a(
          getContext(), 80));
    } else {
      rlp = new LayoutParams(LayoutParams.MATCH_PARENT, b0.a(
          getContext(), 80));
    }

    return rlp;
  }

  @Override
  protected int n() {
    return 0;
  }

  @Override
  protected void p() {
    int iconSizeDpi = 56;
    int padding = 11;
    int roundCornerRadiusDpi = 15;
    int recItemSpace = 5;
    int downloadBtnRightSpace = 7;
    int downloadBtnWidth = 82;

    // The background uses the same 15dp corner value that is given to the icon and the corner
    // icon.
    setBackgroundDrawable(f0.a(b0.a(getContext(), roundCornerRadiusDpi), 0xFFFFFFFF, 240));

    // set icon
    ImageView iconIv = a(roundCornerRadiusDpi);
    // The 56dp square icon is centred vertically in the 80dp card.
    LayoutParams iconParams = new LayoutParams(b0.a(getContext(), iconSizeDpi),
        b0.a(getContext(), iconSizeDpi));
    iconParams.addRule(CENTER_VERTICAL, TRUE);
    iconParams.addRule(ALIGN_PARENT_LEFT, TRUE);
    iconParams.leftMargin = b0.a(getContext(), padding);
    iconParams.rightMargin = b0.a(getContext(), downloadBtnRightSpace);
    addView(iconIv, iconParams);

    // set title text
    TextView titleTv = l();
    titleTv.setSingleLine(true);
    LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    // Title and description sit between the icon and the action button by id, so these ids must
    // match those set in BottomCardView.
    titleParams.addRule(RIGHT_OF, R.style.AndroidThemeColorAccentYellow);
    // The button is added later, but RelativeLayout resolves id rules when it lays out the
    // children, so this reference still takes effect.
    titleParams.addRule(LEFT_OF, com.kwad.sdk.R.style.Animation_AppCompat_Dialog);
    titleParams.addRule(ALIGN_TOP, R.style.AndroidThemeColorAccentYellow);
    titleParams.topMargin = b0.a(getContext(), recItemSpace);
    addView(titleTv, titleParams);

    // set desc text
    TextView descTv = k();
    descTv.setSingleLine(true);
    LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT);
    descParams.addRule(RIGHT_OF, R.style.AndroidThemeColorAccentYellow);
    descParams.addRule(LEFT_OF, com.kwad.sdk.R.style.Animation_AppCompat_Dialog);
    // Places the description under the title through the id that l() assigns.
    descParams.addRule(BELOW, com.drasanix.games.bclg3.vivo.R.style.Animation);
    descParams.topMargin = b0.a(getContext(), recItemSpace);
    addView(descTv, descParams);

    // set round icon
    ImageView appnameIv = b(roundCornerRadiusDpi);
    // Added without params, so it keeps the bottom-right params set in b(int).
    addView(appnameIv);

    // The button width is 82dp, but a label of 5 or more characters swaps it for m() in BottomCardView.
    n.b builder = a(adInfo.z(), b0.a(getContext(), downloadBtnWidth));
    // Font size 14 replaces the 12 that the base builder set.
    builder.f(14);
    n adView = a(builder);

    LayoutParams buttonParams = new LayoutParams(builder.b(),
        builder.a());
    buttonParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
    buttonParams.addRule(CENTER_VERTICAL, TRUE);
    buttonParams.rightMargin = b0.a(getContext(), 10);
    buttonParams.leftMargin = b0.a(getContext(), downloadBtnRightSpace);
    addView(adView, buttonParams);

    // The whole card is the click source, because clickTargetId keeps its default.
    setOnClickListener(this);
  }

}
