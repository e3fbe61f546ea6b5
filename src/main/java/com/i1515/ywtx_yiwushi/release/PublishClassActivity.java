/*
 * Lets the user pick a category one level at a time from three side-by-side lists, each level
 * fetched by posting its parent id to the category endpoint, starting with parent id "0". A click
 * on a row records that entry, requests its children and fills the next list. When a second-level
 * row has no children, or when a third-level row is clicked, the chosen ids and names go into
 * static fields of ReleaseGoodsActivity and the page finishes. The "source" intent extra decides
 * whether the picks build a ClassBeen list ("type") or a NeedBeen list ("needs"), and which labels
 * and id fields receive them. Each network callback creates the next level's listener and request,
 * so the chain from first click to finish shares classList, classList2, classList3, parentId and
 * parentId2.
 */
package com.i1515.ywtx_yiwushi.release;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.PubClassBeen;
import com.i1515.ywtx_yiwushi.bean.PubGoodsData;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ACache;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布商品时选择类目的页面
 */
public class PublishClassActivity extends AppCompatActivity {
    /**
     * Three columns, one per category level; the second and third stay hidden until a row of the
     * level before them is clicked.
     */
    private ListView list_view_1;
    private ListView list_view_2;
    private ListView list_view_3;
    private ImageButton backBtn;
    /**
     * First-level rows; the field is pointed at the parsed response list rather than filled in
     * place, and the first-level click handler reads it by position.
     */
    private List<PubClassBeen.ContentBean> classList;
    /**
     * Children of the clicked first-level row, swapped for a fresh list object on each first-level
     * click and again when the reply is parsed.
     */
    private List<PubClassBeen.ContentBean> classList2;
    /**
     * Children of the clicked second-level row; an empty list after parsing is what ends the
     * selection at level two.
     */
    private List<PubClassBeen.ContentBean> classList3;
    /**
     * The chosen path in "type" mode, index 0 for level one, 1 for level two, 2 for level three;
     * it is handed to ReleaseGoodsActivity.classList as the same object, not a copy.
     */
    private List<PubGoodsData.ClassBeen> hasList;
    /**
     * The chosen path in "needs" mode; its trimming rules differ from hasList, see the click
     * handlers below.
     */
    private List<PubGoodsData.NeedBeen> hasNeedsList;
    private String parentId;//当前所选定的父类id
    /**
     * Id of the clicked second-level row, sent as parentId when requesting the third level.
     */
    private String parentId2;
    /**
     * Only the values "type" and "needs" are checked; initData creates just one of hasList and
     * hasNeedsList from it, and each later use of either list sits behind a test of the same
     * value.
     */
    private String stringExtra;//判断当前是商品类型选择还是采购需求选择的标志
    private int viewType = 0;
    private ACache aCache;

    /**
     * The order matters: the extra must be read before initData, which picks the selection list
     * from it, and the views must be found before initData hides the deeper columns; the
     * first-level request is sent last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_class);
        stringExtra = getIntent().getStringExtra("source");
        initView();
        initData();
        getDataFromNet();
    }

    /**
     * Looks up the three columns and the back button from activity_publish_class; the casts assume
     * those ids hold a ListView and an ImageButton.
     */
    public void initView() {
        list_view_1 = (ListView) findViewById(R.id.lv1_publish_class_activity);
        list_view_2 = (ListView) findViewById(R.id.lv2_publish_class_activity);
        list_view_3 = (ListView) findViewById(R.id.lv3_publish_class_activity);
        backBtn = (ImageButton) findViewById(R.id.btn_back_publish_class);
    }

    /**
     * Creates the empty level lists and the one selection list that matches the source extra,
     * hides the deeper columns, and makes the back button close the page without writing anything
     * to ReleaseGoodsActivity.
     */
    public void initData() {
        aCache = ACache.get(this);
        classList = new ArrayList<>();
        classList2 = new ArrayList<>();
        classList3 = new ArrayList<>();
        if ("type".equals(stringExtra)) {
            hasList = new ArrayList<>();//类别和采购需求分别使用不同的列表
        } else if ("needs".equals(stringExtra)) {
            hasNeedsList = new ArrayList<>();
        }
        // Only the first column is visible at start; a first-level click shows the second, and a
        // second-level reply with children shows the third.
        list_view_2.setVisibility(View.GONE);
        list_view_3.setVisibility(View.GONE);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Starts the chain by requesting the top-level categories with parent id "0"; every deeper
     * request and click listener is created inside the callback of the level above, so a column
     * gets a listener only once its data has arrived.
     */
    public void getDataFromNet() {
        OkHttpUtils.post().url(ClientUtil.GET_CATEGORY_URL)
                .addParams("parentId", "0")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // parseNetworkResponse runs before onResponse and does the JSON parsing;
                        // the parsed list is stored in the field, and onResponse does not read the
                        // returned object.
                        String jsonStr = response.body().string();
                        PubClassBeen pubClassBeen = new Gson().fromJson(jsonStr, PubClassBeen.class);
                        // Empties the list object the field held before the field is pointed at
                        // the parsed content.
                        classList.clear();
                        classList = pubClassBeen.getContent();
                        return classList;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a toast; the column stays empty and no click
                        // listener is attached to it.
                        Toast.makeText(PublishClassActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        Log.e("数据：", classList.toString());
                        runOnUiThread(new Runnable() {//在UI线程更新数据
                            @Override
                            public void run() {
                                // Adapter type 1 selects the first-level row layout, the only one
                                // with a divider line.
                                final MyAdapter adapter1 = new MyAdapter(classList, 1);
                                list_view_1.setAdapter(adapter1);
                                list_view_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Highlights the clicked row; clicking the row that is
                                        // already highlighted does not redraw.
                                        adapter1.changeSelected(i);
                                        parentId = classList.get(i).getCategoryId();//每次点击listview得到当前项的父ID，作为请求二级类别参数
                                        // The first-level name is stored only in the "type" mode,
                                        // which is also the only mode that fills hasList.
                                        if ("type".equals(stringExtra)) {
                                            ReleaseGoodsActivity.itemCategoryName1 = classList.get(i).getName();
                                        }
                                        // The current second-level adapter keeps its own list.
                                        // classList2 is then replaced by a new list when the
                                        // response is parsed.
                                        classList2 = new ArrayList<>();
                                        // A first-level click restarts the path: the selection
                                        // list is emptied and then holds just this entry, e.g.
                                        // clicking row 2 gives [ClassBeen(id of row 2, its name)],
                                        // size 1.
                                        if ("type".equals(stringExtra)) {
                                            hasList.clear();
                                            hasList.add(new PubGoodsData.ClassBeen(classList.get(i).getCategoryId(), classList.get(i).getName()));
                                        } else if ("needs".equals(stringExtra)) {
                                            hasNeedsList.clear();
                                            hasNeedsList.add(new PubGoodsData.NeedBeen(classList.get(i).getCategoryId(), classList.get(i).getName()));
                                        }
                                        // Shows the second column for the coming reply and hides
                                        // the third, since any third-level rows belonged to the
                                        // previous first-level choice.
                                        list_view_2.setVisibility(View.VISIBLE);
                                        list_view_3.setVisibility(View.GONE);
                                        // Requests the children of the clicked first-level row,
                                        // using the parentId just stored.
                                        OkHttpUtils.post().url(ClientUtil.GET_CATEGORY_URL)
                                                .addParams("parentId", parentId)
                                                .headers(WelcomeActivity.headMap)
                                                .build()
                                                .execute(new Callback() {
                                                    @Override
                                                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                                                        String jsonStr = response.body().string();
                                                        PubClassBeen pubClassBeenn = new Gson().fromJson(jsonStr, PubClassBeen.class);
                                                        // The parsed children become classList2, which the
                                                        // new adapter and the second-level listener both
                                                        // read.
                                                        classList2 = pubClassBeenn.getContent();
                                                        return classList2;
                                                    }

                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        Toast.makeText(PublishClassActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onResponse(Object response, int id) {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // A new adapter per reply, so the highlight starts
                                                                // at -1 and no second-level row is marked.
                                                                final MyAdapter adapter2 = new MyAdapter(classList2, 2);
                                                                list_view_2.setAdapter(adapter2);

                                                                // Second-level listener, replaced each time a
                                                                // first-level click brings a new reply.
                                                                list_view_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                    @Override
                                                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                                        adapter2.changeSelected(i);
                                                                        // Saved for the third-level request sent at the end
                                                                        // of this handler.
                                                                        parentId2 = classList2.get(i).getCategoryId();
                                                                        // Empties the current third-level list object before
                                                                        // a new one is fetched and assigned.
                                                                        classList3.clear();
                                                                        if ("type".equals(stringExtra)) {

                                                                            // Brings hasList back to just the first-level entry
                                                                            // before adding this one. Worked case: after a
                                                                            // first-level click the size is 1, nothing is
                                                                            // removed, and the add gives [level1, level2], size
                                                                            // 2; clicking another second-level row finds size 2,
                                                                            // removes one, and again ends at size 2.
                                                                            if (hasList.size() == 3) {
                                                                                hasList.remove(hasList.size() - 1);//重新选择二级时只保留一级选定项再添加
                                                                                hasList.remove(hasList.size() - 1);

                                                                            } else if (hasList.size() == 2) {
                                                                                hasList.remove(hasList.size() - 1);
                                                                            }
                                                                            // The chosen name is shown on ReleaseGoodsActivity's
                                                                            // type label at once, before it is known whether a
                                                                            // third level exists; a third-level pick later
                                                                            // overwrites it.
                                                                            ReleaseGoodsActivity.tvTypeChoose.setText(classList2.get(i).getName());
                                                                            ReleaseGoodsActivity.tvTypeChoose.setTextColor(Color.parseColor("#333333"));
                                                                            ReleaseGoodsActivity.itemCategoryName2 = classList2.get(i).getName();
                                                                            hasList.add(new PubGoodsData.ClassBeen(classList2.get(i).getCategoryId(), classList2.get(i).getName()));
                                                                        } else if ("needs".equals(stringExtra)) {

                                                                            // Unlike hasList, a size of 1 is trimmed to 0, while
                                                                            // sizes 3 and 2 are trimmed to 1. Worked case: after
                                                                            // a first-level click the size is 1, so that entry
                                                                            // is removed and the add leaves [level2], size 1;
                                                                            // clicking another second-level row again finds size
                                                                            // 1 and ends with [new level2].
                                                                            if (hasNeedsList.size() == 3) {
                                                                                hasNeedsList.remove(hasNeedsList.size() - 1);
                                                                                hasNeedsList.remove(hasNeedsList.size() - 1);
                                                                            } else if (hasNeedsList.size() == 2) {
                                                                                hasNeedsList.remove(hasNeedsList.size() - 1);
                                                                            } else if (hasNeedsList.size() == 1) {
                                                                                hasNeedsList.remove(hasNeedsList.size() - 1);
                                                                            }
                                                                            // Shows the chosen name on ReleaseGoodsActivity's
                                                                            // needs label and stores it as the second-level
                                                                            // demand name.
                                                                            ReleaseGoodsActivity.tvNeedsChoose.setText(classList2.get(i).getName());
                                                                            ReleaseGoodsActivity.tvNeedsChoose.setTextColor(Color.parseColor("#333333"));
                                                                            ReleaseGoodsActivity.itemDemandName2 = classList2.get(i).getName();
                                                                            hasNeedsList.add(new PubGoodsData.NeedBeen(classList2.get(i).getCategoryId(), classList2.get(i).getName()));
                                                                        }
                                                                        // Requests the children of the clicked second-level
                                                                        // row; its reply decides whether the pick is already
                                                                        // final.
                                                                        OkHttpUtils.post().url(ClientUtil.GET_CATEGORY_URL)
                                                                                .addParams("parentId", parentId2)
                                                                                .headers(WelcomeActivity.headMap)
                                                                                .build()
                                                                                .execute(new Callback() {
                                                                                    @Override
                                                                                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                                                                                        String jsonStr = response.body().string();
                                                                                        PubClassBeen pubClassBeenn = new Gson().fromJson(jsonStr, PubClassBeen.class);
                                                                                        classList3 = pubClassBeenn.getContent();
                                                                                        return classList3;
                                                                                    }

                                                                                    @Override
                                                                                    public void onError(Call call, Exception e, int id) {
                                                                                        Toast.makeText(PublishClassActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                                                                                    }

                                                                                    @Override
                                                                                    public void onResponse(Object response, int id) {
                                                                                        runOnUiThread(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                if (classList3.size() == 0) {//当第三级无数据时说明选定的二级已经是最终类别，直接将数据传出结束当前Activity
                                                                                                    // Copies ids by position into the static id fields:
                                                                                                    // index 0 to the first, 1 to the second, 2 to the
                                                                                                    // third; with a two-entry list the third id field
                                                                                                    // keeps whatever value it held before.
                                                                                                    if ("type".equals(stringExtra)) {
                                                                                                        for(int i = 0; i< hasList.size(); i++) {
                                                                                                            if (i == 0) {
                                                                                                                ReleaseGoodsActivity.itemCategoryId1 = hasList.get(i).getId();
                                                                                                                Log.e("TAG", "返回的分类数据1：" + ReleaseGoodsActivity.getItemCategoryId1());
                                                                                                            } else if (i == 1) {
                                                                                                                ReleaseGoodsActivity.itemCategoryId2 = hasList.get(i).getId();
                                                                                                                Log.e("TAG", "返回的分类数据2：" + ReleaseGoodsActivity.getItemCategoryId2());
                                                                                                            } else if (i == 2) {
                                                                                                                ReleaseGoodsActivity.itemCategoryId3 = hasList.get(i).getId();
                                                                                                                Log.e("TAG", "返回的分类数据3：" + ReleaseGoodsActivity.getItemCategoryId3());
                                                                                                            }
                                                                                                        }
                                                                                                        ReleaseGoodsActivity.classList = hasList;//将得到的数组赋值给上个页面的数组，并通过其传值
                                                                                                    } else if ("needs".equals(stringExtra)) {
                                                                                                        // Same positional copy, here from hasNeedsList into
                                                                                                        // the demand id fields; fields with no matching
                                                                                                        // index keep their earlier values.
                                                                                                        for(int i = 0; i< hasNeedsList.size(); i++) {
                                                                                                            if (i == 0) {
                                                                                                                ReleaseGoodsActivity.itemDemandId1 = hasNeedsList.get(i).getDemandId();
                                                                                                                Log.e("TAG", "返回的分类数据1：" + ReleaseGoodsActivity.getItemDemandId1());
                                                                                                            } else if (i == 1) {
                                                                                                                ReleaseGoodsActivity.itemDemandId2 = hasNeedsList.get(i).getDemandId();
                                                                                                                Log.e("TAG", "返回的分类数据2：" + ReleaseGoodsActivity.getItemDemandId2());
                                                                                                            } else if (i == 2) {
                                                                                                                ReleaseGoodsActivity.itemDemandId3 = hasNeedsList.get(i).getDemandId();
                                                                                                                Log.e("TAG", "返回的分类数据3：" + ReleaseGoodsActivity.getItemDemandId3());
                                                                                                            }
                                                                                                        }
                                                                                                        ReleaseGoodsActivity.needsClassList = hasNeedsList;
                                                                                                    }
                                                                                                    // Closes the page after the static fields on
                                                                                                    // ReleaseGoodsActivity have been set; nothing is
                                                                                                    // returned through an activity result.
                                                                                                    finish();
                                                                                                    Log.e("TAG", "返回的分类数据集合：" + ReleaseGoodsActivity.getClassList().toString());
                                                                                                } else {
                                                                                                    // The second-level row has children, so the third
                                                                                                    // column is shown and the pick continues there.
                                                                                                    list_view_3.setVisibility(View.VISIBLE);
                                                                                                    // Type 3 selects the third-level row layout.
                                                                                                    final MyAdapter adapter3 = new MyAdapter(classList3, 3);
                                                                                                    list_view_3.setAdapter(adapter3);
                                                                                                    list_view_3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                                                        @Override
                                                                                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                                                                            adapter3.changeSelected(i);
                                                                                                            if ("type".equals(stringExtra)) {
                                                                                                                // After the second-level step hasList has size 2, so
                                                                                                                // the add makes [level1, level2, level3]; the size-3
                                                                                                                // check removes an earlier third-level entry first
                                                                                                                // so the list never grows past three.
                                                                                                                if (hasList.size() == 3) {
                                                                                                                    hasList.remove(hasList.size() - 1);//当将要传回3个选定项时需先删除最后一项再添加
                                                                                                                }
                                                                                                                hasList.add(new PubGoodsData.ClassBeen(classList3.get(i).getCategoryId(), classList3.get(i).getName()));
                                                                                                                ReleaseGoodsActivity.tvTypeChoose.setText(classList3.get(i).getName());
                                                                                                                ReleaseGoodsActivity.tvTypeChoose.setTextColor(Color.parseColor("#333333"));
                                                                                                                ReleaseGoodsActivity.itemCategoryName3 = classList3.get(i).getName();
                                                                                                                // Writes the category ids from the finished path,
                                                                                                                // e.g. [A, B, C] sets itemCategoryId1 to A's id,
                                                                                                                // itemCategoryId2 to B's and itemCategoryId3 to C's.
                                                                                                                for(int j = 0; j< hasList.size(); j++) {
                                                                                                                    if (j == 0) {
                                                                                                                        ReleaseGoodsActivity.itemCategoryId1 = hasList.get(j).getId();
                                                                                                                        Log.e("TAG", "返回的分类数据1：" + ReleaseGoodsActivity.getItemCategoryId1());
                                                                                                                    } else if (j == 1) {
                                                                                                                        ReleaseGoodsActivity.itemCategoryId2 = hasList.get(j).getId();
                                                                                                                        Log.e("TAG", "返回的分类数据2：" + ReleaseGoodsActivity.getItemCategoryId2());
                                                                                                                    } else if (j == 2) {
                                                                                                                        ReleaseGoodsActivity.itemCategoryId3 = hasList.get(j).getId();
                                                                                                                        Log.e("TAG", "返回的分类数据3：" + ReleaseGoodsActivity.getItemCategoryId3());
                                                                                                                    }
                                                                                                                }
                                                                                                                ReleaseGoodsActivity.classList = hasList;//将得到的数组赋值给上个页面的数组，并通过其传值
                                                                                                            } else if ("needs".equals(stringExtra)) {
                                                                                                                // One entry is removed whenever 1 to 3 are present,
                                                                                                                // so the [level2] list left by the second-level step
                                                                                                                // becomes [level3] after the add.
                                                                                                                if (hasNeedsList.size() == 3) {
                                                                                                                    hasNeedsList.remove(hasNeedsList.size() - 1);//先删除最后一项再添加
                                                                                                                } else if (hasNeedsList.size() == 2) {
                                                                                                                    hasNeedsList.remove(hasNeedsList.size() - 1);
                                                                                                                } else if (hasNeedsList.size() == 1) {
                                                                                                                    hasNeedsList.remove(hasNeedsList.size() - 1);
                                                                                                                }
                                                                                                                hasNeedsList.add(new PubGoodsData.NeedBeen(classList3.get(i).getCategoryId(), classList3.get(i).getName()));
                                                                                                                ReleaseGoodsActivity.tvNeedsChoose.setText(classList3.get(i).getName());
                                                                                                                ReleaseGoodsActivity.tvNeedsChoose.setTextColor(Color.parseColor("#333333"));
                                                                                                                ReleaseGoodsActivity.itemDemandName3 = classList3.get(i).getName();
                                                                                                                // Positional copy of demand ids as in the type
                                                                                                                // branch; entries past index 2 are ignored.
                                                                                                                for(int j = 0; j< hasNeedsList.size(); j++) {
                                                                                                                    if (j == 0) {
                                                                                                                        ReleaseGoodsActivity.itemDemandId1 = hasNeedsList.get(j).getDemandId();
                                                                                                                        Log.e("TAG", "返回的分类数据1：" + ReleaseGoodsActivity.getItemDemandId1());
                                                                                                                    } else if (j == 1) {
                                                                                                                        ReleaseGoodsActivity.itemDemandId2 = hasNeedsList.get(j).getDemandId();
                                                                                                                        Log.e("TAG", "返回的分类数据2：" + ReleaseGoodsActivity.getItemDemandId2());
                                                                                                                    } else if (j == 2) {
                                                                                                                        ReleaseGoodsActivity.itemDemandId3 = hasNeedsList.get(j).getDemandId();
                                                                                                                        Log.e("TAG", "返回的分类数据3：" + ReleaseGoodsActivity.getItemDemandId3());
                                                                                                                    }
                                                                                                                }
                                                                                                                // Hands over the same list object, as with classList
                                                                                                                // in the type branch.
                                                                                                                ReleaseGoodsActivity.needsClassList = hasNeedsList;
                                                                                                            }
                                                                                                            // Every third-level click ends the page here, in
                                                                                                            // either mode.
                                                                                                            finish();
                                                                                                            Log.e("TAG", "返回的分类数据集合：" + ReleaseGoodsActivity.getClassList().toString());
                                                                                                        }
                                                                                                    });
                                                                                                }
                                                                                            }
                                                                                        });

                                                                                    }
                                                                                });
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                    }
                });
    }

    /**
     * Adapter for one column; type 1, 2 or 3 chooses the row layout, and mSelect marks the single
     * highlighted row.
     */
    class MyAdapter extends BaseAdapter {
        /**
         * Held by reference, so clearing the activity's level list changes what the adapter shows,
         * while pointing the field at a new list leaves the adapter on the old one.
         */
        private List<PubClassBeen.ContentBean> dataList;
        private int type;

        public MyAdapter(List<PubClassBeen.ContentBean> dataList, int type) {
            this.dataList = dataList;
            this.type = type;
        }

        /**
         * -1 means no row is highlighted; it changes only through changeSelected.
         */
        int mSelect = -1; // 选中项

        /**
         * Redraws the column only when a different row is chosen; e.g. from -1, a click on row 0
         * sets 0 and notifies, and a second click on row 0 does nothing.
         */
        public void changeSelected(int positon) {
            if (positon != mSelect) {
                mSelect = positon;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable when the data changes.
            return position;
        }

        /**
         * Reuses a recycled row through its holder tag, then sets color and text from the current
         * position so a recycled row does not keep another row's highlight.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder = null;
            if (convertView == null) {
                holder = new MyViewHolder();
                // No default branch: a row layout is inflated only for types 1, 2 and 3, which is
                // why the tag is set only when convertView is non-null.
                switch (type) {
                    case 1:
                        convertView = View.inflate(PublishClassActivity.this, R.layout.item1_listview_publish_class, null);
                        holder.textView = (TextView) convertView.findViewById(R.id.tv_item1_publish_class);
                        // Only the first-level layout has a divider view; holder.line stays null
                        // for types 2 and 3, and each use of it below is guarded by type == 1.
                        holder.line = convertView.findViewById(R.id.line_item1_publish_class);
                        break;
                    case 2:
                        convertView = View.inflate(PublishClassActivity.this, R.layout.item2_listview_publish_class, null);
                        holder.textView = (TextView) convertView.findViewById(R.id.tv_item2_publish_class);
                        break;
                    case 3:
                        convertView = View.inflate(PublishClassActivity.this, R.layout.item3_listview_publish_class, null);
                        holder.textView = (TextView) convertView.findViewById(R.id.tv_item3_publish_class);
                        break;
                }
                if (convertView != null) {
                    convertView.setTag(holder);
                }
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            // Both branches set the text color, and for type 1 both backgrounds, so every bound
            // row gets explicit values whether it is new or recycled.
            if (mSelect == position) {
                holder.textView.setTextColor(getResources().getColor(R.color.software_textcolor_selected));
                if (type == 1) {
                    holder.textView.setBackgroundResource(R.color.item1_bg_color_selected);
                    holder.line.setBackgroundResource(R.color.item2_bg_color_unselected);
                }
            } else {
                holder.textView.setTextColor(getResources().getColor(R.color.software_textcolor_unselected2));
                if (type == 1) {
                    holder.textView.setBackgroundResource(R.color.item1_bg_color_unselected);
                    holder.line.setBackgroundResource(R.color.divider_color);
                }
            }
            // Shows the category name of the entry at this position.
            holder.textView.setText(dataList.get(position).getName());
            return convertView;
        }

        /**
         * Caches the looked-up views so findViewById runs once per inflated row.
         */
        class MyViewHolder {
            TextView textView;
            View line;
        }

    }
}
