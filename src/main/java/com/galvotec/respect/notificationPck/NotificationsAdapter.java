/*
 * Adapts a list of Notification objects to RecyclerView rows inflated from notification_item,
 * coloring each row by read status and showing the title's first letter in a circular icon.
 * Selection is kept as adapter positions in selectedItems, and a row's icon flips between its
 * front and back faces as it is selected or deselected. toggleSelection records the touched
 * position in currentSelectedIndex and rebinds that row; applyIconAnimation then animates only
 * that row and resets the index to -1. clearSelections sets reverseAllAnimations, so every
 * position still in animationItemsIndex flips back each time it is bound until resetAnimationIndex
 * clears the flag. Taps and long presses only pass positions to the listener.
 */
package com.galvotec.respect.notificationPck;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvotec.respect.R;
import com.galvotec.ui.AppTextView;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {
    private Context mContext;
    private List<Notification> notifications;
    private NotificationAdapterListener listener;
    /**
     * Holds only true entries, keyed by adapter position, because deselection deletes the key
     * instead of storing false; its size is therefore the selected count.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Static, so the value is shared by every adapter instance; -1 means no row is waiting to
     * animate.
     */
    private static int currentSelectedIndex = -1;
    private boolean reverseAllAnimations = false;
    /**
     * Mirrors selectedItems, but clearSelections leaves it intact, so it still marks which rows
     * need their icon flipped back.
     */
    private SparseBooleanArray animationItemsIndex;


    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        final AppTextView tvTitle,tvMessage,tvTime,tvIconText;
        final ImageView imgProfile;
        public RelativeLayout iconBack,iconFront,iconContainer;
        public LinearLayout messageContainer;

        public NotificationViewHolder(View view) {
            super(view);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            iconBack = itemView.findViewById(R.id.icon_back);
            iconFront = itemView.findViewById(R.id.icon_front);
            messageContainer = itemView.findViewById(R.id.message_container);
            iconContainer = itemView.findViewById(R.id.icon_container);
            tvTime = itemView.findViewById(R.id.tvTime);
            imgProfile = itemView.findViewById(R.id.imgProfilePic);
            tvIconText = itemView.findViewById(R.id.tvIconText);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // Uses the holder's current position, whereas the listeners set in applyClickEvents
            // use the position captured when the row was last bound.
            listener.onRowLongClicked(getAdapterPosition());
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public NotificationsAdapter(Context mContext, List<Notification> notifications, NotificationAdapterListener listener) {
        this.mContext = mContext;
        this.notifications = notifications;
        this.listener = listener;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item, parent, false);

        return new NotificationViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.tvTitle.setText(notification.getTitle());
        holder.tvMessage.setText(notification.getDescription());

        // Displaying the elapsed time since the notification arrived
        holder.tvTime.setText(NotificationUtils.getNotificationElapsedTime(notification.getNotificationArrivalTimeInMillis()));

        // Displaying the first letter of the title in icon text
        try {
            // An empty or null title throws here. The exception is logged and the icon text is
            // cleared for this row.
            holder.tvIconText.setText(notification.getTitle().substring(0,1));
        }
        catch (Exception e) {
            e.printStackTrace();
            holder.tvIconText.setText("");
        }

        // change the row state to activated
        holder.itemView.setActivated(selectedItems.get(position, false));

        applyReadStatus(holder, notification);
        applyIconAnimation(holder, position);
        applyProfilePicture(holder, notification);
        applyClickEvents(holder, position);


    }

    /**
     * The listeners are replaced on each bind, so each closure's position refers to the item this
     * view shows now; the message container's long press repeats the row's own long-press
     * handling.
     */
    private void applyClickEvents(NotificationViewHolder holder, final int position) {

        holder.iconContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onIconClicked(position);
            }
        });
        holder.messageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNotificationRowClicked(position);
            }
        });
        holder.messageContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onRowLongClicked(position);
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return true;
            }
        });
    }

    /**
     * The notification argument is unused; every row gets the same circle drawable with the letter
     * text shown over it.
     */
    private void applyProfilePicture(NotificationViewHolder holder, Notification notification) {
        holder.imgProfile.setImageResource(R.drawable.bg_circle);
        holder.tvIconText.setVisibility(View.VISIBLE);
    }

    /**
     * Example: toggleSelection(3) on an unselected row stores 3 and sets the index to 3, so this
     * takes the first branch, shows the back face and flips toward it with true, then resets the
     * index to stop later rebinds from animating again. Toggling 3 again deletes it and sets the
     * index to 3, so the else branch flips back with false. Rows 5 and 7 left in
     * animationItemsIndex after clearSelections flip back through the reverseAllAnimations
     * condition.
     */
    private void applyIconAnimation(NotificationViewHolder holder, int position) {
        if (selectedItems.get(position, false)) {
            holder.iconFront.setVisibility(View.GONE);
            // The rotation is reset before the face is shown because a recycled view can still be
            // mid-flip from a previous row.
            resetIconYAxis(holder.iconBack);
            holder.iconBack.setVisibility(View.VISIBLE);
            holder.iconBack.setAlpha(1);
            if (currentSelectedIndex == position) {
                FlipAnimator.flipView(mContext, holder.iconBack, holder.iconFront, true);
                resetCurrentIndex();
            }
        } else {
            holder.iconBack.setVisibility(View.GONE);
            resetIconYAxis(holder.iconFront);
            holder.iconFront.setVisibility(View.VISIBLE);
            holder.iconFront.setAlpha(1);
            if ((reverseAllAnimations && animationItemsIndex.get(position, false)) || currentSelectedIndex == position) {
                FlipAnimator.flipView(mContext, holder.iconBack, holder.iconFront, false);
                resetCurrentIndex();
            }
        }
    }

    // As the views will be reused, sometimes the icon appears as
    // flipped because older view is reused. Reset the Y-axis to 0
    private void resetIconYAxis(View view) {
        if (view.getRotationY() != 0) {
            view.setRotationY(0);
        }
    }

    /**
     * Ends the reverse pass begun by clearSelections; until it is called, rebinding a previously
     * animated position flips its icon again.
     */
    public void resetAnimationIndex() {
        reverseAllAnimations = false;
        animationItemsIndex.clear();
    }

    @Override
    public long getItemId(int position) {
        // Throws if the position is outside the list, like every other positional lookup here.
        return notifications.get(position).getId();
    }

    private void applyReadStatus(NotificationViewHolder holder, Notification notification) {
        // The match is case-insensitive, and a null status throws. Both branches set all three
        // colors so recycled views lose the previous row's colors; only the title color differs,
        // red for unread and gray otherwise.
        if (notification.getStatus().equalsIgnoreCase("UnRead")) {
            holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.textRed));
            holder.tvMessage.setTextColor(ContextCompat.getColor(mContext, R.color.textGray));
            holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.timestamp));
        } else {
            holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.primaryTextGray));
            holder.tvMessage.setTextColor(ContextCompat.getColor(mContext, R.color.textGray));
            holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.timestamp));
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void toggleSelection(int pos) {
        // Setting the index before notifyItemChanged lets the following bind know this row should
        // animate.
        currentSelectedIndex = pos;
        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos);
            animationItemsIndex.delete(pos);
        } else {
            selectedItems.put(pos, true);
            animationItemsIndex.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    public void clearSelections() {
        reverseAllAnimations = true;
        // notifyDataSetChanged rebinds every row, which is what lets rows still in
        // animationItemsIndex run their reverse flip.
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * SparseBooleanArray keeps its keys sorted, so the positions come out in ascending order.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items =
                new ArrayList<Integer>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    /**
     * No change is notified here, so the caller must notify the adapter after removing; the
     * pending animation index is dropped.
     */
    public void removeData(int position) {
        notifications.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public Notification getItem(int position) {
        return notifications.get(position);
    }

    /**
     * All three callbacks receive an adapter position, not a notification id.
     */
    public interface NotificationAdapterListener {
        void onIconClicked(int position);

        void onNotificationRowClicked(int position);

        void onRowLongClicked(int position);
    }

}
