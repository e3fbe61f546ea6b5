/*
 * Shows a dialog that cannot be cancelled, built from the huancun layout. Its confirm button is
 * relabelled as a delete action and, when pressed, asks the calling MyCollectActivity to delete
 * the collected item with the given id.
 */
package com.i1515.ywtx_yiwushi.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.goods.MyCollectActivity;

public class DeleteDialogUtil {
    /**
     * context 上下文
     * title 标题
     * msgId 消息ID
     */
    public static void showDialog(final Context context,String title,final String msgId){
        // show() runs before the findViewById calls so that the view passed to setView is already
        // attached to the dialog window when they look it up.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater layout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mView = (LinearLayout) layout.inflate(R.layout.huancun, null);
        dialog.setView(mView);
        dialog.show();
        dialog.setCancelable(false);
        TextView tv_kefunum= (TextView)dialog.findViewById(R.id.tv_kefunum);
        // An empty or null title keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(title)){
            tv_kefunum.setText(title);
        }
        Button btn_cancel =(Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_sure =(Button) dialog.findViewById(R.id.btn_sure);
        btn_sure.setText("删除");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only a MyCollectActivity caller gets the deletion; from any other context the
                // button just closes the dialog.
                if(context instanceof MyCollectActivity){
                    ((MyCollectActivity)context).deleteItemCollect(msgId);
                }
            }
        });
    }
}
