package com.qq.e.comm.plugin.intersitial3.i;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.kwad.sdk.R;
import com.qq.e.comm.plugin.r.m.f;
import com.qq.e.comm.plugin.util.b0;
import com.qq.e.comm.plugin.util.w;

/**
 * Touch listener for the interstitial: an upward swipe past swipeThreshold starts the exit
 * animation, otherwise the release reports whether the finger moved more than the touch slop.
 */
public class b implements View.OnTouchListener {

  /**
   * 手指按下时的X坐标
   */
  private float downX;
  private final Context context;
  /**
   * 手指按下时的Y坐标
   */
  private float downY;
  /**
   * 目标View，滑动退出的View
   */
  private View targetView;
  /**
   * 退出回调
   */
  private a_2 exitCallback;
  /**
   * 上滑的距离阈值
   */
  private final int swipeThreshold;
  /**
   * 滑动的最小距离，超过该值视为有效拖动
   */
  private int touchSlop;
  /**
   * 是否已退出
   */
  private boolean exited;
  /**
   * 插屏的小卡片
   */
  private f card;

  public b(Context context) {
    this.context = context;
    this.swipeThreshold = b0.a(context, 50);
    this.touchSlop = ViewConfiguration.getTouchSlop();
  }

  /**
   * 绑定触摸监听
   *
   * @param view 插屏根布局
   * @param card 卡片
   * @param useV2 为 true 时整个根布局响应滑动，否则只有其中的卡片区域响应
   */
  public void a(View view, f card, boolean useV2) {
    this.targetView = view;
    this.card = card;
    View animView;
    if (useV2) {
      //设置插屏根布局可点击
      view.setClickable(true);
      animView = this.targetView; //设置给整个根布局，激活全屏的手势滑动
    } else {
      //仅在卡片区域激活滑动
      animView = view.findViewById(R.style.AlertDialog_AppCompat_Light);
      if (animView == null) {
        return;
      }
    }
    animView.setOnTouchListener(this);
  }

  public void a(a_2 callback) {
    this.exitCallback = callback;
  }

  /**
   * 上滑退出：目标View上移出屏幕，同时卡片从下方移入。
   */
  public void a(boolean focusChange, boolean bgChange) {
    // The callback is told before the exited and card checks, so listeners hear of every exit
    // request, including repeats and ones that start no animation.
    if (exitCallback != null) {
      exitCallback.a(focusChange, bgChange);
    }
    // exited makes the exit animation run at most once; a later swipe or call only reaches the
    // callback.
    if (exited) {
      return;
    }
    if (card != null) {
      card.a(false);
    } else {
      return; //卡片没创建，直接返回
    }
    //滑出一屏
    exited = true;
    // Travel distance is w.f() plus 47dp, so the root moves fully past the top while the card
    // starts the same distance below and ends at offset 0.
    int delta = w.f() + b0.a(context, 47);
    int delta4Bg = 0; //动画的起始偏移
    ObjectAnimator anim1 = ObjectAnimator.ofFloat(targetView, "translationY", delta4Bg, -delta);
    ObjectAnimator anim2 = ObjectAnimator.ofFloat(card.getView(), "translationY", delta, delta4Bg);
    AnimatorSet sets = new AnimatorSet();
    sets.playTogether(anim1, anim2);
    sets.setDuration(600);
    sets.setInterpolator(new AccelerateDecelerateInterpolator());
    sets.start();
  }


  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    com.qq.e.comm.plugin.c.h.a_2 adClickHandler = com.qq.e.comm.plugin.c.a_2.a().d(view);
    if (adClickHandler != null) {
      adClickHandler.a(motionEvent, false); //交给点击处理器
    }
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN: //记录下手指点击坐标
        downX = motionEvent.getRawX();
        downY = motionEvent.getRawY();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: //手指离开
        // Screen Y grows downward, so a positive downY minus the release Y means the finger moved
        // up; it must exceed swipeThreshold (50dp scaled by b0.a) to count as the exit gesture.
        if (downY - motionEvent.getRawY() > swipeThreshold) { //上滑触发了手势
          a(false, false);
        } else {
          if (exitCallback != null) {
            exitCallback.b(
                Math.abs(downX - motionEvent.getRawX()) > touchSlop
                    || Math.abs(downY - motionEvent.getRawY()) > touchSlop
            );
          }
        }
        break;
      case MotionEvent.ACTION_MOVE:
        break;
      default:
        break;
    }
    // Returning false leaves the event unconsumed, so the view's own click and scroll handling
    // still receive every touch after the click handler has seen it.
    return false;
  }

  public interface a_2 {

    /**
     * 触发了上滑退出
     */
    void a(boolean focusChange, boolean bgChange);

    /**
     * 松开手指且未触发退出
     *
     * @param valid 移动距离是否超过最小滑动距离
     */
    void b(boolean valid);
  }
}
