/*
 * Lists saved payment cards (PaymentSourceBean) in a RecyclerView: each row shows the masked last
 * four digits, the expiry, the country name and a brand logo taken from Stripe's Card brand map.
 * The type given at construction decides, for all rows, whether icon_symbol shows; it is visible
 * only for "remove". A row tap stores its position in pos and passes the bean and position to the
 * DenomClick callback. getCountryName and getCountryCode convert between ISO country codes and
 * country names in the device's default locale.
 */
package com.galvotec.respect.shows.poll.stripe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvotec.respect.R;
import com.galvotec.ui.AppCardTextView;
import com.galvotec.ui.AppTextView;
import com.stripe.android.model.Card;

import java.util.List;
import java.util.Locale;

public class PaymentSourceAdapter extends RecyclerView.Adapter<PaymentSourceAdapter.VoteDenomItemView> {
    VoteDenomItemView prevHolder;
    private List<PaymentSourceBean> voteDenoms;
    private Context context;
    DenomClick denomClick;
    String country;
    private String type = "";

    /**
     * Position of the most recently tapped row, written by the click listener; 0 until a tap.
     */
    int pos = 0;

    public PaymentSourceAdapter(Context context, String type, List<PaymentSourceBean> voteDenoms, DenomClick denomClick) {
        this.context = context;
        this.voteDenoms = voteDenoms;
        this.denomClick = denomClick;
        this.type = type;
    }

    public interface DenomClick {
        public void onCLick(PaymentSourceBean sourceBean, int position);
    }

    @Override
    public VoteDenomItemView onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_credit_card, parent, false);

        return new VoteDenomItemView(v);
    }

    @Override
    public void onBindViewHolder(VoteDenomItemView holder, int position) {
        PaymentSourceBean denom = voteDenoms.get(position);


        holder.txtVoteLineOne.setText("**** **** **** " + denom.getLast4());
        // Expiry is the month, then the year modulo 2000, with no zero padding: month 5 and year
        // 2027 give "VALID THRU 5/27", followed by "・" and the country name, which is empty for an
        // unknown code.
        holder.txtVoteLineTwo.setText("VALID THRU " + denom.getExp_month() + "/" + (denom.getExp_year() % 2000) + "・" + getCountryName(denom.getCountry()));

        try {
            // A brand missing from the map makes get return null, and unboxing it into int throws;
            // the catch prints the trace and leaves imgBrand as it was.
            int resId = Card.BRAND_RESOURCE_MAP.get(denom.getBrand());
            holder.imgBrand.setImageResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public String getCountryName(String countryCode) {
        // Case-insensitive match against the ISO two-letter codes, so "us" and "US" both give the
        // default-locale name, e.g. "United States" under English; a null or unknown code falls
        // through to "".
        for (String countryCodeRef : Locale.getISOCountries()) {
            if (countryCodeRef.equalsIgnoreCase(countryCode)) {
                return new Locale("", countryCodeRef).getDisplayCountry();
            }
        }

        return "";
    }

    public String getCountryCode(String countryName) {

        for (String countryCode : Locale.getISOCountries()) {
            // Exact, case-sensitive match on the default-locale display name, so a name in another
            // language or casing returns "".
            if (new Locale("", countryCode).getDisplayCountry().equals(countryName)) {
                return countryCode;
            }


        }

        return "";
    }

    @Override
    public int getItemCount() {
        return voteDenoms.size();
    }


    public class VoteDenomItemView extends RecyclerView.ViewHolder {
        AppCompatImageView imgBrand, icon_symbol;
        AppCardTextView txtVoteLineOne;
        AppTextView txtVoteLineTwo, txtCountry;
        LinearLayout lnrRoot;

        public VoteDenomItemView(View v) {
            super(v);
            imgBrand = v.findViewById(R.id.imgBrand);
            txtVoteLineOne = v.findViewById(R.id.txtVoteLineOne);
            txtVoteLineTwo = v.findViewById(R.id.txtVoteLineTwo);
            txtCountry = v.findViewById(R.id.txtCountry);
            lnrRoot = v.findViewById(com.aptv.nepalidol.R.id.lnrRoot);
            icon_symbol = v.findViewById(R.id.icon_symbol);

            // type is checked once when the holder is built, and it applies to every holder, since
            // type is fixed by the constructor.
            if (!type.equals("remove")) {
                icon_symbol.setVisibility(View.GONE);
            } else {
                icon_symbol.setVisibility(View.VISIBLE);
            }

            lnrRoot.setOnClickListener(v1 -> {
                // pos and the callback both use the position at tap time, so they agree with the
                // row's current index in voteDenoms.
                pos = getAdapterPosition();
                denomClick.onCLick(voteDenoms.get(getAdapterPosition()), getAdapterPosition());
            });
        }
    }
}
