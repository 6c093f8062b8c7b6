/*
 * Shows a modal that lets the user report the bidding outcome for one ad. It displays the ad's
 * price and price label and offers win or loss through a radio group. On the button press it
 * passes that choice and a typed price to an IBiddingAd callback, then closes. Picking loss fills
 * and reveals a reason spinner, and picking win hides it. setBiddingAd must be called before show
 * and before the button is pressed, because both the labels and sendBiddingResult use the callback
 * without a null check.
 */
package com.galbetec.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.vivo.mobad.R;

public class BiddingAdExchangeDialog extends AppCompatDialog {

    private final TextView mTvAdPrice;
    private final TextView mTvPriceLevel;
    private final Spinner mSpinner;
    private final RadioGroup mRadioGroup;
    private final EditText mEtInput;
    private final Button mBtnShowAd;
    /**
     * Each label begins with the numeric code that sendBiddingResult sends for it, and the spinner
     * position maps to these codes, so the order of entries matters.
     */
    private final String[] mLossReasons = {"1、竞争力不足", "2、返回超时", "3、无广告或广告错误", "10001、其他"};
    /**
     * Null until setBiddingAd assigns it.
     */
    private IBiddingAd mBiddingAd;

    public BiddingAdExchangeDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Light_NoActionBar);
        setContentView(com.drasanix.games.bclg3.vivo.R.layout.dialog_bidding_ad_exchange);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mSpinner = findViewById(com.drasanix.games.bclg3.vivo.R.id.spn_reason);
        mTvAdPrice = findViewById(com.drasanix.games.bclg3.vivo.R.id.tv_ad_price);
        mTvPriceLevel = findViewById(com.drasanix.games.bclg3.vivo.R.id.tv_price_level);
        mRadioGroup = findViewById(com.drasanix.games.bclg3.vivo.R.id.radio_group);
        mEtInput = findViewById(com.drasanix.games.bclg3.vivo.R.id.et_input_text);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Loss mode changes the input hint to ask for the winning competitor's price and
                // switches the button text to not showing the ad.
                if (checkedId == com.drasanix.games.bclg3.vivo.R.id.btn_bidding_loss) {
                    mEtInput.setHint("竞争力不足时，其他竞胜方的出价");
                    // The adapter is built only on the first switch to loss. Later switches keep
                    // the existing adapter and the user's current selection.
                    initLossReason();
                    mSpinner.setVisibility(View.VISIBLE);
                    mBtnShowAd.setText("不展示广告");
                } else {
                    mEtInput.setHint("二价计费时第二名的出价（非二价将被忽略）");
                    mSpinner.setVisibility(View.GONE);
                    mBtnShowAd.setText("展示广告");
                }
            }
        });
        // Win is preselected, so the dialog opens in win mode with the spinner hidden. The button
        // is looked up first, since the listener sets its text.
        mBtnShowAd = findViewById(com.drasanix.games.bclg3.vivo.R.id.btn_show_ad);
        mRadioGroup.check(com.drasanix.games.bclg3.vivo.R.id.btn_bidding_win);
        mBtnShowAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBiddingResult();
                dismiss();
            }
        });
    }

    private void initLossReason() {
        // The null check keeps this idempotent: the first loss selection starts at reason code 1,
        // and later calls change nothing.
        if (mSpinner.getAdapter() == null) {
            mSpinner.setAdapter(new ArrayAdapter<>(getContext(),
                    com.drasanix.games.bclg3.vivo.R.layout.item_simple_text,
                    com.drasanix.games.bclg3.vivo.R.id.tv_text, mLossReasons));
            mSpinner.setSelection(0);
        }
    }

    private void sendBiddingResult() {
        // The mode is read from the radio group at click time rather than tracked in a field.
        if (mRadioGroup.getCheckedRadioButtonId() == com.drasanix.games.bclg3.vivo.R.id.btn_bidding_loss) {
            // Positions are zero-based, so positions 0..2 give codes 1..3. Position 3 gives 4,
            // which is replaced by 10001 to match the last label.
            int reason = mSpinner.getSelectedItemPosition() + 1;
            if (reason == 4) {
                reason = 10001;
            }
            // In loss mode the typed number is sent as the winner's price. In win mode it is sent
            // as the second price.
            int input = getInputPrice();
            mBiddingAd.sendLossNotification(reason, input);
        } else {
            int input = getInputPrice();
            mBiddingAd.sendWinNotification(input);
        }
    }

    /**
     * Returns 0 when the field is empty, non-numeric ("12a") or outside int range ("3000000000"),
     * because parseInt throws NumberFormatException for the last two cases; "-5" parses to -5.
     */
    private int getInputPrice() {
        int input = 0;
        try {
            String text = mEtInput.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                input = Integer.parseInt(text);
            }
        } catch (NumberFormatException ignore) {
        }
        return input;
    }

    /**
     * Reads the price and the label from the callback at once, so the argument must be non-null.
     * It is also the target of the notification sent on a later button press.
     */
    public void setBiddingAd(IBiddingAd biddingAd) {
        mBiddingAd = biddingAd;
        mTvAdPrice.setText("价格：" + mBiddingAd.getPrice());
        mTvPriceLevel.setText("价格标签：" + mBiddingAd.getPriceLevel());
    }

    /**
     * Each button press calls exactly one of the two send methods. The getters only feed the two
     * labels.
     */
    public interface IBiddingAd {
        void sendWinNotification(int secondPrice);

        void sendLossNotification(int reason, int winPrice);

        int getPrice();

        String getPriceLevel();
    }
}
