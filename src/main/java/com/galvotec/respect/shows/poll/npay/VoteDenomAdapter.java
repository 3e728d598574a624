/*
 * Shows a list of vote bundles (DENOMINATION) in a RecyclerView, one row each with the vote count,
 * a localized count line and a price line in the given currency. remainingVote decides which rows
 * can be picked: -1 enables every row, otherwise any bundle with more votes than remain is
 * disabled and greyed. Taps on an enabled row go to the VoteDenomAdapterContract passed in,
 * together with the DENOMINATION at that row.
 */
package com.galvotec.respect.shows.poll.npay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvotec.respect.R;
import com.galvotec.respect.shows.poll.DENOMINATION;
import com.galvotec.ui.AppTextView;

import java.util.List;

public class VoteDenomAdapter extends RecyclerView.Adapter<VoteDenomAdapter.VoteDenomItemView> {
    private List<DENOMINATION> voteDenoms;
    private Context context;
    VoteDenomAdapterContract contract;
    String country;

    String currency;
    /**
     * Votes the user may still cast, read on every bind; -1 means no cap.
     */
    int remainingVote;

    public VoteDenomAdapter(Context context, List<DENOMINATION> voteDenoms, VoteDenomAdapterContract contract, String currency, int remainingVote) {
        this.context = context;
        this.voteDenoms = voteDenoms;
        this.contract = contract;
        this.currency = currency;
        this.remainingVote = remainingVote;
    }


    @Override
    public VoteDenomItemView onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_vote_denom_change2, parent, false);

        return new VoteDenomItemView(v);
    }

    @Override
    public void onBindViewHolder(VoteDenomItemView holder, int position) {
        DENOMINATION denom = voteDenoms.get(position);


        holder.txtVoteNumber.setText("" + denom.getVOTE_COUNT());
        holder.txtVoteLineOne.setText(context.getString(R.string.d_premium_votes, denom.getVOTE_COUNT()));
        // The price line is built by plain concatenation, so currency "USD" and price 5 give "for
        // USD 5".
        holder.txtVoteLineTwo.setText("for " + currency+" " + denom.getVOTE_PRICE());

        // -1 means there is no limit on the remaining votes
        if (remainingVote == -1) {
            holder.txtVoteNumber.setTextColor(ContextCompat.getColor(context, R.color.nav_bg));
            holder.txtVoteLineOne.setTextColor(ContextCompat.getColor(context, R.color.textBlue));
            holder.txtVoteLineTwo.setTextColor(ContextCompat.getColor(context, R.color.textGray));
            holder.lnrRoot.setEnabled(true);
        } else {

            // Strict greater-than: with remainingVote 10, a 10-vote bundle stays enabled and a
            // 20-vote bundle is disabled.
            if (denom.getVOTE_COUNT() > remainingVote) {
                // A disabled root does not fire its click listener on taps, so the contract only
                // hears about bundles that fit within remainingVote.
                holder.lnrRoot.setEnabled(false);
                holder.txtVoteNumber.setTextColor(ContextCompat.getColor(context, R.color.vote_disable_text_color));
                holder.txtVoteLineOne.setTextColor(ContextCompat.getColor(context, R.color.vote_disable_text_color));
                holder.txtVoteLineTwo.setTextColor(ContextCompat.getColor(context, R.color.vote_disable_text_color));

            } else {
                // Colors and enabled state are set again here because holders are reused, and one
                // that last showed a disabled row would otherwise stay grey and untappable.
                holder.txtVoteNumber.setTextColor(ContextCompat.getColor(context, R.color.nav_bg));
                holder.txtVoteLineOne.setTextColor(ContextCompat.getColor(context, R.color.textBlue));
                holder.txtVoteLineTwo.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                holder.lnrRoot.setEnabled(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return voteDenoms.size();
    }


    public class VoteDenomItemView extends RecyclerView.ViewHolder {
        AppTextView txtVoteNumber, txtVoteLineOne, txtVoteLineTwo;

        LinearLayout lnrRoot;

        public VoteDenomItemView(View v) {
            super(v);
            txtVoteNumber = v.findViewById(com.aptv.nepalidol.R.id.txtVoteNumber);
            txtVoteLineOne = v.findViewById(R.id.txtVoteLineOne);
            txtVoteLineTwo = v.findViewById(R.id.txtVoteLineTwo);

            lnrRoot = v.findViewById(com.aptv.nepalidol.R.id.lnrRoot);

            // The position is read at tap time rather than bind time, so the DENOMINATION reported
            // matches the row's current place in voteDenoms.
            lnrRoot.setOnClickListener(v1 -> {
                contract.onVoteDenomClick(voteDenoms.get(getAdapterPosition()));
            });
        }
    }

    /**
     * Implemented by the host to receive the bundle the user tapped.
     */
    interface VoteDenomAdapterContract {
        public void onVoteDenomClick(DENOMINATION denom);
    }
}
