package com.valrera.rapunzel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class AdapeterforApplist extends BaseAdapter {
    Context context;
    ArrayList<RowItem> rowItems;

    public AdapeterforApplist(Context context, ArrayList<RowItem> rowItemList) {
        this.context = context;
        this.rowItems = rowItemList;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) { return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available. The child views are looked up
        // once and cached in the tag, so later bindings skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_adapter, parent, false);
            holder.appimages = convertView.findViewById(R.id.btn_appicon);
            holder.apptext = convertView.findViewById(R.id.txt_appname);
            holder.btn_install = convertView.findViewById(R.id.btn_install);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.appimages.setImageResource(rowItems.get(position).getAppimage());
        holder.apptext.setText(rowItems.get(position).getApptext());
        // A new listener is set on every bind because a recycled row may now show a different
        // position. The listener reads the item for the position captured here.
        holder.btn_install.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String packageInfo = rowItems.get(position).getPackageName();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageInfo));
                        // NEW_TASK lets the store screen open as its own task, and NO_HISTORY
                        // keeps it off the back stack once the user leaves it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views so that rebinding a recycled row needs no lookups.
     */
    private class ViewHolder {
        ImageView appimages;
        TextView apptext;
        Button btn_install;
    }
}
