/*
 * Turns a list of RowItem entries into list rows, each showing an icon, a name and an install
 * button that opens the market details page for that entry's package. Rows reuse recycled views
 * through a ViewHolder kept in the view's tag, so inflating and finding child views happen only
 * when no recycled view is passed in.
 */
package com.valrera.harrypotter;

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

class AdapeterforApplist extends BaseAdapter
{
    Context context;
    /**
     * The list is kept as passed in, and getCount, getItem and getView index straight into it by
     * position.
     */
    ArrayList<RowItem> rowItems;

    public AdapeterforApplist(Context context, ArrayList<RowItem> rowItems)
    {
        this.context = context;
        this.rowItems = rowItems;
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
    public long getItemId(final int position) {
        // The position doubles as the id, so an id stays tied to an entry only while the list
        // order does not change.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so a new row is inflated and
        // its child views are looked up once.
        if (convertView == null)
        {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.list_adapter, parent, false);
            holder.appimages = convertView.findViewById(R.id.btn_appicon);
            holder.apptext   = convertView.findViewById(R.id.txt_appname);
            holder.btn_install = convertView.findViewById(R.id.btn_install);
            // Storing the holder in the tag lets the recycled branch get the child views without
            // calling findViewById again.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.appimages.setImageResource(rowItems.get(position).getAppimage());
        holder.apptext.setText(rowItems.get(position).getApptext());

        // A new listener is set on every bind, so a recycled row's button uses the position it
        // shows now rather than the one it was first built for.
        holder.btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageInfo = rowItems.get(position).getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageInfo));
                // NEW_TASK lets the start work from any Context, and NO_HISTORY keeps the market
                // screen off the back stack once the user leaves it.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(marketIntent);
            }
        });

        return convertView;
    }


    private class ViewHolder
    {
        ImageView appimages;
        TextView apptext;
        Button btn_install;
    }
}
