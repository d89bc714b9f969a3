package com.solritra.rmgmoneytransfer.RMGMTCardsClass;

import androidx.cardview.widget.CardView;

/** A pager of cards whose elevation the report raises for the card in front. */
public interface CardAdapter {
    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
