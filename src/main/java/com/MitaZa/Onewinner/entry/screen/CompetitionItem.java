/*
 * Renders one competition row and owns the view holder that its click listeners share.
 * onCreateHolder looks up every child view once, stores them in a CompetitionViewHolder kept as
 * the row's tag, and attaches six listeners that each hold this item. onReuseHolder takes the
 * holder back from that tag. createView then hands the photo, title, body, enable-state and icon
 * views to an EntryCard built from the item's content. The twenty number slots are not filled
 * here; NumbersSendCallback fills them after a generate request, reaching them through the same
 * holder.
 */
package com.MitaZa.Onewinner.entry.screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MitaZa.Common.Screen.ScreenItemBase;
import com.MitaZa.Common.callback.ItemCallback;
import com.MitaZa.Common.callback.ProfilerItemCallback;
import com.MitaZa.Common.storage.DataStore;
import com.MitaZa.Onewinner.R;
import com.MitaZa.Onewinner.entry.EntryCard;

/**
 * ItemAdapter builds a new instance on every getView call, so the fields describe one row as drawn
 * at one position.
 */
public final class CompetitionItem extends ScreenItemBase {
    /**
     * Lets listeners reach the adapter's context and DataStore, for example for the device account
     * id.
     */
    final ItemAdapter adapter;
    /**
     * The same activity given to the base class; RemoveClickListener and NumbersSendCallback cast
     * it to Main and use its external cache directory.
     */
    Activity activity;
    /**
     * Shared by every listener of this row; it is null until onCreateHolder or onReuseHolder
     * assigns it.
     */
    CompetitionViewHolder holder;
    /**
     * Declared here, this field hides the token inherited from ScreenItemBase;
     * ModifyClickListener, RemoveClickListener and NumbersSendCallback read this copy.
     */
    String token;

    /**
     * Has no body, so taps routed here by MainContentClickListener and PhotoClickListener have no
     * effect.
     */
    @Override
    public void onItemClick(View pView) {
    }

    /**
     * Any failed lookup or cast is printed. It leaves the holder filled only up to the failing
     * step and skips the listeners and the tag set after it.
     */
    @Override
    public void onCreateHolder(View pView) {
        try {
            // The holder receives only the adapter; every view field below is assigned on it
            // afterwards.
            this.holder = new CompetitionViewHolder(this.adapter);

            // Each cast assumes the view type in screenitemcompetition; a mismatch throws
            // ClassCastException into the catch below.
            this.holder.imagePhoto = (ImageView) pView.findViewById(R.id.imagePhoto);
            this.holder.title = (TextView) pView.findViewById(R.id.title);
            this.holder.bodyShort = (TextView) pView.findViewById(R.id.bodyShort);
            this.holder.body = (TextView) pView.findViewById(R.id.body);
            // The twenty slot containers, numbered 01 to 20; NumbersSendCallback shows or hides
            // each one according to whether the store returned a value for it.
            this.holder.number01Layout = (LinearLayout) pView.findViewById(R.id.number01_layout);
            this.holder.number02Layout = (LinearLayout) pView.findViewById(R.id.number02_layout);
            this.holder.number03Layout = (LinearLayout) pView.findViewById(R.id.number03_layout);
            this.holder.number04Layout = (LinearLayout) pView.findViewById(R.id.number04_layout);
            this.holder.number05Layout = (LinearLayout) pView.findViewById(R.id.number05_layout);
            this.holder.number06Layout = (LinearLayout) pView.findViewById(R.id.number06_layout);
            this.holder.number07Layout = (LinearLayout) pView.findViewById(R.id.number07_layout);
            this.holder.number08Layout = (LinearLayout) pView.findViewById(R.id.number08_layout);
            this.holder.number09Layout = (LinearLayout) pView.findViewById(R.id.number09_layout);
            this.holder.number10Layout = (LinearLayout) pView.findViewById(R.id.number10_layout);
            this.holder.number11Layout = (LinearLayout) pView.findViewById(R.id.number11_layout);
            this.holder.number12Layout = (LinearLayout) pView.findViewById(R.id.number12_layout);
            this.holder.number13Layout = (LinearLayout) pView.findViewById(R.id.number13_layout);
            this.holder.number14Layout = (LinearLayout) pView.findViewById(R.id.number14_layout);
            this.holder.number15Layout = (LinearLayout) pView.findViewById(R.id.number15_layout);
            this.holder.number16Layout = (LinearLayout) pView.findViewById(R.id.number16_layout);
            this.holder.number17Layout = (LinearLayout) pView.findViewById(R.id.number17_layout);
            this.holder.number18Layout = (LinearLayout) pView.findViewById(R.id.number18_layout);
            this.holder.number19Layout = (LinearLayout) pView.findViewById(R.id.number19_layout);
            this.holder.number20Layout = (LinearLayout) pView.findViewById(R.id.number20_layout);
            // The value text of each slot, numbered like the containers.
            this.holder.number01Value = (TextView) pView.findViewById(R.id.number01_value);
            this.holder.number02Value = (TextView) pView.findViewById(R.id.number02_value);
            this.holder.number03Value = (TextView) pView.findViewById(R.id.number03_value);
            this.holder.number04Value = (TextView) pView.findViewById(R.id.number04_value);
            this.holder.number05Value = (TextView) pView.findViewById(R.id.number05_value);
            this.holder.number06Value = (TextView) pView.findViewById(R.id.number06_value);
            this.holder.number07Value = (TextView) pView.findViewById(R.id.number07_value);
            this.holder.number08Value = (TextView) pView.findViewById(R.id.number08_value);
            this.holder.number09Value = (TextView) pView.findViewById(R.id.number09_value);
            this.holder.number10Value = (TextView) pView.findViewById(R.id.number10_value);
            this.holder.number11Value = (TextView) pView.findViewById(R.id.number11_value);
            this.holder.number12Value = (TextView) pView.findViewById(R.id.number12_value);
            this.holder.number13Value = (TextView) pView.findViewById(R.id.number13_value);
            this.holder.number14Value = (TextView) pView.findViewById(R.id.number14_value);
            this.holder.number15Value = (TextView) pView.findViewById(R.id.number15_value);
            this.holder.number16Value = (TextView) pView.findViewById(R.id.number16_value);
            this.holder.number17Value = (TextView) pView.findViewById(R.id.number17_value);
            this.holder.number18Value = (TextView) pView.findViewById(R.id.number18_value);
            this.holder.number19Value = (TextView) pView.findViewById(R.id.number19_value);
            this.holder.number20Value = (TextView) pView.findViewById(R.id.number20_value);
            // The caption text of each slot, numbered like the containers.
            this.holder.number01Caption = (TextView) pView.findViewById(R.id.number01_caption);
            this.holder.number02Caption = (TextView) pView.findViewById(R.id.number02_caption);
            this.holder.number03Caption = (TextView) pView.findViewById(R.id.number03_caption);
            this.holder.number04Caption = (TextView) pView.findViewById(R.id.number04_caption);
            this.holder.number05Caption = (TextView) pView.findViewById(R.id.number05_caption);
            this.holder.number06Caption = (TextView) pView.findViewById(R.id.number06_caption);
            this.holder.number07Caption = (TextView) pView.findViewById(R.id.number07_caption);
            this.holder.number08Caption = (TextView) pView.findViewById(R.id.number08_caption);
            this.holder.number09Caption = (TextView) pView.findViewById(R.id.number09_caption);
            this.holder.number10Caption = (TextView) pView.findViewById(R.id.number10_caption);
            this.holder.number11Caption = (TextView) pView.findViewById(R.id.number11_caption);
            this.holder.number12Caption = (TextView) pView.findViewById(R.id.number12_caption);
            this.holder.number13Caption = (TextView) pView.findViewById(R.id.number13_caption);
            this.holder.number14Caption = (TextView) pView.findViewById(R.id.number14_caption);
            this.holder.number15Caption = (TextView) pView.findViewById(R.id.number15_caption);
            this.holder.number16Caption = (TextView) pView.findViewById(R.id.number16_caption);
            this.holder.number17Caption = (TextView) pView.findViewById(R.id.number17_caption);
            this.holder.number18Caption = (TextView) pView.findViewById(R.id.number18_caption);
            this.holder.number19Caption = (TextView) pView.findViewById(R.id.number19_caption);
            this.holder.number20Caption = (TextView) pView.findViewById(R.id.number20_caption);
            // GenerateNumbersClickListener disables this button while a request runs, and
            // NumbersSendCallback.onCompleted enables it again.
            this.holder.competitionGenerateNumbers = (LinearLayout) pView.findViewById(R.id.competitionGenerateNumbers);
            this.holder.showCannotGenerateNumbers = (TextView) pView.findViewById(R.id.showCannotGenerateNumbers);
            this.holder.enabled = (TextView) pView.findViewById(R.id.enabled);
            this.holder.imageModify = (ImageView) pView.findViewById(R.id.imageModify);
            this.holder.imageRemove = (ImageView) pView.findViewById(R.id.imageRemove);

            // Listeners are attached to views found through getItemView(), while the holder fields
            // above come from pView. Each listener keeps this item, so it acts on this row's
            // holder, token and screen item.
            this.getItemView().findViewById(R.id.MainContent).setOnClickListener(new MainContentClickListener(this));
            this.getItemView().findViewById(R.id.imagePhoto).setOnClickListener(new PhotoClickListener(this));
            this.getItemView().findViewById(R.id.imageModify).setOnClickListener(new ModifyClickListener(this));
            this.getItemView().findViewById(R.id.imageRemove).setOnClickListener(new RemoveClickListener(this));
            this.getItemView().findViewById(R.id.bodyShort).setOnClickListener(new BodyShortClickListener(this));
            this.getItemView().findViewById(R.id.competitionGenerateNumbers).setOnClickListener(new GenerateNumbersClickListener(this));

            /*Keeping the holder as the tag of my View.*/
            pView.setTag(this.holder);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A recycled row already carries its holder as a tag, so no lookups or listeners are redone.
     * The listeners attached earlier still point at the item that first created the row.
     */
    @Override
    public void onReuseHolder(View pView) {
        try {
            // If the tag is not a CompetitionViewHolder, the cast failure is printed and holder
            // keeps its previous value.
            this.holder = (CompetitionViewHolder) pView.getTag();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes the competition layout id to the base class and keeps its own references to the
     * adapter, activity and token for the listeners.
     */
    CompetitionItem(final ItemAdapter pAdapter, Activity pActivity, Context pContext, String token, DataStore pDataStore, ScreenItem pScreenItem, ProfilerItemCallback pProfilerItemCallback, ItemCallback pItemCallback) {
        super(pActivity,pContext,token,pDataStore,pScreenItem,R.layout.screenitemcompetition,pProfilerItemCallback,pItemCallback);

        this.adapter = pAdapter;
        this.activity = pActivity;
        this.token = token;
    }

    /**
     * Returns getItemView() whether or not rendering succeeds, so a failed EntryCard leaves the
     * row showing whatever the layout held.
     */
    @Override
    public View createView(int pPosition, View pConvertView, ViewGroup pParent) {
        // holder must already be set when the EntryCard chain below reads it; in this class only
        // onCreateHolder and onReuseHolder assign it.
        super.createView(pPosition, pConvertView, pParent);

        View row;

        try {

            // The content comes from the ScreenItem that ItemAdapter built from the entry.
            // EntryCard writes it into the given views and renders with the activity; the number
            // slots are not passed in.
            new EntryCard()
                    .populate(this.getScreenItem().getContent())
                    .setPhotoView(this.holder.imagePhoto)
                    .setTitleView(this.holder.title)
                    .setBodyShortView(this.holder.bodyShort)
                    .setBodyView(this.holder.body)
                    .setAllowsLayout(this.holder.competitionGenerateNumbers)
                    .setCannotView(this.holder.showCannotGenerateNumbers)
                    .setEnabledView(this.holder.enabled)
                    .setModifyIcon(this.holder.imageModify)
                    .setDeleteIcon(this.holder.imageRemove)
                    .render(this.activity);

            row = this.getItemView();

        } catch (Exception ex) {
            // Any failure here, including a null holder, is printed and the row is still returned.
            ex.printStackTrace();
            row = this.getItemView();
        }

        return row;
    }
}
