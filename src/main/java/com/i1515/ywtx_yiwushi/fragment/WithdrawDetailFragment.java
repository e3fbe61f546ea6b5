/*
 * Shows a withdrawal detail screen from one comma-separated message string. newInstance stores the
 * message in the arguments bundle. onCreateView inflates the layout, binds the views and calls
 * initView. initView reads the message back and passes it to initHeadView, which fills the header
 * and the detail rows. onDestroyView releases the bound views through the stored unbinder.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.i1515.ywtx_yiwushi.R;

/**
 * 提现详情界面
 */
public class WithdrawDetailFragment extends Fragment {

    /**
     * Bundle key used both when storing the message in newInstance and when reading it in
     * initView.
     */
    private static final String FIRST_FRAGMENT = "WithdrawDetailFragment";


    /**
     * Stays null when the fragment has no arguments, and then the detail rows are hidden.
     */
    private String msg;
    /**
     * Assigned in onCreateView and consumed in onDestroyView, so it must be set before the view is
     * destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * The framework recreates fragments through this no-arg constructor, so data is passed through
     * the arguments bundle, which is restored with the fragment.
     */
    public WithdrawDetailFragment() {
        // Required empty public constructor
    }


    public static WithdrawDetailFragment newInstance(String msg) {
        WithdrawDetailFragment fragment = new WithdrawDetailFragment();
        Bundle bundle = new Bundle();
        // A String is Serializable, which lets initView cast getSerializable's result back to
        // String.
        bundle.putSerializable(FIRST_FRAGMENT, msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            msg = (String) bundle.getSerializable(FIRST_FRAGMENT);
        }
        ButterKnife.bind(this, view);
        initHeadView(msg);
        refreshView();
    }

    private void refreshView() {

    }

    private void initHeadView(String s) {
        tvTitle.setText("提现详情");
        tvRightTitle.setVisibility(View.GONE);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // msg format: "way,account,amount"
        if (s == null) {
            // A null message hides the bank and money rows entirely.
            llBank.setVisibility(View.GONE);
            llMoney.setVisibility(View.GONE);
        } else {
            // Example: "1,acct,250" gives ["1","acct","250"], which sets the way text and tip,
            // shows "acct" and "¥250". split drops trailing empty parts, so "1,acct," has length
            // 2. An account containing a comma gives length 4, and in both cases nothing is
            // filled.
            String[] ss = s.split(",");
            if (ss.length == 3) {
                // Only way code "1" sets the way text and tip; any other code leaves the layout's
                // defaults.
                if ("1".equals(ss[0])) {
                    tvWay.setText("支付宝");
                    tvTip.setText("3个工作日内打款，请留意您的支付宝账户");
                }
                tvBankNumber.setText(ss[1]);
                tvMoney.setText("¥" + ss[2]);
            }
        }

    }

    protected int getLayoutId() {
        return R.layout.fragment_withdraw_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view is gone, so they must not be used after this
        // point.
        unbinder.unbind();
    }

}
