/*
 * Builds a card that sits at the bottom of an ad view. Subclasses lay out an icon, title,
 * description, corner icon and action button in p() using the helper builders here, and the
 * constructor calls p(). The card stays GONE until a(boolean) shows it, either directly or from
 * the playback check that compares the video position with showTimeSeconds. The action button
 * callback stores buttonUrl and buttonType, and both the show report and the click report pass
 * these to the listener. Every touch goes to the click handler bound to anchor and to clickChecker
 * before normal handling, and onClick reports only when clickChecker.a() allows it.
 */
package com.qq.e.comm.plugin.r.j;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.qq.e.comm.plugin.D.v;
import com.qq.e.comm.plugin.I.n;
import com.qq.e.comm.plugin.I.o;
import com.qq.e.comm.plugin.b.p;
import com.qq.e.comm.plugin.model.AppStateText;
import com.qq.e.comm.plugin.model.BaseAdInfo;
import com.qq.e.comm.plugin.util.b0;

abstract class BottomCardView extends RelativeLayout implements f,
    View.OnClickListener {

  /**
   * 广告数据为空时为 true
   */
  protected boolean adInfoMissing = false;
  /**
   * 操作按钮
   */
  private com.qq.e.comm.plugin.apkmanager.z.a_2 actionButton;
  /**
   * 由按钮回调更新，展示和点击时传给监听器
   */
  private String buttonUrl;
  /**
   * Set together with buttonUrl from the action button callback, and 0 until that callback runs.
   */
  private int buttonType;
  //指定点击事件触发响应区域，默认值表示整个卡片
  private int clickTargetId = R.style.Animation_AppCompat_Tooltip;
  /**
   * 监听卡片的展示和点击
   */
  private d listener;
  /**
   * May be null. In that case p() never runs and no child view exists.
   */
  protected final BaseAdInfo adInfo;
  /**
   * 为 true 时卡片靠右显示
   */
  protected final boolean alignRight;
  /**
   * 展示卡片的播放时间(秒)，-1 表示不按播放进度展示
   */
  private final int showTimeSeconds;
  /**
   * 点击处理器所绑定的View
   */
  private final View anchor;
  /**
   * 点击有效性检查
   */
  private final p clickChecker;

  BottomCardView(Context context, View anchor, BaseAdInfo adInfo, int showTimeSeconds,
      boolean alignRight) {
    super(context);
    this.anchor = anchor;
    this.adInfo = adInfo;
    this.showTimeSeconds = showTimeSeconds;
    this.alignRight = alignRight;
    this.clickChecker = new p(context);
    // With no ad data the card builds no children and is never set to GONE, so a(boolean) must
    // rely on adInfoMissing to log and return.
    if (this.adInfo == null) {
      adInfoMissing = true;
      return;
    }
    setVisibility(View.GONE);
    // p() runs from this constructor after adInfo and alignRight are set, so subclass layouts can
    // read them. Any field a subclass declares would still be uninitialised at this point.
    p();
  }

  /**
   * 创建广告图标
   *
   * @param radiusDpi 圆角半径(dp)
   */
  protected final ImageView a(int radiusDpi) {
    o iconIv = new o(getContext());
    iconIv.a(b0.a(getContext(), radiusDpi));
    // Subclass layouts use this id as the anchor for their RIGHT_OF, ALIGN_TOP and BELOW rules.
    iconIv.setId(com.google.android.material.R.style.AndroidThemeColorAccentYellow);
    final com.qq.e.comm.plugin.D.d dataReport = com.qq.e.comm.plugin.D.d.a(adInfo);
    final com.qq.e.comm.plugin.D.f params = new com.qq.e.comm.plugin.D.f();
    params.a("url", adInfo.M());
    // Taken before the load starts, so the success report carries the whole load time.
    final long startTime = System.currentTimeMillis();
    com.qq.e.comm.plugin.v.a_2.a().a(adInfo.M(), iconIv, new com.qq.e.comm.plugin.v.b() {
      @Override
      public void a(String url, int id, Exception e) {
        // 广告icon加载失败
        v.a(1130006, dataReport, BottomCardView.this.n(), id, params);
      }

      @Override
      public void a(String url, ImageView imageView,
          com.qq.e.comm.plugin.v.f imageLoadInfo) {
        // 广告icon加载成功
        v.a(1130007, dataReport);

        // The elapsed milliseconds since startTime go into this report. For example, a load that
        // finishes 120ms later reports 120.
        com.qq.e.comm.plugin.D.h reportRequest = new com.qq.e.comm.plugin.D.h(2030011)
            .b(System.currentTimeMillis() - startTime);
        reportRequest.a(dataReport);
        v.a(reportRequest);
      }
    });
    return iconIv;
  }

  /**
   * 构建操作按钮
   */
  protected n.b a(String desc, int adWidth) {
    // The four state texts follow desc in the label array, in this order.
    AppStateText stateText = adInfo.s();
    String downloaded = stateText.c();
    String downloading = stateText.b();
    String downloadFailed = stateText.a();
    String installFailed = stateText.d();

    // For example, a 4-character desc keeps the 82dp width that c passes, while a 5-character one
    // switches to m(), the 94dp value. A negative adWidth, such as h's -1, is never replaced.
    if (adWidth >= 0 && desc.length() >= 5) { // 文案较长时使用固定宽度
      adWidth = m();
    }

    // Half of this height goes to e(). With 32dp, that is the value for 16dp.
    int defaultHeight = b0.a(getContext(), 32);
    return new n.b()
        .a(adInfo).g(adWidth).a(defaultHeight)
        .f(12).b(-1).d(-1).e(defaultHeight / 2)
        .a(new String[]{desc, downloaded, downloading, downloadFailed, installFailed})
        .a(new g() {
          @Override
          public void a(String url, int type) {
            BottomCardView.this.buttonUrl = url;
            BottomCardView.this.buttonType = type;
          }
        });
  }

  /**
   * Keeps the built view as actionButton so d() can return it. It also gives the view the id that
   * c's LEFT_OF rules point at and that h sets as its click target.
   */
  protected final n a(n.b builder) {
    n adView = builder.a(getContext());
    actionButton = adView;
    adView.setId(R.style.Animation_AppCompat_Dialog);
    return adView;
  }


  /**
   * Called from onTouchEvent and from h's button touch callbacks, so the handler for anchor and
   * clickChecker see touches on both the card and its button.
   */
  protected void a(MotionEvent motionEvent) {
    com.qq.e.comm.plugin.c.h.a_2 adClickHandler = com.qq.e.comm.plugin.c.a_2.a().d(anchor);
    if (adClickHandler != null) {
      adClickHandler.a(motionEvent, true);
    }
    clickChecker.a(motionEvent);
  }

  /**
   * 把View附着到布局上
   */
  @Override
  public final void a(ViewGroup parent) {
    // A card that already has a parent is left where it is, so repeated calls attach it only once.
    if (getParent() == null) {
      int marginDpi = 8;
      int margin = b0.a(getContext(), marginDpi);
      RelativeLayout.LayoutParams params = b(alignRight);
      params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
      params.bottomMargin = margin;
      params.rightMargin = margin;
      // The right margin is always set. The left margin applies only to the centred layout.
      if (alignRight) {
        params.addRule(ALIGN_PARENT_RIGHT, TRUE);
      } else {
        params.addRule(CENTER_HORIZONTAL, TRUE);
        params.leftMargin = margin;
      }
      parent.addView(this, params);
    }
  }

  @Override
  public final void a(d listener) {
    this.listener = listener;
  }

  public void a(boolean animated) {
    if (adInfoMissing) {
      com.qq.e.comm.plugin.util.Z.a("BottomCard show, data exception!");
      return;
    }
    // listener.a below runs on every call. buttonUrl is still null if the button callback has not
    // fired yet.
    setVisibility(View.VISIBLE);
    if (animated) {
      TranslateAnimation animation = g();
      animation.setDuration(400);
      startAnimation(animation);
    }
    if (listener != null) {
      listener.a(buttonUrl, buttonType);
    }
  }

  /**
   * Slides the card up from one card height below its final place to its final place.
   */
  protected TranslateAnimation g() {
    return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);
  }

  /**
   * Returns true while the card is still waiting for its show time, and false once shown or when
   * showTimeSeconds is -1.
   */
  @Override
  public final boolean a(com.qq.e.comm.plugin.F.f.e.s playStatus,
      long duration, long currentPosition) {
    if (showTimeSeconds != -1) {
      if (playStatus == com.qq.e.comm.plugin.F.f.e.s.PLAY) {
        // Show time is capped at the video length, e.g. showTimeSeconds = 5 with a 3000ms video
        // gives 3000, so short videos still show the card at their end.
        long showTime = Math.min(duration, showTimeSeconds * 1000);
        com.qq.e.comm.plugin.util.Z.a("BottomCardView", "bottomCardShowTime : " + showTime);
        // For example, with showTime 3000 the card shows on the first PLAY update whose position
        // is 3000ms or more. Updates with any other status keep returning true.
        if ((currentPosition - showTime) >= 0) {
          boolean animated = true;
          // showTime is 0 or less when showTimeSeconds is 0 or duration is 0 or less. The card
          // then appears at once.
          if (showTime <= 0) { // 展示时间不大于0时不播放动画
            animated = false;
          }
          a(animated);
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final void b(ViewGroup vod) {
    if (vod != null) {
      vod.removeView(this);
    }
  }

  protected final TextView l() {
    TextView tv = new TextView(getContext());
    tv.setId(com.drasanix.games.bclg3.vivo.R.style.Animation);
    tv.setTextColor(0xFF000000);
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    tv.setEllipsize(TextUtils.TruncateAt.END);
    // Uses q().a() only when H0() is true and q() is non-null, otherwise o0(). The id set above is
    // what the subclasses' description BELOW rules refer to.
    tv.setText(adInfo.H0() && adInfo.q() != null ? adInfo.q().a()
        : adInfo.o0());
    return tv;
  }

  protected final TextView k() {
    TextView textview = new TextView(getContext());
    textview.setId(R.style.Animation_AppCompat_DropDownUp);
    textview.setTextColor(0xFF000000);
    textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    textview.setEllipsize(TextUtils.TruncateAt.END);
    textview.setText(adInfo.B());
    return textview;
  }

  /**
   * Fixed button width used for labels of 5 or more characters.
   */
  protected int m() {
    return b0.a(getContext(), 94);
  }

  /**
   * 创建右下角的圆角图标
   *
   * @param radiusDpi 圆角半径(dp)
   */
  protected final ImageView b(int radiusDpi) {
    o roundIcon = new o(getContext());
    float radius = b0.a(getContext(), radiusDpi);
    // Only the fifth and sixth of the eight values get the radius.
    roundIcon.a(
        new float[]{0, 0, 0, 0, radius, radius, 0, 0}
    );
    com.qq.e.comm.plugin.util.h.a(roundIcon, adInfo.o());

    // These 39x18dp bottom-right params travel with the view. c's plain addView uses them, and h
    // replaces them in the banner layout.
    RelativeLayout.LayoutParams roundIconParams = new RelativeLayout.LayoutParams(b0.a(getContext(), 39),
        b0.a(getContext(), 18));
    roundIconParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
    roundIconParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
    roundIcon.setLayoutParams(roundIconParams);
    return roundIcon;
  }

  /**
   * Builds the children. It is called once, from the constructor, and only when adInfo is
   * non-null.
   */
  protected abstract void p();

  /**
   * Gives the size that a(ViewGroup) uses before it adds the alignment rules.
   */
  protected abstract RelativeLayout.LayoutParams b(boolean alignRight);

  /**
   * Passed to the icon-failure report. c returns 0 and h returns 3.
   */
  protected abstract int n();


  /**
   * First value given to the listener on click. h returns 12.
   */
  protected int o() {
    return 1;
  }


  @Override
  public void onClick(View view) {
    // The default clickTargetId means any view may trigger a click; otherwise only the view whose
    // id equals clickTargetId counts.
    if (
        clickTargetId != R.style.Animation_AppCompat_Tooltip
            && clickTargetId != view.getId()
    ) {
      return; //只能点击指定区域
    }
    // The click is dropped when clickChecker.a() returns false. clickChecker has seen every touch
    // through a(MotionEvent).
    if (!clickChecker.a()) {
      return;
    }
    if (listener != null) {
      listener.a(o(), buttonUrl, buttonType);
    }
  }

  /**
   * Restricts onClick to the view with this id. h sets the action button's id here.
   */
  protected void c(int clickTarget) {
    this.clickTargetId = clickTarget;
  }

  @Override
  public void onDestroy() {
    // Stops a show animation that is still running.
    clearAnimation();
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Forwards each event before default handling. Because the method is final, subclasses cannot
    // skip this forwarding.
    a(event);
    return super.onTouchEvent(event);
  }

  @Override
  public com.qq.e.comm.plugin.apkmanager.z.a_2 d() {
    return actionButton;
  }

}
