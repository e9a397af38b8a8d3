/*
 * Shows an about-us screen with the app version and a list of entries fetched from the network,
 * and opens a tapped entry's link in one of two web view activities. onCreate calls init, which
 * builds the views, adapter and click listener, then sends request type 1 with the handler as its
 * callback and shows the waiting view. The handler reads type, state and content from the message
 * bundle, parses the JSON, appends entries to arrItems and refreshes the adapter. arrItems is
 * shared by the handler, which only appends, the adapter, which reads it, and the click listener,
 * which indexes it by list position.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

public class AboutUsActivity extends UIBaseActivity {
    private TextView versionCodeTextView;
    private ListView listView;
    private MyAdapter adapter;
    private List<UsDetailItem> arrItems;

    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Drops the message when mContext is null, before the waiting view is hidden or any
            // toast is shown.
            if (mContext == null)
                return;
            hideWaitingView();
            int type = msg.getData().getInt("type");
            int state = msg.getData().getInt("state");
            String response = msg.getData().getString("content");//获取请求内容
            JSONObject jsContentObj = null;
            // Any state other than a server error is first reset to a content error and only
            // raised to OK if the body parses as a JSON object, so a null or non-JSON body ends as
            // a content error.
            if (state != NetConfiguration.NET_RESULT_ERROR_SERVER) {// 判断请求状态
                state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                try {
                    jsContentObj = new JSONObject(response);
                    state = NetConfiguration.NET_RESULT_OK;
                } catch (Exception e) {
                }// 判断内容是否JSOn格式，如果不是则给state赋2
            }// 判断请求
            if (state == NetConfiguration.NET_RESULT_ERROR_SERVER)
                Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
            else if (state == NetConfiguration.NET_RESULT_ERROR_CONTENT)
                Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
            else {
                // The type is the request id passed to RetrofitUtils.Request in init, so case 1
                // handles the about-us list.
                switch (type) {
                    // 获取关于我们列表
                    case 1:
                        try {
                            // A missing status, message or list key throws JSONException and leads
                            // to the content-error toast. If an array element fails, entries
                            // already added stay in arrItems but notifyDataSetChanged is skipped.
                            String result = jsContentObj.getString(GlobalConst._STATUS);// 返回请求状态
                            if (result != null && result.equals(GlobalConst.RESULT_OK)) {
                                JSONArray array = jsContentObj
                                        .getJSONArray("aboutUsList");
                                for (int i = 0, size = array.length(); i < size; i++) {
                                    JSONObject subObj = array.getJSONObject(i);
                                    UsDetailItem item = new UsDetailItem();
                                    item.setPropertys(subObj);
                                    arrItems.add(item);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                String message = jsContentObj.getString(GlobalConst._MSG);// 返回提示信息
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(mContext, R.string.error_msg_content,
                                    Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        init();
    }

    private void init() {
        waitingBox = findViewById(R.id.section_progress);
        // Brings the progress overlay in front so it draws above the list while the request runs.
        waitingBox.bringToFront();
        waitingBox.setVisibility(View.GONE);
        arrItems = new ArrayList<UsDetailItem>();
        findViewById(R.id.btnBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.label_about_us);
        versionCodeTextView = findViewById(R.id.version_code_aboutus_tv);
        // Concatenating with an empty string makes the value a String, so the CharSequence
        // overload of setText is used and a null shows as the text "null".
        versionCodeTextView.setText(Utils.getVersionName(AboutUsActivity.this) + "");
        listView = findViewById(R.id.detail_us_lv);
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                String LinkPath = arrItems.get(position).toUrl;
                String shopUrl = ConfigInfo.link_url;
                // 取协议和域名部分
                String baseUrl = shopUrl.split("/")[0] + "//"
                        + shopUrl.split("/")[2];
                Intent toWeb;
                // Links starting with that base open in WebviewTabPageActivity with the no-home
                // flag, and other links open in webviewActivity. Both hide every top-right
                // control.
                if (LinkPath.startsWith(baseUrl)) {
                    toWeb = new Intent(mContext,
                            WebviewTabPageActivity.class);
                    toWeb.putExtra(GlobalConst.WEB_LOAD_URL,
                            LinkPath);
                    toWeb.putExtra(GlobalConst.WEB_IF_NOHOME, true);
                    toWeb.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL,
                            true);
                } else {
                    toWeb = new Intent(mContext,
                            webviewActivity.class);
                    toWeb.putExtra(GlobalConst.WEB_LOAD_URL,
                            LinkPath);
                    toWeb.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL,
                            true);
                }
                startActivity(toWeb);
            }
        });


        CallUtils.getAboutUs getAboutUs = RetrofitUtils.createApi(this,
                CallUtils.getAboutUs.class);
        // Request id 1 ties the response to case 1 in the handler. The waiting view shown next is
        // hidden by the handler when the response arrives.
        RetrofitUtils.Request(mContext, 1, getAboutUs.getCall(ConfigInfo.platformId), handler);
        showWaitingView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;

            default:
                break;
        }
    }

    private class MyAdapter extends BaseAdapter {
        LayoutInflater mInflater;

        public MyAdapter() {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return arrItems.size();
        }

        @Override
        public UsDetailItem getItem(int position) {
            return arrItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the list positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UsDetailItem item = getItem(position);
            ViewHolder holder;
            // Inflates and scales a row only when there is no recycled view. A recycled view
            // already holds its ViewHolder in its tag and was sized by AutoUtils when it was first
            // inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(
                        R.layout.list_item_aboutusdetailes, null);
                holder = new ViewHolder();
                holder.name = convertView.findViewById(R.id.name_aboutusdetail_tv);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null title shows as the text "null" because of the empty-string concatenation.
            holder.name.setText(item.title + "");

            return convertView;
        }
    }

    private class ViewHolder {
        TextView name;
    }


}
