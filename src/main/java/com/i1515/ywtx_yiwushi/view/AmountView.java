/*
 * Quantity picker made of an editable number between a minus and a plus button, which keeps amount
 * within goods_start and goods_storage (both 1 until the setters change them). The buttons step
 * the value by one, and a focus change on the field clamps whatever was typed; both paths report
 * the result through the optional OnAmountChangeListener. afterTextChanged holds its own clamping
 * logic for edited text.
 */
package com.i1515.ywtx_yiwushi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;

public class AmountView extends LinearLayout
        implements View.OnClickListener, TextWatcher {
    private LinearLayout ll_root;
    private EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;
    /**
     * Starts at 1 and is changed by the buttons, the focus listener, setGoods_amount and
     * afterTextChanged.
     */
    private int amount = 1;
    private OnAmountChangeListener mListener;
    private int goods_start=1;
    private int goods_storage=1;
    private String oldeNum;
    private boolean set;
    /**
     * Counts in-range text changes seen by afterTextChanged; the first one does not notify the
     * listener.
     */
    int count=0;
    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount_mine, this);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Only the two text sizes are used: index 3 is the button text size and index 2 the number
        // text size, and 0 means unset, so the layout's size stays.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        typedArray.getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        typedArray.getDimensionPixelSize(1, 80);
        int btnTextSize = typedArray.getDimensionPixelSize(3, 0);
        int tvTextSize = typedArray.getDimensionPixelSize(2, 0);
        typedArray.recycle();
        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        // Runs on both gaining and losing focus, because hasFocus is not checked, so the typed
        // value is clamped either way.
        etAmount.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String normalNum = etAmount.getText().toString().trim();
                if (!(TextUtils.isEmpty(normalNum))) {
                    try {
                        amount = Integer.parseInt(normalNum);
                    } catch (NumberFormatException e) {
                        // Text that is not a valid int, such as a number too large for int,
                        // becomes MAX_VALUE and is then clamped down to goods_storage.
                        amount = Integer.MAX_VALUE;
                    }
                    // Example with goods_start 5 and goods_storage 20: "3" becomes 5 and "30"
                    // becomes 20, each with a toast, while "12" is reported unchanged.
                    if (amount < goods_start) {
                        amount = goods_start;
                        etAmount.setText(goods_start+"");
                        ToastUtils.Show(getContext(), "不能小于最小起换量");
                        if (mListener != null) {
                            mListener.onAmountChange(AmountView.this,  goods_start);
                        }
                    } else if (amount > goods_storage) {
                        amount = goods_storage;
                        etAmount.setText(goods_storage+"");
                        ToastUtils.Show(etAmount.getContext(), "库存不足");
                        if (mListener != null) {
                            mListener.onAmountChange(AmountView.this, goods_storage);
                        }
                    } else {
                        if (mListener != null) {
                            mListener.onAmountChange(AmountView.this, amount);
                        }
                    }
                } else {
                    // An empty field falls back to goods_start and reports it.
                    amount = goods_start;
                    etAmount.setText(goods_start+"");
                    ToastUtils.Show(getContext(), "不能小于最小起换量");
                    if (mListener != null) {
                        mListener.onAmountChange(AmountView.this, goods_start);
                    }
                }
            }
        });
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * Changing a bound does not re-clamp the current amount, so set both bounds before
     * setGoods_amount and later checks will use them.
     */
    public  void setGoods_storage(int goods_storage){
        this.goods_storage=goods_storage;
    }
    /**
     * Sets the value and the text without checking the bounds.
     */
    public  void setGoods_amount(int goods_amount){
        this.amount=goods_amount;
        etAmount.setText(amount+"");
    }
    public void setGoods_start(int goods_start){
        this.goods_start=goods_start;
    }

    @Override
    public void onClick(View v) {
        // Takes up a typed value, clamped by the focus listener, before stepping.
        etAmount.clearFocus();
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            // Decrease works only while above goods_start and increase only while below
            // goods_storage; at a bound only a toast is shown.
            if (amount>goods_start){
                amount--;
                etAmount.setText(amount + "");
            }else {
                ToastUtils.Show(etAmount.getContext(),"亲，不能再少了");
            }

        } else if (id == R.id.btnIncrease) {
            if (amount<goods_storage){
                amount++;
                etAmount.setText(amount + "");
            }else {
                ToastUtils.Show(etAmount.getContext(),"库存不足");
            }
        }
        // The listener is notified after every click, even when a bound blocked the change.
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the text from before the edit in oldeNum.
        oldeNum = etAmount.getText().toString().trim();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

            // An empty field only sets the set flag and leaves amount unchanged.
            if (s.toString().isEmpty()){
                set = true;
            }else {
                amount = Integer.valueOf(s.toString());
                set = false;
                if (amount > goods_storage) {
                    // Out-of-range text is replaced by the bound, and the cursor is moved to the
                    // end of it.
                    etAmount.setText(goods_storage+ "");
                    etAmount.setSelection(etAmount.getText().length());
                    ToastUtils.Show(getContext(),"库存不足");
                } else  if (amount<goods_start){
                    etAmount.setText(goods_start+"");
                    etAmount.setSelection(etAmount.getText().length());
                    ToastUtils.Show(getContext(),"不能小于起换量");
                }else {
                     // count starts at 0, so the first in-range change is not reported and later
                     // ones are.
                     if (count!=0){
                         if (mListener != null) {
                             mListener.onAmountChange(this, amount);
                         }
                     }
                    count++;
                    LogUtil.Logi("tag",count+"");
                }

            }

    }
}
