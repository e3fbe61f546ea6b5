package com.i1515.ywtx_yiwushi.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.PubClassBeen;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchTypeActivity extends BaseActivity {

    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.et_min_price_screen_search)
    EditText etMinPriceScreenSearch;
    @BindView(R.id.et_max_price_screen_search)
    EditText etMaxPriceScreenSearch;
    private List<PubClassBeen.ContentBean> goodsType = new ArrayList<>();
    private int mPosition;

    private Context mContext;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        mContext = this;
        initView();

    }

    private void initView() {
        goodsType = (List<PubClassBeen.ContentBean>) getIntent().getSerializableExtra("goodsType");
        mPosition = getIntent().getIntExtra("position", 0);

        if (goodsType.size()>0){
            PubClassBeen.ContentBean contentBean = new PubClassBeen.ContentBean("全部", "-2", true);
            goodsType.add(0,contentBean);
            initFlowLayout();
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_type;
    }

    @OnClick({R.id.img_arrow_up, R.id.tv_ok_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_arrow_up:
                finish();
                break;
            case R.id.tv_ok_search:
                String minPrice = etMinPriceScreenSearch.getText().toString().trim();
                String maxPrice = etMaxPriceScreenSearch.getText().toString().trim();

                if (TextUtils.isEmpty(minPrice)&&TextUtils.isEmpty(maxPrice)){
                    ToastUtils.Show(mContext,"请输入价格");
                }else {

                    Intent data = new Intent();
                    data.putExtra("minPrice", minPrice);
                    data.putExtra("maxPrice", maxPrice);
                    setResult(200, data);
                    finish();
                }



                break;
        }
    }

    private void initFlowLayout() {
        flowlayout.setMaxSelectCount(1);
        flowlayout.setAdapter(new TagAdapter<PubClassBeen.ContentBean>(goodsType) {
            @Override
            public View getView(FlowLayout parent, int position, PubClassBeen.ContentBean o) {

                TextView textView  = (TextView) View.inflate(mContext, R.layout.item_search_type, null);
                textView.setText(goodsType.get(position).getName());

                return textView;
            }

            @Override
            public boolean setSelected(int position, PubClassBeen.ContentBean contentBean) {
                if (mPosition+1 == position) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent();
                intent.putExtra("select_position", position);
                setResult(200, intent);
                finish();
                return true;
            }
        });


    }

}
