/*
 * Shows a scrolling list of 100 drawable icons, each labelled with its 1-based position, plus a
 * back button that closes the screen and a settings button that opens ActionSettingActivity.
 * onCreate inflates the layout and wires the views through initView. onResume then rebuilds
 * mImgList and attaches a fresh adapter. The inner adapter reads mImgList directly, so the list
 * must be filled before the adapter is set. Because the rebuild runs on every resume, the list is
 * refreshed each time the screen comes back to the foreground, for example after returning from
 * the settings screen.
 */
package com.lin.xiahsfasttool.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lin.xiahsfasttool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图标列表
 */
public class hsqucikappBaseSetActivity007 extends Activity implements View.OnClickListener {
    private ImageView mIdBack;
    private ImageView mIdSetting;
    private ListView mIdListview;
    /**
     * Drawable resource IDs in display order, shared with the adapter; it stays null until the
     * first onResume fills it.
     */
    private List<Integer> mImgList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide id_back, id_setting and id_listview. If one is missing, initView
        // gets null from findViewById and fails when it sets a listener.
        setContentView(R.layout.activity_hsqucikapp_yy_user_007);
        // Must run before onResume, because showListView calls setAdapter on mIdListview, which is
        // assigned here.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new list and a new adapter are built on every resume, so the list shown never keeps
        // data from an earlier visit.
        showListView();
    }

    private void showListView() {
        // A new ArrayList is created rather than appending to the old one, so repeated resumes
        // never duplicate entries. The IDs icon101 to icon200 give exactly 100 rows, with position
        // 0 showing icon101 and position 99 showing icon200.
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.hsqucikapp_icon101);
        mImgList.add(R.drawable.hsqucikapp_icon102);
        mImgList.add(R.drawable.hsqucikapp_icon103);
        mImgList.add(R.drawable.hsqucikapp_icon104);
        mImgList.add(R.drawable.hsqucikapp_icon105);
        mImgList.add(R.drawable.hsqucikapp_icon106);
        mImgList.add(R.drawable.hsqucikapp_icon107);
        mImgList.add(R.drawable.hsqucikapp_icon108);
        mImgList.add(R.drawable.hsqucikapp_icon109);
        mImgList.add(R.drawable.hsqucikapp_icon110);
        mImgList.add(R.drawable.hsqucikapp_icon111);
        mImgList.add(R.drawable.hsqucikapp_icon112);
        mImgList.add(R.drawable.hsqucikapp_icon113);
        mImgList.add(R.drawable.hsqucikapp_icon114);
        mImgList.add(R.drawable.hsqucikapp_icon115);
        mImgList.add(R.drawable.hsqucikapp_icon116);
        mImgList.add(R.drawable.hsqucikapp_icon117);
        mImgList.add(R.drawable.hsqucikapp_icon118);
        mImgList.add(R.drawable.hsqucikapp_icon119);
        mImgList.add(R.drawable.hsqucikapp_icon120);
        mImgList.add(R.drawable.hsqucikapp_icon121);
        mImgList.add(R.drawable.hsqucikapp_icon122);
        mImgList.add(R.drawable.hsqucikapp_icon123);
        mImgList.add(R.drawable.hsqucikapp_icon124);
        mImgList.add(R.drawable.hsqucikapp_icon125);
        mImgList.add(R.drawable.hsqucikapp_icon126);
        mImgList.add(R.drawable.hsqucikapp_icon127);
        mImgList.add(R.drawable.hsqucikapp_icon128);
        mImgList.add(R.drawable.hsqucikapp_icon129);
        mImgList.add(R.drawable.hsqucikapp_icon130);
        mImgList.add(R.drawable.hsqucikapp_icon131);
        mImgList.add(R.drawable.hsqucikapp_icon132);
        mImgList.add(R.drawable.hsqucikapp_icon133);
        mImgList.add(R.drawable.hsqucikapp_icon134);
        mImgList.add(R.drawable.hsqucikapp_icon135);
        mImgList.add(R.drawable.hsqucikapp_icon136);
        mImgList.add(R.drawable.hsqucikapp_icon137);
        mImgList.add(R.drawable.hsqucikapp_icon138);
        mImgList.add(R.drawable.hsqucikapp_icon139);
        mImgList.add(R.drawable.hsqucikapp_icon140);
        mImgList.add(R.drawable.hsqucikapp_icon141);
        mImgList.add(R.drawable.hsqucikapp_icon142);
        mImgList.add(R.drawable.hsqucikapp_icon143);
        mImgList.add(R.drawable.hsqucikapp_icon144);
        mImgList.add(R.drawable.hsqucikapp_icon145);
        mImgList.add(R.drawable.hsqucikapp_icon146);
        mImgList.add(R.drawable.hsqucikapp_icon147);
        mImgList.add(R.drawable.hsqucikapp_icon148);
        mImgList.add(R.drawable.hsqucikapp_icon149);
        mImgList.add(R.drawable.hsqucikapp_icon150);
        mImgList.add(R.drawable.hsqucikapp_icon151);
        mImgList.add(R.drawable.hsqucikapp_icon152);
        mImgList.add(R.drawable.hsqucikapp_icon153);
        mImgList.add(R.drawable.hsqucikapp_icon154);
        mImgList.add(R.drawable.hsqucikapp_icon155);
        mImgList.add(R.drawable.hsqucikapp_icon156);
        mImgList.add(R.drawable.hsqucikapp_icon157);
        mImgList.add(R.drawable.hsqucikapp_icon158);
        mImgList.add(R.drawable.hsqucikapp_icon159);
        mImgList.add(R.drawable.hsqucikapp_icon160);
        mImgList.add(R.drawable.hsqucikapp_icon161);
        mImgList.add(R.drawable.hsqucikapp_icon162);
        mImgList.add(R.drawable.hsqucikapp_icon163);
        mImgList.add(R.drawable.hsqucikapp_icon164);
        mImgList.add(R.drawable.hsqucikapp_icon165);
        mImgList.add(R.drawable.hsqucikapp_icon166);
        mImgList.add(R.drawable.hsqucikapp_icon167);
        mImgList.add(R.drawable.hsqucikapp_icon168);
        mImgList.add(R.drawable.hsqucikapp_icon169);
        mImgList.add(R.drawable.hsqucikapp_icon170);
        mImgList.add(R.drawable.hsqucikapp_icon171);
        mImgList.add(R.drawable.hsqucikapp_icon172);
        mImgList.add(R.drawable.hsqucikapp_icon173);
        mImgList.add(R.drawable.hsqucikapp_icon174);
        mImgList.add(R.drawable.hsqucikapp_icon175);
        mImgList.add(R.drawable.hsqucikapp_icon176);
        mImgList.add(R.drawable.hsqucikapp_icon177);
        mImgList.add(R.drawable.hsqucikapp_icon178);
        mImgList.add(R.drawable.hsqucikapp_icon179);
        mImgList.add(R.drawable.hsqucikapp_icon180);
        mImgList.add(R.drawable.hsqucikapp_icon181);
        mImgList.add(R.drawable.hsqucikapp_icon182);
        mImgList.add(R.drawable.hsqucikapp_icon183);
        mImgList.add(R.drawable.hsqucikapp_icon184);
        mImgList.add(R.drawable.hsqucikapp_icon185);
        mImgList.add(R.drawable.hsqucikapp_icon186);
        mImgList.add(R.drawable.hsqucikapp_icon187);
        mImgList.add(R.drawable.hsqucikapp_icon188);
        mImgList.add(R.drawable.hsqucikapp_icon189);
        mImgList.add(R.drawable.hsqucikapp_icon190);
        mImgList.add(R.drawable.hsqucikapp_icon191);
        mImgList.add(R.drawable.hsqucikapp_icon192);
        mImgList.add(R.drawable.hsqucikapp_icon193);
        mImgList.add(R.drawable.hsqucikapp_icon194);
        mImgList.add(R.drawable.hsqucikapp_icon195);
        mImgList.add(R.drawable.hsqucikapp_icon196);
        mImgList.add(R.drawable.hsqucikapp_icon197);
        mImgList.add(R.drawable.hsqucikapp_icon198);
        mImgList.add(R.drawable.hsqucikapp_icon199);
        mImgList.add(R.drawable.hsqucikapp_icon200);
        // Set only after all IDs are added, since getCount reads mImgList.size() as soon as the
        // ListView starts laying out rows.
        mIdListview.setAdapter(new hsqucikappAdapter007());
    }


    private void initView() {
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mIdSetting = (ImageView) findViewById(R.id.id_setting);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        // Both buttons share this activity as their listener; onClick tells them apart by view ID.
        mIdBack.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Views other than the two buttons fall through the switch without any action.
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_setting:
                // Opening settings pauses this screen; on return, onResume rebuilds the list.
                startActivity(new Intent(this,ActionSettingActivity.class));
                break;
        }
    }

    /**
     * Row data comes only from mImgList by position: getCount gives the row count and getView
     * builds each row. getItem and getItemId carry no data.
     */
    private class hsqucikappAdapter007  extends BaseAdapter{

        @Override
        public int getCount() {
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row from item_hsqucikapp_user_007 with no parent, and
            // convertView is not used.
            View ret = View.inflate(hsqucikappBaseSetActivity007.this, R.layout.item_hsqucikapp_user_007, null);
            TextView mTvName = ret.findViewById(R.id.tv_name);
            ImageView mIdImg = ret.findViewById(R.id.id_img);
            // The image is the resource ID at the same index as the row, so row order equals the
            // order of the add calls above.
            mIdImg.setImageResource(mImgList.get(position));
            // The label is 1-based: position 0 shows "第1个" and position 99 shows "第100个".
            mTvName.setText("第"+(position+1)+"个");


            return ret;
        }
    }
}
