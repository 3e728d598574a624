/*
 * Shows a list of Info entries in a RecyclerView, where each entry's getType() chooses its layout.
 * Type 0 is a header that shows only the title, and type 1 is an item that shows a title and a
 * value. getItemViewType passes that type to onCreateViewHolder, which inflates the matching
 * layout. onBindViewHolder then fills that holder's text views from the same list position. The
 * list is held by reference, so changes made to it show only after the caller notifies the
 * adapter.
 */
package com.galvotec.respect.bottomSheet.listItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvotec.respect.R;

import java.util.List;

public class InfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Info> infoList;
    Context context;

    public InfoListAdapter(List<Info> infoList, Context context) {
        this.infoList = infoList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, that is, the Info entry's own type value.
        switch (viewType) {
            case 0:
                View header = LayoutInflater.from((parent.getContext()))
                        .inflate(R.layout.single_item_info_header, parent, false);
                return new HeaderViewHolder(header);
            case 1:
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_info, parent, false);
                return new ItemViewHolder(item);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's type rather than on the list entry keeps each cast matched to
        // the class that onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case 0: {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // A header binds only the title; any value on a type-0 entry is not shown.
                headerViewHolder.txtKey.setText(infoList.get(position).getTitle());
                break;
            }
            case 1: {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                viewHolder.txtKey.setText(infoList.get(position).getTitle());
                viewHolder.txtValue.setText(infoList.get(position).getValue());
                break;
            }
            default:
                break;
        }


    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView calls this before creating a holder for the position, so the entry's type
        // decides which layout is inflated; for example, an entry of type 1 gets single_item_info.
        return infoList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so none of the other methods are called.
        return infoList.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView txtKey;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Both layouts use the same txtKey id, so the title lookup is the same for headers and
            // items.
            txtKey = itemView.findViewById(R.id.txtKey);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView txtKey;
        TextView txtValue;
        private LinearLayout lnrBackground;

        public ItemViewHolder(View itemView) {
            super(itemView);

            lnrBackground = itemView.findViewById(R.id.lnrBackGround);
            txtKey = itemView.findViewById(R.id.txtKey);
            txtValue = itemView.findViewById(R.id.txtValue);
        }
    }
}
